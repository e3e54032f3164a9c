/*
 * Builds a Glide cache key for a package from its version code and keeps one key per package name
 * in a static concurrent map. getSignature looks in the map first. On a miss, it builds a key
 * through loadPackageInfo and versionOf, then keeps whichever key reached the map first.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public abstract class AppVersionSignature {
    private static final ConcurrentMap cache = new ConcurrentHashMap<>();

    private static PackageInfo loadPackageInfo(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(
                    "AppVersionSignature",
                    "Cannot resolve info for" + context.getPackageName(),
                    e);
        }
        return null;
    }

    private static String versionOf(PackageInfo packageInfo) {
        // Without package info, a random UUID is used, so the key matches no earlier one; a
        // versionCode of 42 gives the string "42".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = (Key) cache.get(packageName);

        if (result == null) {
            result = createSignature(context);
            // putIfAbsent settles a race between threads: if another thread stored a key first,
            // that key is returned, so all callers share one key per package.
            Key existing = (Key) cache.putIfAbsent(packageName, result);
            if (existing != null) {
                result = existing;
            }
        }

        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo packageInfo = loadPackageInfo(context);
        String versionCode = versionOf(packageInfo);
        return new ObjectKey(versionCode);
    }
}
