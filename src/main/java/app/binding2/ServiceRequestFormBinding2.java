/*
 * Binds a quantity and a ServiceRequest onto a service request form: the quantity decides whether
 * the contact row and save button are shown, and the request supplies the service date text.
 * setQuantity sets dirty bit 0x2 and setServiceRequest sets bit 0x1, and each one notifies
 * observers and requests a rebind; invalidateAll sets 0x8. executeBindings snapshots and clears
 * the bits under the lock and recomputes each group only when its own bit or 0x8 is set, so a
 * quantity change never reads the request again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class ServiceRequestFormBinding2 extends ServiceRequestFormBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    /**
     * Twelve views with ids but no expressions, filling slots 4 to 15; they reach the superclass
     * only through the order of the private constructor's arguments.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.text_cost_error, 4);
        sViewsWithIds.put(ViewIds.input_service_request_cost, 5);
        sViewsWithIds.put(ViewIds.text_date_error, 6);
        sViewsWithIds.put(ViewIds.row_container, 7);
        sViewsWithIds.put(ViewIds.text_duration_error, 8);
        sViewsWithIds.put(ViewIds.input_service_request_duration_remark, 9);
        sViewsWithIds.put(ViewIds.text_team_error, 10);
        sViewsWithIds.put(ViewIds.technicians_radio_group, 11);
        sViewsWithIds.put(ViewIds.radio_lt_five_technicians, 12);
        sViewsWithIds.put(ViewIds.radio_gte_five_technicians, 13);
        sViewsWithIds.put(ViewIds.input_service_request_remark, 14);
        sViewsWithIds.put(ViewIds.confirm, 15);
    }
    
    private final NestedScrollView scrollView;
    
    private final TextView dateView;
    
    /**
     * Bits 0x1 serviceRequest, 0x2 quantity and 0x8 rebind all; masks 0xa and 0x9 pair each input
     * with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    
    
    public ServiceRequestFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Only stores order: executeBindings never reads it and setVariable does not route to it, so
     * no dirty bit or rebind is needed.
     */
    @Override
    public void setOrder(Order order) {
        this.order = order;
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
        
        
        boolean quantityJavaLangIntegerInt3 = false;
        
        String serviceRequestServiceDate = null;
        
        boolean quantityJavaLangIntegerInt2 = false;
        int quantityJavaLangIntegerInt = 0;
        
        
        // A null quantity unboxes to 0, and the two ranges overlap. Quantity 2 shows both the
        // contact row and the save button, 1 or 0 shows only the contact row, and 3 or more shows
        // only the save button.
        if ((dirtyFlags & 0xaL) != 0) {
            
                // read quantity.intValue()
                quantityJavaLangIntegerInt = ViewDataBinding.safeUnbox(quantity);
                // read (quantity.intValue()) < (3)
                quantityJavaLangIntegerInt2 = (quantityJavaLangIntegerInt) < (3);
                // read (quantity.intValue()) > (1)
                quantityJavaLangIntegerInt3 = (quantityJavaLangIntegerInt) > (1);
        }
        // A null request leaves the date null, and that null is still handed to bindStatusText.
        if ((dirtyFlags & 0x9L) != 0) {
            if (serviceRequest != null) {
                // read serviceRequest.serviceDate
                serviceRequestServiceDate = serviceRequest.getServiceDate();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(this.contactRow, quantityJavaLangIntegerInt2);
            BindingAdapters.setVisible(this.saveButton, quantityJavaLangIntegerInt3);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindStatusText(this.dateView, serviceRequestServiceDate);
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
     * Only slots 0 to 3 come from layout tags rather than sViewsWithIds, so only those views have
     * their tags cleared. They are the two local views plus saveButton and contactRow, which the
     * superclass holds.
     */
    private ServiceRequestFormBinding2(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[15]
            , (EditText) bindings[9]
            , (EditText) bindings[14]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[12]
            , (RadioGroup) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.saveButton.setTag(null);
        this.contactRow.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ids 65 and 106 route to the quantity and request setters; other ids, including any meant for
     * order, return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (65 == variableId) {
            setQuantity((Integer) variable);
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
