package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.CalendarJob;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import app.res.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one CalendarJob row: times, order code, customer name, badge and avatar, address, service
 * icon, work hours and an optional extra block.
 */
public class CalendarJobBinding  extends CalendarJobBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout containerLayout;
    private final TextView timeText;
    private final TextView extraText;
    private final TextView extraWorkHourText;
    private final TextView orderText;
    private final TextView customerNameText;
    private final TextView orderCodeText;
    private final TextView customerBadgeText;
    private final TextView addressText;
    private final TextView serviceIcon;
    private final TextView workHourText;
    private final LinearLayout extraLayout;
    private long mDirtyFlags = -1L;

    public CalendarJobBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarJob calendarJob = this.calendarJob;
        String avatarUrl = null;

        String customerName;
        boolean hasExtra;
        String extraWorkHourString;
        String timeRange;
        int serviceId;
        Extra extra;
        String workHourString;
        String address;
        String orderCodeString;
        String orderLabel;
        boolean hasWorkHour;

        if ((dirtyFlags & 0x3L) != 0) {
            Double workHour;
            String endTime;
            String startTime;
            String orderCode;
            if (calendarJob != null) {
                extra = calendarJob.getExtra();
                serviceId = calendarJob.getServiceId();
                workHour = calendarJob.getWorkHour();
                endTime = calendarJob.getEndTime();
                address = calendarJob.getAddress();
                startTime = calendarJob.getStartTime();
                orderCode = calendarJob.getOrderCode();
                customerName = calendarJob.getCustomerName();
                avatarUrl = calendarJob.getCustomerPicture();
            } else {
                avatarUrl = null;
                extra = null;
                workHour = null;
                endTime = null;
                address = null;
                startTime = null;
                orderCode = null;
                customerName = null;
                // A null job leaves every text null and serviceId at 0.
                serviceId = 0;
            }

            // A job without an extra gives a null extra work hour, which safeUnbox below turns
            // into 0.0.
            Double extraWorkHour = extra != null ? extra.getWorkHour() : null;
            hasExtra = extra != null;
            // safeUnbox turns a null Double into 0.0, so a missing work hour hides workHourText.
            double workHourValue = safeUnbox(workHour);
            // Example: "A12" becomes "#A12". A null code becomes "#null".
            orderCodeString = "#" + orderCode;
            orderLabel = String.format(orderText.getResources().getString(StringIds.orderTimeFormat), orderCode, startTime);
            double extraWorkHourValue = safeUnbox(extraWorkHour);
            hasWorkHour = workHourValue > 0.0;
            // Example: "09:00" and "12:00" give "09:00 - 12:00". Missing times print as "null".
            timeRange = startTime + " - " + endTime;
            // String.valueOf keeps Java's double text, so 3 hours print as "3.0", not "3".
            workHourString = String.format(workHourText.getResources().getString(StringIds.workHourFormat), String.valueOf(workHourValue));
            extraWorkHourString = String.format(extraWorkHourText.getResources().getString(StringIds.workHourFormat), String.valueOf(extraWorkHourValue));
        } else {
            timeRange = null;
            extra = null;
            orderLabel = null;
            extraWorkHourString = null;
            orderCodeString = null;
            address = null;
            workHourString = null;
            customerName = null;
            hasWorkHour = false;
            serviceId = 0;
            hasExtra = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.dorrelix.android.mUtilities.ViewBindingAdapters.loadAvatar(customerAvatar, avatarUrl);
            // Both avatar views receive the same picture URL.
            com.dorrelix.android.mUtilities.ViewBindingAdapters.loadAvatar(customerPicture, avatarUrl);

            TextViewBindingAdapter.setText(this.timeText, timeRange);
            ViewBindingAdapters.setExtra(this.extraText, extra);
            TextViewBindingAdapter.setText(this.extraWorkHourText, extraWorkHourString);
            TextViewBindingAdapter.setText(this.orderText, orderLabel);
            TextViewBindingAdapter.setText(this.customerNameText, customerName);
            TextViewBindingAdapter.setText(this.orderCodeText, orderCodeString);
            // The badge is derived from the same name that customerNameText shows.
            ViewBindingAdapters.setNameBadge(this.customerBadgeText, customerName);
            TextViewBindingAdapter.setText(this.addressText, address);
            ViewBindingAdapters.setServiceIcon(this.serviceIcon, serviceId);
            TextViewBindingAdapter.setText(this.workHourText, workHourString);

            // Shown only for a work hour above 0. Zero, negative or missing values hide it.
            ViewBindingAdapters.setVisible(workHourText, hasWorkHour);
            // The extra block is hidden whenever the job has no extra.
            ViewBindingAdapters.setVisible(extraLayout, hasExtra);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private CalendarJobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] and bindings[5] are the two avatar image views, and the rest of indexes 0 to
        // 13 are assigned below. The length 14 matches the count given to mapBindings.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[5]);
        this.customerAvatar.setTag(null);
        this.customerPicture.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.extraText = (TextView) bindings[10];
        this.extraText.setTag(null);
        this.extraWorkHourText = (TextView) bindings[11];
        this.extraWorkHourText.setTag(null);
        this.orderText = (TextView) bindings[12];
        this.orderText.setTag(null);
        this.customerNameText = (TextView) bindings[13];
        this.customerNameText.setTag(null);
        this.orderCodeText = (TextView) bindings[2];
        this.orderCodeText.setTag(null);
        this.customerBadgeText = (TextView) bindings[3];
        this.customerBadgeText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.serviceIcon = (TextView) bindings[7];
        this.serviceIcon.setTag(null);
        this.workHourText = (TextView) bindings[8];
        this.workHourText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[9];
        this.extraLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
