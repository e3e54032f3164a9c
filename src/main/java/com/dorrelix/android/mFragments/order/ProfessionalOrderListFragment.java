/*
 * Shows a professional's orders for one status as a paged, searchable list and opens a detail
 * screen for a tapped order. Each fetch asks apiService for a page of 20 using the current
 * pageIndex, status and searchQuery. Page 0 replaces the list and later pages are appended; for
 * status 1 the whole list is then re-sorted with OrderCleaningDateComparator. A scroll near the
 * end, a swipe, a search, clearing the search, a return from a detail screen and reloadOrders all
 * lead to fetchOrders. The scroll listener, delayed runnables and response callbacks share
 * pageIndex and canLoadMore.
 */
package com.dorrelix.android.mFragments.order;

import app.adapters.OrderAdapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mResponses.ResponseOrder;
import com.dorrelix.android.mUtilities.OrderCleaningDateComparator;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.answer.ServiceType;

public class ProfessionalOrderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Activity hostActivity;
    private Context appContext;
    private APIInterface apiService;
    private String apiKey;
    private int professionalId;
    /**
     * Holds the orders handed to the adapter; later pages are appended here, and the adapter is
     * then notified.
     */
    private ArrayList orders;
    private OrderAdapter2 orderAdapter;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true, so scrolling loads nothing until a response delivers a full page and sets it
     * false.
     */
    private boolean canLoadMore = true;
    /**
     * Stays true until the first fetch answers or fails, and blocks reloadOrders until then.
     */
    private boolean awaitingInitialLoad = true;
    private int pageIndex = 0;
    /**
     * Defaults to 1 when newInstance got a null status, because the key is then never written to
     * the arguments.
     */
    private Integer status = 1;
    private String searchQuery;
    /**
     * The result code and data are ignored, so any return from OrderDetailActivity reloads the
     * list from page 0.
     */
    ActivityResultLauncher orderDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            onResultReceived(((ActivityResult) o));
        }

        public void onResultReceived(ActivityResult result) {
            pageIndex = 0;
            fetchOrders();
        }
    });
    /**
     * Any return from ServiceRequestDetailActivity reloads from page 0, whatever the result.
     */
    ActivityResultLauncher serviceRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            onResultReceived(((ActivityResult) o));
        }

        public void onResultReceived(ActivityResult result) {
            pageIndex = 0;
            fetchOrders();
        }
    });

    public static ProfessionalOrderListFragment newInstance(Integer status) {
        ProfessionalOrderListFragment fragment = new ProfessionalOrderListFragment();
        Bundle args = new Bundle();
        if (status != null) {
            args.putInt("status", status);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView(View root) {
        orders = new ArrayList();
        // Taps go to openOrderDetail with the tapped order and its position.
        orderAdapter = new OrderAdapter2(appContext, orders, (order, position) -> openOrderDetail(order, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        RecyclerView rv = root.findViewById(ViewIds.ordersRecyclerView);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(null);
        rv.setAdapter(orderAdapter);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 8 children visible, the first at position 12, and 20 items in total
                // gives 8 + 12 = 20 >= 20, which triggers the next page.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // canLoadMore is false after a full page, or after a failed later page that is
                // asked for again, so false here means another page may be fetched.
                if (!canLoadMore && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    private void openOrderDetail(Order order, int position) {
        // Checks run in order, so an order with parent service 53 opens NewOrderDetailActivity
        // even if it also has a service request id. Only the last two branches use launchers, so
        // only they reload the list on return.
        if (order.getParentServiceId() == 53 ) {
            NewOrderDetailActivity.Companion.start(requireContext(), order.getId(), ServiceType.Medical);
        } else if (order.getServiceId() == 59) {
            NewOrderDetailActivity.Companion.start(requireContext(), order.getId(), ServiceType.SelmeVio);
        } else if (order.getServiceRequestId() == null) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("orderId", order.getId());
            orderDetailLauncher.launch(intent);
        } else {
            Intent intent = new Intent(hostActivity, ServiceRequestDetailActivity.class);
            intent.putExtra("serviceRequestId", order.getServiceRequestId());
            serviceRequestLauncher.launch(intent);
        }
    }

    private void loadNextPage() {
        // The footer appears at once, but the fetch only starts after a 1 s delay.
        orderAdapter.addFooter();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                fetchOrders();
            }
        }, 1000);

        // Set at once rather than in the runnable, so scroll events during the delay and the fetch
        // cannot queue more pages.
        canLoadMore = true;
    }

    /**
     * The page index resets when the 1.5 s delay ends, just before the fetch is sent.
     */
    private void refreshOrders() {
        loadingIndicator.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the swipe spinner when the fetch starts, not when it completes.
                swipeRefreshLayout.setRefreshing(false);
                pageIndex = 0;
                fetchOrders();
            }
        }, 1500);
    }

    private void fetchOrders() {
        // Captured so the callbacks know which page they answer, even if a refresh or a later page
        // changes pageIndex meanwhile.
        final int requestedPage = pageIndex;
        Call<ResponseOrder> call = createOrdersCall();
        call.enqueue(new Callback<ResponseOrder>() {
            @Override
            public void onResponse(Call<ResponseOrder> call, Response<ResponseOrder> response) {
                // Any reply, success or error, ends the initial-load wait and hides the loading
                // indicator.
                awaitingInitialLoad = false;
                loadingIndicator.setVisibility(View.GONE);
                // Any exception in here, including one from a missing body, ends in a short toast
                // that shows its message.
                try {
                    ResponseOrder body = response.body();
                    if (!body.getError()) {
                        // A footer is added only when a later page is loading, so page 0 and an
                        // empty list skip the removal.
                        if (requestedPage > 0 && !orders.isEmpty()) {
                            orderAdapter.removeFooter();
                            orderAdapter.notifyDataSetChanged();
                        }
                        int limit = body.getLimit();
                        ArrayList<Order> fetched = body.getOrders();
                        // With status 1, the whole list is sorted again after the append, so new
                        // orders can land among earlier ones. Other statuses keep the order the
                        // server sent.
                        if (status == 1) {
                            if (requestedPage == 0) {
                                orderAdapter.updateOrders(fetched);
                            } else {
                                orders.addAll(fetched);
                                Collections.sort(orders, new OrderCleaningDateComparator());
                                orderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (requestedPage == 0) {
                                orderAdapter.updateOrders(fetched);
                            } else {
                                orders.addAll(fetched);
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                        // Example: the reply gives limit 20 and holds 20 orders, so canLoadMore
                        // becomes false and a scroll to the end fetches the next page. If 7
                        // arrive, it stays true and scrolling fetches nothing more.
                        if (fetched.size() == limit) {
                            canLoadMore = false;
                        }
                    } else {
                        // The footer is removed, but pageIndex and canLoadMore stay as they are.
                        if (orders != null && !orders.isEmpty()) {
                            orderAdapter.removeFooter();
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(hostActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOrder> call, Throwable t) {
                awaitingInitialLoad = false;
                // The roll-back happens only while pageIndex still equals the failed page.
                // Example: page 3 fails while pageIndex is 3, so pageIndex drops to 2 and
                // canLoadMore becomes false, and the next scroll to the end asks for page 3 again.
                // A refresh that reset pageIndex to 0 in the meantime skips this.
                if (requestedPage > 0 && requestedPage == pageIndex) {
                    orderAdapter.removeFooter();
                    orderAdapter.notifyDataSetChanged();
                    pageIndex--;
                    canLoadMore = false;
                }
                Toast.makeText(hostActivity, t.getMessage(), Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    private Call<ResponseOrder> createOrdersCall() {
        // Reads pageIndex at call time, which is the value fetchOrders has just captured. The page
        // size is fixed at 20, and searchQuery is null after the search is cleared.
        return apiService.getProfessionalOrders(
                apiKey,
                "professional",
                professionalId,
                pageIndex,
                20,
                status,
                searchQuery
        );
    }

    public void reloadOrders() {
        // Calls that come before the first reply are dropped, so they don't duplicate the fetch
        // from onViewCreated.
        if (!awaitingInitialLoad) {
            pageIndex = 0;
            fetchOrders();
        }
    }

    private void bindViews(View root) {
        loadingIndicator = root.findViewById(ViewIds.loadingIndicator);
        swipeRefreshLayout = root.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.colorMu);

        TextInputEditText searchInputEditText = root.findViewById(ViewIds.searchEditText);
        searchInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is stored even when empty, but only non-empty text
                    // refreshes; an empty query keeps the current list and is sent with the next
                    // fetch.
                    searchQuery = v.getText().toString().trim();
                    hideSoftKeyboard();
                    if (!TextUtils.isEmpty(searchQuery)) {
                        refreshOrders();
                    }
                    return true;
                }
                return false;
            }
        });

        TextInputLayout searchInputLayout = root.findViewById(ViewIds.searchInputLayout);
        searchInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets the query to null, so the refresh and later pages are fetched
                // without a search filter.
                searchInputEditText.getText().clear();
                searchQuery = null;
                hideSoftKeyboard();
                refreshOrders();
            }
        });

        // Called after the listeners are attached; it creates the orders list and the adapter that
        // the callbacks use.
        setupRecyclerView(root);
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view that currently has focus in the host activity.
        imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onRefresh() {
        refreshOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        // The host activity also serves as the context for the adapter, the layout manager and the
        // API client.
        appContext = hostActivity;
        UserPreferences prefs = new UserPreferences(hostActivity);
        apiKey = prefs.getString("apiKey");
        // apiKey and professionalId are read once here and sent with every orders request.
        apiService = ApiClient.getClient(appContext).create(APIInterface.class);
        professionalId = prefs.getInt("professionalId");

        Bundle args = getArguments();
        // Only a status put in by newInstance overrides the default of 1.
        if (args != null && args.containsKey("status")) {
            status = args.getInt("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragmentProfessionalOrders, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fetch uses pageIndex 0; awaitingInitialLoad stays true until it answers.
        fetchOrders();
    }
}
