/*
 * Shows a paged list of notifications for the stored professional, optionally narrowed to one
 * notification type taken from the host activity's intent. onCreate reads the credentials and the
 * type, onCreateView builds the list, and onViewCreated requests page 0. Scrolling to the end
 * calls loadNextPage, which waits 1.5 s, raises mPage and fetches again, and each response is
 * appended to the list. The scroll listener, the delayed runnables and the network callbacks all
 * share isLoading, mPage and requestGeneration. Pull-to-refresh clears the list, raises the
 * generation so older work is dropped, and fetches page 0 again.
 */
package com.dorrelix.android.mFragments.notification;

import app.adapters.NotificationAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mModels.NotificationNotification;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mResponses.ResponseNotification;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String tag = "NotificationFragment";
    private Context context;
    private Activity activity;
    private NotificationAdapter adapter;
    private AVLoadingIndicatorView avi;
    private SwipeRefreshLayout swipeRefreshLayout;
    private UserPreferences prefs;
    private Gson gson;
    private APIInterface apiService;
    private String apiKey;
    private int professionalId;
    /**
     * Optional filter set in onCreate from intent extras; while null, the request carries no type
     * id.
     */
    private NotificationType notificationType;
    /**
     * Given to the adapter when it is built and changed in place afterwards, so each clear or
     * append is followed by notifyDataSetChanged.
     */
    private ArrayList<Notification> notificationList;
    /**
     * Starts true so scrolling cannot request a page before the first response arrives. Only a
     * response that returns a full page, or a failed next-page request, sets it back to false.
     */
    private boolean isLoading = true;
    /**
     * Raised on refresh so that pending requests and delayed fetches from before it are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Zero-based page index sent with each request. It is raised just before each next-page fetch,
     * lowered again when that fetch fails, and reset to 0 on refresh.
     */
    private int mPage = 0;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the request for the current mPage, passing a null type id when no type was supplied.
     */
    private Call buildNotificationsCall() {
        Integer notificationTypeId = null;
        if (notificationType != null) {
            notificationTypeId = notificationType.getId();
        }
        return apiService.getNotifications(apiKey, "professional", mPage, professionalId, notificationTypeId);
    }

    private void initViews(View view) {
        avi = view.findViewById(ViewIds.avi);
        swipeRefreshLayout = view.findViewById(ViewIds.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.light_blue_700);

        // Only rows with a non-empty page URL react to a tap, opening WebViewActivity with the
        // row's title and URL as extras.
        adapter = new NotificationAdapter(notificationList, (notification, position) -> {
            if (!TextUtils.isEmpty(notification.getPageUrl())) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", notification.getTitle());
                intent.putExtra("url", notification.getPageUrl());
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());

        RecyclerView recyclerView = view.findViewById(ViewIds.rv_notifications);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Load the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Example: first visible position 12, 8 attached children and 20 items gives 12 +
                // 8 >= 20, so the next page is requested; isLoading stops repeats while that
                // request is pending or after a short last page.
                if (!isLoading && pastVisibleItems + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadNextPage() {
        // The loading row appears at once, but mPage is raised and the fetch sent only after 1.5
        // s; the captured generation drops that fetch if a refresh happened during the delay.
        adapter.showLoading();
        final int generation = requestGeneration;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (generation != requestGeneration) {
                return;
            }
            mPage++;
            fetchNotifications();
        }, 1500);
        // Set in the same call that posts the fetch, so scroll events during the delay cannot post
        // a second one.
        isLoading = true;
    }

    /**
     * Sends the request for mPage and appends what comes back; callbacks whose captured generation
     * is stale return without touching views or state.
     */
    private void fetchNotifications() {
        final int generation = requestGeneration;
        Call call = buildNotificationsCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (generation != requestGeneration) {
                    return;
                }
                avi.setVisibility(View.GONE);
                if (response.code() == 200) {
                    ResponseNotification resp = (ResponseNotification) response.body();
                    if (!resp.getError()) {
                        // A page above 0 means this answers a next-page request, so the loading
                        // row added by loadNextPage is removed before appending.
                        if (mPage > 0) {
                            adapter.hideLoading();
                        }
                        // Example: limit 20 with 20 items re-enables paging, while 7 items leave
                        // isLoading true, so scrolling requests no more pages until a refresh.
                        int limit = resp.getLimit();
                        ArrayList<Notification> nList = resp.getNotifications();
                        notificationList.addAll(nList);
                        adapter.notifyDataSetChanged();
                        // A full page means more items may follow
                        if (nList.size() == limit) {
                            isLoading = false;
                        }
                    } else {
                        // An error flag appends nothing and leaves isLoading true, so paging stops
                        // until a refresh.
                        if (mPage > 0) {
                            adapter.hideLoading();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                avi.setVisibility(View.GONE);
                // Only a failed next page rolls mPage back and re-enables scrolling, so the same
                // page is asked for on the next scroll; a failed page 0 leaves the list empty
                // until a refresh.
                if (mPage > 0) {
                    adapter.hideLoading();
                    mPage--;
                    isLoading = false;
                }
                call.cancel();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Raised before anything else, so every callback and delayed fetch that captured the old
        // value now returns early.
        requestGeneration++;
        final int generation = requestGeneration;
        isLoading = true;
        mPage = 0;
        notificationList.clear();
        adapter.notifyDataSetChanged();
        // The refresh indicator stops and page 0 is fetched only after 1.5 s; a second refresh
        // within that time raises the generation again and this runnable does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (generation != requestGeneration) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            fetchNotifications();
        }, 1500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        prefs = new UserPreferences(activity);
        // The key and professional id are read once and reused for every page request.
        apiKey = prefs.getString("apiKey");
        professionalId = prefs.getInt("professionalId");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        notificationList = new ArrayList<>();
        // When the intent has extras, the type is parsed from the notificationType JSON; a missing
        // string leaves it null. A data extra, if present, replaces it with the type nested in
        // that payload.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            String jNotificationType = bundle.getString("notificationType");
            notificationType = gson.fromJson(jNotificationType, NotificationType.class);
            if (bundle.containsKey("data")) {
                String json = bundle.getString("data");
                NotificationNotification notificationNotification = gson.fromJson(json, NotificationNotification.class);
                notificationType = notificationNotification.getNotificationType();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_notification, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 0 is requested only after initViews has run, because the callbacks use avi and the
        // adapter created there.
        fetchNotifications();
    }
}
