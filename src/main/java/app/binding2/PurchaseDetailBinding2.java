/*
 * Declares an abstract binding for a purchase detail layout. A subclass passes the name and price
 * text views to the constructor, which keeps them as public final fields. The subclass must
 * implement setPurchaseDetail, with purchaseDetail as the protected slot for the bound value.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;

public abstract class PurchaseDetailBinding2 extends ViewDataBinding {

    protected PurchaseDetailBinding2( Object _bindingComponent,  View _root,  int _localFieldCount
            ,  TextView nameText,  TextView priceText) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public final TextView nameText;
    public final TextView priceText;
    protected ResponsePurchaseDetail purchaseDetail;

    public abstract void setPurchaseDetail(ResponsePurchaseDetail purchaseDetail);
}
