package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Earning;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.compat.ContextCompatUtils;
import app.listeners.EarningsViewModel;
import app.res.DrawableIds;
import app.res.StringIds;

/**
 * Binds one Earning row. It chooses the date, income label and icon by paid status and by whether
 * the earning is a professional one.
 */
public class EarningBindingImpl extends EarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView4;
    @NonNull
    private final TextView textView5;
    @NonNull
    private final TextView textView6;
    // state tracker: bit 0x2 = earning changed, bit 0x4 = full rebind
    private long mDirtyFlags = -1L;
    public EarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no id-only views, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.mRoot.setTag(null);
        this.textView4 = (TextView) bindings[1];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[2];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.mAmountText.setTag(null);
        this.mDateText.setTag(null);
        this.mLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEarning(@Nullable Earning earning) {
        this.mEarning = earning;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDetailState(@Nullable EarningsViewModel DetailState) {
        // Only stores the value. No flag is set and no rebind is requested, so a change here alone
        // does not refresh any view.
        this.mDetailState = DetailState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Earning earning = mEarning;
        // In this class, earning changed is 0x2 and full rebind is 0x4. The mask is therefore 0x6,
        // not 0x3.
        long earningDirty = dirtyFlags & 0x6L;
        boolean isPaid = false;
        String dateText = null;
        int earningCancel;
        Double earningProfessionalIncome;
        String orderText;
        Drawable incomeIcon;
        String incomeLabel;
        boolean hasPurchaseIncome;
        int earningStatus;
        if (earningDirty != 0L) {
            int isBusiness;
            Double earningPurchaseIncome;
            int paidStatus;
            String earningOrderCode;
            if (earning != null) {
                isBusiness = earning.getIsBusiness();
                paidStatus = earning.getPaidStatus();
                earningCancel = earning.getCancel();
                earningPurchaseIncome = earning.getPurchaseIncome();
                earningStatus = earning.getStatus();
                earningOrderCode = earning.getOrderCode();
                earningProfessionalIncome = earning.getProfessionalIncome();
            } else {
                paidStatus = 0;
                earningCancel = 0;
                isBusiness = 0;
                earningStatus = 0;
                earningOrderCode = null;
                earningProfessionalIncome = null;
                earningPurchaseIncome = null;
            }
            // isBusiness 0 counts as professional. A null earning also gives 0, which selects the
            // professional icon and the commission label.
            boolean isProfessional = isBusiness == 0;
            // Only paidStatus 1 counts as paid. Any other value shows the cleaning date.
            boolean paidStatusIsPaid = paidStatus == 1;
            hasPurchaseIncome = earningPurchaseIncome != null;
            // For example, order code A12 gives the order string, a space, then "A12". With no
            // earning the code part reads "null".
            orderText = mDateText.getResources().getString(StringIds.order) + " " + earningOrderCode;
            dirtyFlags |= isProfessional ? 80L : 40L;
            // 0x100: paid, the completion date is shown; 0x80: the cleaning date is shown
            if ((dirtyFlags & 0x6L) != 0L) {
                if (paidStatusIsPaid) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            incomeIcon = ContextCompatUtils.getDrawable(mAmountText.getContext(),
                    isProfessional ? DrawableIds.professional_group : DrawableIds.guarantee_effective);
            incomeLabel = mAmountText.getResources().getString(isProfessional ? StringIds.commission : StringIds.sales);
            isPaid = paidStatusIsPaid;
        } else {
            hasPurchaseIncome = false;
            earningCancel = 0;
            earningStatus = 0;
            orderText = null;
            earningProfessionalIncome = null;
            incomeIcon = null;
            incomeLabel = null;
        }
        // Only the getter for the date that will be shown is called.
        String earningCompleteCleaningDate = (dirtyFlags & 0x100L) != 0L && earning != null ? earning.getCompleteCleaningDate() : null;
        String earningCleaningDate = (dirtyFlags & 0x80L) != 0L && earning != null ? earning.getCleaningDate() : null;
        long bindDirty = dirtyFlags & 0x6L;
        if (bindDirty != 0L) {
            dateText = isPaid ? earningCompleteCleaningDate : earningCleaningDate;
        }

        // batch finished
        if (bindDirty != 0L) {
            ViewBindingAdapters.bindStatusText(this.textView4, dateText);
            ViewBindingAdapters.bindAmount(this.textView5, earningProfessionalIncome);
            ViewBindingAdapters.setVisible(this.textView6, hasPurchaseIncome);
            TextViewBindingAdapter.setText(this.mAmountText, incomeLabel);
            TextViewBindingAdapter.setDrawableStart(this.mAmountText, incomeIcon);
            TextViewBindingAdapter.setText(this.mDateText, orderText);
            // Status and cancel are both 0 when there is no earning.
            ViewBindingAdapters.setDiscountLabel(this.mLabelText, earningStatus, earningCancel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit is 0x4 here, matching the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
