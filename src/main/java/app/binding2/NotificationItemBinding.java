package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrelix.android.mModels.NotificationData;
import com.dorrelix.android.mModels.UserActivity;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import androidx.databinding.adapters.Converters;

/**
 * Binds one UserActivity to an avatar icon, a background tinted by enter or exit, a title and a
 * time range.
 */
public class NotificationItemBinding extends UserActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 layout, 1 icon, 2 title, 3 time. All four are passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.iconImage.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserActivity(@Nullable UserActivity UserActivity) {
        // The activity is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.userActivity = UserActivity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this property id are notified, then a rebind is scheduled to run
        // executeBindings.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemColor = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iconAvatar = null;
        // The default of 0 makes a null activity count as an exit.
        int isEnter = 0;
        NotificationData notificationData = null;
        UserActivity userActivity = this.userActivity;
        String time = null;
        boolean userActivityIsEnter = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (userActivity != null) {
                // read userActivity.isEnter
                isEnter = userActivity.getIsEnter();
                // read userActivity.notificationData
                notificationData = userActivity.getNotificationData();
                // read userActivity.time
                time = userActivity.getTime();
            }

            // read (userActivity.isEnter) == (1)
            userActivityIsEnter = (isEnter) == (1);

            // These branch bits go only into the local copy. The field was already cleared above.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userActivityIsEnter) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (notificationData != null) {
                // read userActivity.notificationData.userPicture
                iconAvatar = notificationData.getUserPicture();
            }

            // read userActivity.isEnter ? @color/activity_enter : @color/activity_exit
            itemColor = ViewDataBinding.getColorFromResource(this.itemLayout, userActivityIsEnter ? ColorIds.activity_enter : ColorIds.activity_exit);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadAvatar(this.iconImage, iconAvatar);
            // The tint is applied as a ColorStateList built from the single resolved color.
            this.itemLayout.setBackgroundTintList(Converters.convertColorToColorStateList(itemColor));
            BindingAdapters.bindActivityText(this.titleText, userActivity);
            BindingAdapters.bindTimeRangeText(this.timeText, time);
        }
    }

}
