package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIds;
import app.res.ViewIds;
/**
 * Shows the distance line of an order. Only cardView is looked up by id; the root and the distance
 * text come from binding tags, giving 3 slots.
 */
public class OrderDetailCardBindingImpl extends OrderSummaryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.cardView, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView distanceView;
    private long dirtyFlags = -1L;

    public OrderDetailCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void setOrderDetail(@Nullable ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResponseOrderDetail orderDetail = this.orderDetail;
        Double distance = null;
        String address = null;
        int status = 0;
        boolean isPending = false;
        boolean showDistance = true;

        long dirtyLong = dirtyFlags & 3L;
        if (dirtyLong != 0) {
            BookingDistance bookingDistance = null;

            if (orderDetail != null) {
                status = orderDetail.getStatus();
                bookingDistance = orderDetail.getBookingDistance();
            }
            // A null orderDetail leaves status at 0, so it counts as pending. The line is still
            // hidden because bookingDistance stays null.
            isPending = status == 0;
            if (dirtyLong != 0) {
                // Bit 32 carries isPending in the local flags and is read back for showDistance
                // below.
                dirtyFlags |= isPending ? 32L : 16L;
            }
            if (bookingDistance != null) {
                distance = bookingDistance.getDistance();
            }
            // The text is formatted even when the card ends up hidden.
            address = String.format(distanceView.getResources().getString(ResourceIds.distanceFormat), distance);
            // This is the same as isPending && bookingDistance != null.
            showDistance = (dirtyFlags & 32L) != 0 && bookingDistance != null;
        }

        if ((dirtyFlags & 3L) != 0) {
            showDistance = isPending & showDistance;

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= showDistance ? 8L : 4L;
            }
        }

        boolean visible = false;
        // distance is checked only when bit 8 (showDistance) is set. safeUnbox turns a null Double
        // into 0.0, which fails the > 0 test.
        if ((dirtyFlags & 8L) != 0) {
            visible = ViewDataBinding.safeUnbox(distance) > 0.0;
        }

        if ((dirtyFlags & 3L) != 0) {
            // The line is visible only when the order is pending, a distance object exists and the
            // distance is above 0. For example, status 0 with 2.5 shows. Status 0 with 0.0 or null
            // hides, and any other status hides.
            visible = showDistance & visible;
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setVisible(rootLayout, visible);
            TextViewBindingAdapter.setText(distanceView, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private OrderDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceView = (TextView) bindings[1];
        this.distanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
