package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import compat.ContextCompatUtils;

/**
 * Shows the customer's avatar, name and favorite state from an order detail. Mask 0x3 covers bit
 * 0x1 and the full-refresh bit 0x2.
 */
public class OrderCustomerBinding  extends OrderDetailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The action button has an id but no expression. It still takes slot 5 so the parent
     * constructor can receive it.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.actionButton, 5);
    }
    // views
    private final LinearLayout container;
    private final TextView nameText;
    private final TextView customerNameText;

    public OrderCustomerBinding (DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponseOrderDetail OrderDetail = this.orderDetail;
        // Stays null when OrderDetail is null, and safeUnbox then treats it as not favorited.
        Boolean orderDetailGetFavoritedCustomer = null;
        String orderDetailGetCustPicture = null;
        String nameTextString;
        String orderDetailGetCustName;
        Drawable rightIconDrawable;

        if ((dirtyFlags & 0x3L) != 0) {
            if (OrderDetail != null) {
                orderDetailGetCustName = OrderDetail.getCustName();
                orderDetailGetCustPicture = OrderDetail.getCustPicture();
                orderDetailGetFavoritedCustomer = OrderDetail.getFavoritedCustomer();
            } else {
                orderDetailGetCustName = null;
                orderDetailGetCustPicture = null;
            }
            // Null and false take the same path: the not-favorited string and the favoriteOff
            // drawable. The choice is recorded as 0x28 or 0x14.
            boolean favorited = ViewDataBinding.safeUnbox(orderDetailGetFavoritedCustomer);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= favorited ? 0x28L : 0x14L;
            }
            nameTextString = nameText.getResources().getString(favorited ? StringIds.customerFavorited : StringIds.customerNotFavorited);
            // Both branches use rightIcon's context; only the drawable id differs.
            Context context;
            int drawableId;
            if (favorited) {
                context = rightIcon.getContext();
                drawableId = DrawableIds.favoriteOn;
            } else {
                context = rightIcon.getContext();
                drawableId = DrawableIds.favoriteOff;
            }
            rightIconDrawable = ContextCompatUtils.getDrawable(context, drawableId);
        } else {
            rightIconDrawable = null;
            nameTextString = null;
            orderDetailGetCustName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no detail, a null picture and a null name are passed to the adapters, not
            // skipped.
            ViewBindingAdapters.loadAvatar(leftIcon, orderDetailGetCustPicture);
            ImageViewBindingAdapter.setImageDrawable(rightIcon, rightIconDrawable);
            TextViewBindingAdapter.setText(nameText, nameTextString);
            ViewBindingAdapters.bindTitleText(customerNameText, orderDetailGetCustName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags  = 0xffffffffffffffffL;
    private OrderCustomerBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the action button, 2 the left icon and 4 the right icon. Slots 0, 1 and 3 are
        // the container, status text and name text assigned below.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.customerNameText = (TextView) bindings[3];
        this.customerNameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and requests the first pass.
        invalidateAll();
    }

}
