/*
 * Shows a professional's vaccine records as a paged list and keeps that list in step with the
 * server. Pages are fetched through Retrofit one at a time and appended to a single list that the
 * adapter displays. The scroll listener, the delayed load-more and refresh runnables and the
 * network callbacks all share page, hasMore and that list. onCreate must run before onCreateView,
 * which needs the list, and onCreateView must run before the first fetch in onViewCreated, which
 * touches the views. Pull to refresh and returning from the add screen both clear the list and
 * start again from page 0.
 */
package com.dorrelix.android.mFragments.vaccine;

import app.adapters.ProfessionalVaccineAdapter;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.AddProfessionalVaccineActivity;
import com.dorrelix.android.mModels.ProfessionalVaccine;
import com.dorrelix.android.mResponses.ResponseProfessionalVaccine;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionalVaccineFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private Activity activity;
    private Context context;
    private APIInterface apiService;
    private UserPreferences preferences;
    /**
     * Created once in onCreate and handed to the adapter, so every clear or addAll here changes
     * what the RecyclerView shows after notifyDataSetChanged.
     */
    private ArrayList vaccines;
    private LinearLayout emptyLayout;
    private ProfessionalVaccineAdapter adapter;
    /**
     * Zero-based page index sent with each request. loadMore raises it, a failed later page lowers
     * it again, and refresh or a result from the add screen resets it to 0.
     */
    private int page;
    /**
     * Bound to the main looper so the delayed fetch runs on the UI thread. It is kept in a field
     * so onRefresh can drop a load-more that is still waiting.
     */
    private final Handler loadMoreHandler = new Handler(Looper.getMainLooper());
    private final String tag = "ProfVaccineFragment";
    /**
     * Scrolling to the bottom loads another page only while this is false. A full page, or a
     * failed later page, sets it false; loadMore sets it back to true.
     */
    private boolean hasMore = true;
    private int professionalId;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout refreshLayout;
    private String apiKey;

    ActivityResultLauncher addVaccineLauncher;

    /**
     * registerForActivityResult has to be called before the fragment is created, so the launcher
     * is registered in the constructor and not in onClick.
     */
    public ProfessionalVaccineFragment() {
        //Register launcher ทั้งหมดตรงนี้
        addVaccineLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                onResult((ActivityResult) result);
            }

            // Runs for any result the add screen returns, whatever its result code. Clearing and
            // notifying before the fetch empties the screen at once, and resetting page makes the
            // fetch ask for page 0.
            public void onResult(ActivityResult result) {
                    // Reload the list from the first page
                    page = 0;
                    vaccines.clear();
                    adapter.notifyDataSetChanged();
                    fetchVaccines();

            }
        });
    }

    /**
     * A Retrofit Call can be executed only once, so each fetch builds a new one from the current
     * page and the key and id loaded in onCreate.
     */
    private Call createVaccineCall(){
        return apiService.getProfessionalVaccines(apiKey, "professional", page, professionalId);
    }

    /**
     * Called by the scroll listener at the bottom of the list. It shows the footer progress at
     * once and fetches the next page 2000 ms later. page is raised only inside the runnable, so
     * onRefresh can cancel the runnable before the index has moved.
     */
    private void loadMore() {
        // Add footer progress
        adapter.addFooter();

        loadMoreHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Load more
                        page++;
                        fetchVaccines();
                    }
                },
                2000
        );

        // Set before the delayed fetch runs, so scroll events during the next 2000 ms do not call
        // loadMore again and add a second footer.
        hasMore = true;
    }

    /**
     * Fetches the current page and appends it. The empty view is hidden first and shown again
     * when page 0 comes back null, with an error, or fails.
     */
    private void fetchVaccines() {

        emptyLayout.setVisibility(View.GONE);

        Call call = createVaccineCall();
        call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        call.cancel();
                        loadingIndicator.setVisibility(View.GONE);
                        // Page 0 has no footer to remove, so only the empty view is shown. For a
                        // later page the footer goes, page steps back, and hasMore false lets the
                        // next scroll to the bottom ask for the same page again. If page 2 fails,
                        // page drops to 1 and the next loadMore raises it to 2.
                        if(page == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter.removeFooter();
                            page--;
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        loadingIndicator.setVisibility(View.GONE);
                        // Retrofit gives a null body for a non-2xx response, which lands in the
                        // else branch below.
                        ResponseProfessionalVaccine responseVaccine = (ResponseProfessionalVaccine) response.body();

                        if(responseVaccine != null && responseVaccine.isError() == false) {
                            // The footer exists only for pages reached through loadMore, that is,
                            // any page above 0.
                            if(page > 0) {
                                adapter.removeFooter();
                            }
                            int limit = responseVaccine.getLimit();
                            ArrayList<ProfessionalVaccine> mVaccines = responseVaccine.getProfessionalVaccines();
                            vaccines.addAll(mVaccines);
                            adapter.notifyDataSetChanged();
                            // A page as long as the server's limit means more may follow, so
                            // hasMore becomes false and the next scroll to the bottom loads
                            // another page. With limit 10, a page of 10 enables another load,
                            // while a page of 7 leaves hasMore true and paging stops.
                            if(mVaccines.size() == limit) {
                                hasMore = false;
                            }
                        } else {
                            if(page == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.removeFooter();
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Drops a pending load-more runnable so it cannot raise page or append its page after the
        // list has been reset.
        loadMoreHandler.removeCallbacksAndMessages(null);
        vaccines.clear();
        adapter.notifyDataSetChanged();
        // After 1500 ms the runnable resets page, stops the refresh spinner and fetches page 0
        // into the now empty list.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        refreshLayout.setRefreshing(false);
                        fetchVaccines();
                    }
                },
                1500
        );
    }

    @Override
    public void onClick(View view) {
        // The fragment is the click listener only for this button, which onCreateView wires up.
        if(view.getId() == ViewIds.btnAddVaccine) {
            Intent i = new Intent(activity, AddProfessionalVaccineActivity.class);
            addVaccineLauncher.launch(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.context = activity;
        this.preferences = new UserPreferences(activity);
        this.apiService = ApiClient.getClient(context).create(APIInterface.class);
        // apiKey and professionalId are read once here and used for every request. Later changes
        // in preferences take effect only when the fragment is created again.
        this.apiKey = preferences.getString("apiKey");
        this.professionalId = preferences.getInt("professionalId");
        // Built before onCreateView so the adapter receives this same instance.
        this.vaccines = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentProfessionalVaccine,container,false);

        loadingIndicator = (AVLoadingIndicatorView) view.findViewById(ViewIds.loadingIndicator);

        refreshLayout = (SwipeRefreshLayout)view.findViewById(ViewIds.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(ColorIds.swipeRefreshColor);

        emptyLayout = (LinearLayout)view.findViewById(ViewIds.emptyLayout);

        MaterialButton btnAddVaccine = (MaterialButton)view.findViewById(ViewIds.btnAddVaccine);
        btnAddVaccine.setOnClickListener(this);

        adapter = new ProfessionalVaccineAdapter(activity, vaccines, new ProfessionalVaccineAdapter.OnVaccineClickListener(){
            @Override
            public void onVaccineClick(ProfessionalVaccine item) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity,
                layoutManager.getOrientation()
        );

        // Set recycler view
        RecyclerView recyclerView = (RecyclerView)view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();      // จำนวน container ที่มองเห็น
                int totalItemCount = layoutManager.getItemCount();        // จำนวน container ทั้งหมด
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition(); // ลำดับ container แรกที่้มองเห็น
                // Load more
                if (!hasMore) {
                    // The first visible position plus the visible count points one past the last
                    // visible row, and reaching the total means the end is on screen. With 5 rows
                    // visible from position 15 out of 20, the sum is 20, so loadMore runs.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        // Bottom of list!
                        loadMore();
                    }
                }
            }
        });

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load of page 0. It runs here because fetchVaccines uses the views and adapter
        // bound in onCreateView.
        fetchVaccines();
    }
}
