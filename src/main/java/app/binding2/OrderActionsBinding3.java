/*
 * Abstract data-binding holder for an order action panel with positive and negative buttons, an
 * image and a status text. It carries three independent variables, an order, a service request and
 * a quantity, each stored in a protected field by its own abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.google.android.material.button.MaterialButton;

public abstract class OrderActionsBinding3 extends ViewDataBinding {

    // views
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final ImageView imageView;
    public final TextView statusText;
    // variables
    protected Order order;
    protected ServiceRequest serviceRequest;
    /**
     * Boxed Integer, so the field can hold null, which is its value before any assignment.
     */
    protected Integer quantity;

    public abstract void setOrder(Order order);

    public abstract void setServiceRequest(ServiceRequest serviceRequest);

    public abstract void setQuantity(Integer quantity);

    protected OrderActionsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton positiveButton
        , MaterialButton negativeButton
        , ImageView imageView
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.imageView = imageView;
        this.statusText = statusText;
    }

}
