package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.dorrelix.android.mModels.Lesson;
import com.google.android.material.card.MaterialCardView;

public abstract class LessonBinding extends ViewDataBinding {

    // views
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    // variables
    protected Lesson mLesson;

    /**
     * Calls DataBindingUtil.getDefaultComponent() before inflating, then passes a null binding component.
     */
    public static LessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static LessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails if the lessonItem layout's binding is not a LessonBinding.
        return (LessonBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.lessonItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns whatever setLesson last stored, which is null before the first call.
     */
    public Lesson getLesson() {
        return mLesson;
    }

    public abstract void setLesson(Lesson lesson);

    protected LessonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , AppCompatImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

}
