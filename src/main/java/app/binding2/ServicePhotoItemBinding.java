/*
 * Binds one service request photo into an image view inside a card. setPhoto stores the photo,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock, and if either was set it passes the photo's getImageXl
 * value, or null without a photo, to loadImage.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class ServicePhotoItemBinding extends ServiceRequestPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id, in slot 2; the image view and container come from tagged
        // slots 1 and 0, hence three slots.
        sViewsWithIds.put(ViewIds.photoCard, 2);
    }

    public ServicePhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServicePhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Only the two tagged views have their tags cleared; the card, found by id, is left as is.
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPhoto(@Nullable ServiceRequestPhoto Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 107 is the id setVariable routes to setPhoto.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceRequestPhoto photo = mPhoto;
        String getPhotoImageXlString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null photo passes null to loadImage, so clearing the photo still makes a load call
            // with no path.
            getPhotoImageXlString = photo != null ? photo.getImageXl() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(this.imageView, getPhotoImageXlString);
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
            // Assignment replaces any pending bit; 0x2 alone passes the 0x3 check, so the first
            // pass runs even before a photo is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (107 == variableId) {
            // A value under id 107 must be a ServiceRequestPhoto or null; any other type throws
            // ClassCastException.
            setPhoto((ServiceRequestPhoto) variable);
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
