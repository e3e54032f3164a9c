/*
 * Exposes cancel, submit and retry buttons, a button container, a photo frame, a scroll view and a
 * title text for a purchase upload screen. It declares two bindable variables, the purchase and
 * the upload photo, whose setters concrete subclasses implement. The constructor registers the
 * root with ViewDataBinding before fixing the seven final view references.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.UploadPhoto;
import com.google.android.material.button.MaterialButton;

public abstract class PurchaseUploadBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final FrameLayout photoContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    /**
     * Each variable has its own setter, so the two can be set separately and in either order; both
     * may be null.
     */
    protected Purchase purchase;

    protected UploadPhoto uploadPhoto;

    protected PurchaseUploadBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton cancelButton,
        MaterialButton submitButton,
        MaterialButton retryButton,
        LinearLayout buttonContainer,
        FrameLayout photoContainer,
        NestedScrollView scrollView,
        TextView titleText) {
        // super must run first; each of the seven final view fields is then assigned once from its
        // argument.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.retryButton = retryButton;
        this.buttonContainer = buttonContainer;
        this.photoContainer = photoContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public abstract void setPurchase(@Nullable Purchase purchase);


    public abstract void setUploadPhoto(@Nullable UploadPhoto uploadPhoto);


}
