/*
 * Exposes the icon and container of a notification row, plus the Notification model, which
 * subclasses receive through setNotification.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mUtilities.FontAwesome;

public abstract class NotificationItemBinding2 extends ViewDataBinding {

    @NonNull
    public final FontAwesome notificationIcon;

    @NonNull
    public final RelativeLayout notificationContainer;

    /**
     * Holds the last value passed to setNotification. It may be null.
     */
    @Nullable
    protected Notification notification;

    /**
     * Stores both views after the base constructor runs. The subclass must pass the icon first and
     * the container second.
     */
    protected NotificationItemBinding2(Object bindingComponent, View root, int localFieldCount,
                                       FontAwesome notificationIcon, RelativeLayout notificationContainer) {
        super(bindingComponent, root, localFieldCount);
        this.notificationIcon = notificationIcon;
        this.notificationContainer = notificationContainer;
    }

    /**
     * Null is permitted, so implementations must handle a missing notification.
     */
    public abstract void setNotification(@Nullable Notification notification);
}
