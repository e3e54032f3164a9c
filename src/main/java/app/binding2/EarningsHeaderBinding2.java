package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.EarningsHeader;
import com.dorrelix.android.mUtilities.BindingAdapters;

/**
 * Shows an EarningsHeader's totals in three labels. There are no includes or id-only views.
 */
public class EarningsHeaderBinding2 extends EarningsHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * invalidateAll in the constructor replaces this with 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout root;

    public EarningsHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // This variable is reused. It first holds total time, then total earnings by the time
        // bindAmount runs.
        Double amount = null;
        String jobsText;
        String timeText;
        EarningsHeader header = this.earningsHeader;
        // Bit 2 is set by invalidateAll. Bit 1 is the other trigger that rebinds from the header.
        long changed = flags & 3L;
        if (changed != 0L) {
            int totalJobs;
            Double totalEarnings;
            if (header != null) {
                amount = header.getTotalTime();
                totalJobs = header.getTotalJobs();
                totalEarnings = header.getTotalEarnings();
            } else {
                totalJobs = 0;
                totalEarnings = null;
            }

            // A null time shows as "0.0". String.valueOf gives 1.5 as "1.5" and 2 as "2.0".
            double totalTime = safeUnbox(amount);
            // With no header, the job count shows "0".
            jobsText = Integer.toString(totalJobs);
            timeText = String.valueOf(totalTime);
            // From here amount means earnings, which may be null.
            amount = totalEarnings;
        } else {
            jobsText = null;
            timeText = null;
        }

        if (changed != 0L) {
            // totalLabel gets earnings, pendingLabel the job count, and paidLabel the total time.
            BindingAdapters.bindAmount(this.totalLabel, amount);
            TextViewBindingAdapter.setText(this.pendingLabel, jobsText);
            TextViewBindingAdapter.setText(this.paidLabel, timeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private EarningsHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; slots 1 to 3 are the labels in the order the base constructor
        // expects.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.totalLabel.setTag(null);
        this.pendingLabel.setTag(null);
        this.paidLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
