package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.LessonCategory;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.card.MaterialCardView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a LessonCategory card with its name, total duration and lesson count. The image and icons
 * are only looked up.
 */
public class LessonCategoryBinding  extends LessonCategoryBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.categoryLayout, 4);
        sViewsWithIds.put(ViewIds.lessonCountIcon, 5);
        sViewsWithIds.put(ViewIds.durationIcon, 6);
        sViewsWithIds.put(ViewIds.categoryImage, 7);
    }
    private final TextView durationText;
    private final TextView lessonsText;
    private final TextView nameText;
    private final MaterialCardView cardView;
    /**
     * Bit 0x1 marks a new category and 0x2 a full invalidate. Both are covered by the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public LessonCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,8, sIncludes,  sViewsWithIds));
    }


    @Override
    public void setLessonCategory(LessonCategory lessonCategory1) {
        this.lessonCategory = lessonCategory1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LessonCategory lessonCategory = this.lessonCategory;
        String name = null;
        // Kept as Object because only String.format reads it. It stays null for a null category.
        Object totalDuration = null;
        String lessonsString;
        String durationString;

        if ((dirtyFlags & 0x3L) != 0) {
            int totalLessons;
            if (lessonCategory != null) {
                totalDuration = lessonCategory.getTotalDuration();
                name = lessonCategory.getName();
                totalLessons = lessonCategory.getTotalLessons();
            } else {
                // A null category gives 0 lessons and a null name and duration.
                totalLessons = 0;
                name = null;
            }

            // The duration is handed to the format pattern unchanged, whatever type the getter
            // returns.
            durationString = String.format(durationText.getResources().getString(StringIds.lessonDurationFormat), totalDuration);
            // Example: 12 lessons are passed as Integer 12 into the lesson count pattern.
            lessonsString = String.format(lessonsText.getResources().getString(StringIds.lessonCountFormat), Integer.valueOf(totalLessons));
        } else {
            durationString = null;
            lessonsString = null;
        }

        // All three setText blocks share one mask, so the three texts always update together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText,  name);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lessonsText, lessonsString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private LessonCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the sViewsWithIds entries 6, 5, 7 and 4: duration icon, lesson
        // count icon, category image, category layout.
        super(bindingComponent, root, 0
                , (FontAwesome) bindings[6]
                , (FontAwesome) bindings[5], (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.durationText = (TextView) bindings[2];
        this.durationText.setTag(null);
        this.lessonsText = (TextView) bindings[3];
        this.lessonsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
