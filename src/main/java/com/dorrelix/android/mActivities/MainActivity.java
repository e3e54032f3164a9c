package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import app.inbox.InboxFragment;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.RxBus;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mFragments.order.MyJobsTabsFragment;
import com.dorrelix.android.mFragments.product.ShoppingTabsFragment;
import com.dorrelix.android.mResponses.ResponseGlobalData;
import com.dorrelix.android.mUtilities.AppUpdateManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import home.HomeFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import mainui.NavigationEvent;
import point.fragment.PointFragment;
import profile.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: home, jobs, inbox, points and profile tabs. Specialists have no points tab, so
 * their profile tab is index 3 instead of 4. An intent may name a "fragment_name" to open
 * ("MainFragment", "InboxFragment", "ProductFragment" with its "tab_index").
 */
public class MainActivity extends InjectableMainActivityBase {
    private BottomNavigationView bottomNavigation;
    private AppUpdateManager appUpdateManager;
    private UserPreferences session;
    /** NavigateToJobFragment (sent by the income report) shows the jobs tab; behind another screen, on resume. */
    private Disposable jobsEvents;
    private boolean showJobsOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMain);
        session = new UserPreferences(this);

        bottomNavigation = findViewById(ViewIds.bottomNavigation);
        Menu menu = bottomNavigation.getMenu();
        menu.add(Menu.NONE, 0, 0, StringIds.tabHome);
        menu.add(Menu.NONE, 1, 1, StringIds.tabJobs);
        menu.add(Menu.NONE, 2, 2, StringIds.tabInbox);
        if (session.getInt("isSpecialist") != 1) {
            menu.add(Menu.NONE, 3, 3, StringIds.tabPoints);
        }
        menu.add(Menu.NONE, menu.size(), menu.size(), StringIds.tabProfile);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        loadGlobalData();
        if (savedInstanceState == null) {
            openFromIntent(getIntent());
        }

        appUpdateManager = new AppUpdateManager(this);
        appUpdateManager.registerListeners();
        jobsEvents = RxBus.getSubject().filter(event -> event == NavigationEvent.NavigateToJobFragment.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
                    showJobsOnResume = getSupportFragmentManager().isStateSaved();
                    if (!showJobsOnResume) {
                        setSelectedTab(1);
                        showTab(1);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appUpdateManager.checkForDownloadedUpdate();
        if (showJobsOnResume) {
            showJobsOnResume = false;
            setSelectedTab(1);
            showTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appUpdateManager.unregisterListener();
        jobsEvents.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        appUpdateManager.onActivityResult(requestCode, resultCode);
    }

    private void openFromIntent(Intent intent) {
        String fragmentName = intent.getStringExtra("fragment_name");
        if ("InboxFragment".equals(fragmentName)) {
            setSelectedTab(2);
            showTab(2);
        } else if ("ProductFragment".equals(fragmentName)) {
            Bundle args = new Bundle();
            args.putInt("tab_index", intent.getIntExtra("tab_index", 0));
            Fragment shop = new ShoppingTabsFragment();
            shop.setArguments(args);
            show(shop);
        } else {
            setSelectedTab(0);
            showTab(0);
        }
    }

    /** Marks the tab at index as selected in the bottom bar; showTab shows its screen. */
    public void setSelectedTab(int index) {
        bottomNavigation.getMenu().findItem(index).setChecked(true);
    }

    /** Shows the screen of the tab at index; the last index is always the profile. */
    public void showTab(int index) {
        Fragment fragment;
        if (index == bottomNavigation.getMenu().size() - 1) {
            fragment = new ProfileFragment();
        } else if (index == 1) {
            fragment = new MyJobsTabsFragment();
        } else if (index == 2) {
            InboxFragment inbox = new InboxFragment();
            // Its first load fills views, so it waits for the fragment's view.
            inbox.getViewLifecycleOwnerLiveData().observe(inbox, owner -> {
                if (owner != null) inbox.reloadInboxes();
            });
            fragment = inbox;
        } else if (index == 3) {
            fragment = new PointFragment();
        } else {
            fragment = new HomeFragment();
        }
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commit();
    }

    /**
     * Stores the global data (services, provinces, districts, place sizes, config) in the preferences
     * that the other screens read.
     */
    private void loadGlobalData() {
        APIInterface apiInterface = ApiClient.getClient(this).create(APIInterface.class);
        String apiKey = session.getString("apiKey");
        int professionalId = session.getInt("professionalId");
        apiInterface.getGlobalData(apiKey, "professional", professionalId).enqueue(new Callback<ResponseGlobalData>() {
            @Override
            public void onResponse(Call<ResponseGlobalData> call, Response<ResponseGlobalData> response) {
                ResponseGlobalData data = response.body();
                if (response.code() == 200 && data != null && !Boolean.TRUE.equals(data.getError())) {
                    Gson gson = new Gson();
                    session.putString("services", gson.toJson(data.getServices()));
                    session.putString("provinces", gson.toJson(data.getProvinces()));
                    session.putString("districts", gson.toJson(data.getDistricts()));
                    session.putString("placeSizes", gson.toJson(data.getPlaceSizes()));
                    session.putString("configData", gson.toJson(data.getConfigData()));
                }
            }

            @Override
            public void onFailure(Call<ResponseGlobalData> call, Throwable t) {
                call.cancel();
            }
        });
    }
}
