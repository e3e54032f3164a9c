/*
 * Drives a calendar screen's list, empty-state panel and loading indicator from two inputs: a
 * nullable list of dates and a nullable loading flag. Each setter stores its value, ORs one bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the visibilities the bits affect. Bit 0x1 marks dates, 0x2 marks
 * loading, and 0x4 (set by invalidateAll) forces everything; higher bits are scratch flags added
 * to the local copy during one pass to pick branches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AvailabilityBinding extends CalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by their id rather than by a binding tag go into slots 4 to 8 of the
        // bindings array; slots 0 to 3 are filled from tagged views, so mapBindings is sized 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calendarView, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
        sViewsWithIds.put(ViewIds.infoPanel, 6);
        sViewsWithIds.put(ViewIds.infoText, 7);
        sViewsWithIds.put(ViewIds.closeBtn, 8);
    }
    // views
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final LinearLayout listContainer;

    public AvailabilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated root once to collect every bound view into a nine-slot array, then
        // hands it to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed to the base must match its parameter order; a mismatch fails with
        // a ClassCastException, or, between slots of the same type, silently binds the wrong view.
        super(bindingComponent, root, 0
            , (FontAwesome) bindings[8]
            , (MaterialCalendarView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (AVLoadingIndicatorView) bindings[3]
            , (TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, once the views have been
        // captured.
        this.container.setTag(null);
        this.loadingIndicator.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Overwrites the all-ones initial dirtyFlags with 0x4, which passes the 0x5, 0x6 and 0x7
        // checks, so the first pass evaluates every branch.
        invalidateAll();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // The field is written before the lock is taken; only the bit update is synchronized, so
        // executeBindings reads whatever value is current when it runs.
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 44, the same id setVariable routes here.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDates(@Nullable ArrayList Dates) {
        this.mDates = Dates;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together, so a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList dates = mDates;
        Boolean loading = mLoading;
        boolean datesNonNull = false;
        boolean visibleLoadingBoolean = false;
        boolean invisibleLoadingBoolean = false;
        boolean datesNull = false;
        int datesSizeInt0 = 0;
        boolean datesSizeAboveZero = false;
        boolean datesEmpty = false;
        boolean datesNullOrEmpty = false;
        boolean containerVisible = false;
        boolean listVisible = false;

        // Only when dates changed or all are dirty does the pass record whether dates is present:
        // 0x40 for non-null and 0x20 for null. The 0x40 bit gates the size check below.
        if ((dirtyFlags & 0x5L) != 0) {
            datesNonNull = dates != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (datesNonNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs on any real bit. safeUnbox turns a null loading into false, so null behaves as not
        // loading; 0x10 marks not loading and 0x8 marks loading.
        if ((dirtyFlags & 0x7L) != 0) {
            visibleLoadingBoolean = ViewDataBinding.safeUnbox(loading);
            invisibleLoadingBoolean = !visibleLoadingBoolean;
            if ((dirtyFlags & 0x7L) != 0) {
                if (invisibleLoadingBoolean) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // The null check is needed only when not loading, since containerVisible ignores dates
        // otherwise; 0x80 marks non-null and leads to the empty check, and 0x100 marks null.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                datesNull = dates == null;
                if ((dirtyFlags & 0x10L) != 0) {
                    if (datesNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Size is read only when dates was found non-null in this pass, so a change to loading
            // alone never reaches it.
            if ((dirtyFlags & 0x40L) != 0) {
                datesSizeInt0 = dates != null ? dates.size() : 0;
                datesSizeAboveZero = datesSizeInt0 > 0;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The list shows only for a non-null, non-empty list, whatever the loading state;
            // loading true with three dates still shows it. When only loading changed, this and
            // the list update below are skipped, and the list keeps its last state.
            listVisible = datesNonNull ? datesSizeAboveZero : false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Reached only when not loading and dates is non-null. It reads the size directly
            // because datesSizeInt0 stays 0 when only loading changed in this pass.
            datesEmpty = (dates != null ? dates.size() : datesSizeInt0) == 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A null list counts as empty.
            datesNullOrEmpty = datesNull ? true : datesEmpty;
        }
        // the empty state shows only while not loading and without dates
        if ((dirtyFlags & 0x7L) != 0) {
            // Trace: loading null and dates null give safeUnbox false, then 0x10 and 0x100, then
            // datesNullOrEmpty true, so the container turns visible.
            containerVisible = invisibleLoadingBoolean ? datesNullOrEmpty : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.container, containerVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The indicator depends only on loading, so it is updated when loading changed or all
            // are dirty, never on a dates change alone.
            ViewBindingAdapters.setVisible(this.loadingIndicator, visibleLoadingBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.listContainer, listVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any pending bit reports work to do, including the all-ones value held before
        // invalidateAll first runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: earlier bits are replaced by the single full-refresh bit,
            // which covers them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout.
        if (44 == variableId) {
            setLoading((Boolean) variable);
        } else if (72 == variableId) {
            setDates((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable local fields, so field changes never mark anything dirty
        // here.
        return false;
    }
}
