/*
 * Holds two action buttons and their container for an order, plus three inputs: status, order
 * detail and count. Each input has an abstract setter that accepts null and that a subclass
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.material.button.MaterialButton;

public abstract class OrderActionsBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final LinearLayout actionContainer;

    /**
     * Status and count are boxed Integer, so each can hold null as well as a number.
     */
    protected Integer orderStatus;
    protected ResponseOrderDetail orderDetail;
    protected Integer orderCount;

    protected OrderActionsBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull LinearLayout actionContainer) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionContainer = actionContainer;
    }
    /**
     * What a null status, detail or count shows is left to the implementing class.
     */
    public abstract void setStatus(@Nullable Integer Status);

    public abstract void setOrderDetail(@Nullable ResponseOrderDetail OrderDetail);

    public abstract void setCount(@Nullable Integer Count);

}
