package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one Order and a quantity onto an order list item. Dirty bits: 1 is the quantity, 2 is the
 * order and 4 means rebind everything. Mask 6 covers everything that depends on the order, and
 * mask 7 covers anything that also depends on the quantity.
 */
public class OrderItemBinding3 extends OrderItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout itemContainer;
    @NonNull
    private final LinearLayout priceContainer;
    @NonNull
    private final TextView orderCodeView;
    @NonNull
    private final ImageView customerPhoto;
    @NonNull
    private final TextView serviceTitleView;
    @NonNull
    private final TextView serviceIdView;
    @NonNull
    private final TextView customerNameView;
    @NonNull
    private final TextView cleaningTimeView;
    @NonNull
    private final TextView statusView;

    /**
     * Starting at -1 sets every bit, so the first executeBindings pass refreshes every view.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            // Bit 2 falls inside both masks 6 and 7, so an order change refreshes the order views
            // and the price container.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            // Bit 1 falls only inside mask 7, so a quantity change refreshes the price container
            // alone.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the same lock, so a setter call made during
            // binding leaves its bit set for the next pass.
            this.dirtyFlags = 0L;
        }
        final Integer quantity = this.quantity;
        final Order order = this.order;

        double serviceBonus;
        District district;
        ServiceRequest serviceRequest;
        String cleaningDateTime;
        String requestTitle;
        Integer unconfirmedServiceDateStatus;
        String districtName;
        String orderCode;
        String customerName;
        Double professionalIncome;
        String customerPicture;
        int requestId;
        int serviceId;
        int sentPhotoStatus;
        boolean priceVisible = false, photoSent = false, hasIncome = false, hasDistrict = false;
        boolean showUnconfirmedStatus = false, showCleaningDate = false;

        // Calculate dirty flag and repetitive variables
        if ((dirtyFlags & 7) != 0L) {
            // This depends on both order and quantity, which is why it uses mask 7. safeUnbox
            // turns a null quantity into 0.
            priceVisible = ContextHelper.isPriceVisible(order, ViewDataBinding.safeUnbox(quantity));
        }

        if ((dirtyFlags & 6) != 0) {
            if (order != null) {
                orderCode = order.getOrderCode();
                professionalIncome = order.getProfessionalIncome();
                sentPhotoStatus = order.getSentPhotoStatus();
                customerName = order.getCustomerName();
                serviceRequest = order.getServiceRequest();
                customerPicture = order.getCustomerPicture();
                cleaningDateTime = order.getCleaningDateTime();
            } else {
                // With a null order every value is blank. A photo status of 0 keeps the photo
                // hidden.
                sentPhotoStatus = 0;
                orderCode = null;
                professionalIncome = null;
                customerName = null;
                serviceRequest = null;
                customerPicture = null;
                cleaningDateTime = null;
            }

            // A null income unboxes to 0.0, so hasIncome is false and the amount view is hidden.
            serviceBonus = ViewDataBinding.safeUnbox(professionalIncome);
            photoSent = sentPhotoStatus == 1;
            if (serviceRequest != null) {
                district = serviceRequest.getDistrict();
                unconfirmedServiceDateStatus = serviceRequest.getUnconfirmedServiceDateStatus();
                requestId = serviceRequest.getId();
                serviceId = serviceRequest.getServiceId();
            } else {
                district = null;
                unconfirmedServiceDateStatus = null;
                requestId = 0;
                serviceId = 0;
            }

            hasIncome = serviceBonus > 0;
            hasDistrict = district != null;
            // A missing request or status counts as 0. That shows the cleaning time and hides the
            // unconfirmed label, and only 1 does the reverse.
            int status = ViewDataBinding.safeUnbox(unconfirmedServiceDateStatus);
            // The request id fills the format resource, for example 1234. It is 0 when there is no
            // service request.
            requestTitle = String.format(serviceTitleView.getResources().getString(StringIds.orderRequestIdFormat), requestId);
            districtName = district != null ? district.getNameTh() : null;
            showUnconfirmedStatus = status == 1;
            showCleaningDate = status == 0;
        } else {
            // These values are never read, because the order views below are only touched under
            // mask 6.
            serviceId = requestId = 0;
            customerPicture = orderCode = customerName = requestTitle = districtName = cleaningDateTime = null;
            professionalIncome = null;
            serviceRequest = null;
            unconfirmedServiceDateStatus = null;
            district = null;
        }

        // Invoke data-bound expressions
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.loadAvatar(imageView, customerPicture);
            // itemContainer is shown only when the request has a district. Its text below is that
            // district's name.
            BindingAdapters.setVisible(itemContainer, hasDistrict);
            TextViewBindingAdapter.setText(orderCodeView, districtName);
            BindingAdapters.setVisible(customerPhoto, photoSent);
            TextViewBindingAdapter.setText(serviceTitleView, requestTitle);
            BindingAdapters.bindServiceCategory(serviceIdView, serviceId);
            BindingAdapters.bindTitleText(customerNameView, customerName);
            BindingAdapters.bindStatusText(cleaningTimeView, cleaningDateTime);
            BindingAdapters.setVisible(cleaningTimeView, showCleaningDate);
            BindingAdapters.setVisible(statusView, showUnconfirmedStatus);
            BindingAdapters.bindRequestAddress(titleText, serviceRequest);
            BindingAdapters.bindHashTag(subtitleText, orderCode);
            BindingAdapters.bindOrderStatus(priceText, order);
            BindingAdapters.bindAmount(statusText, professionalIncome);
            BindingAdapters.setVisible(statusText, hasIncome);
        }
        // The price container is also refreshed when only the quantity changed.
        if ((dirtyFlags & 7) != 0L) {
            BindingAdapters.setVisible(priceContainer, priceVisible);
        }
    }

    public OrderItemBinding3(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 18 views. Indexes 15 to 17 are found by the ids in sViewsWithIds,
        // and the rest by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }

    private OrderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (FontAwesome) bindings[16],
                (FontAwesomeSolid) bindings[17], (ImageView) bindings[6], (LinearLayout) bindings[15],
                (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[13]);
        // Clearing the tags frees them once the views are held in fields.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.itemContainer = (RelativeLayout) bindings[11];
        this.itemContainer.setTag(null);
        this.orderCodeView = (TextView) bindings[12];
        this.orderCodeView.setTag(null);
        this.priceContainer = (LinearLayout) bindings[14];
        this.priceContainer.setTag(null);
        this.customerPhoto = (ImageView) bindings[2];
        this.customerPhoto.setTag(null);
        this.serviceTitleView = (TextView) bindings[4];
        this.serviceTitleView.setTag(null);
        this.serviceIdView = (TextView) bindings[5];
        this.serviceIdView.setTag(null);
        this.customerNameView = (TextView) bindings[7];
        this.customerNameView.setTag(null);
        this.cleaningTimeView = (TextView) bindings[8];
        this.cleaningTimeView.setTag(null);
        this.statusView = (TextView) bindings[9];
        this.statusView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // This runs last, so the first bind happens only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with bit 4. Bit 4 lies inside masks 6 and 7, so every view
            // is rebound.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.orderItemLinearLayout, 15);
        sViewsWithIds.put(ViewIds.orderItemFontAwesome, 16);
        sViewsWithIds.put(ViewIds.orderItemFontAwesomeSolid, 17);
    }
}
