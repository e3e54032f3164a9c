/*
 * Displays a paged article feed with swipe-to-refresh and infinite scroll, and opens a tapped
 * article in a web view screen. The view model starts loading page 1 in onCreate; onViewCreated
 * subscribes to its feed, and each new page is appended to an adapter that survives view
 * recreation. Scrolling near the end adds a loading footer and, after a one-second delay, advances
 * the view model's page and loads again. isLoading gates paging: it is set when a request is
 * queued and cleared only when a page with articles arrives. A refresh empties the adapter and
 * restarts from page 1.
 */
package com.dorrelix.android.mFragments.article;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.Article;
import com.dorrelix.android.mResponses.ResponseArticleFeed;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

import app.listeners.ArticleViewModel;
import adapters.ArticleAdapter;

public class ArticleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private AVLoadingIndicatorView loadingIndicator;
    private ArticleAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ArticleViewModel viewModel;
    private Activity activity;
    private Context context;
    private final String logTag = "ProfUserFragment";
    /**
     * Starts true so scrolling cannot request page 2 before the first page has arrived.
     */
    private boolean isLoading = true;
    /**
     * Last feed object handled by the observer, compared by identity to skip a value LiveData
     * replays to a new view.
     */
    private ResponseArticleFeed lastFeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here; context is used later by
        // the click handler to build the Intent.
        context = activity;

        // The first page is requested before any view exists; the result is picked up once
        // observeFeed subscribes.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(ArticleViewModel.class);
        viewModel.loadFeed();
    }

    /**
     * Setup view and initial data
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentArticle, container, false);

        loadingIndicator = (AVLoadingIndicatorView) view.findViewById(ViewIds.loadingIndicator);

        swipeRefresh = view.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);

        // Created only once per fragment instance, so rows already loaded survive when the view is
        // destroyed and rebuilt.
        if (adapter == null) adapter = new ArticleAdapter(new ArticleAdapter.OnArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", article.getTitle());
                intent.putExtra("url", article.getUrl());
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView adapterRecyclerView = (RecyclerView) view.findViewById(ViewIds.articleList);
        adapterRecyclerView.setLayoutManager(layoutManager);
        adapterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapterRecyclerView.setAdapter(adapter);

        adapterRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Holds the first visible position. Paging triggers when it plus the visible count
                // reaches the total: with 20 items, first visible 14 and 6 visible, 14 + 6 >= 20
                // loads the next page.
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();


                if (!isLoading) {
                    if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                        loadNextPage();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeFeed();
    }

    /**
     * Check if viewModel feed is updated?
     *
     */
    private void observeFeed() {
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a rebuilt view subscribes afresh from onViewCreated.
        viewModel.getFeedLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseArticleFeed>() {
            @Override
            public void onChanged(ResponseArticleFeed feed) {
                // Hidden on every update, including errors, empty pages and replays.
                loadingIndicator.setVisibility(View.GONE);

                // The adapter outlives the view, so a page replayed to a new view is already shown.
                if (feed == lastFeed) {
                    return;
                }
                lastFeed = feed;

                // A page with articles is appended and re-opens paging. An empty page removes the
                // footer and leaves isLoading true, so scrolling asks for no further pages; an
                // error also leaves isLoading true.
                if (!feed.getError()) {
                    ArrayList<Article> articles = feed.getArticles();
                    if (!articles.isEmpty()) {
                        // remove footer before add new items (if any)
                        if(viewModel.getPage() > 1) {
                            adapter.removeLoadingFooter();
                        }

                        adapter.addArticles(articles, viewModel);
                        isLoading = false;

                    } else {
                        adapter.removeLoadingFooter();
                    }
                } else {
                    if(viewModel.getPage() > 1) {
                        adapter.removeLoadingFooter();
                    }
                }
            }
        });
    }

    /**
     * Move to next page
     */
    private void loadNextPage() {

        // The footer shows at once while the request waits out the delay below.
        adapter.addLoadingFooter();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is read and advanced only when the delayed task runs.
                int page = viewModel.getPage() + 1;

                viewModel.setPage(page);
                viewModel.loadFeed();
            }
        }, 1000);

        // Set synchronously so further scroll events during the delay do not queue more pages.
        isLoading = true;
    }

    /**
     * Swipe Refresh function
     */
    @Override
    public void onRefresh() {
        // After 1.5 seconds the spinner stops, the adapter is emptied and the feed restarts at
        // page 1; the new page arrives through the same observer.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);

                // clear all old items
                adapter.clearItems();
                viewModel.setPage(1);

                // get new feeds
                viewModel.loadFeed();

            }
        }, 1500);
    }

    /**
     *  Get current activity context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }
}
