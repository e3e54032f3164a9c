/*
 * Shows a professional's COVID tests in a paged list, with pull-to-refresh, an empty view and a
 * button that opens AddProfessionalCovidTestActivity. fetchPage requests the current page and
 * appends it to items, which the adapter displays; scrolling to the end calls scheduleNextPage,
 * which shows a loading row and fetches the next page two seconds later. hasMore works as a gate:
 * while it is true no further page is requested, and it is set false only when a page comes back
 * full or a later page fails. Returning from the add activity and refreshing both clear the list
 * and reload from page 0.
 */
package com.dorrelix.android.mFragments.vaccine;

import adapters.CovidTestAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.AddProfessionalCovidTestActivity;
import com.dorrelix.android.mModels.ProfessionalCovidTest;
import com.dorrelix.android.mResponses.ResponseProfessionalCovidTest;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionalCovidTestFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private final String tag = "ProfVaccineFragment";
    private Context context;
    private Activity activity;

    private APIInterface api;
    private UserPreferences preferences;
    private ArrayList items;
    private CovidTestAdapter adapter;

    private SwipeRefreshLayout swipeRefresh;
    private AVLoadingIndicatorView loadingIndicator;
    private LinearLayout emptyView;
    private String apiKey;

    private int professionalId;
    /**
     * Starts true, so no extra page is requested until the first full page sets it false.
     */
    private boolean hasMore = true;
    /**
     * Zero-based page index sent with each request; on page 0 an error or failure shows the empty
     * view instead of touching the loading row.
     */
    private int page = 0;
    private final Handler pageHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest request, kept so onDestroyView can cancel it.
     */
    private Call pendingCall;

    /**
     * Any return from the add activity, whatever its result code, clears the list and reloads page
     * 0.
     */
    ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object result) {
                    handleResult((ActivityResult) result);
                }
                private void handleResult(ActivityResult result) {
                    page = 0;
                    items.clear();
                    adapter.notifyDataSetChanged();
                    fetchPage();
                }
            }
    );

    /**
     * Reads page when called, so scheduleNextPage raises page before calling fetchPage.
     */
    private Call buildPageCall() {
        String accountType = "professional";
        int professionalId = this.professionalId;
        int page = this.page;

        return api.getProfessionalCovidTests(apiKey, accountType, page, professionalId);
    }

    /**
     * Setting hasMore back to true right away stops later scroll events from scheduling the same
     * page again while the 2000 ms delay and the request run.
     */
    private void scheduleNextPage() {
        adapter.addLoadingItem();

        pageHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        fetchPage();
                    }
                },
                2000L
        );

        hasMore = true;
    }

    private void fetchPage() {
        // Hidden before each request; an error or a failure on page 0 shows it again.
        emptyView.setVisibility(View.GONE);

        pendingCall = buildPageCall();
        pendingCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Hides the first-load indicator on any response, error or not.
                loadingIndicator.setVisibility(View.GONE);

                ResponseProfessionalCovidTest data = (ResponseProfessionalCovidTest) response.body();
                if (data != null && !data.isError()) {
                    // Only later pages have a loading row to remove; scheduleNextPage added it.
                    if (page > 0) {
                        adapter.removeLoadingItem();
                    }

                    int pageLimit = data.getLimit();
                    ArrayList<ProfessionalCovidTest> pageData = data.getProfessionalCovidTests();

                    items.addAll(pageData);
                    adapter.notifyDataSetChanged();

                    int ps = pageData.size();
                    // A full page, e.g. 10 items with a limit of 10, means more may follow, so
                    // hasMore goes false and the next scroll to the end loads the next page; a
                    // short page leaves hasMore true and paging stops.
                    if (ps == pageLimit) {
                        hasMore = false;
                    }
                }
                else {
                    if (page == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // hasMore is left as it was, which is true after the first or any scheduled
                    // request, so no further page is requested.
                    adapter.removeLoadingItem();
                }
            }

            public void onFailure(Call call, Throwable t) {
                // Calls canceled by onDestroyView end here without touching views.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                loadingIndicator.setVisibility(View.GONE);
                if (page > 0) {
                    adapter.removeLoadingItem();
                    // Steps page back so the same page is requested again, and sets hasMore false
                    // so the next scroll to the end retries it.
                    page = page - 1;
                    hasMore = false;
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        items.clear();
        adapter.notifyDataSetChanged();
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        swipeRefresh.setRefreshing(false);
                        fetchPage();
                    }
                }, 1500
        );
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.addButton) {
            Intent intent = new Intent(activity, AddProfessionalCovidTestActivity.class);
            launcher.launch(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;

        preferences = new UserPreferences(activity);
        api = ApiClient.getClient(context).create(APIInterface.class);
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        items = new ArrayList();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        int layoutId = LayoutIds.fragmentProfessionalCovidTest;
        boolean attachToRoot = false;

        View rootView = inflater.inflate(layoutId, container, attachToRoot);
        loadingIndicator = rootView.findViewById(ViewIds.loadingIndicator);

        swipeRefresh = rootView.findViewById(ViewIds.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(ColorIds.colorPrimary);
        emptyView = rootView.findViewById(ViewIds.emptyLayout);

        MaterialButton newItemButton = rootView.findViewById(ViewIds.addButton);
        newItemButton.setOnClickListener(this);

        adapter =
                new CovidTestAdapter(
                        activity,
                        items,
                        new CovidTestAdapter.OnTestClickListener() {
                            @Override
                            public void onTestClick(ProfessionalCovidTest covidTest) {

                            }
                        }
                );

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration divider = new DividerItemDecoration(activity, layoutManager.getOrientation());
        RecyclerView rv = rootView.findViewById(ViewIds.covidTestList);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(divider);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With 20 items, 6 rows attached and position 14 first visible, 6 + 14 reaches the
                // total of 20 and the end counts as reached.
                int firstVisibleItem = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                // The next page is requested when the last item is in view and hasMore is false,
                // meaning the previous page came back full or a later page failed and is asked for
                // again.
                if (!hasMore && (firstVisibleItem + visibleItemCount >= totalCount)) {
                    scheduleNextPage();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets paging so a recreated view starts again from page 0 with the gate closed and the
        // old items gone.
        page = 0;
        hasMore = true;
        items.clear();
        fetchPage();
    }

    @Override
    public void onDestroyView() {
        // Drops a scheduled next-page load and cancels the in-flight request once the views are
        // gone; the canceled call returns early in onFailure.
        pageHandler.removeCallbacksAndMessages(null);
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroyView();
    }
}
