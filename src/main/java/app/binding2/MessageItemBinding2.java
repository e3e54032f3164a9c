package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a Message to a chat row and picks the content frame to show from the message type.
 */
public class MessageItemBinding2 extends MessageItemBinding
{
    /*
     * Included layouts
     * */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /*
     * Id Views
     * */
    @Nullable private static final SparseIntArray sViewsWithIds = null;


    /*
     * Views
     * */
    @NonNull private final FrameLayout frameLayout;
    @NonNull private final MaterialCardView messageCard;
    @NonNull private final FrameLayout imageFrame;
    private long mDirtyFlags = -1L;

    @Override
    public void setMessage(@Nullable Message message)
    {
        this.message = message;
        //
        synchronized(this)
        {
            mDirtyFlags |= 0x1L;
        }
        //
        notifyPropertyChanged(56);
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

        Message message = this.message;
        //
        boolean google = false;
        boolean condition = false;
        boolean hasImage = false;
        boolean textFrameVisibility = false;
        boolean messageTitleVisibility = false;
        // messageType stays 0 for a null message, so no content frame, card or map is shown.
        int messageType = 0;
        boolean messageIconVisibility = false;
        String avatarSm = null;
        String messageTime = null;
        String messageTitle = null;
        //
        if((dirtyFlags & 0x3L) != 0)
        {
            if(message != null)
            {
                messageTitle = message.getMessage();
                avatarSm = message.getImageSm();
                messageType = message.getMessageTypeId();
                messageTime = message.getCreateDate();
                //
                messageIconVisibility = message.getIsRead() == 1;
            }

            // Type 1 shows the text frame, types 2 and 3 show the card, and type 3 also shows the
            // map. For example, type 2 gives card on, map off, text frame off.
            hasImage = (messageType > 1);
            google = messageType == 3;
            textFrameVisibility = messageType == 1;
            condition = messageType == 2;

            if((dirtyFlags & 0x3L) != 0)
            {
                // Bit 8 marks type 2 so that the avatar check below runs only for that type. Bit 4
                // marks every other type.
                dirtyFlags |= condition
                        ? 8L
                        : 4L;
            }
        }
        //
        if((dirtyFlags & 0x3L) != 0)
        {
            BindingAdapters.setVisible(messageIcon, messageIconVisibility);

            BindingAdapters.setVisible(mapView, google);

            // The root frame is hidden whenever the message is null.
            BindingAdapters.setVisible(frameLayout, message != null);

            BindingAdapters.setVisible(messageCard, hasImage);

            BindingAdapters.setVisible(imageFrame, textFrameVisibility);
        }
        //
        if((dirtyFlags & 0x8L) != 0)
        {
            // For type 2, the avatar view shows only when the small image URL is non-empty.
            messageTitleVisibility = !TextUtils.isEmpty(avatarSm);
        }
        if((dirtyFlags & 0x3L) != 0)
        {
            // For any type but 2 this forces false, because condition is false. For example, type
            // 3 with an image URL still hides the avatar view.
            messageTitleVisibility = condition ? messageTitleVisibility : condition;
        }
        //
        if((dirtyFlags & 0x3L) != 0)
        {
            BindingAdapters.loadWideImage(avatarView, avatarSm);

            BindingAdapters.setVisible(avatarView, messageTitleVisibility);

            TextViewBindingAdapter.setText(this.nameView, messageTitle);

            BindingAdapters.bindTimeRangeText(this.timeView, messageTime);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // With no id table, mapBindings fills all 8 slots from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (FontAwesome) bindings[7]
                , (MapView) bindings[3]
                , (ImageView) bindings[2]

                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );


        //
        this.messageIcon.setTag(null);

        this.mapView.setTag(null);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.messageCard = (MaterialCardView) bindings[1];
        this.messageCard.setTag(null);
        this.imageFrame = (FrameLayout) bindings[4];
        this.imageFrame.setTag(null);
        this.avatarView.setTag(null);

        this.nameView.setTag(null);
        this.timeView.setTag(null);


        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
}
