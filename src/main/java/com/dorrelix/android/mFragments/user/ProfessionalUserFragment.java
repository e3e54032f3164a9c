/*
 * Lists users for the stored professional in a paged RecyclerView and lets the professional add or
 * remove each one as a favorite. The view model loads pages. observeUsers appends each page to the
 * adapter and decides, through the isLoading flag, whether the scroll listener may ask for the
 * next page. loadNextPage advances the page after a one-second delay. Tapping a user either
 * confirms adding a favorite in a dialog or removes it at once, and toggleFavorite updates the row
 * before the server answers.
 */
package com.dorrelix.android.mFragments.user;

import app.adapters.ProfessionalUserAdapter;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalUser;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import java.util.ArrayList;

import app.listeners.CustomerViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionalUserFragment extends Fragment {
    /**
     * Used only as the log tag in toggleFavorite.
     */
    private final String ARGS_POSITION = "ProfUserFragment";
    private Activity activity;
    private Context context;
    private UserPreferences preferences;
    // true while a page is loading and after a page shorter than the limit
    private boolean isLoading = true;
    private CustomerViewModel viewModel;
    private String apiKey;
    private int professionalId;
    private AVLoadingIndicatorView loadingIndicator;
    private ProfessionalUserAdapter adapter;
    private APIInterface apiInterface;

    /**
     * Shown only for users not yet favorited. OK runs toggleFavorite with the same row position,
     * and Cancel just closes the dialog.
     */
    private void showFavoriteDialog(final ProfessionalUser user, final int position) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(LayoutIds.view_favorite_dialog, null);
        String yesString = context.getResources().getString(StringIds.ok);
        String noString = context.getResources().getString(StringIds.cancel);
        new MaterialAlertDialogBuilder(context).setView(view)
                .setPositiveButton(yesString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        toggleFavorite(user, position);
                    }
                })
                .setNegativeButton(noString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void observeUsers() {
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseProfessionalUser>() {
            @Override
            public void onChanged(ResponseProfessionalUser response) {
                // On error both loaders are hidden and a failed later page is requested again on
                // the next scroll to the end.
                if (response.getError()) {
                    adapter.hideLoading();
                    loadingIndicator.setVisibility(View.GONE);
                    // Undoes the increment made by loadNextPage, so if page 3 fails the page goes
                    // back to 2 and the next scroll asks for 3 again. A failed first load stays on
                    // page 0.
                    if (viewModel.getPage() > 0) viewModel.setPage(viewModel.getPage() - 1);
                    isLoading = false;
                } else {
                    loadingIndicator.setVisibility(View.GONE);
                    // Page 0 uses only the full-screen indicator; later pages also show a footer
                    // row from loadNextPage, which is removed here.
                    if (viewModel.getPage() > 0) adapter.hideLoading();

                    int limit = response.getLimit();
                    ArrayList<ProfessionalUser> users = response.getUsers();
                    adapter.appendUsers(users, viewModel);

                    // A full page means more may follow, so scrolling may load again. A shorter
                    // page keeps isLoading true and paging stops: with limit 20, 20 users
                    // re-enable paging while 12 do not.
                    if (users.size() == limit) isLoading = false;
                }
            }
        });
    }

    private void loadNextPage() {
        // The footer row appears at once; the request itself starts one second later on the main
        // thread.
        adapter.showLoading();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int page = viewModel.getPage() + 1;
                viewModel.setPage(page);
                viewModel.loadUsers();
            }
        }, 1000);
        // Set synchronously, before the delayed request runs, so scroll events during the delay
        // cannot post a second load.
        isLoading = true;
    }

    /**
     * The adapter shows the new state before the request completes. The response is only logged,
     * and the row is changed back only on failure, not on an error body.
     */
    public void toggleFavorite(ProfessionalUser user, int position) {
        int userId = user.getId();
        boolean isFav = user.isFavorited();
        boolean isFavorited = !isFav;
        Call<ResponseBasic> call;

        // The current state picks the call: a favorited user is deleted, otherwise added. Both
        // calls send the role string professional and the stored professional id.
        if (isFav) {
            call = apiInterface.deleteFavoritedUser(apiKey, "professional", professionalId, userId);
        } else {
            call = apiInterface.addFavoritedUser(apiKey, "professional", professionalId, userId);
        }

        // Optimistic update: the row flips before the request is sent.
        adapter.setUserFavorited(isFavorited, position);

        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onResponse(Call<ResponseBasic> call, Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic body = response.body();
                    if (!body.getError()) {
                        String msg = body.getMessage();
                        Log.d(ARGS_POSITION, "check response:" + msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBasic> call, Throwable t) {
                // Restores the state read before the toggle, at the position captured when it
                // started.
                adapter.setUserFavorited(isFav, position);
                call.cancel();
            }
        });
    }

    public ProfessionalUserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;
        preferences = new UserPreferences(activity);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(CustomerViewModel.class);
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);

        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_professional_user, container, false);
        loadingIndicator = rootView.findViewById(ViewIds.loading_indicator);

        adapter = new ProfessionalUserAdapter(new ProfessionalUserAdapter.OnProfessionalUserClickListener() {
            @Override
            public void onUserClick(ProfessionalUser user, int position) {
                // Adding asks for confirmation first; removing happens straight away.
                if (!user.isFavorited())
                    showFavoriteDialog(user, position);
                else
                    toggleFavorite(user, position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

        RecyclerView recyclerView = rootView.findViewById(ViewIds.recycler_users);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    // The end is reached when the first visible index plus the laid-out children
                    // covers every item. For example, first visible 12 plus 8 children is at least
                    // 20 items, which triggers a load if none is running.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        loadNextPage();
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new view model instance is built here and receives the filter before the first
        // loadUsers. observeUsers then attaches to this same instance.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(CustomerViewModel.class);
        // Blocks scroll-triggered paging until the first page arrives.
        isLoading = true;
        viewModel.setFilter(apiKey, professionalId);
        viewModel.loadUsers();

        // An observer registered after the load starts still receives the result, since LiveData
        // delivers its latest value to a newly active observer.
        observeUsers();
    }
}
