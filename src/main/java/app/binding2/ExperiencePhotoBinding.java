/*
 * Binds one experience photo item. Two setters record a photo and a selected flag, OR a dirty bit
 * under the object lock and request a rebind. executeBindings later reads and clears those bits to
 * load the small image, set a status icon label and toggle a container's visibility. The private
 * constructor resolves five views from the inflated root and calls invalidateAll so the first pass
 * binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class ExperiencePhotoBinding extends ExperiencePhotoBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mPhotoContainer;
    private final FontAwesome mIconView;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 4;
     * executeBindings reads and zeroes it under the same lock the setters use.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.photoCard, 4);
    }

    public ExperiencePhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPhoto(ExperiencePhoto photo) {
        this.photo = photo;
        synchronized (this) {
            // ORing under the lock keeps a concurrent read-and-clear in executeBindings from
            // dropping this bit; bit 1 limits the next pass to the image and status icon.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSelectedState(Boolean stateSelected) {
        this.selected = stateSelected;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExperiencePhoto photo = this.photo;
        Boolean selected = this.selected;
        // Dirty bits: 1 = photo, 2 = selected state, 4 = invalidate all.
        long photoDirty = 5L & dirtyFlags;
        boolean selectedValue = false;
        int photoStatus;
        String imageUrl;
        // Photo values are read only when bit 1 or 4 is set; a null photo yields a null URL and
        // status 0, which are still passed to the adapters. Example: after only setSelectedState
        // the flags are 2, so 5 & 2 is 0 and the image is untouched, while 6 & 2 is nonzero and
        // visibility is rebound.
        if (photoDirty != 0L && photo != null) {
            photoStatus = photo.getStatus();
            imageUrl = photo.getImageSm();
        } else {
            imageUrl = null;
            photoStatus = 0;
        }
        long selectedDirty = dirtyFlags & 6L;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a null selection is bound as false.
            selectedValue = ViewDataBinding.safeUnbox(selected);
        }
        if (photoDirty != 0L) {
            ViewBindingAdapters.loadImage(this.imageView, imageUrl);
            ViewBindingAdapters.bindAwesomeLabel(this.mIconView, photoStatus);
        }
        if (selectedDirty != 0L) {
            ViewBindingAdapters.setVisible(this.mPhotoContainer, selectedValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 4, which both masks in executeBindings include, so the
            // next pass rebinds every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private ExperiencePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[4],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0]
        );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.mPhotoContainer = (LinearLayout) bindings[2];
        this.mPhotoContainer.setTag(null);
        this.mIconView = (FontAwesome) bindings[3];
        this.mIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters, using the same ids those setters pass
        // to notifyPropertyChanged; any other id returns false as unhandled.
        if (33 == variableId) {
            setPhoto((ExperiencePhoto) variable);
        } else if (40 == variableId) {
            setSelectedState((Boolean) variable);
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
