package com.dorrelix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.OrdersApi;

/** Shared set-up and screen helpers of the order tests: logged in as 1201, located, in Bangkok. */
abstract class OrderScreens {
    protected BackendServer server;
    protected Activity main;

    @Before
    public void setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        server = AppRun.startServer();
        AppRun.logIn(server, "0812345678");
        main = AppRun.launch();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    JsonObject order(int id) {
        return OrdersApi.order(server, id);
    }

    /** The first shown view under root that the test accepts, or null. */
    static View find(View root, Predicate<View> test) {
        if (root.isShown() && test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row that shows the text. */
    static void tapRow(Activity activity, String text) {
        idle(100);
        View v = text(activity, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Runs the main looper, its clock moving (layout frames, delays), until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the latest dialog showing the text, or null. */
    static View dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : text(dialog.getWindow().getDecorView(), text);
    }

    /** Presses the latest dialog's button (DialogInterface.BUTTON_*). */
    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order's detail screen as the list opens it, loaded. */
    Activity detail(int id) throws Exception {
        Activity detail = AppRun.start(new Intent(main, OrderDetailActivity.class).putExtra("orderId", id));
        until(() -> text(detail, "#ORD-" + id) != null);
        return detail;
    }

    static String today(int plus) {
        return LocalDate.now(ZoneId.of("Asia/Bangkok")).plusDays(plus).toString();
    }

    /** Whether a row of the list shows the text, scrolling the list row by row. */
    static boolean listed(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            if (text(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Runs one footer step: its button, then the dialog's OK. */
    static void step(Activity detail, int button) {
        click(detail, button);
        answer(DialogInterface.BUTTON_POSITIVE);
    }
}
