/*
 * Loads a service request photo's extra-large image into an ImageView inside a card.
 * executeBindings takes and clears the dirty bits under the lock. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, it passes photo.getImageXl() to loadImage, or null when photo is
 * null. The constructor's invalidateAll makes this happen once on creation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class ServicePhotoBinding extends ServiceRequestPhotoBinding2 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    /**
     * There are no id-only views, so mapBindings needs only the two tagged views: slot 0 is the
     * card and slot 1 is the photo.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    
    private final ImageView photoView;
    
    private long mDirtyFlags = -1L;
    
    
    public ServicePhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceRequestPhoto photo = this.photo;
        
        
        String photoImageXl = null;
        
        if ((dirtyFlags & 0x3L) != 0) {
            if (photo != null) {
                // read photo.imageXl
                photoImageXl = photo.getImageXl();
            }
        }
        
        // A null URL is still passed to loadImage, so a missing photo reaches the adapter rather
        // than leaving the old image in place.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.photoView, photoImageXl);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private ServicePhotoBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            );
        this.cardView.setTag(null);
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable id is accepted here, so every call returns false and the caller learns that this
     * layout does not use the variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
