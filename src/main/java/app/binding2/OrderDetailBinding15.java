/*
 * Binds a favorite flag and a ResponseOrderDetail onto an order detail layout, deciding which
 * buttons, divider and container are visible. setFavorite sets dirty bit 0x1 and setOrderDetail
 * sets bit 0x2, and each one notifies observers and requests a rebind. invalidateAll sets 0x4,
 * which every mask in executeBindings includes. executeBindings snapshots and clears the bits
 * under the lock, adds branch bits 0x8 to 0x100 to its local copy to record which side of each
 * condition was taken, and then updates only the views whose inputs are dirty.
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
import com.dorrelix.android.R;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

public class OrderDetailBinding15 extends OrderDetailBinding14 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.orderDetailIcon, 4);
        sViewsWithIds.put(ViewIds.orderDetailTitle, 5);
        sViewsWithIds.put(R.id.orderPhotoListView, 6);
    }
    
    private final LinearLayout container;
    
    private final View divider;
    
    /**
     * Bits 0x1 favorite, 0x2 orderDetail and 0x4 rebind all; higher bits appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    
    public OrderDetailBinding15(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setFavorite(Boolean favorite) {
        this.isFavorite = favorite;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOrderDetail(ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean favorite = this.isFavorite;
        ResponseOrderDetail orderDetail = this.orderDetail;
        
        boolean negativeButtonVisible = false;
        boolean isFavoriteUnboxed;
        boolean isFavorite0;
        
        // Mask 0x5 covers a favorite change or a full rebind; a null favorite unboxes to false,
        // which hides the positive button and shows the divider.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isFavorite
            isFavoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
            // read !isFavorite
            isFavorite0 = ViewDataBinding.safeUnbox(!isFavoriteUnboxed);
        } else {
            isFavoriteUnboxed = false;
            isFavorite0 = false;
        }
        
        boolean photosNotSent = true;
        boolean orderDetailStatus0;
        boolean orderDetailOrderPhotos0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Status is read again only when orderDetail changed or everything is dirty. Bit 0x10
            // records status == 2 and bit 0x8 any other status, and a null orderDetail counts as
            // status 0.
            if ((dirtyFlags & 0x6L) != 0) {
                // read orderDetail.status == 2
                orderDetailStatus0 = (orderDetail != null ? orderDetail.getStatus() : 0) == 2;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (orderDetailStatus0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            } else {
                orderDetailStatus0 = false;
            }
            // read orderDetail.orderPhotos != null
            orderDetailOrderPhotos0 = (orderDetail != null ? orderDetail.getOrderPhotos() : null) != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (orderDetailOrderPhotos0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            orderDetailStatus0 = false;
            orderDetailOrderPhotos0 = false;
        }
        
        // read orderDetail.cancel == 0
        boolean orderDetailCancel0 = (dirtyFlags & 0x10L) != 0
                && (orderDetail != null ? orderDetail.getCancel() : 0) == 0;
        // photosNotSent stays true only when a photo list exists and sentPhotoStatus is 0.
        if ((dirtyFlags & 0x40L) == 0 || (orderDetail != null ? orderDetail.getSentPhotoStatus() : 0) != 0) {
            photosNotSent = false;
        }
        if ((dirtyFlags & 0x6L) == 0 || !orderDetailStatus0) {
            orderDetailCancel0 = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (!orderDetailOrderPhotos0) {
                photosNotSent = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (photosNotSent) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            photosNotSent = false;
        }
        // Bit 0x100 means the photos are unsent. Favorite is read again here because, when only
        // orderDetail changed, the 0x5 block above left isFavoriteUnboxed at false.
        if ((dirtyFlags & 0x100L) != 0) {
            isFavoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
        }
        // The negative button needs both conditions: favorite true, a non-null photo list and
        // sentPhotoStatus 0 show it, while a null orderDetail hides it.
        if ((dirtyFlags & 0x7L) != 0 && photosNotSent) {
            negativeButtonVisible = isFavoriteUnboxed;
        }
        
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.positiveButton, isFavoriteUnboxed);
            BindingAdapters.setVisible(this.divider, isFavorite0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.negativeButton, negativeButtonVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.container, orderDetailCancel0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private OrderDetailBinding15(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (FontAwesome) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        // Slots 0 and 2, the container and the divider, are the only views kept in this class; the
        // other slots go to the superclass by position.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 routes to setFavorite and id 66 to setOrderDetail; any other id returns false,
        // telling the caller this layout does not use that variable.
        if (13 == variableId) {
            setFavorite((Boolean) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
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
