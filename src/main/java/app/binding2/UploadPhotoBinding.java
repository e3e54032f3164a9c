/*
 * Abstract holder for an upload photo item. It stores ten views and two UploadPhoto variables, the
 * item's photo and a selected photo; a subclass sets them through the abstract setters, and this
 * class exposes them through getters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.UploadPhoto;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

public abstract class UploadPhotoBinding extends ViewDataBinding {

    public final FontAwesome iconPrimary;

    public final FontAwesome iconSecondary;

    public final MaterialButton actionButton;

    public final ImageView thumbnail;

    public final LinearLayout infoRow;

    public final LinearLayout photoRow;

    public final LinearLayout footerRow;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * Separate from photo; both fields are null until a subclass assigns them.
     */
    protected UploadPhoto selectedPhoto;

    protected UploadPhoto photo;

    /**
     * Assigns views in parameter order; the two FontAwesome icons and the three TextViews share
     * types, so their order at the call site must match.
     */
    protected UploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontAwesome iconPrimary, FontAwesome iconSecondary, MaterialButton actionButton, ImageView thumbnail
        , LinearLayout infoRow, LinearLayout photoRow, LinearLayout footerRow, TextView titleText
        , TextView subtitleText, TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.infoRow = infoRow;
        this.photoRow = photoRow;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setSelectedPhoto(UploadPhoto selectedPhoto);

    /**
     * Returns the stored reference as it is, with no rebind.
     */
    public UploadPhoto getSelectedPhoto() {
        return selectedPhoto;
    }

    public abstract void setPhoto(UploadPhoto photo);

    /**
     * Like getSelectedPhoto but for the item's own photo, and it may likewise be null.
     */
    public UploadPhoto getPhoto() {
        return photo;
    }
}
