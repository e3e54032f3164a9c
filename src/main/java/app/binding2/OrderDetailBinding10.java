/*
 * Abstract binding that holds five buttons and two nullable variables, count and orderDetail. A
 * concrete subclass implements their setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailBinding10 extends ViewDataBinding {

    protected OrderDetailBinding10(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , MaterialButton thirdButton
        , MaterialButton fourthButton
        , MaterialButton fifthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }
    /**
     * The buttons are public and final, and each is set once in the constructor.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;

    /**
     * A boxed Integer, so null is kept apart from 0.
     */
    @Nullable
    protected Integer count;
    public abstract void setCount(@Nullable Integer count);
    @Nullable
    protected ResponseOrderDetail orderDetail;
    /**
     * An implementation must accept null as well as a loaded response.
     */
    public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);

}
