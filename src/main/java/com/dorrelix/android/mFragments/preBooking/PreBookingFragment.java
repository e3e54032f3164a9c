/*
 * Shows a paged, pull-to-refresh list of pre-bookings for the professional and province stored in
 * user preferences, filtered to all or interested bookings through a chip group. onCreate reads
 * the ids and API key, onCreateView binds views and builds the list and adapter, and onViewCreated
 * requests page 0; that order matters because every fetch appends to the list made in
 * setupRecyclerView. Each fetch sends the current page and filter, and a successful reply appends
 * rows, clears the loading flag and decides whether more pages exist. The scroll listener then
 * calls loadMore, which moves to the next page after a delay. Refresh and filter changes clear the
 * list and restart from page 0, and the detail screen's result updates one row's interest flag in
 * place.
 */
package com.dorrelix.android.mFragments.preBooking;

import app.adapters.PreBookingAdapter;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.PreBookingDetailActivity;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mResponses.ResponsePreBookingHomePage;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.ChipFilterBinding;

public class PreBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout emptyLayout;
    private ChipFilterBinding binding;
    private APIInterface apiInterface;
    private Gson gson;

    private final String logTag = PreBookingFragment.class.getSimpleName();
    private AVLoadingIndicatorView loadingIndicator;
    private PreBookingAdapter preBookingAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Activity activity;
    private Context context;
    private int professionalId;
    private int provinceId;
    private String apiKey;
    /**
     * Starts true so scrolling cannot trigger loadMore before the first page has loaded; only a
     * successful response or a failed later page sets it back to false.
     */
    private boolean loading = true;
    /**
     * Set from each successful page: true once a page returns fewer rows than the reply's limit,
     * and while true the scroll listener requests nothing more. Only that assignment changes it,
     * so a refresh or filter change keeps the old value until the next successful reply.
     */
    private boolean reachedEnd = false;
    /**
     * Zero-based page sent with each request; loadMore increments it, a failed later page
     * decrements it, and refresh or a filter change resets it to 0. The callbacks compare it with
     * 0 to tell the first page from later ones.
     */
    private int page = 0;
    /**
     * Raw list of PreBooking rows given to the adapter; it is created in setupRecyclerView, so it
     * is null until onCreateView runs, and every loop casts its elements to PreBooking.
     */
    private ArrayList preBookings;
    /**
     * Sent as is_interested: 0 when the All chip is checked, 1 for Interested.
     */
    private Integer isInterestedFilter = 0;


    // Updates the interest flag of the booking returned from the detail screen
    ActivityResultLauncher<Intent> bookingDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // Only an OK result that carries data is applied; the returned id picks the row to
            // update.
            if (result.getResultCode() == Activity.RESULT_OK) {
                final Intent data = result.getData();
                if (data != null) {
                    final int preBookingId = data.getExtras().getInt("preBookingId");
                    // true becomes 1, while false or a missing extra (Bundle.getBoolean returns
                    // false) becomes null, so the row ends up interested or unset rather than 0.
                    Integer isInterested = data.getExtras().getBoolean("isInterested") ? 1 : null;
                    // Linear search over the loaded rows that stops at the first id match; a
                    // booking outside the loaded pages is left alone and the adapter is not
                    // notified.
                    for (Object dateObject : preBookings) {
                        PreBooking preBooking = (PreBooking) dateObject;
                        if (preBooking.getId() == preBookingId) {
                            preBooking.setIsInterested(isInterested);
                            preBookingAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }

    } );

    public PreBookingFragment() {
    }

    /**
     * Counts loaded rows whose booking distance is marked recommended and passes that number to
     * the binding's selectedId. Null rows or null distances count as not recommended, and a null
     * or empty list returns early so the binding keeps its previous number. Example: rows flagged
     * true, false, and one with no distance give 1.
     */
    private void countRecommended() {
        if (preBookings == null || preBookings.isEmpty()) return;
        int recommended = 0;
        for (Object dateObject : preBookings) {
            PreBooking preBooking = (PreBooking) dateObject;
            if (preBooking != null) {
                BookingDistance bookingDistance = preBooking.getBookingDistance();
                if (bookingDistance != null && bookingDistance.isRecommended()) {
                    recommended++;
                }
            }
        }
        binding.setSelectedId(recommended);
    }


    /**
     * Builds the list request at 20 rows per page from the professional and province ids, the
     * current page and the interest filter, all as strings. Page and filter are read at call time,
     * so callers set them before fetchPreBookings.
     */
    private Call createPreBookingsCall() {

        Map<String, String> data = new HashMap<>();
        data.put("professional_id", String.valueOf(professionalId));
        data.put("province_id", String.valueOf(provinceId));
        data.put("page", String.valueOf(page));
        data.put("limit", String.valueOf(20));
        data.put("is_interested", String.valueOf(isInterestedFilter));

        return apiInterface.getPreBookings(apiKey, "professional", data);
    }

    /**
     * Looks up the views, wires the refresh and filter listeners, then builds the recycler view;
     * it relies on activity and context set in onCreate.
     */
    private void bindViews(View view) {

        emptyLayout = view.findViewById(ViewIds.layout_empty);
        loadingIndicator = view.findViewById(ViewIds.loading_indicator);
        swipeRefreshLayout = view.findViewById(ViewIds.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.colorMu);

        ChipGroup chipGroup = view.findViewById(ViewIds.chip_group_filter);
        chipGroup.setOnCheckedStateChangeListener(new ChipGroup.OnCheckedStateChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
                // With nothing checked, getCheckedChipId gives View.NO_ID and findViewById returns
                // null, so the change is ignored.
                int selectedId = group.getCheckedChipId();
                Chip chip = group.findViewById(selectedId);
                if (chip != null) {
                    // A checked chip with neither id keeps the previous filter value but still
                    // reloads.
                    if (selectedId == ViewIds.chip_all) {
                        isInterestedFilter = 0;
                    } else if (selectedId == ViewIds.chip_interested) {
                        isInterestedFilter = 1;
                    }

                    chip.setChecked(true);
                    // Clearing the rows and restarting at page 0 makes the new filter's results
                    // replace the list instead of extending it.
                    preBookings.clear();
                    preBookingAdapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.GONE);
                    loadingIndicator.setVisibility(View.VISIBLE);

                    page = 0;
                    fetchPreBookings();
                }
            }
        });


        setupRecyclerView(view);
    }

    /**
     * Shows the adapter's loading row, then two seconds later moves to the next page and fetches
     * it.
     */
    private void loadMore() {

        preBookingAdapter.showLoading();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                page++;
                fetchPreBookings();
            }
        }, 2000);

        // Set at once rather than in the delayed task, so scroll events during the two-second wait
        // cannot queue more loads.
        loading = true;
    }


    /**
     * Sends the request for the current page and filter and handles the reply in Retrofit's
     * callback, using page == 0 to choose first-page handling (the empty layout) or later-page
     * handling (the loading row).
     */
    private void fetchPreBookings() {

        Call call = createPreBookingsCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                loadingIndicator.setVisibility(View.GONE);

                // Only status 200 is read as a page, and its body is cast to the home-page reply
                // type.
                if (response.code() == 200) {

                    ResponsePreBookingHomePage preBookingHomePage = (ResponsePreBookingHomePage) response.body();
                    Boolean error = preBookingHomePage.getError();
                    // A null error flag is handled like true and goes to the else branch.
                    if (error != null && !error) {

                        emptyLayout.setVisibility(View.GONE);
                        int limit = preBookingHomePage.getLimit();
                        ArrayList fetchedPreBookings = preBookingHomePage.getPreBookings();


                        // Only later pages added a loading row through loadMore, so only they
                        // remove it here.
                        if (page > 0) {
                            preBookingAdapter.hideLoading();
                        }

                        // Example: with limit 20, a page of 13 rows sets reachedEnd and paging
                        // stops; a full page of 20 keeps paging on, and an empty next page then
                        // ends it.
                        preBookings.addAll(fetchedPreBookings);
                        preBookingAdapter.notifyDataSetChanged();
                        loading = false;
                        // A page shorter than the limit is the last one
                        reachedEnd = fetchedPreBookings.size() < limit;

                        countRecommended();


                    } else {
                        // The loading flag is left unchanged; after a later page, where loadMore
                        // set it, scrolling requests nothing more until a successful reply clears
                        // it.
                        preBookingAdapter.hideLoading();
                        if (page == 0) {
                            preBookings.clear();
                            preBookingAdapter.notifyDataSetChanged();
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any other status is handled like an error reply: the loading row goes, and
                    // page 0 shows the empty layout.
                    preBookingAdapter.hideLoading();
                    if (page == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The loading indicator hides. A failed later page also drops its loading row and
                // re-arms paging for the same page; a failed first page keeps the loading flag.
                call.cancel();
                loadingIndicator.setVisibility(View.GONE);
                if (page > 0) {
                    preBookingAdapter.hideLoading();
                    page--;
                    loading = false;
                }
            }
        });

    }

    private void setupRecyclerView(View view) {
        // A fresh list is created here, so the adapter and later appends start from empty.
        preBookings = new ArrayList<>();
        preBookingAdapter = new PreBookingAdapter(activity, "vertical", preBookings, true, new PreBookingAdapter.OnPreBookingClickListener() {
            @Override
            public void onPreBookingClick(PreBooking preBooking, int position) {
                // Opens the detail screen with the row id and, when present, its booking distance
                // as Gson JSON; the result returns through bookingDetailLauncher.
                Intent intent = new Intent(activity, PreBookingDetailActivity.class);
                intent.putExtra("preBookingId", preBooking.getId());
                BookingDistance bookingDistance = preBooking.getBookingDistance();
                if (bookingDistance != null) {
                    intent.putExtra("bookingDistance", gson.toJson(bookingDistance));
                }
                bookingDetailLauncher.launch(intent);

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged updates rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(preBookingAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The test adds the child count to the first visible index and compares it with
                // the item count. Example: 5 attached children, first visible index 15 and 20
                // items give 20 >= 20, so the next page loads unless loading or reachedEnd is set.
                int firstVisiblePosition = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int visibleCount = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is visible
                if ((!loading && !reachedEnd) && (firstVisiblePosition + visibleCount >= totalCount)) {
                    loadMore();
                }
            }
        });

    }

    /**
     * Clears the list and resets to page 0 at once, then after 1.5 seconds stops the refresh
     * spinner and fetches page 0 again.
     */
    @Override
    public void onRefresh() {
        loadingIndicator.setVisibility(View.VISIBLE);
        page = 0;
        preBookings.clear();
        preBookingAdapter.notifyDataSetChanged();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                fetchPreBookings();
            }
        }, 1500);
    }


    /**
     * Caches the host activity and reads the API key, professional id and province id from
     * preferences; the fragment must be attached because getActivity supplies the context used by
     * everything later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = this.activity;

        UserPreferences preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();

        professionalId = preferences.getInt("professionalId");
        provinceId = preferences.getInt("provinceId");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the data-binding layout; bindViews then builds the list and adapter before any
        // fetch can append to them.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_pre_booking, container, false);
        View root = binding.getRoot();
        bindViews(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load of page 0 starts only after onCreateView has built the list and adapter
        // that its callback appends to.
        fetchPreBookings();
    }
}
