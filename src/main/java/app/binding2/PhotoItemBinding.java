/*
 * Wraps a photo card (a MaterialCardView holding an ImageView) with one bindable ItemPhoto
 * variable that a subclass sets through setPhoto. The constructor stores both views and forwards
 * the rest to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ItemPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class PhotoItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView image;

    protected ItemPhoto photo;

    protected PhotoItemBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                @NonNull MaterialCardView card, @NonNull ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
    }
    public abstract void setPhoto(@Nullable ItemPhoto photo);
}
