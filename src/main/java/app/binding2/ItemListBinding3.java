/*
 * Sets the visibility of one MaterialButton in a list layout from the size of a bound ArrayList;
 * the close button and the template RecyclerView are only located, not bound. setItems marks bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings turns a copy of those flags
 * plus the list size into a single setVisible call.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class ItemListBinding3 extends ItemListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.closeButton, 2);
        // Two views are mapped by id into slots 2 and 3 of the four-slot array, while slots 0 and
        // 1 hold the root layout and the button.
        sViewsWithIds.put(ViewIds.templateList, 3);
    }
    
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to bit 2.
     */
    private long dirtyFlags = -1L;

    public ItemListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (FontAwesome) bindings[2], (RecyclerView) bindings[3]);
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItems(ArrayList items) {
        this.items = items;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 58 matches the id that setVariable maps to setItems.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setItems call that arrives during this pass
            // marks fresh work rather than being erased.
            this.dirtyFlags = 0;
        }
        ArrayList items = this.items;
        boolean shouldShow = false;
        boolean shouldShow2 = true;
        boolean shouldShowButton = false;
        if ((dirtyFlags & 3) != 0) {
            shouldShow = items != null;
            if ((dirtyFlags & 3) != 0) {
                if (shouldShow) {
                    // Bit 8 records that a list is present, and the size test below depends on it:
                    // without bit 8, shouldShow2 is forced to false.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // The button is shown only while the list holds fewer than 20 items
        if ((dirtyFlags & 8) == 0 || (items != null ? items.size() : 0) >= 20) {
            // Example: a null list leaves bit 8 clear and a list of 20 or more fails the size
            // test, so both hide the button; a list of 5 with bit 8 set keeps shouldShow2 true.
            shouldShow2 = false;
        }
        if ((dirtyFlags & 3) != 0 && shouldShow) {
            // shouldShowButton stays false unless the flags changed and a list exists, so a null
            // list hides the button on every flagged pass.
            shouldShowButton = shouldShow2;
        }
        if ((dirtyFlags & 3) != 0) {
            // Visibility is only touched when bit 1 or bit 2 was set; on other passes the button
            // keeps its last state.
            BindingAdapters.setVisible(this.button, shouldShowButton);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes every mask-3 test, which forces the visibility to be recomputed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than 58 is rejected with false.
        if (58 == variableId) {
            setItems((ArrayList) variable);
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
