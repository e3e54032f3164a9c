/*
 * Exposes the card, image and container views of a selectable photo item. It declares two bindable
 * variables, a selection flag and the photo, whose setters a concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ExperiencePhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class ExperiencePhotoBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout container;

    /**
     * selected is a boxed Boolean and can be null after setSelectedState(null), so any binding
     * code that unboxes it has to cover that case.
     */
    protected Boolean selected;

    protected ExperiencePhoto photo;

    protected ExperiencePhotoBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialCardView card,
        AppCompatImageView imageView,
        LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setSelectedState(@Nullable Boolean selected);


    public abstract void setPhoto(@Nullable ExperiencePhoto photo);


}
