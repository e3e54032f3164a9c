/*
 * Shows or hides a toggle row from one nullable Boolean variable. The phone field, its input
 * layout, the send button and the terms text are found by id and passed to the base class without
 * bindings. setEnabled sets bit 1, invalidateAll sets bit 4, and executeBindings acts when either
 * bit is present (mask 0x5).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputFormBinding extends ToggleFieldBaseBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Places the four id-located views at slots 2 to 5; slots 0 and 1 are the two rows kept in
     * this class.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.textInputLayoutPhone, 2);
        viewIds.put(ViewIds.editTextPhone, 3);
        viewIds.put(ViewIds.buttonSendOtp, 4);
        viewIds.put(ViewIds.textViewTerms, 5);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout labelRow;
    private final LinearLayout toggleRow;

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[5]
        );
        this.labelRow = (LinearLayout) bindings[0];
        this.labelRow.setTag(null);
        this.toggleRow = (LinearLayout) bindings[1];
        this.toggleRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers a full pass because the only mask, 0x5, includes it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Stores the value before setting the dirty bit, so the next executeBindings reads the new
     * value.
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a concurrent setEnabled is kept for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Enabled = null;
        boolean enabledBoolean = false;

        Enabled = this.enabled;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps null to false, so an unset or null Enabled hides toggleRow; only
            // Boolean.TRUE shows it.
            enabledBoolean = ViewDataBinding.safeUnbox(Enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.toggleRow, enabledBoolean);
        }
    }

    /**
     * Accepts only the id used by setEnabled; a non-Boolean value throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are registered, so field changes are never handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
