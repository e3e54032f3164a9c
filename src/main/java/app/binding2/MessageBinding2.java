package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one chat message, where the message type decides which views show. Dirty bits are 1
 * message, 2 address and 4 everything. Bits 8 and 16 are set only during a pass, to record whether
 * the type is 2.
 */
public class MessageBinding2 extends MessageBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final ImageView photoView;
    private final MaterialCardView cardView;
    private final FrameLayout mapFrame;
    private final TextView dateText;

    static
    {
        includes = null;
        viewIndexes = new SparseIntArray();
        // Slot 9 is found by id, and slots 0 to 8 are tagged views, giving 10 slots in all.
        viewIndexes.put(ViewIds.messageLayout, 9);
    }

    public MessageBinding2(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 10, includes, viewIndexes));
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message message = this.message;
        String address = this.address;
        boolean isNotEmpty = false;
        int type = 0;
        boolean isAdmin = false;
        String iconUrl = null;
        String titleUrl = null;
        String subtitleUrl = null;
        boolean isVisible = false;
        String text = null;
        boolean isBuyerOrSeller = false;
        boolean isImage = false;
        boolean isGPS = false;
        boolean isWide = false;

        if((dirtyFlags & 0x5L) != 0L) {
            // A null message hides the container and leaves type at 0, so every type-dependent
            // view is hidden too.
            isAdmin = message != null;

            if(message != null) {
                subtitleUrl = message.getCreateDate();
                text = message.getAdminName();
                titleUrl = message.getMessage();
                iconUrl = message.getImageSm();
                type = message.getMessageTypeId();
            }
            isNotEmpty = !TextUtils.isEmpty(text);
            // Type 1 shows mapFrame, and types 2 and 3 show cardView. Type 3 also shows mapView.
            // For example, type 3 shows cardView and mapView and hides mapFrame and iconView.
            isBuyerOrSeller = type > 1;
            isImage = type == 3;
            isGPS = type == 1;
            isWide = type == 2;

            if((dirtyFlags & 0x5L) != 0L) {
                // Bit 16 means the type is 2, and only then is iconUrl tested for emptiness.
                dirtyFlags |= (isWide) ? 0x10L : 0x8L;
            }
        }

        if((dirtyFlags & 0x10L) != 0L) {
            isVisible = !TextUtils.isEmpty(iconUrl);
        }

        if((dirtyFlags & 0x5L) != 0L) {
            // iconView shows only for type 2 with a non-empty iconUrl.
            isVisible = isWide && isVisible;
        }

        if((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdapters.setVisible(this.mapView, isImage);
            ViewBindingAdapters.setVisible(container, isAdmin);
            ViewBindingAdapters.setVisible(this.cardView, isBuyerOrSeller);
            ViewBindingAdapters.setVisible(this.mapFrame, isGPS);
            ViewBindingAdapters.bindTitleText(this.dateText, text);
            ViewBindingAdapters.setVisible(this.dateText, isNotEmpty);
            ViewBindingAdapters.loadWideImage(this.iconView, iconUrl);
            ViewBindingAdapters.setVisible(this.iconView, isVisible);
            TextViewBindingAdapter.setText(this.titleText, titleUrl);
            ViewBindingAdapters.bindTimeRangeText(this.subtitleText, subtitleUrl);
        }

        if((dirtyFlags & 0x6L) != 0L) {
            // This block runs when address or everything changes, independent of message changes.
            // The address is used as the avatar source.
            ViewBindingAdapters.loadAvatar(this.photoView, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 4 marks every variable of this layout as changed
        synchronized(this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    private MessageBinding2(DataBindingComponent component, View parent, Object[] items) {
        super(component, parent, 0, ((LinearLayout)(items[9])), ((MapView)(items[4])), ((ImageView)(items[3])), ((TextView)(items[6])), ((TextView)(items[8])));
        this.mapView.setTag(null);
        this.container = (LinearLayout) items[0];
        this.container.setTag(null);
        this.photoView = (ImageView) items[1];
        this.photoView.setTag(null);
        this.cardView = (MaterialCardView) items[2];
        this.cardView.setTag(null);
        this.mapFrame = (FrameLayout) items[5];
        this.mapFrame.setTag(null);
        this.dateText = (TextView) items[7];
        this.dateText.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(parent);
        invalidateAll();
    }
}
