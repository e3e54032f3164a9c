package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.Review;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds one review row: reviewer, rating, comment, private comment, reply and a reply button.
 * viewIdMap is null, so every view is found through its binding tag. There are 11 slots, and slot
 * 0 is the root.
 */
public class ReviewItemBindingImpl extends ReviewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ReviewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * Bit 1 marks the review as changed. requestRebind schedules executeBindings to apply it.
     */
    @Override
    public void setReview(@Nullable Review review) {
        this.review = review;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a review set during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isEmptyReply = false;
        boolean hasReply = false;
        boolean hasComment = false;
        boolean hasPrivate = false;
        String replyComment, comment, privateComment;
        String customerPicture, customerName, rangeText;
        float rating = 0;
        boolean blocked = false;
        boolean notBlocked = false;

        Review review = this.review;
        // Only bits 1 and 2 decide whether anything is recomputed or written to the views.
        long dirtyLong = dirtyFlags & 3L;
        if (dirtyLong != 0) {
            // With no review, every text is null, the rating is 0 and blocked stays false.
            // isEmptyReply and notBlocked are then both true, so the reply button still shows.
            if (review != null) {
                blocked = review.isBlocked();
                customerName = review.getCustomerName();
                rangeText = review.getCreateDate();
                rating = review.getRating();
                replyComment = review.getReplyComment();
                comment = review.getComment();
                privateComment = review.getPrivateComment();
                customerPicture = review.getCustomerPicture();
            } else {
                replyComment = null;
                comment = null;
                privateComment = null;
                customerPicture = null;
                customerName = null;
                rangeText = null;
            }
            notBlocked = !blocked;
            // TextUtils.isEmpty treats null and "" alike, so a missing comment and a blank comment
            // both hide their section.
            isEmptyReply = TextUtils.isEmpty(replyComment);
            boolean isEmptyComment = TextUtils.isEmpty(comment);
            boolean isEmptyPrivate = TextUtils.isEmpty(privateComment);
            if (dirtyLong != 0) {
                dirtyFlags |= blocked ? 16L : 32L;
            }
            hasReply = !isEmptyReply;
            hasComment = !isEmptyComment;
            hasPrivate = !isEmptyPrivate;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isEmptyReply ? 4L : 8L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isEmptyPrivate ? 64L : 128L;
            }
        } else {
            replyComment = null;
            comment = null;
            privateComment = null;
            customerPicture = null;
            customerName = null;
            rangeText = null;
        }
        
		long dirtyBit = dirtyFlags & 3L;
        String replyText;
        String privateText = null;
        boolean showReplyButton = false;
        if (dirtyBit != 0) {
            // An empty string rather than null is written when there is no reply or private
            // comment, so the view's previous text is replaced.
            replyText = hasReply ? replyComment : "";
            // the reply button is shown only for unblocked reviews without a reply
            if (notBlocked) {
                showReplyButton = isEmptyReply;
            }
            privateText = hasPrivate ? privateComment : "";
        } else {
            replyText = null;
        }
        if (dirtyBit != 0) {
            // Each section's visibility is set in the same pass as its text. The comment, the
            // private comment and the reply each depend on their own has-flag.
            BindingAdapters.setVisible(button, showReplyButton);
            BindingAdapters.loadAvatar(imageView, customerPicture);
            BindingAdapters.setVisible(contentLayout, hasReply);
            RatingBarBindingAdapter.setRating(ratingBar, rating);
            BindingAdapters.bindTitleText(titleText, customerName);
            TextViewBindingAdapter.setText(nameText, comment);
            BindingAdapters.setVisible(nameText, hasComment);
            BindingAdapters.bindRangeText(dateText, rangeText, "");
            // statusText visibility also follows the private comment.
            BindingAdapters.setVisible(statusText, hasPrivate);
            TextViewBindingAdapter.setText(shortCommentText, privateText);
            BindingAdapters.setVisible(shortCommentText, hasPrivate);
            TextViewBindingAdapter.setText(fullCommentText, replyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[10], (AppCompatImageView) bindings[1], (LinearLayout) bindings[8], (RatingBar) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (ReadMoreTextView) bindings[7], (ReadMoreTextView) bindings[9]
        );
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.shortCommentText.setTag(null);
        this.fullCommentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
