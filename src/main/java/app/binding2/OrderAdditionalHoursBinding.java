/*
 * Binds one additional-hours entry of an order to its row. setAdditionalHours stores the entry,
 * marks bit 1 and requests a rebind. executeBindings then derives visibility for a left, right and
 * hours container, a payment-failure message and a total text, and binds the formatted work hours,
 * creation time and payment status. The derivation runs in stages: each stage ORs marker bits into
 * the local dirty value, and later stages test those markers to decide which getters to call.
 * invalidateAll, called from the constructor, sets bit 2 so the first pass binds every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import app.res.StringIds;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderAdditionalHoursBinding extends OrderAdditionalHoursBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootView;
    private final TextView mWorkHourView;
    private final TextView mCreatedAtView;
    private final TextView mHoursView;
    private final TextView mPaymentFailureView;
    /**
     * Starts at -1 so pending work is reported until the constructor's invalidateAll replaces it
     * with bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.buttonDecline, 9);
        sViewsWithIds.put(ViewIds.buttonAccept, 10);
        sViewsWithIds.put(ViewIds.buttonCancel, 11);
    }

    public OrderAdditionalHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAdditionalHours(OrderAdditionalHours additionalHours) {
        this.additionalHours = additionalHours;
        synchronized (this) {
            // Bit 1 is one of the two bits in the 3 mask that gates every view update in
            // executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderAdditionalHours additionalHours = this.additionalHours;
        // Dirty bits: 1 = additional hours, 2 = invalidate all; higher bits mark which
        // conditional expressions have to be evaluated.
        long hoursDirty = dirtyFlags & 3L;
        String senderType = null;
        // Starts true and is cleared by each failing condition below; it ends true only for an
        // entry with status 0 and paid status 0.
        boolean isUnpaidPending = true;
        boolean isLeftContainerVisible = false;
        int paidStatus;
        Integer paymentFailure;
        boolean hasAdditionalHours;
        String sentenceText;
        boolean isPaid;
        boolean hasFailedPayment;
        String createdAt;
        // Model values are read once here. A null entry yields null work hour, creation time and
        // failure flag with paid status 0, so every visibility computed below ends false.
        if (hoursDirty != 0L) {
            Double workHour;
            if (additionalHours != null) {
                workHour = additionalHours.getWorkHour();
                createdAt = additionalHours.getCreatedAt();
                paidStatus = additionalHours.getPaidStatus();
                paymentFailure = additionalHours.getHasPaymentFailure();
            } else {
                paymentFailure = null;
                workHour = null;
                createdAt = null;
                paidStatus = 0;
            }
            hasAdditionalHours = additionalHours != null;
            if (hoursDirty != 0L) {
                if (hasAdditionalHours) {
                    // Marker 0x80 records a non-null entry so the status getter below is only
                    // called on an existing entry; 0x40 records the null case.
                    dirtyFlags = dirtyFlags | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L;
                }
            }
            // The format string comes from resources and receives the Double work hour, which is
            // null for a null entry.
            String stringValue = this.mWorkHourView.getResources().getString(StringIds.workHourFormat);
            sentenceText = String.format(stringValue, workHour);
            isPaid = paidStatus == 1;
            hasFailedPayment = paymentFailure != null;
            // A paid entry (paid status 1) sets 0x20 and 0x800, which enable the payment-method
            // check for the total text and the failure check for the right container; otherwise
            // 0x10 and 0x400 are set.
            if ((dirtyFlags & 3L) != 0L) {
                if (isPaid) {
                    dirtyFlags = dirtyFlags | 2080L;
                } else {
                    dirtyFlags = dirtyFlags | 1040L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Marker 0x8000 enables the cancel check for the payment-failure message.
                if (hasFailedPayment) {
                    dirtyFlags = dirtyFlags | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L;
                }
            }
        } else {
            paymentFailure = null;
            sentenceText = null;
            createdAt = null;
            paidStatus = 0;
            isPaid = false;
            hasFailedPayment = false;
            hasAdditionalHours = false;
        }
        // True only when the entry exists and its status is 0; the 0x80 marker keeps getStatus
        // from being called on a null entry.
        boolean isStatusZero = (dirtyFlags & 0x80L) != 0L
                && (additionalHours != null ? additionalHours.getStatus() : 0) == 0;
        boolean isPaymentMethodBankTransfer;
        // Only an exact, case-sensitive bank_transfer on a paid entry makes the total text
        // visible.
        if ((dirtyFlags & 0x20L) != 0L) {
            String paymentMethod;
            if (additionalHours != null) {
                paymentMethod = additionalHours.getPaymentMethod();
            } else {
                paymentMethod = null;
            }
            if (paymentMethod != null) {
                isPaymentMethodBankTransfer = paymentMethod.equals("bank_transfer");
            } else {
                isPaymentMethodBankTransfer = false;
            }
        } else {
            isPaymentMethodBankTransfer = false;
        }
        // Right container: paid with no failure recorded. Failure message: a failure recorded and
        // cancel equal to 0.
        boolean isRightContainerVisible = (dirtyFlags & 0x800L) != 0L && paymentFailure == null;
        boolean isPaymentFailureVisible = (dirtyFlags & 0x8000L) != 0L
                && (additionalHours != null ? additionalHours.getCancel() : 0) == 0;
        // Each flag is forced false when its outer condition fails, so none keeps a value from a
        // branch whose gate was not met.
        if (hoursDirty != 0L) {
            if (!isPaid) {
                isPaymentMethodBankTransfer = false;
            }
            if (!hasAdditionalHours) {
                isStatusZero = false;
            }
            if (!isPaid) {
                isRightContainerVisible = false;
            }
            if (!hasFailedPayment) {
                isPaymentFailureVisible = false;
            }
            if (hoursDirty != 0L) {
                // Status 0 sets 0x200, which the unpaid-pending test below needs, plus 0x8;
                // otherwise 0x100 and 0x4 are set.
                dirtyFlags = dirtyFlags | (isStatusZero ? 520L : 260L);
            }
        } else {
            isRightContainerVisible = false;
            isStatusZero = false;
            isPaymentMethodBankTransfer = false;
            isPaymentFailureVisible = false;
        }
        // From here isPaid means paid and status 0. It drives the hours container, so a paid entry
        // with a nonzero status passes false for that container.
        if (hoursDirty == 0L || !isStatusZero) {
            isPaid = false;
        }
        if ((dirtyFlags & 0x200L) == 0L || paidStatus != 0) {
            isUnpaidPending = false;
        }
        if (hoursDirty != 0L) {
            if (!isStatusZero) {
                isUnpaidPending = false;
            }
            if (hoursDirty != 0L) {
                if (isUnpaidPending) {
                    dirtyFlags = dirtyFlags | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L;
                }
            }
        } else {
            isUnpaidPending = false;
        }
        boolean isSenderTypeProfessional;
        // The sender type is read only for unpaid pending entries, and a null sender type counts
        // as not professional.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (additionalHours != null) {
                senderType = additionalHours.getSenderType();
            }
            if (senderType != null) {
                isSenderTypeProfessional = senderType.equals("professional");
            } else {
                isSenderTypeProfessional = false;
            }
        } else {
            isSenderTypeProfessional = false;
        }
        // Left container: status 0, paid status 0 and sender type professional. Example: that
        // entry with no failure gives left true and right, hours and failure false. A paid status
        // 0 entry with method bank_transfer and no failure gives right, hours and total true and
        // left false.
        if (hoursDirty != 0L && isUnpaidPending) {
            isLeftContainerVisible = isSenderTypeProfessional;
        }
        // All views are updated together whenever bit 1 or 2 was set; the hours-payment adapter
        // receives the whole entry, which may be null.
        if (hoursDirty != 0L) {
            ViewBindingAdapters.setVisible(this.leftContainer, isLeftContainerVisible);
            ViewBindingAdapters.setVisible(this.rightContainer, isRightContainerVisible);
            ViewBindingAdapters.setVisible(this.hoursContainer, isPaid);
            TextViewBindingAdapter.setText(this.mWorkHourView, sentenceText);
            ViewBindingAdapters.bindStatusText(this.mCreatedAtView, createdAt);
            ViewBindingAdapters.bindHoursPaymentStatus(this.mHoursView, additionalHours);
            ViewBindingAdapters.setVisible(this.mPaymentFailureView, isPaymentFailureVisible);
            ViewBindingAdapters.setVisible(this.totalText, isPaymentMethodBankTransfer);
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
            // Assigns bit 2, inside the 3 mask, so the next pass rebinds all views even if no
            // entry was ever set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private OrderAdditionalHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three buttons come from slots 9 to 11, mapped by view id in the static block; the
        // other slots are views whose tags are cleared below.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[9],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (TextView) bindings[6]
        );
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.hoursContainer.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mWorkHourView = (TextView) bindings[1];
        this.mWorkHourView.setTag(null);
        this.mCreatedAtView = (TextView) bindings[2];
        this.mCreatedAtView.setTag(null);
        this.mHoursView = (TextView) bindings[3];
        this.mHoursView.setTag(null);
        this.mPaymentFailureView = (TextView) bindings[7];
        this.mPaymentFailureView.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 67 is the one setAdditionalHours announces; other ids return false as unhandled.
        if (67 == variableId) {
            setAdditionalHours((OrderAdditionalHours) variable);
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
