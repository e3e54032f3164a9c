/*
 * Lists reviews that show a customer's comment and rating next to a professional's reply, using
 * plain view lookups instead of data binding; a null entry becomes a loading row. For each review
 * row, onBindViewHolder loads the customer and professional avatars with Glide and formats the
 * names and date through ContextHelper. It hides the comment and the reply block when their text
 * is empty. Views are looked up once in the holder constructor and only filled in during bind.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.UserReview;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class UserReviewAdapter extends RecyclerView.Adapter {
    private final int TYPE_REVIEW = 1;
    private final int TYPE_LOADING = 0;
    /**
     * Read directly, not copied; null entries show the loading layout.
     */
    private final ArrayList reviews;
    private final ContextHelper uiHelper;
    /**
     * Passed to Glide so image loads follow this context's lifecycle.
     */
    private final Context context;

    public UserReviewAdapter(Context context, ArrayList reviews) {
        this.uiHelper = new ContextHelper(context);
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (reviews.get(position) != null) {
            return TYPE_REVIEW;
        } else {
            return TYPE_LOADING;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserReviewViewHolder) {
            UserReview item = (UserReview) reviews.get(position);
            UserReviewViewHolder vh = (UserReviewViewHolder) holder;

            // One avatar placeholder covers loading, failed loads and null URLs, and it is used
            // for both images.
            RequestOptions options = (RequestOptions) ((RequestOptions) new RequestOptions()
                    .placeholder(DrawableIds.placeholderAvatar))
                    .error(DrawableIds.placeholderAvatar);

            String url = item.getCustomerPicture();
            // Glide cancels any earlier load into a recycled ImageView before starting this one,
            // so a reused row does not end up showing the previous review's avatar.
            com.bumptech.glide.Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(vh.customerAvatar);
            String customerName = uiHelper.formatName(item.getCustomerName());
            vh.customerName.setText(customerName);
            vh.ratingBar.setRating(item.getRating());
            vh.createDate.setText(uiHelper.formatDate(item.getCreateDate()));
            String comment = item.getComment();
            // Text is set even when empty so a recycled row does not keep the previous comment.
            vh.comment.setText(comment);
            // TextUtils.isEmpty treats null and "" alike, hiding the view in both cases.
            if (TextUtils.isEmpty(comment)) {
                vh.comment.setVisibility(View.GONE);
            } else {
                vh.comment.setVisibility(View.VISIBLE);
            }

            String url2 = item.getProfessionalPicture();
            com.bumptech.glide.Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(url2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(vh.professionalAvatar);
            String professionalName = uiHelper.formatName(item.getProfessionalName());
            vh.professionalName.setText(professionalName);

            // Visibility is set on every bind because a recycled row may have shown a reply
            // before.
            int visibility = (!TextUtils.isEmpty(item.getReplyComment())) ? View.VISIBLE : View.GONE;
            vh.replyContainer.setVisibility(visibility);

            // Set whether or not the block is visible, which also clears old text when the reply
            // is null or empty.
            vh.replyText.setText(item.getReplyComment());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemUserReview, parent, false);
            return new UserReviewViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLoading, parent, false);
            return new UserReviewAdapter.ReviewLoadingViewHolder(view);
        }
    }

    private static class ReviewLoadingViewHolder extends RecyclerView.ViewHolder {

        private ReviewLoadingViewHolder(View view) {
            super(view);
        }
    }

    private static class UserReviewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once in the constructor; bind only writes to these views.
         */
        AppCompatImageView customerAvatar;
        TextView customerName;
        RatingBar ratingBar;
        TextView createDate;
        ReadMoreTextView comment;
        AppCompatImageView professionalAvatar;
        TextView professionalName;
        LinearLayout replyContainer;
        ReadMoreTextView replyText;

        private UserReviewViewHolder(View view) {
            super(view);
            this.replyContainer = view.findViewById(ViewIds.layoutReply);
            this.customerAvatar = view.findViewById(ViewIds.imageCustomer);
            this.customerName = view.findViewById(ViewIds.textCustomerName);
            this.ratingBar = view.findViewById(ViewIds.ratingBar);
            this.createDate = view.findViewById(ViewIds.textCreateDate);
            this.comment = view.findViewById(ViewIds.textComment);
            this.professionalAvatar = view.findViewById(ViewIds.imageProfessional);
            this.professionalName = view.findViewById(ViewIds.textProfessionalName);
            this.replyText = view.findViewById(ViewIds.textReplyComment);
        }

    }
}
