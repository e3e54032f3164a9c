/*
 * Abstract binding base that holds no views, only the ResponseOrderDetail that a subclass stores
 * and binds through setOrderDetail. The constructor passes the mapping arguments straight to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBinding17 extends ViewDataBinding {


    protected ResponseOrderDetail orderDetail;

    protected OrderDetailBinding17(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);

}
