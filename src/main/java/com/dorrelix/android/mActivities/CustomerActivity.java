/*
 * Lists professional users in a paged RecyclerView fed by CustomerViewModel, filtered by the
 * apiKey and professionalId read from UserPreferences. onCreate sets the filter and requests the
 * first page before wiring the views and the observer. Each LiveData update appends users to the
 * adapter and decides whether another page may be requested. Scrolling to the last row calls
 * requestNextPage, which shows the adapter's loading row and, after one second, advances the page
 * and reloads. Search text filters the adapter once data has arrived, and tapping a user opens
 * BookingActivity with that user as JSON.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProfessionalUserAdapter2;
import app.listeners.CustomerViewModel;

import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mResponses.ResponseProfessionalUser;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

public class CustomerActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    private CustomerViewModel viewModel;
    private AVLoadingIndicatorView loadingIndicator;
    private final String tag = "CustomerActivity";
    private EditText searchField;
    private ProfessionalUserAdapter2 adapter;
    /**
     * Gates paging: while true, scrolling requests nothing. It starts true so no page is requested
     * before the first response; the observer clears it only when a page comes back full, and
     * requestNextPage sets it again.
     */
    private boolean loadingMore = true;
    /**
     * Set by the first successful response; until then, text changes do not filter the adapter.
     */
    private boolean dataLoaded = false;

    private void observeProfessionals() {
        viewModel.getUserLiveData().observe(this, new Observer<ResponseProfessionalUser>() {
            public void handleResponse(ResponseProfessionalUser responseUserList) {
                // Both branches hide the spinner and, past the first page, remove the adapter's
                // loading row that requestNextPage added.
                if (!responseUserList.getError()) {
                    dataLoaded = true;
                    loadingIndicator.setVisibility(View.GONE);
                    if (viewModel.getPage() > 0) {
                        adapter.hideLoading();
                    }
                    int responseLimit = responseUserList.getLimit();
                    ArrayList<ProfessionalUser> users = responseUserList.getUsers();
                    adapter.addItems(users);

                    // A full page, for example 20 users for a limit of 20, re-enables paging. A
                    // shorter page, or an error, leaves loadingMore true, so no further page is
                    // fetched.
                    if (users.size() == responseLimit) {
                        loadingMore = false;
                    }
                } else {
                    loadingIndicator.setVisibility(View.GONE);
                    if (viewModel.getPage() > 0) {
                        adapter.hideLoading();
                    }
                }
            }

            @Override
            public void onChanged(ResponseProfessionalUser responseUserList) {
                handleResponse(responseUserList);
            }
        });
    }

    private void setupViews() {
        loadingIndicator = findViewById(ViewIds.loadingIndicator);
        ImageView clearText = findViewById(ViewIds.clearSearchButton);
        clearText.setOnClickListener(this);

        searchField = findViewById(ViewIds.searchInput);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped before the first response; the field's current text is read
                // rather than s.
                if (dataLoaded) {
                    String text = searchField.getText().toString();
                    adapter.getFilter().filter(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        adapter = new ProfessionalUserAdapter2(new ProfessionalUserAdapter2.OnUserClickListener() {
            @Override
            public void onUserClick(ProfessionalUser user) {
                Gson gson = new Gson();
                String professionalUserJson = gson.toJson(user);
                Intent bookingIntent = new Intent(CustomerActivity.this, BookingActivity.class);
                bookingIntent.putExtra("professionalUser", professionalUserJson);
                startActivity(bookingIntent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);

        RecyclerView recyclerView = findViewById(ViewIds.customerRecycler);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // childCount is the number of attached rows and findFirstVisibleItemPosition is
                // the first visible index. Their sum reaching itemCount means the last row is on
                // screen, for example 8 attached rows from index 12 with 20 items.
                int firstVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int inflatedItemCount = layoutManager.findFirstVisibleItemPosition();

                // Scroll events fire many times; the flag prevents a second request until the next
                // full page arrives.
                if (!loadingMore) {
                    if ((firstVisibleItem + inflatedItemCount) >= totalItemCount) {
                        requestNextPage();
                    }
                }
            }
        });
    }

    private void requestNextPage() {
        // The loading row appears at once, while the fetch itself waits 1000 ms on the main
        // looper.
        adapter.showLoading();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentPage = viewModel.getPage();
                viewModel.setPage(currentPage + 1);
                viewModel.loadUsers();
            }
        }, 1000);

        // Set right away, before the delayed fetch runs, so scroll events during that second
        // cannot queue more requests.
        loadingMore = true;
    }

    private void finishScreen() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.clearSearchButton) {
            // Clearing the text triggers onTextChanged, which filters with an empty string once
            // data has loaded.
            searchField.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCustomer);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Calling create on the factory directly builds a new instance each time onCreate runs,
        // outside any ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(CustomerViewModel.class);
        UserPreferences preferences = new UserPreferences(this);
        String apiKey = preferences.getString("apiKey");
        int professionalId = preferences.getInt("professionalId");
        viewModel.setFilter(apiKey, professionalId);
        // The first page is requested before setupViews and observeProfessionals run; observing
        // afterwards still receives the latest value the LiveData holds.
        viewModel.loadUsers();

        setupViews();
        observeProfessionals();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishScreen();
        }

        return super.onOptionsItemSelected(item);
    }

}
