/*
 * Binds a purchase summary: a total price, a formatted order number, a payment method text and a
 * created-at text from a ResponsePurchaseDetail, plus the visibility of the root container from an
 * Integer amount. The two setters use separate dirty bits (purchase 1, amount 2) and invalidateAll
 * sets bit 4. This lets executeBindings refresh the texts through mask 5 and the container
 * visibility through mask 6, each on its own.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchaseSummaryBinding2 extends PurchaseDetailBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close button is found by id, into slot 5; slots 0 to 4 are the container and
        // the four text views.
        sViewsWithIds.put(ViewIds.buttonClose, 5);
    }
    
    private final TextView totalPriceText;
    private final TextView orderIdText;
    private final TextView purchaseInfoText;
    private final TextView createdAtText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 4.
     */
    private long dirtyFlags = -1L;

    public PurchaseSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PurchaseSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.totalPriceText = (TextView) bindings[1];
        this.totalPriceText.setTag(null);
        this.orderIdText = (TextView) bindings[2];
        this.orderIdText.setTag(null);
        this.purchaseInfoText = (TextView) bindings[3];
        this.purchaseInfoText.setTag(null);
        this.createdAtText = (TextView) bindings[4];
        this.createdAtText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAmount(Integer amount) {
        this.amount = amount;
        synchronized (this) {
            // Bit 2 belongs to amount and only reaches the visibility step, through mask 6.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setPurchase(ResponsePurchaseDetail purchase) {
        this.purchase = purchase;
        synchronized (this) {
            // Bit 1 belongs to purchase and only reaches the text step, through mask 5.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String orderId;
        double totalPrice;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponsePurchaseDetail detail = this.purchase;
        Integer amount = this.amount;
        boolean z = false;
        String createdAt = null;
        Purchase purchase = null;
        // Mask 5 means a new purchase or a full refresh, so a change to amount alone skips all
        // text work.
        if ((dirtyFlags & 5) != 0) {
            if (detail != null) {
                purchase = detail.getPurchase();
            }
            if (purchase != null) {
                Double shippingCostWithVat = purchase.getShippingCostWithVat();
                Double totalPriceWithVat = purchase.getTotalPriceWithVat();
                int id = purchase.getId();
                createdAt = purchase.getCreatedAt();
                // safeUnbox turns a null Double into 0.0, so a missing shipping cost or price
                // counts as zero instead of throwing.
                double shippingCost = ViewDataBinding.safeUnbox(shippingCostWithVat);
                double basePrice = ViewDataBinding.safeUnbox(totalPriceWithVat);
                // The order number comes from a string resource pattern filled with the purchase
                // id; for example, id 1042 fills the pattern with 1042.
                orderId = String.format(this.orderIdText.getResources().getString(ResourceIds.purchaseNumberFormat), Integer.valueOf(id));
                // Example: a price of 500.0 and a shipping cost of 50.0 give a total of 550.0,
                // which is passed to bindAmount.
                totalPrice = basePrice + shippingCost;
            } else {
                // With no purchase, the order number uses id 0 and the total is 0.0; purchase
                // stays null and is passed as null to bindPaymentMethod.
                orderId = String.format(this.orderIdText.getResources().getString(ResourceIds.purchaseNumberFormat), 0);
                totalPrice = 0.0d;
            }
        } else {
            orderId = null;
            totalPrice = 0.0d;
        }
        // A null amount unboxes to 0, so the container is visible only when amount is exactly 1 on
        // a pass where bit 2 or bit 4 is set.
        if ((dirtyFlags & 6) != 0 && ViewDataBinding.safeUnbox(amount) == 1) {
            z = true;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisible(this.container, z);
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.bindAmount(this.totalPriceText, totalPrice);
            // All four texts are written together when bit 1 or bit 4 is set, and the createdAt
            // value is handed to bindStatusText.
            TextViewBindingAdapter.setText(this.orderIdText, orderId);
            BindingAdapters.bindPaymentMethod(this.purchaseInfoText, purchase);
            BindingAdapters.bindStatusText(this.createdAtText, createdAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both mask 5 and mask 6, so one full refresh rebinds the texts and the
            // visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 73 and 97 route to setAmount and setPurchase, and any other id returns false; an
        // object of the wrong type fails at the cast.
        if (73 == variableId) {
            setAmount((Integer) variable);
        } else if (97 == variableId) {
            setPurchase((ResponsePurchaseDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
