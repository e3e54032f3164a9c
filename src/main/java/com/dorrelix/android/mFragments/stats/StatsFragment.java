/*
 * Shows summary stats for the professional whose API key and id are stored in user preferences,
 * and opens detail screens from its tiles and buttons. onCreate reads those preferences and builds
 * the view model. onCreateView inflates the data-bound layout and registers the fragment as click
 * listener on five views. onViewCreated hands the key and id to the view model, shows the spinner,
 * starts the fetch and then observes the result. Results reach the layout through the binding's
 * stats variable, and clicks are dispatched by view id in onClick.
 */
package com.dorrelix.android.mFragments.stats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorrelix.android.mActivities.MyJobsActivity;
import com.dorrelix.android.mActivities.ReviewActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mResponses.ResponseCommonStats;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.listeners.StatsViewModel;

import app.binding2.StatsBinding;

public class StatsFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private String apiKey;
    private int professionalId;
    private StatsViewModel statsViewModel;
    private StatsBinding binding;
    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Bound to the view lifecycle, so updates stop when the view is destroyed. Registering after
     * the fetch has started still delivers the result, since LiveData hands its latest value to a
     * newly active observer.
     */
    private void observeStats() {
        statsViewModel.getStatsLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseCommonStats>() {
            @Override
            public void onChanged(ResponseCommonStats stats) {
                // Hidden on every delivery, error or not, so a failed fetch does not leave the
                // spinner running. On error, or null for a failed request, the binding keeps
                // whatever stats it showed before.
                loadingIndicator.setVisibility(View.GONE);
                if (stats != null && !stats.getError()) binding.setStats(stats.getCommomStats());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id other than the five wired in onCreateView does nothing.
        int id = view.getId();

        if (id == ViewIds.lyt_reviews) {
            Intent intent = new Intent(getActivity(), ReviewActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.lyt_completed) {
            Intent intent = new Intent(getActivity(), MyJobsActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.lyt_ignored) {
            // The ignored tile opens a fixed page that does not depend on the professional id.
            String host = "https://www.service.example/";
            String path = "declining-booking";
            String url = host + path;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", getResources().getString(StringIds.title_declining_booking));
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (id == ViewIds.btn_show_income) {
            String host = "https://www.service.example/";
            // Income and debt pages are addressed by the stored professional id, so id 42 gives a
            // path ending in professional-income/42. The two differ in the displayButton extra:
            // true here, false for debt.
            String url = host + "professional-income/" + professionalId;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", getResources().getString(StringIds.title_professional_income));
            intent.putExtra("url", url);
            intent.putExtra("displayButton", true);
            startActivity(intent);
        } else if (id == ViewIds.btn_show_debt) {
            String host = "https://www.service.example/";
            String url = host + "professional-debt/" + professionalId;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", getResources().getString(StringIds.title_professional_debt));
            intent.putExtra("url", url);
            intent.putExtra("displayButton", false);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        context = activity;
        // Built by calling the factory directly rather than through a ViewModelProvider, so each
        // onCreate gets a new instance.
        statsViewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(StatsViewModel.class);

        UserPreferences preferences = new UserPreferences(context);
        // Read once here; onViewCreated passes these values on, so a recreated view reuses them
        // without reading preferences again.
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding so that stats can be set on the binding; attachToRoot is
        // false because the fragment manager adds the view itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_stats, container, false);
        View view = binding.getRoot();
        MaterialButton btnShowIncome = view.findViewById(ViewIds.btn_show_income);
        MaterialButton btnShowDebt = view.findViewById(ViewIds.btn_show_debt);
        LinearLayout lytReviews = view.findViewById(ViewIds.lyt_reviews);
        LinearLayout lytCompleted = view.findViewById(ViewIds.lyt_completed);
        LinearLayout lytIgnored = view.findViewById(ViewIds.lyt_ignored);
        // Kept as a field because the observer hides it after each delivery.
        loadingIndicator = view.findViewById(ViewIds.loading_indicator);

        btnShowIncome.setOnClickListener(this);
        btnShowDebt.setOnClickListener(this);
        lytReviews.setOnClickListener(this);
        lytCompleted.setOnClickListener(this);
        lytIgnored.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model receives the key and id before the fetch is started below.
        statsViewModel.setParams(apiKey, professionalId);

        loadingIndicator.setVisibility(View.VISIBLE);
        statsViewModel.fetchCommonStats();

        observeStats();
    }
}
