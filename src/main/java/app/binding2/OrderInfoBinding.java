/*
 * Abstract binding base that keeps an order detail in a protected field for a subclass, which must
 * implement setOrderDetail.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderInfoBinding extends ViewDataBinding {

    protected OrderInfoBinding(Object o, View root, int index) {
        super(o, root, index);
    }

    protected ResponseOrderDetail orderDetail;

    public abstract void setOrderDetail(ResponseOrderDetail orderDetail);

}
