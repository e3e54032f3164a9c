/*
 * Binds an amount and an enabled flag onto a layout whose base type supplies an action button, a
 * bottom container, a toggle layout and a recycler, and keeps the root frame and an amount text
 * here. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates only the
 * views whose bits were set. Bit 1 is the amount, bit 2 the enabled flag and bit 4 the full
 * invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.dorrelix.android.R;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

public class AmountBinding extends ToggleListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1;
    private final FrameLayout root;
    private final TextView amountText;

    static
    {
        includes = null;
        // Views found by id rather than by binding tag are mapped to slots 4 and 5 of the array
        // that mapBindings fills, and the private constructor reads them back by those indexes.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rvItems, 4);
        viewIndexes.put(ViewIds.toggleLayout, 5);
    }

    public AmountBinding(DataBindingComponent component, View parent) {
        // Six slots in all: 0 to 3 hold tagged views and 4 and 5 hold the views listed in
        // viewIndexes.
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 6, includes, viewIndexes));
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setAmount(Double amount) {
        this.amount = amount;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Double amount = this.amount;
        Boolean enabled = this.enabled;
        boolean isEmpty = false;
        boolean isEnabled = false;

        // Mask 0x5 is the amount bit plus the invalidate bit. A null amount unboxes to 0.0, so
        // both null and zero count as empty, while 12.5 gives false.
        if((dirtyFlags & 0x5L) != 0L) {
            isEmpty = ViewDataBinding.safeUnbox(amount) == 0.0D;
        }

        // Mask 0x6 is the enabled bit plus the invalidate bit. The value is negated, so a false or
        // null flag enables the button and true disables it.
        if((dirtyFlags & 0x6L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabled));
        }

        if((dirtyFlags & 0x6L) != 0L) {
            this.actionButton.setEnabled(isEnabled);
        }

        if((dirtyFlags & 0x5L) != 0L) {
            // The bottom container is shown only while the amount is empty, and the amount text is
            // bound from the same unboxed-or-null value in the same pass.
            ViewBindingAdapters.setVisible(this.bottomContainer, isEmpty);
            ViewBindingAdapters.bindAmount(this.amountText, amount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 4 marks every variable of this layout as changed
        synchronized(this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    private AmountBinding(DataBindingComponent component, View parent, Object[] items) {
        // The order matters: button from slot 2, toggle layout from slot 5, bottom container from
        // slot 3 and recycler from slot 4 must match the base constructor's parameters.
        super(component, parent, 0, ((MaterialButton) (items[2])), ((LinearLayout) (items[5])), ((LinearLayout) (items[3])), ((RecyclerView) (items[4])));
        this.actionButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.root = (FrameLayout) items[0];
        this.root.setTag(null);
        this.amountText = (TextView) items[1];
        this.amountText.setTag(null);
        this.setRootTag(parent);
        // Replaces the initial -1 with the single invalidate bit, which both masks include, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 36 and 116 match the ids the setters notify. Any other id changes nothing and
        // returns false.
        if (36 == variableId) {
            setEnabled((Boolean) variable);
        } else if (116 == variableId) {
            setAmount((Double) variable);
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
