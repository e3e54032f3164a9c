/*
 * Abstract binding base that exposes one RecyclerView and holds a ResponseOrderDetail in a
 * protected field; a subclass supplies the view and implements the setter.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    protected ResponseOrderDetail responseOrderDetail;
    public final RecyclerView recyclerView;

    protected OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass decides how the value is stored and when the views refresh.
     */
    public abstract void setResponseOrderDetail(ResponseOrderDetail responseOrderDetail);
}
