/*
 * Binds a nullable count whose only effect is the visibility of the inner LinearLayout inside a
 * NestedScrollView. setCount sets bit 1 and invalidateAll sets bit 2, and executeBindings acts
 * when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class CountBinding extends ItemListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView mScrollView;
    private final LinearLayout mContentLayout;
    /**
     * Bit 1 is count and bit 2 is invalidate-all. The starting value of -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer count = this.count;
        // The mask 3 is 1|2.
        long countDirty = dirtyFlags & 3L;
        boolean countMissing = false;
        if (countDirty != 0L) {
            // The value passed to setVisible is true only for a null count. Any number, including
            // 0, gives false.
            countMissing = null == count;
        }

        if (countDirty != 0L) {
            BindingAdapters.setVisible(this.mContentLayout, countMissing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 (the sort button and the recycler view) go to the superclass. They are
        // found by id and carry no bindings here.
        super(bindingComponent, root, 0, (MaterialButton)bindings[2], (RecyclerView)bindings[3]);
        this.mScrollView = (NestedScrollView)bindings[0];
        this.mScrollView.setTag((Object)null);
        this.mContentLayout = (LinearLayout)bindings[1];
        this.mContentLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // There are no included layouts, and sViewsWithIds lets mapBindings find the two views by
        // id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sortBtn, 2);
        sViewsWithIds.put(ViewIds.recycler_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 79 is the only variable id this binding accepts.
        if (79 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
