package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

/**
 * Base binding for the customer-area photos section of an order: the photo list and the order
 * detail whose photos it counts.
 */
public abstract class OrderPhotosBaseBinding extends ViewDataBinding {

    public final RecyclerView orderPhotoList;

    protected ResponseOrderDetail responseOrderDetail;

    protected OrderPhotosBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView orderPhotoList) {
        super(bindingComponent, root, localFieldCount);
        this.orderPhotoList = orderPhotoList;
    }

    public abstract void setResponseOrderDetail(ResponseOrderDetail responseOrderDetail);
}
