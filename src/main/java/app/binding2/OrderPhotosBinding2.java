/*
 * Decides whether an order's photo section and its secondary button are visible. setOrder, or
 * setVariable with id 66, stores the order, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits and derives helper bits
 * 0x4 to 0x80 in its local copy from the order's status and photo list. It then uses them to
 * compute the two visibility flags before applying them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class OrderPhotosBinding2  extends OrderActionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.photoIcon, 2);
        sViewsWithIds.put(ViewIds.photoTitleText, 3);
        sViewsWithIds.put(ViewIds.photoButton, 4);
        sViewsWithIds.put(ViewIds.orderPhotoList, 5);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderPhotosBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrder(Order order1) {
        this.order = order1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.order;
        boolean photosNotSent = true;
        boolean showSecondaryButton = false;
        ArrayList<OrderPhoto> orderPhotos = null;
        boolean isSent;
        boolean hasPhotos;

        if ((dirtyFlags & 0x3L) != 0) {
            int status;
            if (order != null) {
                status = order.getStatus();
                orderPhotos = order.getOrderPhotos();
            } else {
                orderPhotos = null;
                status = 0;
            }
            // Only a status equal to 2 counts. A null order reads as status 0, so the layout is
            // hidden.
            isSent = status == 2;
            hasPhotos = orderPhotos != null;

            // Bit 0x8 marks status 2 and 0x80 a non-null photo list. The expressions below test
            // these bits before touching the order again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSent) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPhotos) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            isSent = false;
            hasPhotos = false;
        }

        // Status 2 with cancel 0 gives showLayout true. A non-zero cancel hides the layout even
        // for status 2.
        boolean showLayout = (dirtyFlags & 0x8L) != 0 && (order != null ? order.getCancel() : 0) == 0;
        // Needs at least two photos: a list of 3 passes, a list of 1 does not.
        boolean moreThanOnePhoto = (dirtyFlags & 0x80L) != 0 && (orderPhotos != null ? orderPhotos.size() : 0) > 1;

        if ((dirtyFlags & 0x3L) != 0) {
            if (!isSent) {
                showLayout = false;
            }
            if (!hasPhotos) {
                moreThanOnePhoto = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (moreThanOnePhoto) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            showLayout = false;
            moreThanOnePhoto = false;
        }

        // photosNotSent remains true only when 0x20 (more than one photo) is set and the
        // sent-photo status is 0. Three photos with status 0 keep it true; status 1 turns it
        // false.
        if ((dirtyFlags & 0x20L) == 0 || (order != null ? order.getSentPhotoStatus() : 0) != 0) {
            photosNotSent = false;
        }
        // The secondary button needs more than one photo that has not been sent yet
        if ((dirtyFlags & 0x3L) != 0 && moreThanOnePhoto) {
            showSecondaryButton = photosNotSent;
        }

        // Both visibilities are written together on every bind triggered by bit 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(secondaryButton, showSecondaryButton);
            ViewBindingAdapters.setVisible(rootLayout, showLayout);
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

    private OrderPhotosBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[1]
                , (FontAwesome) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
        );
        // The tags that mapBindings used to locate these two views are cleared before the root is
        // registered.
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 66 is the only id handled; other ids return false.
        if (66 == variableId) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
