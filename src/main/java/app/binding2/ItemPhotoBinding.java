/*
 * Concrete binding for a photo card that loads the bound ItemPhoto's image URL into its image
 * view. setPhoto stores the value, ORs dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the object lock and loads
 * the image when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ItemPhoto;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class ItemPhotoBinding  extends PhotoItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    public ItemPhotoBinding (DataBindingComponent bindingComponent, View root) {
        // The layout is scanned into a two-slot array, slot 0 the card and slot 1 the image, with
        // no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    @Override
    public void setPhoto(ItemPhoto Photo) {
        this.photo = Photo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemPhoto Photo = this.photo;
        String photoGetImageUrl1 = null;

        // 0x3 joins the photo bit and the invalidate bit, and a null photo yields a null URL for
        // loadImage. Right after construction the flags are 0x2, so the first pass loads with a
        // null URL if no photo has been set.
        if ((dirtyFlags & 0x3L) != 0) {

	            photoGetImageUrl1 = ( Photo != null ) ? Photo.getImageUrl()  : null ;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(image, photoGetImageUrl1);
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
    private ItemPhotoBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (51 == variableId) {
            setPhoto((ItemPhoto) variable);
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
