package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

/**
 * Binds one notification row from a NotificationType, a Notification and a read flag. Dirty bits:
 * 0x1 type, 0x2 notification, 0x4 isRead, 0x8 full rebind. Each view group checks its own bit
 * together with 0x8.
 */
public class NotificationItemBinding4 extends NotificationTypeBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Views that have an ID but no bound expression. mapBindings puts them at these slots, after
     * the bound views at 0 to 6.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.notification_relative_layout, 7);
        viewsWithIds.put(ViewIds.notification_frame_layout, 8);
        viewsWithIds.put(ViewIds.notification_icon, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView notificationCountView;

    @NonNull
    private final TextView nameView;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView createdAtView;

    @NonNull
    private final TextView messageView;

    @NonNull
    private final TextView badgeView;

    /**
     * All bits start set, so the first executeBindings pass writes every view.
     */
    private long dirtyFlags = -1L;

    public NotificationItemBinding4(@NonNull DataBindingComponent component, @NonNull View root) {
        // The array has 10 slots: 0 to 6 hold bound views and 7 to 9 come from viewsWithIds.
        this(component, root, mapBindings(component, root, 10, includedLayouts, viewsWithIds));
    }

    @Override
    public void setIsRead(@Nullable Boolean isRead) {
        // The field is written before its bit is set, so a pass that sees the bit also sees the
        // new value.
        this.isRead = isRead;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setNotification(@Nullable Notification notification) {
        this.notification = notification;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable NotificationType type) {
        this.type = type;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock. A setter that runs after this sets its bit again and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationType type = this.type;
        Notification notification = this.notification;
        Boolean isRead = this.isRead;

        int typeNotificationCount = 0;
        String typeNameTh = null;
        String notificationMessage = null;
        String notificationTitle = null;
        String notificationCreatedAt = null;
        String stringValueOfTypeNotificationCount = null;
        boolean isReadValue = false;

        // Mask 0x9 is type or full rebind. A null type gives count 0, shown as "0", and a null
        // name.
        if ((dirtyFlags & 0x9L) != 0) {



                if (type != null) {
                    // read type.notificationCount
                    typeNotificationCount = type.getNotificationCount();
                    // read type.nameTh
                    typeNameTh = type.getNameTh();
                }


                // read String.valueOf(type.notificationCount)
                stringValueOfTypeNotificationCount = String.valueOf(typeNotificationCount);
        }
        // Mask 0xA is notification or full rebind. A null notification leaves title, message and
        // date null.
        if ((dirtyFlags & 0xAL) != 0) {



                if (notification != null) {
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.createdAt
                    notificationCreatedAt = notification.getCreatedAt();
                }
        }
        // Mask 0xC is isRead or full rebind. safeUnbox turns a null isRead into false.
        if ((dirtyFlags & 0xCL) != 0) {



                // read isRead, unboxed
                isReadValue = safeUnbox(isRead);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.notificationCountView, stringValueOfTypeNotificationCount);
            TextViewBindingAdapter.setText(this.nameView, typeNameTh);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, notificationTitle);
            ViewBindingAdapters.bindThaiDateTime(this.createdAtView, notificationCreatedAt);
            TextViewBindingAdapter.setText(this.messageView, notificationMessage);
        }
        if ((dirtyFlags & 0xCL) != 0) {

            // The badge is visible only when isRead unboxes to true.
            ViewBindingAdapters.setVisible(this.badgeView, isReadValue);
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
        synchronized(this) {
                // This replaces the pending bits instead of adding to them. That is enough because
                // every mask includes 0x8.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private NotificationItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontAwesome) bindings[9]
            , (FrameLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once its reference is taken.
        this.rootLayout.setTag(null);
        this.notificationCountView = (TextView) bindings[1];
        this.notificationCountView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.createdAtView = (TextView) bindings[4];
        this.createdAtView.setTag(null);
        this.messageView = (TextView) bindings[5];
        this.messageView.setTag(null);
        this.badgeView = (TextView) bindings[6];
        this.badgeView.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }
}
