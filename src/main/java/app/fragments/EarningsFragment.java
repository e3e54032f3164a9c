/*
 * Shows a paged list of earnings for the date range carried in the host activity's intent.
 * onCreate reads credentials and the range and starts the first load. onCreateView builds the list
 * and a scroll listener that asks for more. onViewCreated attaches the observer, which appends
 * each delivered page. The hasMore flag is shared by the observer, the scroll listener and
 * requestNextPage, and it decides when another page may be requested.
 */
package app.fragments;

import app.adapters.EarningsAdapter;
import app.listeners.EarningsViewModel;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mModels.Earning;
import com.dorrelix.android.mModels.EarningsHeader;
import com.dorrelix.android.mResponses.ResponseEarnings;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class EarningsFragment extends Fragment {
    private final String tag = "EarningsFragment";
    private AVLoadingIndicatorView progressView;
    private EarningsViewModel viewModel;
    private EarningsHeader earningsHeader;
    private EarningsAdapter adapter;
    private Activity activity;
    /**
     * Starts true, so scrolling requests nothing until the observer receives a page with exactly
     * limit items and clears it.
     */
    private boolean hasMore = true;

    private void observeEarnings() {
        // Bound to the view lifecycle, so this must run after the view exists; LiveData then hands
        // over its latest value, including a result loaded in onCreate before observing began.
        viewModel.getEarningsLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseEarnings>() {
            @Override
            public void onChanged(ResponseEarnings responseEarnings) {
                progressView.setVisibility(View.GONE);
                // Null is a failed request, handled like an error reply.
                if (responseEarnings != null && !responseEarnings.getError()) {
                    // A placeholder is removed only once the page counter is above zero;
                    // requestNextPage adds one before each later load.
                    if (viewModel.getPage() > 0) {
                        adapter.removePlaceholder();
                    }
                    int limit = responseEarnings.getLimit();
                    ArrayList<Earning> earnings = responseEarnings.getEarnings();
                    adapter.addItems(earnings, viewModel);
                    // A full page, e.g. 10 earnings for a limit of 10, clears hasMore, and that is
                    // what lets the scroll listener ask for the next page; a shorter page leaves
                    // the flag unchanged.
                    if (earnings.size() == limit)
                        hasMore = false;
                } else {
                    // On failure the pending placeholder is removed whatever the page, no items
                    // are added and hasMore is left untouched.
                    adapter.removePlaceholder();
                }
            }
        });
    }

    private void requestNextPage() {
        // The placeholder appears at once, while the page counter is advanced and the load issued
        // only after a 1000 ms delay on the main thread.
        adapter.addPlaceholder();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int nextPage = viewModel.getPage() + 1;
                viewModel.setPage(nextPage);
                viewModel.loadEarnings();
            }
        }, 1000L);
        // Set immediately rather than inside the delayed task, so scroll events during the delay
        // cannot queue further requests.
        hasMore = true;
    }

    public static EarningsFragment newInstance() {
        return new EarningsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // create() builds a fresh view model on each onCreate rather than fetching one from a
        // ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(EarningsViewModel.class);

        UserPreferences userPreferences = new UserPreferences(getActivity());
        String apiKey = userPreferences.getString("apiKey");
        int professionalId = userPreferences.getInt("professionalId");

        // The date range arrives as an EarningsHeader JSON string in the activity's extras; with
        // no such extra or a null parse, no filter is set and nothing is loaded.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("earningsHeader")) {
            String earningsHeaderString = bundle.getString("earningsHeader");
            Gson gson = new Gson();
            this.earningsHeader = gson.fromJson(earningsHeaderString, EarningsHeader.class);
            if (earningsHeader != null) {
                String startDate = earningsHeader.getStartDate();
                String endDate = earningsHeader.getEndDate();
                viewModel.setFilter(apiKey, professionalId, startDate, endDate, 1);
                viewModel.loadEarnings();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentEarnings, container, false);
        progressView = view.findViewById(ViewIds.loadingIndicator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());

        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerViewEarnings);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new EarningsAdapter(new EarningsAdapter.ClickListener() {
            @Override
            public void onItemClick(Earning earning) {
                //listener callback from adapter
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Each row opens the order detail screen, keyed by that earning's order id.
                intent.putExtra("orderId", earning.getOrderId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItems = layoutManager.getChildCount();
                int totalItems = layoutManager.getItemCount();
                int topVisibleOne = layoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (!hasMore && visibleItems + topVisibleOne >= totalItems) {
                    requestNextPage();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeEarnings();
    }
}
