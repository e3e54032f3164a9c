/*
 * Lists the reviews tied to a user named in the hosting activity's intent, pages through them as
 * the list is scrolled, and shows an empty layout when a load leaves the list empty. loadReviews
 * fills the first page after the view is built. The scroll listener calls loadMore, which adds a
 * null placeholder, then after a delay raises offset and calls appendReviews, whose callbacks
 * remove that placeholder. The loading flag, offset and the reviews list are shared by these
 * calls, and onRefresh starts again from page 0.
 */
package com.dorrelix.android.mFragments.review;

import app.adapters.UserReviewAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.UserReview;
import com.dorrelix.android.mResponses.ResponseUserReview;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserReviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Activity activity;
    private Context context;

    private APIInterface apiInterface;
    private UserPreferences preferences;
    private String apiKey;
    private String email;
    private int userId;
    private int parentServiceId;

    private ArrayList reviews;
    private UserReviewAdapter reviewAdapter;
    private AVLoadingIndicatorView loadingIndicator;
    private LinearLayout emptyView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Starts true so that scrolling cannot ask for a page before the first response. A full page
     * or a failed append sets it false.
     */
    private boolean loading = true;
    /**
     * Page counter, raised by one per appended request, lowered again when that request fails,
     * and reset to zero by refresh.
     */
    private int offset = 0;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = activity;
        preferences = new UserPreferences(activity);
        // Built once from the activity context; every request below goes through this interface
        // together with apiKey.
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        apiKey = preferences.getString("apiKey");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentUserReview, container, false);
        // Extras are read without a null check, so the hosting intent must carry them. A missing
        // int key such as userId or parent_service_id yields 0 from Bundle.getInt.
        Bundle extras = activity.getIntent().getExtras();
        userId = extras.getInt("userId");
        email = extras.getString("email");
        parentServiceId = extras.getInt("parent_service_id");
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);
        emptyView = view.findViewById(ViewIds.emptyLayout);
        swipeRefresh = view.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(ColorIds.refreshColor);
        //Setup reviews
        RecyclerView reviewsRecyclerView = (RecyclerView) view.findViewById(ViewIds.userReviewsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        reviewsRecyclerView.setLayoutManager(layoutManager);
        reviewsRecyclerView.addItemDecoration(dividerItemDecoration);
        reviews = new ArrayList();
        reviewAdapter = new UserReviewAdapter(context, reviews);
        reviewsRecyclerView.setAdapter(reviewAdapter);
        //Infinity scroll
        reviewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sum of the laid-out child count and the first visible position is compared
                // with the item count. For example, 5 children + first visible 15 ≥ 20 items calls
                // loadMore.
                int firstVisibleItem = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                   loadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadReviews();
    }

    @Override
    public void onRefresh() {
        // Page 0 again, with the list emptied at once. The 1500 ms delay keeps the spinner showing
        // before the reload. loading keeps its current value.
        offset = 0;
        reviews.clear();
        reviewAdapter.notifyDataSetChanged();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //stop refresh animation
                swipeRefresh.setRefreshing(false);
                loadReviews();
            }
        }, 1500);
    }

    private Call requestReviews() {
        // offset is read when the call is built, so loadMore raises it before appendReviews runs.
        return apiInterface.getUserReviews(apiKey, "professional", userId, offset, email, parentServiceId);
    }

    private void loadReviews() {
        requestReviews().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The spinner is hidden on any HTTP response but stays visible after onFailure.
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    ResponseUserReview result = (ResponseUserReview) response.body();
                    boolean error = result.getError();
                    if (!error) {
                        //visible recyclerView
                        swipeRefresh.setVisibility(View.VISIBLE);
                        int limit = result.getLimit();
                        ArrayList<UserReview> userReviews = result.getUserReviews();
                        reviews.addAll(userReviews);
                        reviewAdapter.notifyDataSetChanged();
                        //reset loading state
                        if (userReviews.size() == limit) {
                            // A page as large as limit (for example 10 of 10) allows the next
                            // scroll to page, while a shorter page leaves loading true and ends
                            // paging.
                            loading = false;
                        }
                    }
                    // The empty layout follows the list size after this response, so a 200 reply
                    // with an error or with zero reviews shows it. A failed request leaves it as
                    // it was.
                    if (reviews.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                call.cancel();
                Toast.makeText(context,
                        context.getResources().getString(ResourceIds.requestFailed),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        swipeRefresh.setEnabled(false);
        // The trailing null marks the pending page, and removeLoadingItem drops it later as the
        // last element.
        reviews.add(null);
        reviewAdapter.notifyDataSetChanged();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // offset is raised just before the request reads it, so after page 0 it asks for
                // page 1.
                offset += 1;
                appendReviews();
                // Pull-to-refresh comes back as soon as the request is enqueued, not when it
                // completes.
                swipeRefresh.setEnabled(true);
            }
        }, 1500);

        // Set synchronously, before the delay ends, so scroll events during the wait do not call
        // loadMore again.
        loading = true;
    }

    private void appendReviews() {
        requestReviews().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.code() == 200) {
                    ResponseUserReview result = (ResponseUserReview) response.body();
                    Boolean error = result.getError();
                    // The placeholder is removed before the new reviews are appended. When error
                    // is true, offset and loading stay as they are.
                    removeLoadingItem();
                    //append new reviews
                    if (!error) {
                        //visible recyclerView
                        swipeRefresh.setVisibility(View.VISIBLE);
                        int limit = result.getLimit();
                        ArrayList<UserReview> userReviews = result.getUserReviews();
                        reviews.addAll(userReviews);
                        reviewAdapter.notifyDataSetChanged();
                        //reset loading state
                        if (userReviews.size() == limit) {
                            loading = false;
                        }
                    }
                } else {
                    // A non-200 reply rolls back loadMore: the placeholder goes, offset drops by
                    // one (for example 2 back to 1), and loading turns false so the same page can
                    // be asked for again.
                    removeLoadingItem();
                    offset -= 1;
                    loading = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                // Same rollback as a non-200 reply, plus a toast telling the user the request
                // failed.
                call.cancel();
                removeLoadingItem();
                offset -= 1;
                loading = false;
                Toast.makeText(context,
                        context.getResources().getString(ResourceIds.requestFailed),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void removeLoadingItem() {
        // Removes whatever is last, not specifically a null. An empty list or an adapter not yet
        // built is left alone.
        if (reviewAdapter != null && !reviews.isEmpty()) {
            reviews.remove(reviews.size() - 1);
            reviewAdapter.notifyDataSetChanged();
        }
    }

}
