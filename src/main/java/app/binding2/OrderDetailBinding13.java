/*
 * Carries only the orderDetail variable for an order detail layout and has no view fields. A
 * subclass implements setOrderDetail, which accepts null, and the constructor just forwards its
 * arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBinding13 extends ViewDataBinding {
    protected ResponseOrderDetail orderDetail;

    protected OrderDetailBinding13(Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);
}
