/*
 * Shows a professional's reviews under a rating summary, loads more of them page by page as the
 * list is scrolled, and lets the professional reply to a review through a dialog. loadReviews
 * fills the first page once the view exists. Scrolling to the end calls loadMore, which adds a
 * null placeholder, waits, raises offset and calls appendReviews; that method's callbacks remove
 * the placeholder and either keep the page or roll it back. The loading flag, offset and the
 * reviews list tie these steps together, and pull-to-refresh starts again from page 0.
 */
package com.dorrelix.android.mFragments.review;

import app.adapters.ReviewAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Review;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalReplyComment;
import com.dorrelix.android.mResponses.ResponseProfessionalReview;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ProfessionalOrderManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.textfield.TextInputEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself as the refresh listener in onCreateView, so a swipe-down gesture
 * lands in onRefresh.
 */
public class ProfessionalReviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Activity activity;
    private Context context;

    private APIInterface apiInterface;
    private UserPreferences preferences;
    private LoadingDialog progressDialog;
    private String apiKey;
    private int professionalId;
    /**
     * Stays 0 unless the host intent carries experienceId, and it is sent with every review
     * request.
     */
    private int experienceId = 0;

    /**
     * Read from the host intent; only a value above 0 triggers the is_enter_activity update in
     * onCreateView.
     */
    private int userActivityId;
    private ProfessionalOrderManager reviewLoader;

    /**
     * Raw list holding Review objects and, while a next page is pending, one trailing null entry
     * added by loadMore.
     */
    private ArrayList reviews;
    private ReviewAdapter reviewAdapter;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Starts true so no scroll can request a page before the first response. It turns false when
     * a page comes back full or a next-page request fails or gets a non-200 reply.
     */
    private boolean loading = true;
    /**
     * This is a page counter sent to the server, not an item index. Each appended request raises
     * it by one, a failed or non-200 one lowers it again, and refresh sets it back to zero.
     */
    private int offset = 0;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onCreate uses activity without a check, so this fragment expects to be attached to an
        // Activity.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = activity;
        preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        professionalId = preferences.getInt("professionalId");

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);

        reviewLoader = new ProfessionalOrderManager(this, activity);

        // Extras come from the hosting activity's intent, not from fragment arguments. A missing
        // bundle leaves both ids at 0.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            userActivityId = extras.containsKey("userActivityId") ? extras.getInt("userActivityId") : 0;
            experienceId = extras.containsKey("experienceId") ? extras.getInt("experienceId") : 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentProfessionalReview, container, false);
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);
        swipeRefresh = view.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(ColorIds.refreshColor);
        setupRecyclerView(view);

        //Update is_enter_activity
        if (userActivityId > 0) {
            // The reply is only logged. Nothing on this screen depends on it, and a non-200 code
            // is ignored.
            reviewLoader.updateIsEnterActivity(userActivityId, new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
                @Override
                public void onResult(Response response) {
                    if (response.code() == 200) {
                        ResponseBasic result = (ResponseBasic) response.body();
                        Log.d("RatingFragment", "Update is enter activity:" + result.getError());
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits for onViewCreated because its callback uses loadingIndicator, swipeRefresh
        // and the adapter, which are created in onCreateView.
        loadReviews();
    }

    @Override
    public void onRefresh() {
        // offset goes back to page 0 and the list is emptied at once. The 1500 ms delay keeps the
        // spinner showing before the first page is fetched again. loading is not touched here, so
        // it keeps whatever value the last response left.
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
        // offset is read when the call is built, so callers must set it beforehand. loadMore
        // raises it inside its delayed runnable just before appendReviews.
        return apiInterface.getProfessionalReviews(apiKey, "professional", professionalId, experienceId, offset);
    }

    private void loadReviews() {
        requestReviews().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The spinner is hidden on any HTTP response, but onFailure leaves it visible.
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    //visible recyclerView
                    swipeRefresh.setVisibility(View.VISIBLE);
                    ResponseProfessionalReview result = (ResponseProfessionalReview) response.body();
                    boolean error = result.getError();
                    if (!error) {
                        Professional professional = result.getProfessional();
                        String rating = professional.getRating();
                        String jobQty = professional.getJobQty();
                        String ratingQty = professional.getRatingQty();
                        String fiveStarsQty = professional.getFiveStarsQty();
                        // The summary is taken from the professional object on every first-page
                        // load, including the one after a refresh.
                        reviewAdapter.setSummary(rating, jobQty, ratingQty, fiveStarsQty);
                        int limit = result.getLimit();
                        // This local list shadows the field, which is why the next line names
                        // ProfessionalReviewFragment.this explicitly.
                        ArrayList<Review> reviews = result.getReviews();
                        ProfessionalReviewFragment.this.reviews.addAll(reviews);
                        reviewAdapter.notifyDataSetChanged();
                        //reset loading state
                        if (reviews.size() == limit) {
                            // A full page, for example 10 reviews with a limit of 10, allows
                            // scrolling to ask for the next page. A short page such as 7 leaves
                            // loading true, which ends paging.
                            loading = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                // loading stays true after a failed first load, so scrolling cannot page, and only
                // pull-to-refresh tries again.
                call.cancel();
                Toast.makeText(context,
                        getResources().getString(ResourceIds.requestFailed),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // Pull-to-refresh stays off until the page request completes so a refresh cannot clear the
        // list while the page is pending.
        swipeRefresh.setEnabled(false);
        // The null entry marks the pending page at the end of the list. removeLoadingItem later
        // drops the last element, so this relies on the entry still being last.
        reviews.add(null);
        reviewAdapter.notifyDataSetChanged();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // offset is raised inside the runnable, just before the request reads it. After
                // page 0 it becomes 1.
                offset += 1;
                appendReviews();
            }
        }, 1500);

        // This runs synchronously, before the 1500 ms delay ends, so scroll events during the wait
        // and the request do not call loadMore again.
        loading = true;
    }

    private void appendReviews() {
        requestReviews().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.code() == 200) {
                    //visible view
                    swipeRefresh.setVisibility(View.VISIBLE);
                    ResponseProfessionalReview result = (ResponseProfessionalReview) response.body();
                    Boolean error = result.getError();
                    // The placeholder is dropped before new reviews are added, so they follow the
                    // existing ones directly. When error is true, offset and loading are left as
                    // they are, and no further page is requested.
                    removeLoadingItem();
                    //append new reviews
                    if (!error) {
                        int limit = result.getLimit();
                        ArrayList<Review> reviews = result.getReviews();
                        ProfessionalReviewFragment.this.reviews.addAll(reviews);
                        reviewAdapter.notifyDataSetChanged();
                        //reset loading state
                        if (reviews.size() == limit) {
                            loading = false;
                        }
                    }
                } else {
                    // A non-200 reply undoes loadMore. The placeholder is removed, offset goes
                    // back to the previous page (for example 3 back to 2), and loading turns false
                    // so the next scroll asks for the same page again.
                    removeLoadingItem();
                    offset -= 1;
                    loading = false;
                }
                // Pull-to-refresh is switched back on only here and in onFailure, once the page
                // request has settled.
                swipeRefresh.setEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                call.cancel();
                // Same rollback as for a non-200 reply, with no message shown.
                removeLoadingItem();
                offset -= 1;
                loading = false;
                swipeRefresh.setEnabled(true);
            }
        });
    }

    private void removeLoadingItem() {
        // Removes whatever element is last, not specifically a null. An empty list or an adapter
        // not yet built leaves the list untouched.
        int index = reviews.size();
        if (reviewAdapter != null && index > 0) {
            reviews.remove(index - 1);
            reviewAdapter.notifyDataSetChanged();
        }
    }

    private void setupRecyclerView(View view) {
        reviews = new ArrayList();
        // The click hands over the adapter position and the item, so a reply can be written back
        // to the same row.
        reviewAdapter = new ReviewAdapter(reviews, new ReviewAdapter.ReviewClickListener() {
            @Override
            public void onReviewClick(int position, Review item) {
                showEditDialog(position, item);
            }
        });

        RecyclerView reviewsRecyclerView = view.findViewById(ViewIds.reviewsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        reviewsRecyclerView.setLayoutManager(layoutManager);
        reviewsRecyclerView.addItemDecoration(dividerItemDecoration);
        reviewsRecyclerView.setAdapter(reviewAdapter);
        //Infinity scroll
        reviewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check adds the laid-out child count to the first visible position and
                // compares the sum with the item count. With 20 items, 6 children and the first
                // visible at 14, 6 + 14 = 20 ≥ 20, which calls loadMore.
                int firstVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                if (!loading && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    //Dialog to edit the reply to a review
    private void showEditDialog(int position, Review review) {
        String title = context.getResources().getString(ResourceIds.replyDialogTitle);
        String positiveButton = context.getResources().getString(ResourceIds.confirm);
        String negativeButton = context.getResources().getString(ResourceIds.cancel);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(LayoutIds.dialogReplyComment, null);
        final TextInputEditText input = dialogView.findViewById(ViewIds.replyCommentInput);
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setTitle(title)
                .setView(dialogView)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int reviewId = review.getId();
                        // Whatever text is in the field is sent as it is, including an empty
                        // string.
                        String message = input.getText().toString();
                        // position is the row captured when the dialog opened, and it is reused
                        // when the reply succeeds.
                        sendReply(position, reviewId, message);
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private Call requestReplyUpdate(int reviewId, String comment) {
        return apiInterface.updateReplyComment(apiKey, "professional", reviewId, comment);
    }

    private void sendReply(int position, int reviewId, String comment) {
        // The dialog was made non-cancelable in onCreate, so it blocks input until a response or a
        // failure dismisses it.
        progressDialog.show();
        requestReplyUpdate(reviewId, comment).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponseProfessionalReplyComment result = (ResponseProfessionalReplyComment) response.body();
                    boolean error = result.getError();
                    if (!error) {
                        // Only the local row is updated, with the text that was sent. The list is
                        // not reloaded.
                        reviewAdapter.updateReply(position, comment);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // A failed send only closes the dialog; no message is shown and the row keeps its
                // old reply.
                call.cancel();
            }
        });
    }
}
