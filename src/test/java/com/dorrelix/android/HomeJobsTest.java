package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mUtilities.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.HomeApi;

/** Home dashboard jobs J09-J14 and the suspended account's logout (J03), from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private BackendServer server;
    private UserPreferences session;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Logs the phone's professional in, starts the app and waits for the home's first order page. */
    private Activity home(String phone) throws Exception {
        session = AppRun.logIn(server, phone);
        Activity main = AppRun.launch();
        AppRun.waitFor(() -> rows(main, R.id.newOrdersList) > 0 && rows(main, R.id.promotionsRecycler) > 0);
        return main;
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object tab(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragmentContainer);
    }

    @Test
    public void j09DashboardShowsProfilePromotionsPreBookingsAndOrders() throws Exception {
        Activity main = home("0812345678");
        assertEquals("Somchai Jaidee", text(main, R.id.nameText));
        assertEquals(2, rows(main, R.id.promotionsRecycler));
        int preBookings = HomeApi.preBookings(server, 1).size();
        assertEquals("Upcoming jobs " + preBookings, text(main, R.id.ordersCountText));
        assertEquals(preBookings, rows(main, R.id.preBookingsRecycler));
        assertEquals(HomeApi.LIMIT, rows(main, R.id.newOrdersList));
        assertEquals(View.VISIBLE, main.findViewById(R.id.statusCard).getVisibility());
        assertEquals(1, session.getInt("provinceId"));

        main.findViewById(R.id.nameText).performClick();
        AppRun.waitFor(() -> tab(main) instanceof profile.ProfileFragment);
    }
}
