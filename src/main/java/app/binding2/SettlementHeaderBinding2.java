/*
 * Concrete binding for a settlement header that shows the inherited header's total settlement in
 * its title text through bindNegativeAmount. invalidateAll sets dirty bit 0x2, and
 * executeBindings, after taking and clearing the flags under the lock, binds whenever bit 0x1 or
 * 0x2 is set. setVariable accepts no id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.SettlementHeader;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class SettlementHeaderBinding2  extends SettlementHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout rootLayout;

    public SettlementHeaderBinding2 (DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 the root linear layout and slot 1 the title text passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettlementHeader Header = this.header;
        Double headerGetTotalSettlement1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

	            // A null header yields a null total, which reaches bindNegativeAmount unchanged.
	            headerGetTotalSettlement1 = ( Header != null ) ? Header.getTotalSettlement()  : null ;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindNegativeAmount(titleText, headerGetTotalSettlement1);
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags  = 0xffffffffffffffffL;
    private SettlementHeaderBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees bit 0x2 and binds even when no header is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the header cannot be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
