/*
 * Wraps the private SharedPreferences file "UserHelper", which holds the login session and app
 * settings. One Editor is shared by all writers and each write commits synchronously, so a value
 * is stored before the setter returns. saveLoginSession writes the whole session in a single
 * commit.
 */
package com.dorrelix.android.mUtilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class untuk handle SharedPreferences
 */
public class UserPreferences {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public UserPreferences(Context context) {
        // Reading a key with a getter of a different type than the one it was written with throws
        // ClassCastException, for example getInt("isLogin").
        prefs = context.getSharedPreferences("UserHelper", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void saveLoginSession(int id, String name, String picture, int province, int isSpecialist, String apiKey) {
        editor.putBoolean("isLogin", true);
        editor.putBoolean("isActive", true);
        editor.putInt("professionalId", id);
        editor.putInt("provinceId", province);
        editor.putInt("isSpecialist", isSpecialist);
        editor.putString("name", name);
        editor.putString("picture", picture);
        // The key is stored with a "bearer " prefix: passing "abc" stores "bearer abc". setApiKey
        // does the same, so callers pass the raw key.
        editor.putString("apiKey", "bearer " + apiKey);
        editor.commit();
    }

    public void clear() {
        // Removes every key in the file, including fcmToken and previousEndDate, so isLoggedIn
        // returns false afterwards.
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0f);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public String getPreviousEndDate() {
        return prefs.getString("previousEndDate", null);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * The stored session value, e.g. the "bearer ..." api key; "" when none is stored.
     */
    public String getSession(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Cek status login
     *
     * @return true jika login, sebaliknya false
     */
    public Boolean isLoggedIn() {
        // Returns a boxed Boolean that is never null, since a missing key yields false.
        return prefs.getBoolean("isLogin", false);
    }

    public void setActive(Boolean isActive) {
        editor.putBoolean("isActive", isActive);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setFcmToken(String fcmToken) {
        editor.putString("fcmToken", fcmToken);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setApiKey(String key) {
        editor.putString("apiKey", "bearer " + key);
        editor.commit();
    }

    public void setPreviousEndDate(String date) {
        editor.putString("previousEndDate", date);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Stores the value verbatim, with no prefix, unlike setApiKey.
     */
    public void putRawString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

}
