/*
 * Abstract base that holds a button and a container layout, plus two bound variables: a
 * ResponsePurchaseDetail and an Integer amount. Each variable is set through an abstract setter in
 * a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.google.android.material.button.MaterialButton;

public abstract class PurchaseDetailBinding7 extends ViewDataBinding {
    public final MaterialButton button;
    public final LinearLayout container;
    protected ResponsePurchaseDetail purchase;
    /**
     * Boxed, so subclasses may receive null rather than a number.
     */
    protected Integer amount;

    protected PurchaseDetailBinding7(Object bindingComponent, View root, int localFieldCount, MaterialButton button, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setAmount(Integer amount);

    public abstract void setPurchase(ResponsePurchaseDetail purchase);
}
