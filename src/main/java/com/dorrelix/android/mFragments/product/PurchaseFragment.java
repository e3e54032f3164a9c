/*
 * Shows a paged, pull-to-refresh list of purchases for the professional id and API key read from
 * user preferences in onCreate. onViewCreated fetches page 0, and each successful response appends
 * its items to the purchases list that backs the adapter. The scroll listener calls loadNextPage
 * when the end of the list is visible and the canLoadMore flag allows it; that method increments
 * page after a one-second delay and fetches again. onRefresh clears the list, resets page to 0 and
 * refetches after a delay.
 */
package com.dorrelix.android.mFragments.product;

import app.adapters.PurchaseAdapter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.PurchaseDetailActivity;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchase;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String logTag = "PurchaseFragment";
    private Context context;
    private Activity activity;
    private SwipeRefreshLayout swipeRefresh;
    private AVLoadingIndicatorView loadingIndicator;
    private LinearLayout emptyView;
    private APIInterface api;
    private PurchaseAdapter adapter;
    /**
     * Backing list handed to the adapter in setupRecyclerView; after that it is only cleared and
     * appended in place, so notifyDataSetChanged picks up the changes.
     */
    private ArrayList purchases;
    /**
     * page is the zero-based page index sent to the API; it is incremented before each next-page
     * fetch and decremented again when a later page fails.
     */
    private int professionalId, page = 0;
    private String apiKey;
    /**
     * The scroll listener loads more only while this is false. It starts true, so a next page is
     * requested only after a full page or a failed later page sets it false.
     */
    private boolean canLoadMore = true;

    private void bindViews(View view) {
        // Main
        emptyView = view.findViewById(ViewIds.layoutEmpty);
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);

        // Swipe refresh init
        swipeRefresh = view.findViewById(ViewIds.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(ColorIds.colorMu);

        // Recycler view
        setupRecyclerView(view);
    }

    /**
     * Shows the adapter's loading row, then after one second on the main thread increments page
     * and fetches. Setting canLoadMore to true at once, before the delayed fetch runs, stops
     * further scroll events from queuing more loads while this one is pending.
     */
    private void loadNextPage() {
        adapter.showLoading();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                fetchPurchases();
            }
        }, 1000);
        canLoadMore = true;
    }

    private Call createPurchasesCall() {
        return api.getPurchases(apiKey, "professional", professionalId, page);
    }

    private void fetchPurchases() {
        Call<ResponsePurchase> call = createPurchasesCall();
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<ResponsePurchase> call, Response<ResponsePurchase> response) {
                // Hides the spinner that onRefresh shows, whether or not the response is an error.
                loadingIndicator.setVisibility(View.GONE);
                ResponsePurchase result = response.body();
                boolean error = result.getError();
                if (!error) {
                    // Only later pages show the adapter's loading row, through loadNextPage, so
                    // only they hide it here.
                    if (page > 0) {
                        adapter.hideLoading();
                    }
                    int limit = result.getLimit();
                    ArrayList<Purchase> newPurchases = result.getPurchases();
                    purchases.addAll(newPurchases);
                    adapter.notifyDataSetChanged();

                    // A full page allows loading the next one.
                    if (newPurchases.size() == limit) {
                        // With a limit of 20, a page of 20 items sets the flag false so scrolling
                        // may load the next page; a page of 12 is taken as the last, the flag
                        // stays true and no more pages load.
                        canLoadMore = false;
                    }
                } else {
                    adapter.hideLoading();
                    // An error on page 0 leaves nothing to show, so the empty layout appears; on
                    // later pages the list keeps the rows it already has.
                    if (page == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePurchase> call, Throwable t) {
                call.cancel();
                // A failed later page is undone: page steps back so the next scroll requests the
                // same page again, and the flag is set false to allow that. A failed page 0
                // changes nothing.
                if (page > 0) {
                    adapter.hideLoading();
                    page--;
                    canLoadMore = false;
                }
            }
        });
    }

    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

    private void setupRecyclerView(View view) {
        // Data
        purchases = new ArrayList();

        // Adapter
        adapter = new PurchaseAdapter(purchases,
                new PurchaseAdapter.OnPurchaseClickListener() {
                    @Override
                    public void onPurchaseClick(Purchase purchase, int position) {
                        // The tapped purchase's id is passed to the detail activity under the
                        // "purchaseId" extra.
                        if (null != purchase) {
                            Intent intent = new Intent(activity, PurchaseDetailActivity.class);
                            intent.putExtra("purchaseId", purchase.getId());
                            startActivity(intent);
                        }
                    }
                });

        // View manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // Recyclerview
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentItem = layoutManager.getChildCount();
                int totalItems = layoutManager.getItemCount();
                int currentVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // The sum of visible children and the first visible position reaches the total
                // only when the last item is on screen. Example: 5 children, first visible 15, 20
                // items gives 5 + 15 = 20 ≥ 20, so the next page loads if the flag is false.
                if (!canLoadMore && (currentItem + currentVisibleItems >= totalItems)) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reload view
        loadingIndicator.setVisibility(View.VISIBLE);

        // Reset values
        page = 0;
        // The old rows are dropped and the adapter is notified before the delayed fetch, so page 0
        // refills an empty list instead of appending to stale data.
        purchases.clear();
        adapter.notifyDataSetChanged();

        // Load fresh data only with 1.5 seconds delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The swipe spinner stops just before the fetch; the loadingIndicator shown above
                // stays until the response arrives.
                swipeRefresh.setRefreshing(false);

                fetchPurchases();
            }
        }, 1500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept both as activity and as context; the API client and
        // preferences are built from it.
        activity = getActivity();
        context = activity;

        api = ApiClient.getRetrofit(activity).create(APIInterface.class);
        UserPreferences prefs = new UserPreferences(activity);
        apiKey = prefs.getString("apiKey");
        professionalId = prefs.getInt("professionalId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int layoutId = LayoutIds.fragmentPurchase;
        View view = inflater.inflate(layoutId, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchPurchases();
    }

}
