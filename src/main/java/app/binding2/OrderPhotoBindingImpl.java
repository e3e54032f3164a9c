/*
 * Shows one OrderPhoto in a card. setOrderPhoto stores it, sets a dirty bit and asks for a rebind.
 * executeBindings then passes the photo's small image value to ViewBindingAdapters.loadImage.
 * Setters and executeBindings share mDirtyFlags under the binding's own lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class OrderPhotoBindingImpl extends OrderPhotoBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView photoView;
    // state tracker: bit 0x1 = order photo changed, bit 0x2 = full rebind
    private long mDirtyFlags = -1L;
    public OrderPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 slots, both found by binding tag, because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.mCard.setTag(null);
        // The image view has no field in the superclass, so it is kept privately here and its tag
        // is cleared.
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass calls loadImage even before any photo
        // is set.
        invalidateAll();
    }

    @Override
    public void setOrderPhoto(@Nullable OrderPhoto orderPhoto) {
        this.mOrderPhoto = orderPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 68 is the id that setVariable matches for this variable.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change during the pass triggers
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderPhoto orderPhoto = mOrderPhoto;
        // 0x1 from setOrderPhoto and 0x2 from invalidateAll both survive the 0x3 mask.
        long orderPhotoDirty = dirtyFlags & 0x3L;
        // A null photo passes null to loadImage.
        String orderPhotoImageSm = orderPhotoDirty != 0L && orderPhoto != null ? orderPhoto.getImageSm() : null;

        // batch finished
        if (orderPhotoDirty != 0L) {
            ViewBindingAdapters.loadImage(this.photoView, orderPhotoImageSm);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than OR-ing it in, because 0x2 already covers every
            // binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (68 == variableId) {
            setOrderPhoto((OrderPhoto) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }
}
