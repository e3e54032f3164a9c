package com.dorrelix.android.mFragments.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.NewsDetailActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.NewsDetailNotification;
import com.dorrelix.android.mResponses.ResponseNewsDetail;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import app.res.ApiClient;
import app.res.ViewIds;
import app.res.LayoutIds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.NewsDetailBinding;

/*
 * Shows the detail of a news item fetched from the API and bound to the
 * layout with Data Binding. The action button opens the item's button URL
 * in WebViewActivity.
 */
public class NewsDetailFragment extends Fragment implements View.OnClickListener {

    private APIInterface api;
    private String apiKey;
    private NewsDetailBinding binding;
    /**
     * This is assigned only by a 200 response, so the action button depends on the load having
     * finished.
     */
    private ResponseNewsDetail detail;
    private Context context;
    private Activity activity;
    private int newsId;

    // Creates a Retrofit API call to fetch news details
    private Call createDetailCall() {
        return api.getNewsDetail(apiKey, "professional", newsId);
    }

    // Fetches news detail from backend and binds data to layout
    private void loadDetail() {
        createDetailCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    // When the error flag is set the layout stays unbound, though detail is still
                    // stored.
                    detail = (ResponseNewsDetail) response.body();

                    // bind fetched data to the binding class
                    if (!detail.getError()) binding.setNewsDetail(detail);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    // Handles clicks on the action button
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The host must be NewsDetailActivity, otherwise the cast throws ClassCastException. Its
        // callback runs even when no URL follows.
        if (id == ViewIds.actionButton) {
            // Assuming hosting activity is NewsDetailActivity
            ((NewsDetailActivity) activity).onActionButtonClicked();

            if (detail == null) return;

            String url = detail.getButtonUrl();
            // This is the fallback title for WebViewActivity when the news item has no message.
            String message = "Example Campaign";

            if (!TextUtils.isEmpty(detail.getMessage()))
                message = detail.getMessage();

            // Open the URL in WebView if it's not empty
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", message);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize activity/context and preferences
        activity = getActivity();
        context = activity;
        // The key is read once here, and createDetailCall sends it with every request.
        apiKey = new UserPreferences(activity).getString("apiKey");

        // Create Retrofit instance for API calls
        api = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate layout using DataBinding
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentNewsDetail, container, false);
        View v = binding.getRoot();

        // Set listeners and retrieve news ID from intent
        MaterialButton action = v.findViewById(ViewIds.actionButton);
        action.setOnClickListener(this);

        // Extras come from the activity's intent, not from fragment arguments. Without extras
        // newsId stays 0, and getInt also gives 0 when the key is absent.
        Bundle bundle = activity.getIntent().getExtras();

        if (bundle != null) {
            newsId = bundle.getInt("newsId");

            // If data passed as a JSON string (e.g. from push notification)
            if (bundle.containsKey("data")) {
                Gson gson = new Gson();
                String json = bundle.getString("data");
                // A "data" JSON payload takes priority over the "newsId" extra when both are
                // present.
                NewsDetailNotification notification = gson.fromJson(json, NewsDetailNotification.class);
                newsId = notification.getId();
            }
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newsId is settled in onCreateView, which runs before this, so the request uses the final
        // id.
        loadDetail(); // Fetch data as soon as the view is ready
    }
}
