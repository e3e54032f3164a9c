/*
 * Concrete binding for a purchase detail screen that toggles loading indicators, a QR image, a
 * countdown and detail sections from four variables: a QR bitmap, an available flag, a purchase
 * detail and a count. Each setter stores its value, ORs its own dirty bit (qrCode 0x1, available
 * 0x2, purchaseDetail 0x4, count 0x8), notifies its property id and requests a rebind, and
 * invalidateAll sets 0x10. executeBindings snapshots the flags, adds branch bits from boolean
 * results, combines them into visibility values and feeds the purchase and count to the nested
 * QR-payment binding before running that binding's pending work.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import cn.iwgang.countdownview.CountdownView;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchaseDetailBinding10  extends PurchaseDetailBinding9  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Seventeen binding slots; the view at slot 2 includes the qr_payment_complete layout,
        // whose binding is stored at slot 13.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(2, new String[]{"qr_payment_complete"},
            new int[]{13}, new int[]{LayoutIds.qrPaymentComplete});
        viewIds = new SparseIntArray();
        // Views located by id alone go to slots 14, 15 and 16, which the constructor passes to the
        // superclass.
        viewIds.put(ViewIds.layoutRefresh, 14);
        viewIds.put(ViewIds.buttonChat, 15);
        viewIds.put(ViewIds.qrCodeButton, 16);
    }
    // views
    private final NestedScrollView scrollContainer;
    private final FrameLayout rootLayout;
    private final TextView amountText;
    private final AVLoadingIndicatorView loadingIndicator;
    private final AVLoadingIndicatorView secondaryLoadingIndicator;
    private final LinearLayout contentLayout;
    private final PurchaseDetailBinding7 qrPaymentBinding;
    private final FontAwesomeSolid iconView;
    private final TextView orderIdText;
    private final TextView createdAtText;

    public PurchaseDetailBinding10 (DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    @Override
    public void setAvailable(Boolean Available) {
        this.available = Available;
        synchronized(this) {
            // Bits from several setter calls accumulate until executeBindings takes and clears
            // them, so one pass covers every value changed since the last one.
            dirtyFlags |= 0x2L;
        }
        // The id passed here is the same one setVariable maps back to this setter.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setPurchaseDetail(ResponsePurchaseDetail PurchaseDetail) {
        this.purchaseDetail = PurchaseDetail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setQrCode(Bitmap QrCode) {
        this.qrCode = QrCode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Bitmap qrCode = this.qrCode;
        Boolean Available = this.available;
        ResponsePurchaseDetail PurchaseDetail = this.purchaseDetail;
        Integer Count = this.count;
        boolean countIsZeroAndQrCode = false;
        boolean availableValue;
        boolean notAvailable;

        // 0x13 covers the qrCode, available and invalidate bits, and safeUnbox treats a null
        // Available as false. The branch bits record which result was taken: 0x100 for available
        // or 0x80 otherwise, and 0x40 or 0x20 for the negation, later read through mask 0x1540.
        if ((dirtyFlags & 0x13L) != 0) {
            availableValue = ViewDataBinding.safeUnbox(Available);
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= availableValue ? 0x100L : 0x80L;
            }
            notAvailable = !availableValue;
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= notAvailable ? 0x40L : 0x20L;
            }
        } else {
            availableValue = false;
            notAvailable = false;
        }
        boolean qrCodeIsNotNull = true;
        boolean PurchaseDetailIsNull;
        double totalWithShipping;
        boolean PurchaseDetailIsNotNull;
        String orderIdString;
        String PurchaseCreatedAt;
        // 0x14 is the purchaseDetail and invalidate bits; a null detail or null purchase falls
        // back to id 0 and null amounts, which safeUnbox turns into 0.0.
        if ((dirtyFlags & 0x14L) != 0) {
            PurchaseDetailIsNull = PurchaseDetail == null;
            PurchaseDetailIsNotNull = PurchaseDetail != null;
            Purchase purchase = PurchaseDetail != null ? PurchaseDetail.getPurchase() : null;
            int PurchaseId;
            Double PurchaseShippingCostWithVat;
            Double PurchaseTotalPriceWithVat;
            if (purchase != null) {
                PurchaseId = purchase.getId();
                PurchaseCreatedAt = purchase.getCreatedAt();
                PurchaseShippingCostWithVat = purchase.getShippingCostWithVat();
                PurchaseTotalPriceWithVat = purchase.getTotalPriceWithVat();
            } else {
                PurchaseTotalPriceWithVat = null;
                PurchaseCreatedAt = null;
                PurchaseShippingCostWithVat = null;
                PurchaseId = 0;
            }
            orderIdString = String.format(orderIdText.getResources().getString(StringIds.purchaseNumberFormat), Integer.valueOf(PurchaseId));
            double shippingCost = ViewDataBinding.safeUnbox(PurchaseShippingCostWithVat);
            // Example: total price 100.0 and shipping 5.0 give 105.0 for bindPrice; if both are
            // null the result is 0.0.
            totalWithShipping = ViewDataBinding.safeUnbox(PurchaseTotalPriceWithVat) + shippingCost;
        } else {
            totalWithShipping = 0.0;
            PurchaseDetailIsNotNull = false;
            PurchaseDetailIsNull = false;
            orderIdString = null;
            PurchaseCreatedAt = null;
        }
        boolean countIsZero;
        if ((dirtyFlags & 0x19L) != 0) {
            // A null Count unboxes to 0 and so counts as zero; 0x1400 marks the zero branch and
            // 0xa00 the non-zero branch.
            countIsZero = ViewDataBinding.safeUnbox(Count) == 0;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= countIsZero ? 0x1400L : 0xa00L;
            }
        } else {
            countIsZero = false;
        }
        boolean qrCodeIsNull;
        // qrCodeIsNull needs the zero-count bit 0x1000 and a null bitmap; qrCodeIsNotNull stays
        // true only when one of 0x400, 0x100 or 0x40 is set and the bitmap is non-null. Example:
        // with count 2 and only setCount called, the flags are 0xa08, no bit of 0x1540 matches,
        // and both end up false.
        if ((dirtyFlags & 0x1540L) != 0) {
            qrCodeIsNull = (dirtyFlags & 0x1000L) != 0 && qrCode == null;
            if ((dirtyFlags & 0x540L) == 0 || qrCode == null) {
                qrCodeIsNotNull = false;
            }
        } else {
            qrCodeIsNull = false;
            qrCodeIsNotNull = false;
        }
        boolean notAvailableAndQrCode;
        boolean availableAndQrCode;
        if ((dirtyFlags & 0x13L) != 0) {
            // Availability is combined with the bitmap check, so without a bitmap neither the
            // countdown pair nor the icon is shown.
            notAvailableAndQrCode = notAvailable ? qrCodeIsNotNull : false;
            availableAndQrCode = availableValue ? qrCodeIsNotNull : false;
        } else {
            availableAndQrCode = false;
            notAvailableAndQrCode = false;
        }
        boolean countIsZeroAndNoQrCode;
        if ((dirtyFlags & 0x19L) != 0) {
            // With a zero count the details layout shows once a bitmap exists and the loading
            // indicator shows while it is missing; a non-zero count hides both.
            countIsZeroAndNoQrCode = countIsZero ? qrCodeIsNull : false;
            countIsZeroAndQrCode = countIsZero ? qrCodeIsNotNull : false;
        } else {
            countIsZeroAndNoQrCode = false;
        }

        // First pass after construction: flags 0x10, Available and Count null, no bitmap, giving
        // availableValue false, countIsZero true and qrCodeIsNull true. Of the five views below
        // only the loading indicator becomes visible, and the secondary loading indicator shows
        // because PurchaseDetail is null.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapters.setVisible(secondaryButton, notAvailableAndQrCode);
            ViewBindingAdapters.setVisible(countdown, notAvailableAndQrCode);
            ViewBindingAdapters.setVisible(iconView, availableAndQrCode);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs when qrCode changes or on invalidate; a null bitmap clears the image.
            this.image.setImageBitmap(qrCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setVisible(detailsLayout, countIsZeroAndQrCode);
            ViewBindingAdapters.setVisible(loadingIndicator, countIsZeroAndNoQrCode);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setVisible(scrollContainer, PurchaseDetailIsNotNull);
            ViewBindingAdapters.bindPrice(amountText, totalWithShipping);
            ViewBindingAdapters.setVisible(secondaryLoadingIndicator, PurchaseDetailIsNull);
            // The nested binding receives the same purchase detail reference, which may be null.
            this.qrPaymentBinding.setPurchase(PurchaseDetail);
            TextViewBindingAdapter.setText(this.orderIdText, orderIdString);
            ViewBindingAdapters.bindStatusText(createdAtText, PurchaseCreatedAt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 covers the count and invalidate bits, so the nested amount is refreshed only on
            // those two.
            this.qrPaymentBinding.setAmount(Count);
        }
        // nested executeBindings
        executeBindingsOn(qrPaymentBinding);

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because this class runs that binding's
        // bindings during its own pass.
        if (qrPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending setter bits with 0x10, which
                // masks 0x13, 0x14, 0x19, 0x11 and 0x18 all include; the nested binding is
                // invalidated too.
                dirtyFlags = 16 ;
        }
        this.qrPaymentBinding.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags  = 0xffffffffffffffffL;
    private PurchaseDetailBinding10 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[7]
            , (CountdownView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[14]
            );
        this.secondaryButton.setTag(null);
        this.countdown.setTag(null);
        this.image.setTag(null);
        this.detailsLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        this.amountText = (TextView) bindings[10];
        this.amountText.setTag(null);
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[11];
        this.loadingIndicator.setTag(null);
        this.secondaryLoadingIndicator = (AVLoadingIndicatorView) bindings[12];
        this.secondaryLoadingIndicator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        qrPaymentBinding = (PurchaseDetailBinding7) bindings[13];
        // Registers the included binding taken from slot 13 as a child of this one.
        setContainedBinding( qrPaymentBinding);
        this.iconView = (FontAwesomeSolid) bindings[6];
        this.iconView.setTag(null);
        this.orderIdText = (TextView) bindings[8];
        this.orderIdText.setTag(null);
        this.createdAtText = (TextView) bindings[9];
        this.createdAtText.setTag(null);
        // Tags were needed only by mapBindings and are cleared; invalidateAll then replaces the
        // all-ones initial flags with 0x10.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 45, 73, 97 and 99 route to the four setters; a value of the wrong type fails its
        // cast with ClassCastException, and any other id returns false.
        if (45 == variableId) {
            setAvailable((Boolean) variable);
        } else if (73 == variableId) {
            setCount((Integer) variable);
        } else if (97 == variableId) {
            setPurchaseDetail((ResponsePurchaseDetail) variable);
        } else if (99 == variableId) {
            setQrCode((Bitmap) variable);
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
