/*
 * Binds a service request, a quantity and an order onto a list item. The request's user supplies
 * the avatar and the name, and the right-hand container appears only when the order's professional
 * id equals the quantity and its paid status is 1. The setters set dirty bits 0x1 for the request,
 * 0x2 for quantity and 0x4 for the order, and invalidateAll sets 0x8. executeBindings snapshots
 * and clears the bits under the lock, recomputes the user views under mask 0x9 and the container
 * under mask 0xe, and records the id comparison in local bits 0x10 and 0x20.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ViewIds;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class ServiceRequestItemBinding extends OrderActionsBinding3 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    /**
     * callButton and chatButton have ids but no expressions and take slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.callButton, 4);
        sViewsWithIds.put(ViewIds.chatButton, 5);
    }
    
    private final LinearLayout leftContainer;
    
    private final LinearLayout rightContainer;
    
    private long mDirtyFlags = -1L;
    
    
    public ServiceRequestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceRequest serviceRequest = this.serviceRequest;
        Integer quantity = this.quantity;
        Order order = this.order;
        
        
        String serviceRequestUserPicture = null;
        String serviceRequestUserFullName;
        
        // A null request, or a request without a user, leaves both picture and name null, so the
        // avatar adapter receives null and the name text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            User user;
            if (serviceRequest != null) {
                // read serviceRequest.user
                user = serviceRequest.getUser();
            } else {
                user = null;
            }
            if (user != null) {
                // read user.picture
                serviceRequestUserPicture = user.getPicture();
                // read user.fullName
                serviceRequestUserFullName = user.getFullName();
            } else {
                serviceRequestUserFullName = null;
            }
        } else {
            serviceRequestUserFullName = null;
        }
        
        boolean orderProfessionalId0;
        // A change to quantity or order, or a full rebind, runs the comparison again. A null
        // quantity unboxes to 0 and a null order gives professional id 0, so two nulls compare
        // equal.
        if ((dirtyFlags & 0xeL) != 0) {
            // read quantity.intValue()
            int quantityJavaLangIntegerInt = ViewDataBinding.safeUnbox(quantity);
            // read (order.professionalId) == (quantity.intValue())
            orderProfessionalId0 = (order != null ? order.getProfessionalId() : 0) == quantityJavaLangIntegerInt;
            if ((dirtyFlags & 0xeL) != 0) {
                if (orderProfessionalId0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            orderProfessionalId0 = false;
        }
        // read (order.paidStatus) == (1)
        boolean orderPaidStatus1 = (dirtyFlags & 0x20L) != 0
                && (order != null ? order.getPaidStatus() : 0) == 1;
        // The && binds before ?:, so visibility is true only when the ids match and paidStatus is
        // 1. For example, professional id 7, quantity 7 and paidStatus 1 show the container, while
        // paidStatus 0 hides it. With both inputs null the ids match but paidStatus reads as 0, so
        // the container stays hidden.
        boolean rightContainerVisible = (dirtyFlags & 0xeL) != 0 && orderProfessionalId0 ? orderPaidStatus1 : false;
        
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.loadAvatar(this.imageView, serviceRequestUserPicture);
            TextViewBindingAdapter.setText(this.statusText, serviceRequestUserFullName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.rightContainer, rightContainerVisible);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Slots 1 and 2, the image and the status text, go to the superclass together with the two
     * id-only buttons; slots 0 and 3 are the containers kept here.
     */
    private ServiceRequestItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.leftContainer = (LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout) bindings[3];
        this.rightContainer.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Quantity arrives under id 1 here, while order and request use ids 66 and 106; any other
        // id returns false.
        if (1 == variableId) {
            setQuantity((Integer) variable);
        } else if (66 == variableId) {
            setOrder((Order) variable);
        } else if (106 == variableId) {
            setServiceRequest((ServiceRequest) variable);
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
