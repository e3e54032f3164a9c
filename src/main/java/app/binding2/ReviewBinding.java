/*
 * Abstract binding base for a review layout. It exposes ten views as public final fields, all
 * supplied through the constructor and fixed afterwards, and keeps the review in a protected field
 * for a subclass's setReview implementation.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Review;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ReviewBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatImageView imageView;
    public final LinearLayout contentLayout;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final ReadMoreTextView shortCommentText;
    public final ReadMoreTextView fullCommentText;

    /**
     * Arguments are stored exactly as passed. Several parameters share the TextView and
     * ReadMoreTextView types, so a subclass that swaps two of them still compiles but binds the
     * wrong views.
     */
    protected ReviewBinding(Object o, View root, int index, MaterialButton button, AppCompatImageView imageView, LinearLayout contentLayout, RatingBar ratingBar, TextView titleText, TextView nameText, TextView dateText, TextView statusText, ReadMoreTextView shortCommentText, ReadMoreTextView fullCommentText) {
        super(o, root, index);
        this.button = button;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.shortCommentText = shortCommentText;
        this.fullCommentText = fullCommentText;
    }

    protected Review review;

    public abstract void setReview(Review review);

}
