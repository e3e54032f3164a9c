/*
 * Feeds a RecyclerView from a list the adapter owns, with the row kind chosen by null-ness: a
 * non-null Article gets a data-bound article row and a null entry gets the plain loading layout.
 * Callers append pages through addArticles and bracket each fetch with addLoadingFooter and
 * removeLoadingFooter. Every change to the list, clearItems included, is followed by the matching
 * notify call so RecyclerView positions stay in step with the list. Row clicks look the article up
 * by the holder's current position, so they follow later inserts and removals.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Article;

import java.util.ArrayList;

import app.binding2.ArticleBinding;
import app.listeners.ArticleViewModel;
import app.res.LayoutIds;

/**
 * The article feed. The adapter keeps its own list: pages are appended with addArticles, and a
 * null entry at the end is the loading footer. Tapping an article reports it.
 */
public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and branched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private final int typeArticle = 1;
    private final int typeLoading = 0;
    private final ArrayList<Article> articles = new ArrayList<>();
    private final OnArticleClickListener listener;
    /**
     * Handed to every article row's binding; set by addArticles.
     */
    private ArticleViewModel handler;

    public interface OnArticleClickListener {
        void onArticleClick(Article article);
    }

    public ArticleAdapter(OnArticleClickListener listener) {
        this.listener = listener;
    }

    /**
     * start is read before addAll, so with 10 rows and a page of 5 the insert is reported as
     * positions 10 to 14. If the loading footer is still last, the page lands after it, so remove
     * the footer first. The new handler reaches rows bound from now on; rows already on screen
     * keep the old one until rebound.
     */
    public void addArticles(ArrayList<Article> page, ArticleViewModel handler) {
        this.handler = handler;
        int start = articles.size();
        articles.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    /**
     * The null becomes the new last index, which getItemViewType reports as typeLoading.
     */
    public void addLoadingFooter() {
        articles.add(null);
        notifyItemInserted(articles.size() - 1);
    }

    /**
     * Drops the last entry only when it is the loading footer.
     */
    public void removeLoadingFooter() {
        // last is -1 on an empty list, and the bounds check keeps get from being called then.
        int last = articles.size() - 1;
        if (last >= 0 && articles.get(last) == null) {
            articles.remove(last);
            notifyItemRemoved(last);
        }
    }

    public void clearItems() {
        articles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the only test, so a null anywhere in the list is drawn as a loading row.
        return articles.get(position) != null ? typeArticle : typeLoading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeArticle) {
            ArticleBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_article, parent, false);
            return new ArticleViewHolder(binding);
        }
        return new LoadingViewHolder(inflater.inflate(LayoutIds.itemLoading, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind.
        if (holder instanceof ArticleViewHolder) {
            ArticleBinding binding = ((ArticleViewHolder) holder).binding;
            // Both variables are set before executePendingBindings, which applies them at once so
            // a recycled row does not show the previous article for a frame.
            binding.setHandler(handler);
            binding.setArticle(articles.get(position));
            binding.executePendingBindings();
        }
    }

    private class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final ArticleBinding binding;

        private ArticleViewHolder(ArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition gives NO_POSITION while the row is being removed
                    // or the adapter has pending changes; the tap is dropped then rather than
                    // indexing the list with -1.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onArticleClick(articles.get(position));
                }
            });
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);
        }
    }
}
