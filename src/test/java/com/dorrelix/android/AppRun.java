package com.dorrelix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorrelix.android.mActivities.SplashScreenActivity;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.BackendServer;

/** Test helper: the backend stand-in, a saved login, and the app started from its launcher as Android would. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the stand-in and points the app at it; stop it with BackendServer.stop() and clear "api.base.url". */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer().start();
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Saves the login that the phone's professional would get from the OTP screen (a session the stand-in knows). */
    public static UserPreferences logIn(BackendServer server, String phone) {
        UserPreferences session = new UserPreferences(ApplicationProvider.getApplicationContext());
        String apiKey = server.openSession(phone);
        JsonObject p = server.professionalByPhone(phone);
        session.saveLoginSession(p.get("id").getAsInt(), p.get("name").getAsString(), p.get("picture").getAsString(),
                p.get("province_id").getAsInt(), p.get("is_specialist").getAsInt(), apiKey);
        return session;
    }

    /** Runs the launcher into the screen a saved login reaches (MainActivity) and answers it. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity login = start(shadowOf(splash).getNextStartedActivity());
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** Creates, starts and resumes the activity the intent names, with the intent. */
    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
