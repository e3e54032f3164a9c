package com.dorrelix.android.mFragments.experience;

import app.adapters.ExperienceAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import com.dorrelix.android.R;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditExperienceActivity;
import com.dorrelix.android.mModels.Experience;
import com.dorrelix.android.mResponses.ResponseExperiences;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the professional's experiences page by page from the server. Scrolling near the end loads
 * the next page, and pull to refresh reloads from page 0.
 */
public class ExperienceFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private AVLoadingIndicatorView loadingIndicator;
    private APIInterface apiInterface;

    private SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager layoutManager;
    private ArrayList experiences;
    private ExperienceAdapter adapter;

    private UserPreferences preferences;
    private String apiKey;
    private int professionalId;

    private Activity activity;
    private Context context;

    /**
     * endReached starts true so the scroll listener cannot request page 1 before page 0 has
     * arrived and shown a full page.
     */
    private int page = 0;
    private boolean endReached = true;

    ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // Check if the experience was edited
                                Intent intent = result.getData();
                                Boolean isEdited = intent.getBooleanExtra("isEdited", false);
                                // Only a RESULT_OK result that carries isEdited=true reloads the
                                // list; any other result leaves the list unchanged.
                                if (isEdited) {
                                    loadingIndicator.setVisibility(View.VISIBLE);
                                    onRefresh();
                                }
                            }
                        }
                    });

    private Call createExperiencesCall() {
        // page is read when the call is built, so page must be incremented before fetchNextPage
        // runs.
        return apiInterface.getExperiences(apiKey, "professional", professionalId, page);
    }

    private void initViews(View itemView) {
        loadingIndicator = itemView.findViewById(R.id.loading_indicator);

        // Instantiate the SwipeRefreshLayout attached to the RecyclerView
        swipeRefresh = itemView.findViewById(R.id.swipe_refresh);

        // Set the SwipeRefresh listener
        swipeRefresh.setOnRefreshListener(this);

        // Add the color of th SwipeRefresh
        swipeRefresh.setColorSchemeResources(R.color.colorMu);

        // Instantiate RecyclerView
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);

        // Set the layout manager
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        experiences = new ArrayList();
        adapter = new ExperienceAdapter(experiences, new ExperienceAdapter.OnExperienceClickListener() {
            @Override
            public void onExperienceClick(int position, Experience experience) {
                // Open the experience for editing
                Intent intent = new Intent(activity, EditExperienceActivity.class);
                intent.putExtra("title", experience.getTitle());
                intent.putExtra("experienceId", experience.getId());
                editLauncher.launch(intent);
            }
        });

        // Divider between the list items
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        // Add a scroll listener to RecyclerView to
        // load more items as you approach the end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Uses the field on purpose, since the local manager above is not attached to any
                // view.
                int visibleItemCount = ExperienceFragment.this.layoutManager.getChildCount();
                int totalItemCount = ExperienceFragment.this.layoutManager.getItemCount();
                int firstVisibleItemPosition = ExperienceFragment.this.layoutManager.findFirstVisibleItemPosition();

                // Loads when the last item becomes visible. For example, 5 visible items from
                // position 15 of 20 gives 20 >= 20. onScrolled fires many times per gesture, so
                // endReached is the guard against repeated loads.
                if (!endReached && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                    loadNextPage();
                }
            }
        });
    }

    private void fetchExperiences() {
        // Request for more experiences from server by making a Call
        Call<ResponseExperiences> experiencesCall = createExperiencesCall();

        // Send the request to sever
        experiencesCall.enqueue(new Callback<ResponseExperiences>() {
            @Override
            public void onResponse(Call<ResponseExperiences> call, Response<ResponseExperiences> response) {
                // Hide the loadingIndicator
                loadingIndicator.setVisibility(View.GONE);

                int responseCode = response.code();
                // Only HTTP 200 is handled. Any other code leaves the list as it was, with the
                // indicator already hidden.
                if (responseCode == 200) {
                    swipeRefresh.setVisibility(View.VISIBLE);

                    ResponseExperiences responseExperiences = response.body();
                    Boolean error = responseExperiences.getError();
                    if (!error) {
                        int limit = responseExperiences.getLimit();
                        ArrayList<Experience> moreExperiences = responseExperiences.getExperiences();

                        // Add the new experiences to the existing list
                        experiences.addAll(moreExperiences);

                        // Update the RecyclerView item ranges
                        adapter.notifyDataSetChanged();

                        // Check if the endOfList has not been reached yet
                        if (moreExperiences.size() == limit) {
                            // A full page (size equals limit) means more may follow. With limit
                            // 10, a page of 7 leaves endReached true and paging stops. A last page
                            // of exactly 10 costs one extra request that returns fewer.
                            endReached = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseExperiences> call, Throwable t) {
                call.cancel();
                loadingIndicator.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.VISIBLE);
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a footer, then fetches the next page after a 1.5 second delay.
     */
    private void loadNextPage() {
        // Prevent pull to refresh when data is being fetched
        swipeRefresh.setEnabled(false);

        // Add null as the loading footer at the bottom
        experiences.add(null);
        adapter.notifyDataSetChanged();

        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        fetchNextPage();

                        // Allow pull to refresh again
                        swipeRefresh.setEnabled(true);
                    }
                }, 1500);
        // Set right away, not in the delayed task, so scroll events during the delay and the
        // request cannot queue another load. A full page response, or a failed or non-200
        // next-page request, sets it false again.
        endReached = true;
    }

    private void fetchNextPage() {
        // Request for more experiences from server by making a Call
        Call<ResponseExperiences> experiencesCall = createExperiencesCall();

        // Send the request to sever
        experiencesCall.enqueue(new Callback<ResponseExperiences>() {
            @Override
            public void onResponse(Call<ResponseExperiences> call, Response<ResponseExperiences> response) {
                int responseCode = response.code();

                // Remove the loading footer
                removeLoadingFooter();

                if (responseCode == 200) {
                    swipeRefresh.setVisibility(View.VISIBLE);

                    ResponseExperiences responseExperiences = response.body();
                    Boolean error = responseExperiences.getError();

                    if (!error) {
                        int limit = responseExperiences.getLimit();
                        ArrayList<Experience> moreExperiences = responseExperiences.getExperiences();

                        // Add the new experiences to the existing list
                        experiences.addAll(moreExperiences);

                        // Update the RecyclerView item ranges
                        adapter.notifyDataSetChanged();

                        // Check if the endOfList has not been reached yet
                        if (moreExperiences.size() == limit) {
                            endReached = false;
                        }
                    }
                } else {
                    // Allow the same page to be requested again on the next scroll
                    page--;
                    endReached = false;
                }
            }

            @Override
            public void onFailure(Call<ResponseExperiences> call, Throwable t) {
                call.cancel();
                removeLoadingFooter();
                page--;
                endReached = false;
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void removeLoadingFooter() {
        if (adapter != null) {
            // Assumes the last element is the null footer added in loadNextPage.
            experiences.remove(experiences.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also called after an edit. It clears the list at once and fetches page 0 after 1.5 seconds.
     * endReached is not reset here; fetchExperiences sets it false only on a full page.
     */
    @Override
    public void onRefresh() {
        // Reset the page to zero
        page = 0;

        // Clear the list
        experiences.clear();

        // Update the RecyclerView item ranges
        adapter.notifyDataSetChanged();

        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Hide the refresh animation
                        swipeRefresh.setRefreshing(false);

                        // Request the experiences from server and refresh the list
                        fetchExperiences();
                    }
                }, 1500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;

        // Instantiate the preferences
        preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        // Create the apiInterface object
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_experience, container, false);

        initViews(itemView);

        return itemView;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);

        // The first load starts only once the view exists, because the callback touches
        // loadingIndicator and swipeRefresh.
        page = 0;
        fetchExperiences();
    }
}
