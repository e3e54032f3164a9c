package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one Order to the header views: avatar, schedule title, order code, full name, extra name
 * and address. It has no setter of its own; the order field comes from the superclass.
 */
public class OrderHeaderBinding extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor narrows
     * the flags to 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull private final FrameLayout container;
    @NonNull private final TextView titleText;
    @NonNull private final TextView orderCodeText;
    @NonNull private final TextView fullNameText;
    @NonNull private final TextView nameThText;
    @NonNull private final TextView priceText;

    public OrderHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 to 5 are this class's own views, and 6 is the avatar passed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private OrderHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6]);
        // Each view's tag is cleared once the view has been captured from the bindings array.
        this.avatarImage.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.orderCodeText = (TextView) bindings[2];
        this.orderCodeText.setTag(null);
        this.fullNameText = (TextView) bindings[3];
        this.fullNameText.setTag(null);
        this.nameThText = (TextView) bindings[4];
        this.nameThText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind sees every final field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this bit or
            // 0x1 leads to a full rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userAvatar = null;
        String fullName = null;
        boolean extraVisible = false;
        String nameTh = null;
        String orderCode = null;
        String orderCodeLabel = null;
        Order order = this.order;
        User user = null;
        Extra orderExtra = null;

        // A null order leaves every string null and extraVisible false. orderCodeLabel then
        // becomes "#null", because Java concatenation turns null into that text; an order code of
        // "A12" gives "#A12".
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.user, order.extra and order.orderCode
                user = order.getUser();
                orderExtra = order.getExtra();
                orderCode = order.getOrderCode();
            }
            if (user != null) {
                // read userAvatar
                userAvatar = user.getPicture();
                // read fullName
                fullName = user.getFullName();
            }
            if (orderExtra != null) {
                // read nameTh
                nameTh = orderExtra.getNameTh();
            }
            // read extraVisible
            extraVisible = (orderExtra) != (null);
            orderCodeLabel = "#" + orderCode;
        }

        // This uses the same mask as the read block, so each view is written only after a fresh
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadAvatar(this.avatarImage, userAvatar);
            BindingAdapters.bindCleaningSchedule(this.titleText, order);
            TextViewBindingAdapter.setText(this.orderCodeText, orderCodeLabel);
            BindingAdapters.bindTitleText(this.fullNameText, fullName);
            TextViewBindingAdapter.setText(this.nameThText, nameTh);
            BindingAdapters.setVisible(this.nameThText, extraVisible);
            BindingAdapters.bindOrderAddress(this.priceText, order);
        }
    }

}
