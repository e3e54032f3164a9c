package com.dorrelix.android.mFragments.myServices;

import app.adapters.ServiceAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditExperienceActivity;
import com.dorrelix.android.mActivities.ManageProfileActivity;
import com.dorrelix.android.mModels.MyService;
import com.dorrelix.android.mResponses.ResponseMyServices;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Shows a paginated list of the professional's services with pull-to-refresh.
 * Scrolling to the bottom loads the next page; tapping an item opens
 * ManageProfileActivity (service id 1) or EditExperienceActivity.
 */
public class MyServicesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private APIInterface api;
    private String apiKey;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout swipeRefresh;
    private UserPreferences prefs;
    private Activity hostActivity;
    private Context appContext;
    private int professionalId;

    private ServiceAdapter adapter;
    /**
     * The adapter renders this same list, so every change must be followed by a notify call. A
     * null entry marks the loading footer row.
     */
    private ArrayList services;

    private int page = 0;
    /**
     * This starts true so scrolling cannot request page 1 before the first page arrives. Only
     * finishLoading clears it, after a successful response or a failed next-page request.
     */
    private boolean loading = true; // prevents multiple triggers

    // Modern way to launch activity for result
    ActivityResultLauncher editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                // when EditExperienceActivity returns,
                // clear list and reload again from the first page
                page = 0;
                // Any result, including a cancel, resets to page 0. The list is emptied first
                // because loadServices appends.
                services.clear();
                adapter.notifyDataSetChanged();
                loadServices();
            }
    );

    // Creates the Retrofit call for getting services
    private Call createServicesCall() {
        // page is read when the call is built, so callers must set it before calling.
        return api.getMyServices(apiKey, "professional", professionalId, page);
    }

    // Initializes UI components and sets up RecyclerView
    private void initViews(View v) {
        loadingIndicator = v.findViewById(ViewIds.loadingIndicator);
        swipeRefresh = v.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(ColorIds.colorMu);

        RecyclerView recView = v.findViewById(ViewIds.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        recView.setLayoutManager(layoutManager);

        // The list and adapter are created here, so loadServices must not run before initViews.
        // onViewCreated follows onCreateView, which ensures that order.
        services = new ArrayList<MyService>();
        adapter = new ServiceAdapter(services, new ServiceAdapter.ServiceClickListener() {
            // Called when a service item is clicked
            @Override
            public void onServiceClick(int position, MyService service) {
                // Service id 1 opens ManageProfileActivity with no extras and no result callback,
                // so returning from it does not reload the list.
                if (service.getId() == 1) {
                    // if id = 1, open profile management screen
                    Intent i = new Intent(hostActivity, ManageProfileActivity.class);
                    startActivity(i);
                } else {
                    // else open edit service screen
                    Intent i = new Intent(hostActivity, EditExperienceActivity.class);
                    i.putExtra("title", service.getName());
                    i.putExtra("experienceId", service.getExperienceId());
                    // This goes through editLauncher so the list reloads from page 0 when the
                    // screen returns.
                    editLauncher.launch(i);
                }
            }
        });
        recView.setAdapter(adapter);

        // Pagination handler (load next page when reaching bottom)
        recView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // This fires once the last item is visible, e.g. first position 5 + 6 visible >=
                // 11 items. Setting loading right after stops later scroll events from scheduling
                // another page before this one finishes.
                if (!loading && (firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                    scheduleNextPage();
                    loading = true;
                }
            }
        });
    }

    // Loads the current page into an empty list
    private void loadServices() {
        createServicesCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The spinner hides on any response. The list becomes visible and pagination
                // resumes only on a 200 without the error flag.
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    ResponseMyServices categories = (ResponseMyServices) response.body();
                    Boolean error = categories.getError();

                    if (!error) {
                        ArrayList<MyService> addMore = categories.getMyServices();
                        services.addAll(addMore);
                        adapter.notifyDataSetChanged();
                        finishLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                Toast.makeText(appContext, appContext.getString(ResourceIds.requestFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Adds a temporary loading item to the RecyclerView
    private void scheduleNextPage() {
        // Pull-to-refresh stays off until the next-page request finishes, so a refresh cannot
        // clear the list while the footer row is pending.
        swipeRefresh.setEnabled(false);
        // The null entry is the footer row. removeLoadingFooter later takes it off as the last
        // element.
        services.add(null);
        adapter.notifyDataSetChanged();

        // Add a small delay (1.5s) before next load
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page advances only when the delayed request starts, e.g. from 0 to 1 for the
                // second request.
                page = page + 1;
                fetchNextPage();
            }
        }, 1500);
    }

    // Fetches the next set of services from the backend
    private void fetchNextPage() {
        createServicesCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                swipeRefresh.setEnabled(true);
                if (response.code() == 200) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    ResponseMyServices categories = (ResponseMyServices) response.body();
                    Boolean error = categories.getError();

                    // This runs before appending, so the null footer is still the last element and
                    // is not left among the new items.
                    removeLoadingFooter(); // remove temp null item

                    if (!error) {
                        ArrayList<MyService> addMore = categories.getMyServices();
                        services.addAll(addMore);
                        adapter.notifyDataSetChanged();
                        finishLoading();
                    }
                } else {
                    page = page - 1;
                    removeLoadingFooter();
                    finishLoading();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                swipeRefresh.setEnabled(true);
                page = page - 1;
                removeLoadingFooter();
                finishLoading();
                Toast.makeText(appContext, appContext.getString(ResourceIds.requestFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Removes loading indicator row
    private void removeLoadingFooter() {
        if (adapter != null) {
            // This removes the last element unconditionally, which must be the footer added by
            // scheduleNextPage.
            services.remove(services.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    // Re-enables pagination after loading done
    private void finishLoading() {
        loading = false;
    }

    // Called when user pulls to refresh
    @Override
    public void onRefresh() {
        page = 0;
        services.clear();
        // The list empties at once, while the spinner stays until page 0 is requested 1.5 s later.
        adapter.notifyDataSetChanged();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                loadServices();
            }
        }, 1500);
    }

    // Basic lifecycle setup
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same hosting activity.
        appContext = hostActivity = getActivity();

        prefs = new UserPreferences(hostActivity);
        // The key and id are read once per fragment instance, so later preference changes are not
        // picked up here.
        apiKey = prefs.getString("apiKey");
        professionalId = prefs.getInt("professionalId");

        api = ApiClient.getClient(appContext).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragmentMyServices, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        loadServices(); // trigger initial load
    }
}
