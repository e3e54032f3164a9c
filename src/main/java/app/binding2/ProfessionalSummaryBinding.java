/*
 * Binds a professional's payment summary. Setters record a professional, an address string and two
 * amounts, each marking its own dirty bit and requesting a rebind. executeBindings derives whether
 * the income-payment row and divider show, which of six icons are visible, and three amount texts,
 * one of them the sum of the two amounts. The icon logic runs in two passes: marker bits first
 * record whether the address is null, then only the string comparisons those markers enable are
 * evaluated. The constructor resolves nineteen views and calls invalidateAll so the first pass
 * binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class ProfessionalSummaryBinding extends ProfessionalDetailBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mPaymentMethodRow;
    private final FontAwesome mPaymentMethodIcon;
    private final TextView mFeeView;
    private final TextView mTotalView;
    private final FontAwesomeSolid mBankTransferIcon;
    private final FontAwesome mPromptPayIcon;
    private final FontAwesomeSolid mCardIcon;
    private final FontAwesome mWalletIcon;
    private final FontAwesomeSolid mIncomeIcon;
    private final View mDivider;
    private final TextView mLatitudeView;
    /**
     * Holds -1 until the constructor's invalidateAll sets bit 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.summaryIcon, 12);
        sViewsWithIds.put(R.id.payment_method, 13);
        sViewsWithIds.put(R.id.bank_transfer_layout, 14);
        sViewsWithIds.put(ViewIds.firstFrame, 15);
        sViewsWithIds.put(R.id.promptpay_layout, 16);
        sViewsWithIds.put(ViewIds.secondFrame, 17);
        sViewsWithIds.put(ViewIds.thirdFrame, 18);
    }

    public ProfessionalSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setProfessional(Professional professional) {
        this.professional = professional;
        synchronized (this) {
            // Bit 1 limits the next pass to the income-payment row and divider.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setLatitude(Double latitude) {
        this.longitude = latitude;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setLongitude(Double longitude) {
        this.latitude = longitude;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Professional professional = this.professional;
        Double latitude = this.latitude;
        String address = this.address;
        Double longitude = this.longitude;
        // Dirty bits: 1 = professional, 2 = latitude, 4 = address, 8 = longitude,
        // 16 = invalidate all; higher bits mark which comparisons have to be evaluated.
        boolean isWalletIconVisible = true;
        boolean isPaymentMethodIconVisible = false;
        boolean isIncomeIconVisible = false;
        boolean canUseIncomePayment;
        // True only when a professional is set and getCanUseIncomePayment returns exactly 1; a
        // null professional counts as 0.
        if ((dirtyFlags & 0x11L) != 0L
                && (professional != null ? professional.getCanUseIncomePayment() : 0) == 1) {
            canUseIncomePayment = true;
        } else {
            canUseIncomePayment = false;
        }
        // Null amounts unbox to 0.0, so one missing value still yields a total: 100.0 and null
        // give 100.0.
        double total = (dirtyFlags & 0x1aL) != 0L
                ? ViewDataBinding.safeUnbox(latitude) + ViewDataBinding.safeUnbox(longitude) : 0.0;
        long addressDirty = dirtyFlags & 0x14L;
        boolean hasAddress;
        boolean noAddress;
        if (addressDirty != 0L) {
            hasAddress = address != null;
            noAddress = address == null;
            if (addressDirty != 0L) {
                // A non-null address sets 0x40, 0x400 and 0x1000 here and 0x80, 0x2000 and 0x8000
                // on the next line. A null one sets 0x20, 0x200, 0x800, 0x100, 0x4000 and 0x10000
                // instead. Only the non-null markers enable the comparisons below, so equals is
                // never called on null.
                dirtyFlags = dirtyFlags | (hasAddress ? 5184L : 2592L);
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags = dirtyFlags | (noAddress ? 82176L : 41088L);
            }
        } else {
            hasAddress = false;
            noAddress = false;
        }
        boolean isBankTransfer;
        boolean isNotBankTransfer;
        // Runs only for a non-null address; isNotBankTransfer is its negation under marker 0x2000.
        if ((dirtyFlags & 0x2040L) != 0L) {
            if (address != null) {
                isBankTransfer = address.equals("bank_transfer");
            } else {
                isBankTransfer = false;
            }
            isNotBankTransfer = (dirtyFlags & 0x2000L) != 0L ? !isBankTransfer : false;
        } else {
            isBankTransfer = false;
            isNotBankTransfer = false;
        }
        boolean isPromptPay;
        boolean isPromptPayIconVisible;
        // Likewise for promptpay: isPromptPayIconVisible is true when a non-null address differs
        // from promptpay.
        if ((dirtyFlags & 0x480L) != 0L) {
            if (address != null) {
                isPromptPay = address.equals("promptpay");
            } else {
                isPromptPay = false;
            }
            isPromptPayIconVisible = (dirtyFlags & 0x80L) != 0L ? !isPromptPay : false;
        } else {
            isPromptPay = false;
            isPromptPayIconVisible = false;
        }
        boolean isProfessionalIncome;
        boolean isNotProfessionalIncome;
        // And for professional_income, whose negation decides the wallet icon.
        if ((dirtyFlags & 0x9000L) != 0L) {
            if (address != null) {
                isProfessionalIncome = address.equals("professional_income");
            } else {
                isProfessionalIncome = false;
            }
            isNotProfessionalIncome = (dirtyFlags & 0x8000L) != 0L ? !isProfessionalIncome : false;
        } else {
            isProfessionalIncome = false;
            isNotProfessionalIncome = false;
        }
        // A null address gives true for the payment-method, promptpay and wallet icons. Otherwise
        // the bank-transfer, card and income icons get true on an exact match with bank_transfer,
        // promptpay and professional_income. The payment-method, promptpay and wallet icons get
        // true when the value differs from those same three strings. Example: promptpay gives card
        // true, promptpay icon false, and payment-method and wallet true.
        if (addressDirty != 0L) {
            if (!hasAddress) {
                isBankTransfer = false;
            }
            if (noAddress) {
                isPromptPayIconVisible = true;
            }
            if (!hasAddress) {
                isPromptPay = false;
            }
            if (hasAddress) {
                isIncomeIconVisible = isProfessionalIncome;
            }
            if (noAddress) {
                isNotBankTransfer = true;
            }
            if (!noAddress) {
                isWalletIconVisible = isNotProfessionalIncome;
            }
            isPaymentMethodIconVisible = isNotBankTransfer;
        } else {
            isPromptPay = false;
            isPromptPayIconVisible = false;
            isIncomeIconVisible = false;
            isBankTransfer = false;
            isWalletIconVisible = false;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapters.setVisible(this.secondRow, canUseIncomePayment);
            ViewBindingAdapters.setVisible(this.mDivider, canUseIncomePayment);
        }
        if (addressDirty != 0L) {
            ViewBindingAdapters.setVisible(this.mPaymentMethodIcon, isPaymentMethodIconVisible);
            ViewBindingAdapters.setVisible(this.mBankTransferIcon, isBankTransfer);
            ViewBindingAdapters.setVisible(this.mPromptPayIcon, isPromptPayIconVisible);
            ViewBindingAdapters.setVisible(this.mCardIcon, isPromptPay);
            ViewBindingAdapters.setVisible(this.mWalletIcon, isWalletIconVisible);
            ViewBindingAdapters.setVisible(this.mIncomeIcon, isIncomeIconVisible);
        }
        // Each amount view has its own mask: 0x18 for the fee view, 0x1a for the total and 0x12
        // for the remaining view. Changing one amount therefore rebinds its own view and the total
        // only.
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindingAdapters.bindAmount(this.mFeeView, longitude);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingAdapters.bindAmount(this.mTotalView, total);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewBindingAdapters.bindAmount(this.mLatitudeView, latitude);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every gating mask in executeBindings, so the next pass rebinds all
            // views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    private ProfessionalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12 to 18 come from the view ids registered in the static block. Slot 5 is the only
        // tagged view passed to the base class; the other tagged views are kept in private fields.
        super(bindingComponent, root, 0,
                (FontAwesome) bindings[12],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[16],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[18],
                (FrameLayout) bindings[17],
                (TextView) bindings[13]
        );
        this.secondRow.setTag(null);
        this.mPaymentMethodRow = (LinearLayout) bindings[0];
        this.mPaymentMethodRow.setTag(null);
        this.mPaymentMethodIcon = (FontAwesome) bindings[1];
        this.mPaymentMethodIcon.setTag(null);
        this.mFeeView = (TextView) bindings[10];
        this.mFeeView.setTag(null);
        this.mTotalView = (TextView) bindings[11];
        this.mTotalView.setTag(null);
        this.mBankTransferIcon = (FontAwesomeSolid) bindings[2];
        this.mBankTransferIcon.setTag(null);
        this.mPromptPayIcon = (FontAwesome) bindings[3];
        this.mPromptPayIcon.setTag(null);
        this.mCardIcon = (FontAwesomeSolid) bindings[4];
        this.mCardIcon.setTag(null);
        this.mWalletIcon = (FontAwesome) bindings[6];
        this.mWalletIcon.setTag(null);
        this.mIncomeIcon = (FontAwesomeSolid) bindings[7];
        this.mIncomeIcon.setTag(null);
        this.mDivider = (View) bindings[8];
        this.mDivider.setTag(null);
        this.mLatitudeView = (TextView) bindings[9];
        this.mLatitudeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches ids 75, 87, 112 and 116 to the setters that announce them; any other id is
        // reported as unhandled.
        if (75 == variableId) {
            setAddress((String) variable);
        } else if (87 == variableId) {
            setProfessional((Professional) variable);
        } else if (112 == variableId) {
            setLatitude((Double) variable);
        } else if (116 == variableId) {
            setLongitude((Double) variable);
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
