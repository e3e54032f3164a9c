/*
 * Binds a BitmapPhoto to a card layout. setPhoto stores the photo, sets a dirty bit and asks for a
 * rebind, and later the data binding framework calls executeBindings, which puts the photo's
 * bitmap into mImageView. Setters and executeBindings share the bits in mDirtyFlags and guard them
 * by locking on the binding itself.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.BitmapPhoto;

import app.res.ViewIds;

public class BitmapPhotoBindingImpl extends BitmapPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id, not by binding tag. Each value is the view's slot in the
        // 4-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 2);
        sViewsWithIds.put(ViewIds.removeButton, 3);
    }
    // state tracker: bit 0x1 = photo changed, bit 0x2 = full rebind
    private long mDirtyFlags = -1L;
    public BitmapPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 4 slots, by tag number or by the slots in
        // sViewsWithIds. A null component is accepted.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BitmapPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tag that was used to locate each bound view once the view has been captured.
        this.mImageView.setTag(null);
        this.mOverlay.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass binds even if setPhoto is never called.
        invalidateAll();
    }

    @Override
    public void setPhoto(@Nullable BitmapPhoto photo) {
        this.mPhoto = photo;
        // Uses the same lock as the snapshot in executeBindings, so a bit set from another thread
        // is not lost while the flags are cleared.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags in one step. A setter that runs during this pass sets its bit
        // again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BitmapPhoto photo = mPhoto;
        // After setPhoto the flags are 0x1, and after invalidateAll they are 0x2. Both stay
        // non-zero under the 0x3 mask, so the image is refreshed.
        long photoDirty = dirtyFlags & 0x3L;
        // A null photo gives a null bitmap, which is then set on the view.
        Bitmap imageBitmap = photoDirty != 0L && photo != null ? photo.getImageBitmap() : null;

        // batch finished
        if (photoDirty != 0L) {
            this.mImageView.setImageBitmap(imageBitmap);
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
            // Assigns the value rather than OR-ing it in, because 0x2 already forces every
            // binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the same id that setPhoto reports. Any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setPhoto((BitmapPhoto) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered to react to.
        return false;
    }
}
