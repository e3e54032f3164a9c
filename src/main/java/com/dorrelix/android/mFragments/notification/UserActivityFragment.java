/*
 * Shows the professional's activity feed as a paged list in which the first row opens the
 * notification list and other rows open the order, service request, purchase or review screen they
 * refer to. Page 0 responses also supply the notification types that the first row needs.
 * Scrolling to the end calls loadNextPage, which after 1.5 s raises mPage and calls
 * fetchUserActivities, whose callbacks append to userActivities. Pull-to-refresh removes pending
 * delayed work from the shared handler, raises requestGeneration so older responses are ignored,
 * clears the activities and fetches page 0 again.
 */
package com.dorrelix.android.mFragments.notification;

import app.adapters.UserActivityAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.NotificationActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.PurchaseDetailActivity;
import com.dorrelix.android.mActivities.ReviewActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mModels.NotificationData;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mModels.UserActivity;
import com.dorrelix.android.mResponses.ResponseUserActivity;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.answer.ServiceType;

import app.binding2.ListRefreshBinding;

public class UserActivityFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String tag = "UserActFragment";
    private APIInterface apiService;
    private Context context;
    private Activity activity;
    private UserActivityAdapter adapter;
    private AVLoadingIndicatorView avi;
    private SwipeRefreshLayout swipeRefreshLayout;
    private UserPreferences prefs;
    /**
     * Filled from page 0 responses and passed to the adapter; the first entry is sent as JSON when
     * the first row is tapped.
     */
    private ArrayList<NotificationType> notificationTypes;
    private ArrayList<UserActivity> userActivities;
    private ListRefreshBinding binding;

    private Gson gson;
    private String apiKey;
    private int professionalId;
    /**
     * Starts true so scrolling cannot request a page before the first response arrives. Only a
     * full page, or a failed next-page request, sets it back to false.
     */
    private boolean isLoading = true;
    /**
     * Zero-based page index read when the call is built; raised by the delayed next-page runnable,
     * lowered when that page fails, and reset to 0 on refresh.
     */
    private int mPage = 0;
    /**
     * One handler serves both the next-page and the refresh runnables, so onRefresh can remove all
     * pending ones in a single call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Raised on refresh; callbacks capture it when the request is sent and return early if it has
     * changed since.
     */
    private int requestGeneration = 0;

    public UserActivityFragment() {
        // Required empty public constructor
    }

    private Call buildActivitiesCall() {
        return apiService.getUserActivities(apiKey, "professional", mPage, professionalId);
    }

    private void initViews(View view) {
        avi = view.findViewById(ViewIds.avi);
        swipeRefreshLayout = view.findViewById(ViewIds.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.light_blue_700);

        adapter = new UserActivityAdapter(userActivities, notificationTypes, (userActivity, position) -> {
            // The first row opens the notification list
            if (position == 0) {
                // Tapping the first row does nothing until a page 0 response has filled the types.
                if (notificationTypes != null && notificationTypes.size() > 0) {
                    Intent intent = new Intent(getActivity(), NotificationActivity.class);
                    // NotificationFragment parses this notificationType extra to filter its list.
                    intent.putExtra("notificationType", gson.toJson(notificationTypes.get(0)));
                    startActivity(intent);
                }
            } else {
                NotificationData nData = userActivity.getNotificationData();
                Integer orderId = nData.getOrderId();
                Integer purchaseId = nData.getPurchaseId();
                Integer serviceRequestId = nData.getServiceRequestId();
                int userActivityId = userActivity.getId();
                int activityTypeId = userActivity.getActivityTypeId();
                Integer parentServiceId = nData.getParentServiceId();
                int isEnter = userActivity.getIsEnter();
                // The row is marked entered before routing, even when no screen ends up opening.
                adapter.markEntered(position);
                // Orders with parent service 53 or 59 open NewOrderDetailActivity as Medical or
                // SelmeVio and skip all later routing, including the type 19 check and the
                // userActivityId extra. Objects.equals handles a null parentServiceId without
                // unboxing it.
                if ((orderId != null) && Objects.equals(parentServiceId, 53)) {
                    NewOrderDetailActivity.Companion.start(requireContext(), orderId, ServiceType.Medical);
                    return;
                } else if ((orderId != null) && Objects.equals(parentServiceId, 59)) {
                    NewOrderDetailActivity.Companion.start(requireContext(), orderId, ServiceType.SelmeVio);
                    return;
                }

                // Order and service request rows share one path: type 19 opens ReviewActivity with
                // only the activity id, a service request id wins over an order id, and otherwise
                // the order screen opens. For example, a row with both ids and any other type
                // opens ServiceRequestDetailActivity.
                if (orderId != null || serviceRequestId != null) {
                    Intent intent;
                    if (activityTypeId == 19) {
                        intent = new Intent(activity, ReviewActivity.class);
                        intent.putExtra("userActivityId", userActivityId);
                        startActivity(intent);
                        return;
                    } else if (serviceRequestId != null) {
                        intent = new Intent(activity, ServiceRequestDetailActivity.class);
                        intent.putExtra("serviceRequestId", serviceRequestId);
                    } else {
                        intent = new Intent(activity, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                    }
                    // The activity id is added only when isEnter was 0 in the loaded data; it was
                    // read before markEntered, so that call does not affect this check.
                    if (isEnter == 0) {
                        intent.putExtra("userActivityId", userActivityId);
                    }
                    startActivity(intent);
                } else if (purchaseId != null) {
                    Intent intent = new Intent(activity, PurchaseDetailActivity.class);
                    intent.putExtra("purchaseId", purchaseId);
                    if (isEnter == 0) {
                        intent.putExtra("userActivityId", userActivityId);
                    }
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());

        RecyclerView recyclerView = view.findViewById(ViewIds.rv_activity);
        recyclerView.setLayoutManager(layoutManager);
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
                // Example: first visible position 25, 6 attached children and 30 items gives 31 >=
                // 30, so the next page is requested unless isLoading blocks it.
                if (!isLoading && pastVisibleItems + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Shows the loading row now and fetches after 1.5 s; onRefresh removes this runnable from the
     * handler if it has not yet run.
     */
    private void loadNextPage() {
        adapter.showLoading();
        handler.postDelayed(() -> {
            mPage++;
            fetchUserActivities();
        }, 1500);
        // Set in the same call that posts the fetch, so scroll events during the delay cannot post
        // another one.
        isLoading = true;
    }

    /**
     * Page 0 responses also replace the notification types before the activities. Later pages first
     * remove the loading row that loadNextPage added. A non-200 status hides the spinner and the loading row.
     */
    private void fetchUserActivities() {
        Call call = buildActivitiesCall();
        // Captured so the callbacks act on the page this request asked for, even if mPage changes
        // before they run.
        final int page = mPage;
        final int generation = requestGeneration;
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (generation != requestGeneration) {
                    return;
                }
                avi.setVisibility(View.GONE);
                if (response.code() == 200) {
                    ResponseUserActivity resp = (ResponseUserActivity) response.body();
                    if (!resp.getError()) {
                        int limit = resp.getLimit();
                        ArrayList<UserActivity> actList;
                        if (page == 0) {
                            ArrayList<NotificationType> notTypes = resp.getNotificationTypes();
                            // Clearing before adding keeps repeated page 0 responses, such as
                            // after a refresh, from piling up duplicate types.
                            notificationTypes.clear();
                            notificationTypes.addAll(notTypes);
                            actList = resp.getUserActivities();
                            userActivities.addAll(actList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.hideLoading();
                            actList = resp.getUserActivities();
                            userActivities.addAll(actList);
                            adapter.notifyDataSetChanged();
                        }
                        // Example: limit 20 with 20 rows re-enables paging, while 12 rows leave
                        // isLoading true, ending paging until a refresh.
                        int actListSize = actList.size();
                        // A full page means more items may follow
                        if (actListSize == limit) {
                            isLoading = false;
                        }
                    } else {
                        // An error flag adds nothing and leaves isLoading true; only a next page
                        // had a loading row to remove.
                        if (page > 0) {
                            adapter.hideLoading();
                        }
                    }
                } else if (page > 0) {
                    adapter.hideLoading();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                avi.setVisibility(View.GONE);
                // Only a failed next page rolls mPage back and re-enables scrolling, so the same
                // page is tried on the next scroll; a failed page 0 waits for a refresh.
                if (page > 0) {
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
        // Removes every pending runnable on the handler, so a next-page fetch queued by
        // loadNextPage or an earlier refresh cannot run after the reset.
        handler.removeCallbacksAndMessages(null);
        // Requests already sent still answer, but their captured generation no longer matches and
        // they are dropped.
        requestGeneration++;
        isLoading = true;
        mPage = 0;
        // Only the activities are cleared; the notification types stay until the next page 0
        // response replaces them.
        userActivities.clear();
        adapter.notifyDataSetChanged();
        // A later refresh removes this runnable through the handler, so only the newest refresh
        // fetches.
        handler.postDelayed(() -> {
            swipeRefreshLayout.setRefreshing(false);
            fetchUserActivities();
        }, 1500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        prefs = new UserPreferences(activity);
        apiKey = prefs.getString("apiKey");
        professionalId = prefs.getInt("professionalId");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        // Both lists exist before onCreateView, because initViews passes them to the adapter.
        notificationTypes = new ArrayList<>();
        userActivities = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding, yet initViews still finds its views by id from the
        // binding's root.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_user_activity, container, false);
        View view = binding.getRoot();
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 0 is requested only after initViews has run, since the callbacks use avi and the
        // adapter set up there.
        fetchUserActivities();
    }
}
