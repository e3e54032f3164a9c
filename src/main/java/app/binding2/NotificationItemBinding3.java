package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.ColorIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Notification;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;

/**
 * Binds a Notification to a list row: title, message, time, a read or unread background, and an
 * icon shown only when the notification has a page URL.
 */
public class NotificationItemBinding3 extends NotificationItemBinding2
{
    /****
     * Included layouts
     * */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /***
     * Id Views
     * */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The icon goes into slot 5 by id. Slots 0 to 4 come from tags, within the 6 slots passed
        // to mapBindings.
        sViewsWithIds.put(ViewIds.notificationIcon, 5);
    }
    /*
     * Views
     * */
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final FontAwesome iconView;
    @NonNull
    private final TextView dateText;

    private long mDirtyFlags = -1L;


    @Override
    public void setNotification(@Nullable Notification notification)
    {
        this.notification = notification;
        //
        synchronized(this)
        {
            mDirtyFlags |= 0x1L;
        }
        //
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Execute bindings
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Notification notification = this.notification;

        //
        String url = null;
        String dateText = null;
        // Kept boxed so a missing read flag can be unboxed to 0 below.
        Integer notificationIsRead = null;
        String notificationTitle = null;
        String notificationMessage = null;
        int notificationBackgroundColor = 0;
        boolean showMore = false;
        //
        if((dirtyFlags & 3L) != 0)
        {
            if(notification != null)
            {
                notificationTitle = notification.getTitle();
                dateText = notification.getCreatedAt();
                notificationIsRead = notification.getIsRead();
                notificationMessage = notification.getMessage();
                url = notification.getPageUrl();
            }


            // safeUnbox gives 0 for a null flag, so a notification without a read value gets the
            // unread background.
            int isRead = ViewDataBinding.safeUnbox(notificationIsRead);
            //
            showMore = !TextUtils.isEmpty(url);

            //
            if((dirtyFlags & 3L) != 0)
            {
                // Only exactly 1 counts as read. Any other value, such as 0 or 2, uses the unread
                // color.
                if(isRead == 1)
                {
                    dirtyFlags |= 8L;
                    //
                    notificationBackgroundColor = ViewDataBinding.getColorFromResource(notificationContainer, ColorIds.notificationReadBackground);
                }
                else
                {
                    dirtyFlags |= 4L;
                    //
                    notificationBackgroundColor = ViewDataBinding.getColorFromResource(notificationContainer, ColorIds.notificationUnreadBackground);
                }
            }
        }

        if((dirtyFlags & 3L) != 0)
        {
            // The color int is wrapped in a drawable because the background adapter takes a
            // drawable.
            ViewBindingAdapter.setBackground(this.notificationContainer, Converters.convertColorToDrawable(notificationBackgroundColor));

            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
            TextViewBindingAdapter.setText(this.messageText, notificationMessage);


            BindingAdapters.setVisible(iconView, showMore);

            BindingAdapters.bindTimeText(this.dateText, dateText);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both pass the 3L
            // test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public NotificationItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {

        // The id-mapped icon in slot 5 and the root in slot 0 go to the superclass. Slot 3 is a
        // separate FontAwesome, held here as iconView.
        super(bindingComponent, root, 0, (FontAwesome) bindings[5]
                , (RelativeLayout) bindings[0]);

        //

        this.notificationContainer.setTag(null);
            //
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
            //
        this.iconView = (FontAwesome) bindings[3];
        this.iconView.setTag(null);

        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
}
