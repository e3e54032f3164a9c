/*
 * Declares the views of a purchase detail screen: cancel, primary and secondary buttons, a
 * CountdownView, an image and two layouts. It also holds four bindable variables: an availability
 * flag, a count, the purchase detail response and a QR code Bitmap. A subclass fills the protected
 * variables through the four setters, each of which accepts null.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.google.android.material.button.MaterialButton;

public abstract class PurchaseDetailBinding9 extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final CountdownView countdown;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Boxed and object types let each variable remain null until its setter runs.
     */
    protected Boolean available;
    protected Integer count;
    protected ResponsePurchaseDetail purchaseDetail;
    protected Bitmap qrCode;

    /**
     * The parameters list the buttons first, then the countdown, the image and the two layouts,
     * which differs from the field order. The three MaterialButton parameters share a type, so
     * swapping them compiles but binds the wrong buttons.
     */
    protected PurchaseDetailBinding9(Object bindingComponent, @NonNull View root, int localFieldCount,
                                     @NonNull MaterialButton cancelButton, @NonNull MaterialButton primaryButton,
                                     @NonNull MaterialButton secondaryButton, @NonNull CountdownView countdown,
                                     @NonNull ImageView image, @NonNull LinearLayout actionsLayout,
                                     @NonNull LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.cancelButton = cancelButton;
        this.countdown = countdown;
        this.detailsLayout = detailsLayout;
        this.image = image;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setAvailable(@Nullable Boolean available);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setPurchaseDetail(@Nullable ResponsePurchaseDetail purchaseDetail);
    public abstract void setQrCode(@Nullable Bitmap qrCode);
}
