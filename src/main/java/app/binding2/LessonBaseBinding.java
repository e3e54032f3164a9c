/*
 * Exposes the card, loading indicator and title text of a lesson layout, and declares one bindable
 * variable, the lesson, whose setter a concrete subclass supplies.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Lesson;
import com.google.android.material.card.MaterialCardView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LessonBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final TextView titleText;

    protected Lesson lesson;

    protected LessonBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialCardView card,
        AVLoadingIndicatorView loadingIndicator,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.loadingIndicator = loadingIndicator;
        this.titleText = titleText;
    }

    /**
     * Accepts null; the concrete binding decides how the card, indicator and title react to a
     * missing lesson.
     */
    public abstract void setLesson(@Nullable Lesson lesson);


}
