/*
 * Abstract data-binding base for a photo tile: it keeps the card, image, remove-icon and overlay
 * views that a concrete subclass passes in, and declares the setter through which a BitmapPhoto is
 * bound.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.BitmapPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class BitmapPhotoBinding extends ViewDataBinding {

    protected BitmapPhoto mPhoto;
    public final AppCompatImageView mImageView;
    public final AppCompatImageView mRemoveIcon;
    public final MaterialCardView mCard;
    public final LinearLayout mOverlay;

    /**
     * The views arrive as card, image, remove icon, overlay, which is not the field order, and
     * both image arguments share a type, so swapping them would still compile.
     */
    protected BitmapPhotoBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, AppCompatImageView imageView, AppCompatImageView removeIcon, LinearLayout overlay) {
        super(bindingComponent, root, localFieldCount);
        this.mCard = card;
        this.mImageView = imageView;
        this.mRemoveIcon = removeIcon;
        this.mOverlay = overlay;
    }

    public abstract void setPhoto(BitmapPhoto photo);
}
