/*
 * Decides whether a card about the order's no-request-more-hours percentage is shown, and fills
 * its two texts. Two variables feed it: an Integer stored as progressValue and the
 * ResponseOrderDetail. The setters set bits 0x1 and 0x2, invalidateAll sets 0x4, and
 * executeBindings clears them under the lock. The card's visibility depends on both variables,
 * while the texts depend on the order alone.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrelix.android.R;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;

public class OrderDetailBinding9 extends OrderProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These ids take indices 3 to 5 of the six-slot bindings array.
        viewsWithIds.put(R.id.tv_summary, 3);
        viewsWithIds.put(R.id.icon_shape, 4);
        viewsWithIds.put(R.id.pb_complete_hours, 5);
    }
    /**
     * Starting with every bit set makes hasPendingBindings() report pending work until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView percentText;
    private final TextView descriptionText;

    public OrderDetailBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private OrderDetailBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 0, 5, 3 and 4 go to the parent in its constructor's order, while indices 1 and 2
        // stay here as the two text views.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (RoundCornerProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (FontAwesomeSolid) bindings[4]
        );
        this.cardView.setTag(null);
        this.percentText = (TextView) bindings[1];
        this.percentText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings(), 0x7 and 0x6, include it, so the
                // first pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setProgress(Integer Progress) {
        this.progressValue = Progress;
        synchronized(this) {
            // Progress changes only the card's visibility, since the text updates are guarded by
            // 0x6, which excludes its bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOrderDetail(ResponseOrderDetail Order) {
        this.orderDetail = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a setter that runs during executeBindings() leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progress = progressValue;
        ResponseOrderDetail order = orderDetail;

        ArrayList<OrderAdditionalHours> bookMoreHours = null;
        boolean bookMoreHoursEmpty = true;
        boolean statusMatches;
        Integer noRequestMoreHoursPercentage;
        String description;
        String percentValue;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null order counts as status 0, which keeps the card hidden. Bit 0x100 on the local
            // copy records a status of 1 for the id check below.
            statusMatches = (order != null ? order.getStatus() : 0) == 1;
            if (statusMatches) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (order != null) {
                    noRequestMoreHoursPercentage = order.getNoRequestMoreHoursPercentage();
                }
                else {
                    noRequestMoreHoursPercentage = null;
                }
                // A null percentage is passed to the format string as a null argument, and the
                // concatenation below then yields the text "null%".
                description = String.format(descriptionText.getResources().getString(ResourceIds.no_request_more_hours_format), noRequestMoreHoursPercentage);
                percentValue = noRequestMoreHoursPercentage + "%";
            }
            else {
                // Only progress changed, so the texts are not rebuilt.
                noRequestMoreHoursPercentage = null;
                description = null;
                percentValue = null;
            }
        }
        else {
            noRequestMoreHoursPercentage = null;
            description = null;
            percentValue = null;
            statusMatches = false;
        }

        // the order's professional id is compared with the bound progress value
        boolean isOwnOrder = (dirtyFlags & 0x100L) != 0
                && (order != null ? order.getProfessionalId() : 0) == ViewDataBinding.safeUnbox(progress);
        // Each step narrows the previous one: a failed status check forces isOwnOrder to false,
        // and 0x10 then records a match for the percentage check.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!statusMatches) {
                isOwnOrder = false;
            }
            if (isOwnOrder) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        else {
            isOwnOrder = false;
        }

        // With a non-null order, the percentage is read again from the order. With a null order,
        // the fallback local is null at this point.
        boolean hasPercentage = (dirtyFlags & 0x10L) != 0
                && (order != null ? order.getNoRequestMoreHoursPercentage() : noRequestMoreHoursPercentage) != null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!isOwnOrder) {
                hasPercentage = false;
            }
            if (hasPercentage) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        else {
            hasPercentage = false;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // A null or empty bookMoreHours list leaves bookMoreHoursEmpty true, and one or more
            // entries make it false.
            if (order != null) {
                bookMoreHours = order.getBookMoreHours();
            }
            if ((bookMoreHours != null ? bookMoreHours.size() : 0) != 0) {
                bookMoreHoursEmpty = false;
            }
        }
        else {
            bookMoreHoursEmpty = false;
        }

        // the card shows only while no extra hours have been booked
        boolean showCard = (dirtyFlags & 0x7L) != 0 && hasPercentage ? bookMoreHoursEmpty : false;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: status 1, professional id 7, progress 7, percentage 20 and no booked hours
            // show the card with the text "20%". The same order with one booked entry, or with
            // progress 8, hides it.
            BindingAdapters.setVisible(this.cardView, showCard);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, percentValue);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 goes to setProgress and id 66 to setOrderDetail; any other id returns false.
        if (1 == variableId) {
            setProgress((Integer) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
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
