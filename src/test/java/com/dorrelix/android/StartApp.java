/*
 * Runs the app from its launcher activity under Robolectric and prints the text each screen shows,
 * with a BackendServer answering its network calls. main hands the class to JUnitCore, so the
 * Robolectric runner builds the Android environment before start runs. start builds the splash
 * activity, lets the main looper run three seconds of fake time, and then builds whichever
 * activity the splash started, using the same intent. print walks each screen's view tree through
 * collect and writes one heading plus one indented line per visible non-empty text.
 */
package com.dorrelix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dorrelix.android.mActivities.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, then the launcher activity as Android
 * would, lets the splash run into the next screen and prints what each screen shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore rather than calling start directly is what makes the RunWith
        // annotation apply, so Android classes work outside a device.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the run had no failures, and each failure's stack trace is
        // printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start();
        // The property is set before the splash is built, so the server URL is already in place
        // for anything that reads it during startup.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            print(splash);
            // Moves fake time on by three seconds so delayed work posted by the splash runs; if
            // the splash starts nothing in that time, next is null and the following line throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The next screen's class is loaded by the name in the started intent, and that intent
            // is passed on so its extras reach the new activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs work the new screen posted during setup, so its text is filled in before
            // printing.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
        } finally {
            // In finally so the server is stopped even when building a screen throws.
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so empty fields still show their prompt; a
            // view with neither text nor hint adds nothing.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
