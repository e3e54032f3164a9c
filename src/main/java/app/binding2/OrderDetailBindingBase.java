/*
 * Abstract binding base that keeps an action button, two image views and a nullable order detail
 * for a subclass to fill and bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView imageDetail;
    @NonNull
    public final ImageView imageOption;

    @Nullable
    protected ResponseOrderDetail orderDetail;

    /**
     * The constructor argument imageMap is stored as imageOption, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected OrderDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     MaterialButton actionButton, ImageView imageDetail, ImageView imageMap) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageDetail = imageDetail;
        this.imageOption = imageMap;
    }

}
