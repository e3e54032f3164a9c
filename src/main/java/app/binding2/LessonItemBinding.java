/*
 * Binds one Lesson to a list-item layout. setLesson, or setVariable with id 53, stores the lesson
 * and sets a dirty bit. executeBindings later reads the title, subtitle and screenshot URL and
 * pushes them into the views. The dirty flags are the only state the setter and the binding pass
 * share, and both touch them under the object's lock. The constructor ends with invalidateAll, so
 * the first pass binds every view even if no lesson has been set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import com.dorrelix.android.mModels.Lesson;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LessonItemBinding extends LessonBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 5, 6 and 7 of the array that mapBindings fills. Those slots
     * become the base class's card, label text and loading indicator, which take no data here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cvVideoScreenshot, 5);
        sViewsWithIds.put(ViewIds.labelText, 6);
        sViewsWithIds.put(ViewIds.loadingIndicatorView, 7);
    }

    private final FrameLayout rootFrame;
    private final LinearLayout contentLayout;
    private final TextView titleText2;
    private final TextView subtitleText;
    private final AppCompatImageView thumbnailImage;

    // 0x1 lesson, 0x2 invalidate all
    private long mDirtyFlags = -1;

    /**
     * Collects 8 views from the root into one array and passes it to the private constructor. The
     * casts there depend on each view sitting at the slot index used here.
     */
    public LessonItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, /* count= */ 8, sIncludes, sViewsWithIds));
    }

    private LessonItemBinding(final DataBindingComponent bindingComponent,
                              final View root,
                              final Object[] bindings) {
        // The base class gets the three id-mapped views from slots 5 to 7. This class keeps slots
        // 0 to 4, the root frame, content layout, two texts and the thumbnail, as its own fields.
        super(
                /* bindingComponent= */ bindingComponent,
                /* root= */ root,
                /* localFieldCount= */ 0,
                (MaterialCardView) bindings[5],
                (AVLoadingIndicatorView) bindings[7],
                (TextView) bindings[6]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.thumbnailImage = (AppCompatImageView) bindings[4];
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single invalidate-all bit, so the first pass runs the
        // one mask-0x3 group and binds every view.
        invalidateAll();
    }

    /**
     * Writing 0x2 as the whole flag value is enough, because the only mask in executeBindings
     * (0x3) contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, including the -1 the field holds before the
     * constructor finishes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The lesson field is written before bit 0x1 is set. A pass that sees the bit therefore also
     * reads the new lesson.
     */
    @Override
    public void setLesson(final Lesson lesson) {
        this.lesson = lesson;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Reads the pending bits and returns at once if neither the lesson bit nor the invalidate-all
     * bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags inside one lock. A setter called during this pass sets bits
        // for the next pass rather than having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Lesson lesson = this.lesson;
        String lessonVideoScreenshotUrl = null;
        String lessonTitle = null;
        String lessonSubtitle = null;
        boolean lessonNotNull = false;
        boolean lessonSubtitleJavaLangObjectNull = false;
        // With a null lesson the three strings stay null. The title and subtitle are blanked, the
        // thumbnail gets a null URL, and the content layout and subtitle are hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (lesson != null) {
                lessonVideoScreenshotUrl = lesson.getVideoScreenshotUrl();
                lessonSubtitle = lesson.getSubtitle();
                lessonTitle = lesson.getTitle();
            }
            lessonNotNull = lesson != null;
            // Holds true when a subtitle exists, and decides whether the subtitle view is shown.
            // An empty, non-null subtitle still counts as present.
            lessonSubtitleJavaLangObjectNull = lessonSubtitle != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, lessonNotNull);
            TextViewBindingAdapter.setText(this.titleText2, lessonTitle);
            TextViewBindingAdapter.setText(this.subtitleText, lessonSubtitle);
            ViewBindingAdapters.setVisible(this.subtitleText, lessonSubtitleJavaLangObjectNull);
            ViewBindingAdapters.loadImage(this.thumbnailImage, lessonVideoScreenshotUrl);
        }
    }

    /**
     * Only variable id 53 is accepted, and it is routed to setLesson. A value of another type
     * fails the cast with a ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            setLesson((Lesson) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are registered (the local field count is 0). Changes inside a Lesson
     * object therefore trigger no rebind; only a new setLesson call does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
