/*
 * Shows one professional photo: the small image URL goes to loadImage, and the photo status goes
 * to bindAwesomeLabel on a FontAwesome check icon. setPhoto, or setVariable with id 92, marks bit
 * 2 and schedules a rebind, and invalidateAll marks bit 4. executeBindings clears the flags under
 * the lock and rebinds when either bit is set. The position field is stored but takes no part in
 * the dirty tracking.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.ProfessionalPhoto;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.card.MaterialCardView;

public class ProfessionalPhotoBinding extends ProfessionalPhotoItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final FontAwesome checkIcon;
    private long dirtyFlags = -1L;

    public ProfessionalPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the FrameLayout container, 1 the image, 2 the check icon kept locally
        // and 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setPosition(int position) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so changing the
        // position alone never redraws the item.
        this.position = position;
    }

    @Override
    public void setPhoto(ProfessionalPhoto photo) {
        this.photo = photo;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // The change notice for id 92 goes out before the rebind is scheduled, so listeners learn
        // of the new photo before the views update.
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProfessionalPhoto photo = this.photo;
        // Mask 6 tests bit 2 from setPhoto and bit 4 from invalidateAll. Bit 1 is never set by
        // this class.
        long changed = flags & 6L;
        int status = 0;
        String imageUrl = null;
        if (changed != 0L) {
            // With no photo, status stays 0 and imageUrl stays null, and both adapters are still
            // called with those values.
            if (photo != null) {
                status = photo.getStatus();
                imageUrl = photo.getImageSm();
            }

            if (changed != 0L) {
                BindingAdapters.loadImage(this.image, imageUrl);
                BindingAdapters.bindAwesomeLabel(this.checkIcon, status);
            }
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
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private ProfessionalPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[3], (ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.checkIcon = (FontAwesome) bindings[2];
        this.checkIcon.setTag(null);
        this.setRootTag(root);
        // Runs last, so the first pass loads with bit 4 set even before a photo arrives.
        this.invalidateAll();
    }

    static {
        // viewSlot3 maps to index 3, the card that the constructor passes first to the base class.
        VIEW_IDS.put(ViewIds.viewSlot3, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a ProfessionalPhoto throws
        // ClassCastException at the cast.
        if (92 == variableId) {
            setPhoto((ProfessionalPhoto) variable);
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
