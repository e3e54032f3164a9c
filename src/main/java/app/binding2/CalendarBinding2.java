/*
 * Binds a list of items to a count label on a calendar screen; the calendar, the two lists and the
 * swipe-refresh layout are held by the base class. setItems, or setVariable with id 72, stores the
 * list, sets dirty bit 0x2 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the dirty bits under the lock. If either bit is set, it formats
 * the item count and shows the label only for a non-empty list.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;

public class CalendarBinding2  extends CalendarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids go to slots 2 to 4 of the five-slot array built by mapBindings. Slots 0
     * and 1 hold the swipe-refresh layout and the count label, as the private constructor casts
     * them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calendarView, 2);
        sViewsWithIds.put(ViewIds.recyclerViewJobs, 3);
        sViewsWithIds.put(ViewIds.recyclerViewOrders, 4);
    }
    private final TextView countText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CalendarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItems(ArrayList items1) {
        this.items = items1;
        // The bit is set under the same lock that executeBindings uses to snapshot and clear, so a
        // list set during a bind is picked up by the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title1) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read title.
        this.title = title1;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList items = this.items;
        boolean notEmpty = true;
        boolean showCount = false;
        boolean hasItems;
        int itemsSize;
        String itemsCountString;

        // Bits 0x2 and 0x4 are the only triggers. Bit 0x10 marks a non-null list and 0x8 a null
        // one; these extra bits exist only in the local copy.
        if ((dirtyFlags & 0x6L) != 0) {
            hasItems = items != null;

            if ((dirtyFlags & 0x6L) != 0) {
                if (hasItems) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (items != null) {
                itemsSize = items.size();
            } else {
                itemsSize = 0;
            }
            // The count text is built even for a null list, using size 0.
            itemsCountString = String.format(countText.getResources().getString(StringIds.itemCountFormat), Integer.valueOf(itemsSize));
        } else {
            itemsCountString = null;
            itemsSize = 0;
            hasItems = false;
        }

        // Three items set 0x10 with size 3, so notEmpty and showCount become true. An empty list
        // keeps 0x10, but size 0 hides the label. A null list sets 0x8 and also hides it.
        if ((dirtyFlags & 0x10L) == 0 || itemsSize <= 0) {
            notEmpty = false;
        }
        if ((dirtyFlags & 0x6L) != 0 && hasItems) {
            showCount = notEmpty;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(countText, itemsCountString);
            ViewBindingAdapters.setVisible(countText, showCount);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private CalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCalendarView) bindings[2]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 72 is the only id handled. Any other id returns false, so the caller knows the variable
        // was not taken.
        if (72 == variableId) {
            setItems((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }
}
