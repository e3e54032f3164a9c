/*
 * Holds the photo card view of a photo item and a protected slot for its photo model; a subclass
 * must implement setExperiencePhoto, which accepts null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ExperiencePhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class ExperiencePhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView photoCard;

    /**
     * Nothing in this class reads or writes this field.
     */
    protected ExperiencePhoto experiencePhoto;

    protected ExperiencePhotoItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull MaterialCardView photoCard) {
        super(bindingComponent, root, localFieldCount);
        this.photoCard = photoCard;
    }
    public abstract void setExperiencePhoto(@Nullable ExperiencePhoto ExperiencePhoto);

}
