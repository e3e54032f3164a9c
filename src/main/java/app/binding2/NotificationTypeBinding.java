/*
 * Declares the views and variables of a notification type item: an icon, its container and a root
 * layout. Abstract setters for a read flag, a NotificationType and a Notification are left for a
 * subclass to implement.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mUtilities.FontAwesome;

public abstract class NotificationTypeBinding extends ViewDataBinding
{
    protected Boolean isRead;
    protected NotificationType type;
    protected Notification notification;

    @NonNull public final FontAwesome icon;
    @NonNull public final RelativeLayout root;
    @NonNull public final FrameLayout iconContainer;


    public abstract void setIsRead(@Nullable Boolean isRead);
    public abstract void setType(@Nullable NotificationType type);
    public abstract void setNotification(@Nullable Notification notification);

    /**
     * The View root goes to the superclass, while _root, a RelativeLayout, fills the public root
     * field. _image becomes icon and _action becomes iconContainer.
     */
    protected NotificationTypeBinding(Object bindingComponent, View root, int localFieldCount
                                    , FontAwesome _image
                                    , FrameLayout _action
                                    , RelativeLayout _root)
    {
        super(bindingComponent, root, localFieldCount);
        //
        this.icon = _image;
        this.iconContainer = _action;

        this.root = _root;
    }
}
