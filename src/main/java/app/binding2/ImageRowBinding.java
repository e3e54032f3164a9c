/*
 * Binds a row with a single image view, which is looked up by id and handed to
 * ImageViewBindingBase, and keeps the root LinearLayout privately. It has no variables:
 * setVariable rejects every id and executeBindings only clears the dirty flag, so binding does no
 * view work beyond the constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ImageRowBinding extends ImageViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        // Maps the rowImage id to slot 1 of the array that mapBindings fills. Slot 0 holds the
        // root layout, which is why the public constructor asks for 2 slots.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(ViewIds.rowImage, 0x1);
    }
    // views
    @NonNull
    private final LinearLayout layout;
    // variables
    private long dirtyFlags = -1;

    public ImageRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseViewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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
    /**
     * Sets the single flag and requests a rebind. The field starts at -1, so hasPendingBindings
     * reports true until the first executeBindings zeroes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
   

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
