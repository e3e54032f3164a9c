/*
 * Binds a purchase detail layout to a response. It walks from response to purchase to training
 * center and fills the name, phone and address texts. It uses the shipping type to pick between
 * two rows and hides each center line whose text is empty. The tracking number view is found by id
 * and given to the base class without a binding. setResponsePurchaseDetail sets bit 1,
 * invalidateAll sets bit 2, and executeBindings runs its whole body when either bit is set (mask
 * 0x3).
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.TrainingCenter;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class PurchaseDetailBinding extends PurchaseDetailBaseBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * The tracking view takes slot 9 of 10; slots 0 to 8 are the nine views kept below.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.trackingNumber, 9);
    }
    /**
     * -1 marks everything dirty until invalidateAll in the constructor narrows it to 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout contentRow;
    private final LinearLayout pickupRow;
    private final TextView nameText;
    private final TextView telText;
    private final TextView addressText;
    private final LinearLayout deliveryRow;
    private final TextView centerName;
    private final TextView centerAddress;
    private final TextView centerHours;

    public PurchaseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    /**
     * Each field is cast from its slot and has its tag cleared; a layout change that reorders
     * views must keep these slot numbers and types in step.
     */
    private PurchaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
        );
        this.contentRow = (LinearLayout) bindings[0];
        this.contentRow.setTag(null);
        this.pickupRow = (LinearLayout) bindings[1];
        this.pickupRow.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.telText = (TextView) bindings[3];
        this.telText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.deliveryRow = (LinearLayout) bindings[5];
        this.deliveryRow.setTag(null);
        this.centerName = (TextView) bindings[6];
        this.centerName.setTag(null);
        this.centerAddress = (TextView) bindings[7];
        this.centerAddress.setTag(null);
        this.centerHours = (TextView) bindings[8];
        this.centerHours.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * notifyPropertyChanged uses the same id that setVariable matches for this setter.
     */
    @Override
    public void setResponsePurchaseDetail(ResponsePurchaseDetail responsePurchaseDetail) {
        this.responsePurchaseDetail = responsePurchaseDetail;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a response set mid-pass is picked
            // up in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponsePurchaseDetail responsePurchaseDetail = null;
        String responsePurchaseDetailPurchaseTel = null;
        String responsePurchaseDetailPurchaseShippingType = null;
        String responsePurchaseDetailPurchaseAddress = null;
        String responsePurchaseDetailPurchaseName = null;
        String responsePurchaseDetailPurchaseTrainingCenterOfficeHours = null;
        String responsePurchaseDetailPurchaseTrainingCenterFullName = null;
        Purchase purchase = null;
        String responsePurchaseDetailPurchaseTrainingCenterAddress = null;
        boolean responsePurchaseDetailPurchaseShippingTypeEqualspickup = false;
        boolean shippingTypeNotPickup = false;
        TrainingCenter trainingCenter = null;
        boolean hasCenterFullName = false;
        boolean hasCenterOfficeHours = false;
        boolean hasCenterAddress = false;

        responsePurchaseDetail = this.responsePurchaseDetail;
        if ((dirtyFlags & 0x3L) != 0) {

            // Each level is read only when the level above is non-null; a null at any level leaves
            // every value below it null, so the texts are cleared rather than throwing.
            if (responsePurchaseDetail != null) {
                purchase = responsePurchaseDetail.getPurchase();
            }
            if (purchase != null) {
                responsePurchaseDetailPurchaseTel = purchase.getTel();
                responsePurchaseDetailPurchaseAddress = purchase.getAddress();
                responsePurchaseDetailPurchaseName = purchase.getName();
                trainingCenter = purchase.getTrainingCenter();
                responsePurchaseDetailPurchaseShippingType = purchase.getShippingType();
            }
            if (trainingCenter != null) {
                responsePurchaseDetailPurchaseTrainingCenterFullName = trainingCenter.getFullName();
                responsePurchaseDetailPurchaseTrainingCenterOfficeHours = trainingCenter.getOfficeHours();
                responsePurchaseDetailPurchaseTrainingCenterAddress = trainingCenter.getAddress();
            }
            // equals is case-sensitive, so only the exact string "pickup" matches and "Pickup"
            // does not; a null type counts as not pickup.
            if (responsePurchaseDetailPurchaseShippingType != null) {
                responsePurchaseDetailPurchaseShippingTypeEqualspickup = responsePurchaseDetailPurchaseShippingType.equals("pickup");
            }
            // TextUtils.isEmpty is true for both null and "", so a missing center or a blank field
            // hides its line.
            hasCenterFullName = !TextUtils.isEmpty(responsePurchaseDetailPurchaseTrainingCenterFullName);
            hasCenterOfficeHours = !TextUtils.isEmpty(responsePurchaseDetailPurchaseTrainingCenterOfficeHours);
            hasCenterAddress = !TextUtils.isEmpty(responsePurchaseDetailPurchaseTrainingCenterAddress);
            // Example: type "pickup" hides pickupRow and shows deliveryRow; null or any other type
            // does the reverse.
            shippingTypeNotPickup = !responsePurchaseDetailPurchaseShippingTypeEqualspickup;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // pickupRow and deliveryRow always have opposite visibility, since one receives the
            // negation of the other's flag.
            ViewBindingAdapters.setVisible(this.pickupRow, shippingTypeNotPickup);
            TextViewBindingAdapter.setText(this.nameText, responsePurchaseDetailPurchaseName);
            TextViewBindingAdapter.setText(this.telText, responsePurchaseDetailPurchaseTel);
            TextViewBindingAdapter.setText(this.addressText, responsePurchaseDetailPurchaseAddress);
            ViewBindingAdapters.setVisible(this.deliveryRow, responsePurchaseDetailPurchaseShippingTypeEqualspickup);
            // Each center line gets both its text and a visibility test on that same text.
            // Example: a full name with blank office hours shows centerName and hides centerHours.
            TextViewBindingAdapter.setText(this.centerName, responsePurchaseDetailPurchaseTrainingCenterFullName);
            ViewBindingAdapters.setVisible(this.centerName, hasCenterFullName);
            TextViewBindingAdapter.setText(this.centerAddress, responsePurchaseDetailPurchaseTrainingCenterAddress);
            ViewBindingAdapters.setVisible(this.centerAddress, hasCenterAddress);
            TextViewBindingAdapter.setText(this.centerHours, responsePurchaseDetailPurchaseTrainingCenterOfficeHours);
            ViewBindingAdapters.setVisible(this.centerHours, hasCenterOfficeHours);
        }
    }

    /**
     * Only the response id is routed; other ids return false, and a wrong type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (97 == variableId) {
            setResponsePurchaseDetail((ResponsePurchaseDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Nested objects are read once per pass and are not observed, so a change inside the response
     * only shows after another setResponsePurchaseDetail or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
