/*
 * Shows a paged list of settlements, with a total count, for the date range in the host activity's
 * intent. onCreate only builds the view model. onViewCreated reads credentials and the range,
 * starts the first load and then attaches the observer. The observer appends each page, or shows
 * an empty layout when the first page fails. hasMore is shared by the observer, the scroll
 * listener and requestNextPage: a full page clears it, the listener requests more only while it is
 * clear, and requestNextPage sets it again.
 */
package app.fragments;

import app.adapters.SettlementAdapter;
import app.listeners.SettlementViewModel;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.EarningsHeader;
import com.dorrelix.android.mModels.Settlement;
import com.dorrelix.android.mResponses.ResponseSettlement;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class SettlementFragment extends Fragment {
    private AVLoadingIndicatorView progressView;
    private final String tag = "SettlementFragment";
    private SettlementViewModel viewModel;
    private LinearLayout emptyView;
    private SettlementAdapter adapter;
    /**
     * Starts true, so no scroll-driven request happens until a page arrives holding exactly limit
     * settlements.
     */
    private boolean hasMore = true;

    private void observeSettlements() {
        // Uses the view lifecycle owner, which is why observing starts from onViewCreated and not
        // from onCreate.
        viewModel.getSettlementLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseSettlement>() {
            @Override
            public void onChanged(ResponseSettlement responseSettlement) {
                progressView.setVisibility(View.GONE);
                // Null is a failed request, handled like an error reply.
                if (responseSettlement != null && !responseSettlement.getError()) {
                    // The first page, counter 0, has no placeholder; later pages remove the one
                    // requestNextPage added.
                    if (viewModel.getPage() > 0)
                        adapter.removePlaceholder();
                    int limit = responseSettlement.getLimit();
                    ArrayList<Settlement> settlements = responseSettlement.getSettlements();
                    // The total is set before the items are added, so rows bound during addItems
                    // can already see it.
                    adapter.setTotal(responseSettlement.getTotalSettlements());
                    adapter.addItems(settlements);
                    // For example, 20 settlements with a limit of 20 clears hasMore and enables
                    // the next request; 7 settlements leaves the flag as it was.
                    if (settlements.size() == limit) {
                        hasMore = false;
                    }
                } else {
                    // Only a failed first page reveals the empty layout; a failed later page just
                    // drops its placeholder and keeps the rows already shown.
                    if (viewModel.getPage() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.removePlaceholder();
                }
            }
        });
    }

    private void requestNextPage() {
        // The placeholder shows immediately, while the page increment and load wait 1000 ms on the
        // main looper.
        adapter.addPlaceholder();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int nextPage = viewModel.getPage() + 1;
                viewModel.setPage(nextPage);
                viewModel.loadSettlement();
            }
        }, 1000L);
        // Set synchronously so further scroll events during the delay do not schedule duplicate
        // loads.
        hasMore = true;
    }

    public static SettlementFragment newInstance() {
        return new SettlementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // A new view model is created directly through the factory on each onCreate, not looked up
        // from a store.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(SettlementViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentSettlement, container, false);
        progressView = view.findViewById(ViewIds.loadingIndicator);
        emptyView = view.findViewById(ViewIds.layoutEmpty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerViewSettlements);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SettlementAdapter();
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

        UserPreferences userPreferences = new UserPreferences(getActivity());
        String apiKey = userPreferences.getString("apiKey");
        int professionalId = userPreferences.getInt("professionalId");

        // If the intent has no earningsHeader extra, or it parses to null, no filter is set and no
        // load starts, but the observer is still attached below.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("earningsHeader")) {
            String earningsHeaderString = bundle.getString("earningsHeader");
            Gson gson = new Gson();
            EarningsHeader earningsHeader = gson.fromJson(earningsHeaderString, EarningsHeader.class);
            if (earningsHeader != null) {
                String startDate = earningsHeader.getStartDate();
                String endDate = earningsHeader.getEndDate();
                viewModel.setFilter(apiKey, professionalId, startDate, endDate);
                viewModel.loadSettlement();
            }
        }

        // Attached after loadSettlement; LiveData still delivers the latest result when the
        // observer becomes active.
        observeSettlements();
    }
}
