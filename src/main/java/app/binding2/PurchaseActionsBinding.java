/*
 * Abstract base for a purchase screen. It holds two action buttons, their container, a loading
 * indicator and a swipe-refresh layout, plus the ResponsePurchaseDetail that a subclass stores and
 * binds through setPurchase. The views are supplied once by the subclass constructor and never
 * reassigned.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class PurchaseActionsBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout actionContainer;
    public final AVLoadingIndicatorView loader;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Set only through a subclass setPurchase; this class never reads it.
     */
    protected ResponsePurchaseDetail purchase;

    protected PurchaseActionsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout actionContainer, AVLoadingIndicatorView loader, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionContainer = actionContainer;
        this.loader = loader;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPurchase(ResponsePurchaseDetail purchase);
}
