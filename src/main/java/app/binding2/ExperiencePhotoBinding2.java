/*
 * Shows one experience photo by handing the small image URL of the bound ExperiencePhoto to the
 * shared loadImage adapter for the image view inside a card. setExperiencePhoto, or setVariable
 * with id 33, sets bit 1 of the dirty flags and schedules a rebind, and invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the object lock, then reloads the image when
 * either bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class ExperiencePhotoBinding2 extends ExperiencePhotoItemBinding {
    private static final SparseIntArray VIEW_IDS = null;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private final AppCompatImageView photoView;
    /**
     * -1L leaves every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1L;

    public ExperiencePhotoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setExperiencePhoto(ExperiencePhoto experiencePhoto) {
        this.experiencePhoto = experiencePhoto;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // The property-change notice goes out before the rebind is scheduled, so listeners hear of
        // the new photo before the image view is updated.
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String imageUrl = null;
        ExperiencePhoto photo = this.experiencePhoto;
        long changed = flags & 3L;
        if (changed != 0L) {
            if (photo != null) {
                // A null photo leaves imageUrl null, and loadImage is still called with that null.
                imageUrl = photo.getImageSm();
            }
        }

        if (changed != 0L) {
            BindingAdapters.loadImage(this.photoView, imageUrl);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private ExperiencePhotoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]);
        this.photoCard.setTag(null);
        this.photoView = (AppCompatImageView) bindings[1];
        this.photoView.setTag(null);
        this.setRootTag(root);
        // Called last, so the first executeBindings runs with bit 2 set even when no photo has
        // been supplied yet.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted. A value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false without side effects.
        if (33 == variableId) {
            setExperiencePhoto((ExperiencePhoto) variable);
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
