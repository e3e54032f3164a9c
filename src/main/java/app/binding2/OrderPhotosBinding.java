/*
 * Binds a photo list section to an order detail response. It reads the response's customer-area
 * photo list, writes a formatted count into a text view, and shows the container only when the
 * list holds at least one photo. The recycler view is found by id and handed to the base class
 * without a binding. setResponseOrderDetail sets bit 1, invalidateAll sets bit 2, and
 * executeBindings acts on either (mask 0x3), adding two local bits that record whether the list is
 * present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import java.util.ArrayList;

public class OrderPhotosBinding extends OrderPhotosBaseBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Puts the recycler view at slot 2 of the 3 slots; slots 0 and 1 are the container and the
     * count text.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.customerAreaPhotoListView, 2);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout photoContainer;
    private final TextView photoCountText;

    public OrderPhotosBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private OrderPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.photoContainer = (LinearLayout) bindings[0];
        this.photoContainer.setTag(null);
        this.photoCountText = (TextView) bindings[1];
        this.photoCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers the full pass because mask 0x3 includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setResponseOrderDetail(ResponseOrderDetail responseOrderDetail) {
        this.responseOrderDetail = responseOrderDetail;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a response set during the pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponseOrderDetail responseOrderDetail = null;
        ArrayList<OrderPhoto> photos = null;
        int photosSize = 0;
        String photoCountTextString = null;
        boolean photosNotNull = false;
        boolean photosSizeGt0 = false;
        boolean photoContainerVisible = false;

        responseOrderDetail = this.responseOrderDetail;
        if ((dirtyFlags & 0x3L) != 0) {

            if (responseOrderDetail != null) {
                photos = responseOrderDetail.getCustomerAreaPhotos();
            }
            // A null response and a null list both end here with photosNotNull false.
            photosNotNull = photos != null;
            // 0x8 marks a present photo list, 0x4 a missing one
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits live only in the local copy and never reach the field, so they cannot
                // leave the binding dirty.
                if (photosNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (photos != null) {
                photosSize = photos.size();
            }
            // The count is formatted even for a missing list, as 0, through String.format with the
            // default locale. Example: three photos give the resource string formatted with 3.
            photoCountTextString = String.format(this.photoCountText.getResources().getString(StringIds.orderPhotosCount), photosSize);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 8 was set above, so the size test is skipped for a missing list.
            photosSizeGt0 = photosSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null list gives false; an empty list gives false because 0 > 0 fails; a
            // list of 2 gives true.
            photoContainerVisible = photosNotNull ? photosSizeGt0 : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.photoContainer, photoContainerVisible);
            TextViewBindingAdapter.setText(this.photoCountText, photoCountTextString);
        }
    }

    /**
     * Only the response id is accepted; any other id returns false, and a wrong type throws on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            setResponseOrderDetail((ResponseOrderDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observed fields exist (the local field count is 0), so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
