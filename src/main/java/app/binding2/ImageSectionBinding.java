/*
 * Binds a layout made of a root LinearLayout and one ImageView and carrying no variables, so a
 * bind pass only clears the dirty flags. The image view is located by its view id through VIEW_IDS
 * rather than by a binding tag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
public class ImageSectionBinding extends ImageOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final LinearLayout container;
    private long dirtyFlags = -1L;

    public ImageSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. The only effect is that hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private ImageSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 holds the image view that VIEW_IDS mapped, and index 0 holds the root container.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Maps the view id viewSlot1 to array index 1, so mapBindings places that view where the
        // constructor casts it to ImageView.
        VIEW_IDS.put(ViewIds.viewSlot1, 1);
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
