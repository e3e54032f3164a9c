/*
 * Lists reviews under a summary header. Adapter position 0 is the header, and position p shows
 * reviews[p - 1]. A null entry in the review list turns its row into a loading footer. The summary
 * strings from setSummary are bound into the header, and each review row is data-bound. Only the
 * review button on a row reports clicks, and it passes the list index, not the adapter position.
 * updateReply takes that same list index, so a click's index can be passed straight back to it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ReviewBinding;
import app.binding2.SummaryTextBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Review;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter {
    private final int TYPE_HEADER = 0;
    private final int TYPE_REVIEW = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Owned by the caller and read directly; a trailing null here is what produces the footer row.
     */
    private final ArrayList reviews;
    private final ReviewClickListener listener;
    private String summaryTitle;
    /**
     * Default text shown in the header until setSummary is called.
     */
    private String summaryRating = "0";
    private String summaryCount = "0";
    private String summaryFooter = "0";

    public ReviewAdapter(ArrayList reviews, ReviewClickListener listener) {
        this.reviews = reviews;
        this.listener = listener;
    }

    /**
     * Valid only for position >= 1, since position 0 would read index -1; getItemViewType checks
     * the header first for that reason.
     */
    private boolean isFooterPosition(int position) {
        return reviews.get(position - 1) == null;
    }
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }
    /**
     * Does not notify the adapter, so the header shows the new text only after a later rebind or
     * notify call.
     */
    public void setSummary(String title, String rating, String count, String footer) {
        this.summaryTitle = title;
        this.summaryRating = rating;
        this.summaryCount = count;
        this.summaryFooter = footer;
    }
    /**
     * position is an index into reviews, not an adapter position. For example, a click on adapter
     * row 3 reports 2, and updateReply(2, ...) edits that same review.
     */
    public void updateReply(int position, String reply) {
        Review item = (Review) reviews.get(position);
        item.setReplyComment(reply);
        // Redraws every row, not just the edited one.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The extra row is the header; the footer is not counted here but comes from a null review
        // entry.
        return reviews.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_REVIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has no data to bind, so it falls through both branches.
        if (holder instanceof SummaryViewHolder) {
            // rating, count and footer fill the header's label, caption and value fields, in that
            // order.
            SummaryViewHolder.bind(((SummaryViewHolder) holder), summaryTitle, summaryRating, summaryCount, summaryFooter);
        } else if (holder instanceof ReviewViewHolder) {
            Review item = (Review) reviews.get(position - 1);
            ReviewViewHolder.bind(((ReviewViewHolder) holder), item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            SummaryTextBinding binding = (SummaryTextBinding) DataBindingUtil.inflate(inflater, LayoutIds.header_professional_review, parent, false);
            return new SummaryViewHolder(binding);
        } else if (viewType == TYPE_REVIEW) {
            ReviewBinding binding = (ReviewBinding) DataBindingUtil.inflate(inflater, LayoutIds.list_professional_review, parent, false);
            return new ReviewViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLoading, parent, false);
            return new ReviewAdapter.FooterViewHolder(view);
        }
    }

    private static class SummaryViewHolder extends RecyclerView.ViewHolder {
        private SummaryTextBinding binding;
        private static void bind(SummaryViewHolder holder, String title, String label, String sublabel, String value) {
            holder.fill(title, label, sublabel, value);
        }
        private void fill(String title, String label, String sublabel, String value) {
            binding.setHeader(title);
            binding.setLabel(label);
            binding.setCaption(sublabel);
            binding.setValue(value);
            binding.executePendingBindings();
        }

        private SummaryViewHolder(SummaryTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ReviewViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ReviewBinding binding;
        private static void bind(ReviewViewHolder holder, Review item) {
            holder.fill(item);
        }
        private void fill(Review item) {
            binding.setReview(item);
            binding.executePendingBindings();
        }
        @Override
        public void onClick(View view) {
            // Subtracting 1 maps the adapter position to a list index. The header would give -1
            // and NO_POSITION would give -2, and the check below skips both.
            int position = this.getBindingAdapterPosition() - 1;
            if (position >= 0) {
                Review item = (Review) reviews.get(position);
                listener.onReviewClick(position, item);
            }
        }

        private ReviewViewHolder(ReviewBinding b) {
            super(b.getRoot());
            this.binding = b;
            // Clicks are wired to the button only, so tapping elsewhere on the row does nothing.
            MaterialButton button = b.getRoot().findViewById(ViewIds.buttonReview);
            button.setOnClickListener(this);
        }
    }
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
        }
    }
    public interface ReviewClickListener {
        void onReviewClick(int position, Review review);
    }
}
