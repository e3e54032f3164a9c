/*
 * Binds a contact button layout that has no data variables. The constructor maps three views (the
 * root layout, a text view and an icon) into the inherited fields and requests a rebind, and each
 * later rebind only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.dorrelix.android.mUtilities.FontAwesomeSolid;

public class ContactButtonBinding extends IconLabelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a pass only clears the flag under the same lock that
        // hasPendingBindings reads, after which it reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ContactButtonBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 and 2 are found through the view-id table in the static
        // block; the count 3 sizes the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ContactButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FontAwesomeSolid) bindings[2],
                (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding sets; any non-zero value makes
            // hasPendingBindings report true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contactButtonText, 1);
        sViewsWithIds.put(ViewIds.contactButtonIcon, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
