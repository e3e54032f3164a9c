/*
 * Abstract binding base with a single text view and a protected ResponsePurchaseDetail; a subclass
 * passes the view to the constructor and implements the setter for the detail.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;

public abstract class PurchaseDetailBaseBinding extends ViewDataBinding {
    protected ResponsePurchaseDetail responsePurchaseDetail;
    public final TextView textView;

    protected PurchaseDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setResponsePurchaseDetail(ResponsePurchaseDetail responsePurchaseDetail);
}
