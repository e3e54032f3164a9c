/*
 * Abstract binding with no view fields of its own. It holds only a nullable purchase detail
 * response, whose setter a concrete subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;

public abstract class PurchaseDetailBinding4 extends ViewDataBinding {

    protected PurchaseDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The super call only records the component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);

    }


    @Nullable
    protected ResponsePurchaseDetail purchaseDetail;
    /**
     * An implementation must accept null.
     */
    public abstract void setPurchaseDetail(@Nullable ResponsePurchaseDetail purchaseDetail);

}
