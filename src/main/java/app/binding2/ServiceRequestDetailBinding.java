/*
 * Binds a service request detail screen to six inputs: a service request, the professional's
 * quotation, an order, a count, an expanded flag and an enabled flag. Each setter stores its value
 * in a field inherited from OrderStatusBinding, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits, derives the needed text and visibility values,
 * and writes them to the views and to two included layouts. While it evaluates, it ORs extra
 * branch bits into its local copy of the flags, so later steps only read the model values that the
 * chosen branch needs.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.BuildingType;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.dorrelix.android.mModels.ServiceRequestPurpose;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * The buttons button0 to button4 and panels panel0 to panel3 used below are inherited from
 * OrderStatusBinding and filled by the super constructor call.
 */
public class ServiceRequestDetailBinding extends OrderStatusBinding {

    /**
     * Describes the two layouts included inside view slot 1 and which slots of the bound-view
     * array their bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expression to their slots in the bound-view array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final TextView availableTimeTextView;
    @NonNull
    private final TextView buildingSizeTextView;
    @NonNull
    private final TextView buildingTypeTextView;
    @NonNull
    private final TextView costTextView;
    /**
     * Despite its name, this view receives the formatted request number text, not a date.
     */
    @NonNull
    private final TextView dateTextView;
    @NonNull
    private final TextView durationTextView;
    @NonNull
    private final LinearLayout durationLayout;
    @NonNull
    private final TextView incomeTextView;
    @NonNull
    private final TextView orderCodeTextView;
    @NonNull
    private final TextView purposeTextView;
    /**
     * Binding of the included layout in slot 41; executeBindings passes it the order only.
     */
    @Nullable
    private final OrderActionsBaseBinding mboundView41;
    /**
     * Binding of the included layout in slot 42; executeBindings passes it the order, the service
     * request and the count.
     */
    @Nullable
    private final OrderActionsBinding3 mboundView42;
    @NonNull
    private final TextView quotationDurationTextView;
    @NonNull
    private final TextView quotationRemarkTextView;
    @NonNull
    private final TextView remarkTextView;
    /**
     * Filled by bindRequestAddress with the whole service request rather than with a date string.
     */
    @NonNull
    private final TextView serviceDateTextView;
    @NonNull
    private final TextView serviceDateValueTextView;
    @NonNull
    private final TextView serviceNameTextView;
    @NonNull
    private final TextView statusTextView;
    @NonNull
    private final TextView teamQtyTextView;
    @NonNull
    private final TextView unconfirmedTextView;

    // Bit flags of the bindings that still have to be evaluated
    private long dirtyFlags;
    @NonNull
    private final LinearLayout incomeLayout;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    private final LinearLayout photoSectionLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout purposeLayout;
    @NonNull
    private final LinearLayout quotationLayout;
    @NonNull
    private final LinearLayout quotationRemarkLayout;
    /**
     * Its visibility follows the quotation's duration remark, not the team quantity.
     */
    @NonNull
    private final LinearLayout teamLayout;
    @NonNull
    private final LinearLayout teamQtyLayout;
    @NonNull
    private final LinearLayout remarkLayout;
    @NonNull
    private final View lowerDivider;
    @NonNull
    private final View middleDivider;
    @NonNull
    private final View topDivider;

    static {
        // 47 is the length of the bound-view array: slots 0 to 40 hold views with expressions, 41
        // and 42 hold the included bindings, and 43 to 46 hold the id-only views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(47);
        // Both includes sit under the view in slot 1, which is photoSectionLayout, so hiding that
        // layout also hides both included layouts.
        includedLayouts.setIncludes(1, new String[]{"service_request_detail_manage_photos", "service_request_detail_customer"}, new int[]{41, 42}, new int[]{LayoutIds.serviceRequestDetailManagePhotos, LayoutIds.serviceRequestDetailCustomer});
        viewsWithIds = new SparseIntArray();
        // Slots 43 to 46 are passed straight to the super constructor as the swipe refresh layout,
        // photo list, expand text and loading indicator.
        viewsWithIds.put(ViewIds.swipeRefreshLayout, 43);
        viewsWithIds.put(ViewIds.serviceRequestPhotoList, 44);
        viewsWithIds.put(ViewIds.expandText, 45);
        viewsWithIds.put(ViewIds.loadingIndicator, 46);
    }

    /**
     * mapBindings walks the root's view tree and returns the 47-slot array that the private
     * constructor unpacks.
     */
    public ServiceRequestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, includedLayouts, viewsWithIds));
    }

    /**
     * Count uses dirty bit 8 (0x8). It feeds panel0's paid visibility, the quantity of the slot 42
     * binding and the selected-professional comparison in executeBindings.
     */
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 1 is the same id that setVariable routes to setCount, so observers of that property are
        // told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Expanded uses dirty bit 16 (0x10). It only controls panel3, so 0x50 is the only mask that
     * includes it.
     */
    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Enabled uses dirty bit 1. It matters only when the payment status is positive, where it
     * decides whether the payment layout shows.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Order uses bit 32 (0x20). Almost every order-driven section tests masks containing 0x20, so
     * setting the order re-evaluates the buttons, income, quotation and action sections.
     */
    @Override
    public void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Quotation uses bit 4. Its absence or presence decides between the rejected-request path and
     * the income and quotation-layout path.
     */
    @Override
    public void setQuotation(@Nullable ProfessionalQuotation quotation) {
        this.quotation = quotation;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Service request uses bit 2. Every mask containing 0x2 re-reads request fields, which covers
     * most text views.
     */
    @Override
    public void setServiceRequest(@Nullable ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Input bits are 1 enabled, 2 request, 4 quotation, 8 count, 16 expanded, 32 order and 64 full
     * invalidation; 64 is in every mask, so invalidateAll recomputes everything. Higher bits are
     * branch markers set during this pass. For example, with only the order changed the flags are
     * 0x20, so the 0x42 request block is skipped and its values stay null or false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // running during evaluation marks a new pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled2 = this.enabled;
        ServiceRequest serviceRequest2 = this.serviceRequest;
        ProfessionalQuotation quotation2 = this.quotation;
        Integer count2 = this.count;
        Boolean expanded2 = this.expanded;
        Order order2 = this.order;
        String emptyText = null;
        BuildingType buildingType;
        ArrayList<ServiceRequestPhoto> photos;
        int hasBuildingType;
        boolean showUnconfirmedStatus;
        int hasPayment;
        String durationRemark;
        boolean notConfirmed;
        int hasRequest;
        int hasPhotos;
        boolean showServiceDate;
        String serviceName;
        String requestNumberText;
        String remark;
        String buildingTypeText;
        String purposeName;
        boolean hasPurpose;
        boolean hasDuration;
        boolean hasRemark;
        // 0x6f covers every input except expanded; when none of those changed, all request-derived
        // values fall to null or false.
        if ((dirtyFlags2 & 0x6fL) != 0L) {
            if ((dirtyFlags2 & 0x66L) != 0L) {
                hasRequest = serviceRequest2 != null ? 1 : 0;
                if ((dirtyFlags2 & 0x62L) != 0L) {
                    // 0x400000 (request present) later allows the order-action check, and
                    // 0x40000000 allows the no-quotation check.
                    dirtyFlags2 |= hasRequest != 0 ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags2 & 0x66L) != 0L) {
                    dirtyFlags2 |= hasRequest != 0 ? 0x40000000L : 0x20000000L;
                }
            } else {
                hasRequest = 0;
            }
            // 0x42 is the request bit plus full invalidation; only then are the request's fields
            // read.
            long requestDirty = dirtyFlags2 & 0x42L;
            if (requestDirty != 0L) {
                Integer unconfirmedStatus;
                int isConfirmed;
                ServiceRequestPurpose purpose;
                Service service;
                int requestId;
                if (serviceRequest2 != null) {
                    durationRemark = serviceRequest2.getDurationRemark();
                    unconfirmedStatus = serviceRequest2.getUnconfirmedServiceDateStatus();
                    isConfirmed = serviceRequest2.getIsConfirmed();
                    remark = serviceRequest2.getRemark();
                    purpose = serviceRequest2.getServiceRequestPurpose();
                    service = serviceRequest2.getService();
                    buildingType = serviceRequest2.getBuildingType();
                    requestId = serviceRequest2.getId();
                    photos = serviceRequest2.getServiceRequestPhotos();
                } else {
                    durationRemark = null;
                    unconfirmedStatus = null;
                    remark = null;
                    purpose = null;
                    service = null;
                    buildingType = null;
                    photos = null;
                    // With no request, the id is 0 and isConfirmed is 0, so a missing request
                    // counts as not confirmed.
                    isConfirmed = 0;
                    requestId = 0;
                }
                boolean isDurationEmpty = TextUtils.isEmpty(durationRemark);
                // safeUnbox turns a null status into 0, so a request without an unconfirmed-date
                // status still shows the service date value.
                int statusInt = ViewDataBinding.safeUnbox(unconfirmedStatus);
                notConfirmed = isConfirmed == 0;
                boolean isRemarkEmpty = TextUtils.isEmpty(remark);
                hasPurpose = purpose != null;
                hasBuildingType = buildingType != null ? 1 : 0;
                // The order number format string receives the request id, which is 0 when the
                // request is null.
                requestNumberText = String.format(this.dateTextView.getResources().getString(StringIds.orderNumberFormat), Integer.valueOf(requestId));
                hasPhotos = photos != null ? 1 : 0;
                if (requestDirty != 0L) {
                    // Not confirmed sets 0x400 so the planned service date is read later;
                    // confirmed sets 0x200 so the actual service date is read instead.
                    dirtyFlags2 |= notConfirmed ? 0x400L : 0x200L;
                }
                if ((dirtyFlags2 & 0x42L) != 0L) {
                    // 16781312 is 0x1000000 | 0x1000 and 8390656 is 0x800000 | 0x800. 0x1000000
                    // later allows reading the building type name, and either high bit allows
                    // reading the building size.
                    dirtyFlags2 |= hasBuildingType != 0 ? 16781312L : 8390656L;
                }
                if ((dirtyFlags2 & 0x42L) != 0L) {
                    // 0x100000000 is set only when the photo list is non-null, so the size check
                    // later never runs on null.
                    dirtyFlags2 |= hasPhotos != 0 ? 0x100000000L : 0x80000000L;
                }
                purposeName = purpose != null ? purpose.getNameTh() : null;
                serviceName = service != null ? service.getNameTh() : null;
                hasDuration = !isDurationEmpty;
                // Status 0 shows the service date value and status 1 shows the status text; any
                // other value, for example 2, hides both.
                showServiceDate = statusInt == 0;
                showUnconfirmedStatus = statusInt == 1;
                hasRemark = !isRemarkEmpty;
                // With a building type the label string is used, otherwise the empty-type string.
                buildingTypeText = this.buildingTypeTextView.getResources().getString(hasBuildingType != 0 ? StringIds.buildingTypeLabel : StringIds.buildingTypeEmpty);
            } else {
                requestNumberText = null;
                buildingTypeText = null;
                purposeName = null;
                durationRemark = null;
                remark = null;
                serviceName = null;
                buildingType = null;
                photos = null;
                showUnconfirmedStatus = false;
                hasPhotos = 0;
                notConfirmed = false;
                hasRemark = false;
                hasDuration = false;
                showServiceDate = false;
                hasPurpose = false;
                hasBuildingType = 0;
            }
            long paymentDirty = dirtyFlags2 & 0x43L;
            if (paymentDirty != 0L) {
                // Any payment status above 0 counts as paid; a null request gives 0. A positive
                // status sets 0x400000000, which enables the enabled check.
                hasPayment = (serviceRequest2 != null ? serviceRequest2.getPaymentStatus() : 0) > 0 ? 1 : 0;
                if (paymentDirty != 0L) {
                    dirtyFlags2 |= hasPayment != 0 ? 0x400000000L : 0x200000000L;
                }
            } else {
                hasPayment = 0;
            }
        } else {
            remark = null;
            serviceName = null;
            requestNumberText = null;
            buildingTypeText = null;
            purposeName = null;
            buildingType = null;
            photos = null;
            durationRemark = null;
            hasRemark = false;
            notConfirmed = false;
            showUnconfirmedStatus = false;
            hasDuration = false;
            showServiceDate = false;
            hasPurpose = false;
            hasPhotos = 0;
            hasRequest = 0;
            hasPayment = 0;
            hasBuildingType = 0;
        }
        // 0x6e covers the request, quotation, count, order and invalidation bits, which all feed
        // the quotation section choice.
        long quotationDirty = dirtyFlags2 & 0x6eL;
        int hasQuotation;
        String quotationRemark;
        String teamQty;
        String availableDatesTimes;
        boolean hasQuotationDuration;
        boolean hasQuotationRemark;
        boolean hasTeamQty;
        String quotationDuration;
        Double cost;
        if (quotationDirty != 0L) {
            hasQuotation = quotation2 != null ? 1 : 0;
            if (quotationDirty != 0L) {
                // A null quotation sets 0x20000, which is the only way the rejected-status check
                // runs.
                dirtyFlags2 |= hasQuotation != 0 ? 0x40000L : 0x20000L;
            }
            // A present quotation sets 0x10000000, which later reads the order status for the
            // income row.
            if ((dirtyFlags2 & 0x64L) != 0L) {
                dirtyFlags2 |= hasQuotation != 0 ? 0x10000000L : 0x8000000L;
            }
            // Quotation detail fields are read only when the quotation itself or everything was
            // invalidated; a change to the order or the count alone leaves them unread.
            if ((dirtyFlags2 & 0x44L) != 0L) {
                if (quotation2 != null) {
                    quotationDuration = quotation2.getDurationRemark();
                    quotationRemark = quotation2.getRemark();
                    teamQty = quotation2.getTeamQty();
                    cost = quotation2.getCost();
                    availableDatesTimes = quotation2.getAvailableDatesTimes();
                } else {
                    quotationDuration = null;
                    quotationRemark = null;
                    teamQty = null;
                    cost = null;
                    availableDatesTimes = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing quotation hides the
                // duration, team and remark rows.
                boolean quotationDurationEmpty = TextUtils.isEmpty(quotationDuration);
                boolean quotationRemarkEmpty = TextUtils.isEmpty(quotationRemark);
                boolean teamQtyEmpty = TextUtils.isEmpty(teamQty);
                hasQuotationDuration = !quotationDurationEmpty;
                hasQuotationRemark = !quotationRemarkEmpty;
                hasTeamQty = !teamQtyEmpty;
            } else {
                cost = null;
                quotationDuration = null;
                quotationRemark = null;
                teamQty = null;
                availableDatesTimes = null;
                hasQuotationDuration = false;
                hasQuotationRemark = false;
                hasTeamQty = false;
            }
        } else {
            cost = null;
            quotationDuration = null;
            quotationRemark = null;
            teamQty = null;
            availableDatesTimes = null;
            hasQuotation = 0;
            hasQuotationDuration = false;
            hasQuotationRemark = false;
            hasTeamQty = false;
        }
        int countValue;
        boolean hasStartedTraveling;
        boolean startTravelingDateEmpty;
        String orderCode;
        Double income;
        if ((dirtyFlags2 & 0x6aL) != 0L) {
            // A null count unboxes to 0, which then takes part in the selected-professional
            // comparison.
            countValue = ViewDataBinding.safeUnbox(count2);
            long orderDirty = dirtyFlags2 & 0x60L;
            if (orderDirty != 0L) {
                String startTravelingDate;
                if (order2 != null) {
                    startTravelingDate = order2.getStartTravelingDate();
                    orderCode = order2.getOrderCode();
                    income = order2.getProfessionalIncome();
                } else {
                    startTravelingDate = null;
                    orderCode = null;
                    income = null;
                }
                startTravelingDateEmpty = TextUtils.isEmpty(startTravelingDate);
                hasStartedTraveling = !startTravelingDateEmpty;
                if (orderDirty != 0L) {
                    // 0x5000000000 is 0x4000000000 | 0x1000000000 and marks that traveling has
                    // started; 0x2800000000 marks that it has not. Only the started branch reads
                    // the pre-check-in photo flag.
                    dirtyFlags2 |= !startTravelingDateEmpty ? 0x5000000000L : 0x2800000000L;
                }
            } else {
                orderCode = null;
                income = null;
                startTravelingDateEmpty = false;
                hasStartedTraveling = false;
            }
        } else {
            orderCode = null;
            income = null;
            startTravelingDateEmpty = false;
            countValue = 0;
            hasStartedTraveling = false;
        }
        // A null expanded value unboxes to false, which hides panel3.
        boolean isHeaderVisible = (dirtyFlags2 & 0x50L) != 0L ? ViewDataBinding.safeUnbox(expanded2) : false;
        // Read only on the confirmed branch (0x200) and only when a request exists.
        String actualServiceDate = (dirtyFlags2 & 0x200L) != 0L && serviceRequest2 != null ? serviceRequest2.getActualServiceDate() : null;
        // Evaluated only when the payment status is positive; a null enabled value unboxes to
        // false, which makes this true.
        boolean isSubmitDisabled = (dirtyFlags2 & 0x400000000L) != 0L ? !ViewDataBinding.safeUnbox(enabled2) : false;
        long buildingTypeNameDirty = dirtyFlags2 & 0x1000000L;
        String buildingTypeName;
        if (buildingTypeNameDirty != 0L && buildingType != null) {
            buildingTypeName = buildingType.getNameTh();
        } else {
            buildingTypeName = null;
        }
        String buildingSize;
        String buildingSizeText;
        // Either building-type bit lets the raw building size be read; only the typed branch
        // formats it with the type name.
        if ((dirtyFlags2 & 0x1800000L) != 0L) {
            if (serviceRequest2 != null) {
                buildingSize = serviceRequest2.getBuildingSize();
            } else {
                buildingSize = null;
            }
            if (buildingTypeNameDirty != 0L) {
                // For example, type name T and size S go into the building size format string;
                // without a type, the raw size S is shown unformatted.
                buildingSizeText = String.format(this.buildingSizeTextView.getResources().getString(StringIds.buildingSizeFormat), buildingTypeName, buildingSize);
            } else {
                buildingSizeText = null;
            }
        } else {
            buildingSizeText = null;
            buildingSize = null;
        }
        long rejectedStatusDirty = dirtyFlags2 & 0x20000L;
        int isRejectedStatus;
        if (rejectedStatusDirty != 0L) {
            // Request status id 3 marks rejection and sets 0x4000000, which lets the selected
            // professional be compared with the count.
            isRejectedStatus = (serviceRequest2 != null ? serviceRequest2.getServiceRequestStatusId() : 0) == 3 ? 1 : 0;
            if (rejectedStatusDirty != 0L) {
                dirtyFlags2 |= isRejectedStatus != 0 ? 67108864L : 33554432L;
            }
        } else {
            isRejectedStatus = 0;
        }
        int isNoQuotation;
        // A request exists (0x40000000) and no quotation is present; later reset to 0 if there is
        // no request.
        if ((dirtyFlags2 & 0x40000000L) != 0L && quotation2 == null) {
            isNoQuotation = 1;
        } else {
            isNoQuotation = 0;
        }
        int status;
        boolean isStatusNew;
        boolean hasOrderForAction;
        boolean hasPreCheckInPhotos;
        boolean needsPreCheckInPhotos;
        // The block runs if traveling has started, a quotation exists, or a request exists; each
        // inner read is gated by its own bit.
        if ((dirtyFlags2 & 0x5010400000L) != 0L) {
            if ((dirtyFlags2 & 0x5000000000L) != 0L) {
                if (order2 != null) {
                    hasPreCheckInPhotos = order2.isHasPreCheckInPhotos();
                } else {
                    hasPreCheckInPhotos = false;
                }
                // Pre-check-in photos are needed only when traveling has started (0x4000000000)
                // and the order reports none.
                if ((dirtyFlags2 & 0x4000000000L) != 0L) {
                    needsPreCheckInPhotos = !hasPreCheckInPhotos;
                } else {
                    needsPreCheckInPhotos = false;
                }
            } else {
                hasPreCheckInPhotos = false;
                needsPreCheckInPhotos = false;
            }
            if ((dirtyFlags2 & 0x10000000L) != 0L) {
                if (order2 != null) {
                    // Order status 0 counts as new; a null order also gives 0, so isStatusNew
                    // becomes true.
                    status = order2.getStatus();
                } else {
                    status = 0;
                }
                isStatusNew = status == 0;
            } else {
                status = 0;
                isStatusNew = false;
            }
            // True only when a request exists (0x400000) and an order is set.
            hasOrderForAction = (dirtyFlags2 & 0x400000L) != 0L && order2 != null;
        } else {
            hasPreCheckInPhotos = false;
            needsPreCheckInPhotos = false;
            status = 0;
            hasOrderForAction = false;
            isStatusNew = false;
        }
        // The photo section needs a non-null list with at least one item; an empty list hides it.
        boolean hasPhotoList = (dirtyFlags2 & 0x100000000L) != 0L && (photos != null ? photos.size() : 0) > 0;
        String serviceDate = (dirtyFlags2 & 0x400L) != 0L && serviceRequest2 != null ? serviceRequest2.getServiceDate() : null;
        boolean showPhotoSection;
        String serviceDateValue;
        String buildingSizeValue;
        if ((dirtyFlags2 & 0x42L) != 0L) {
            // For example, an unconfirmed request shows its planned service date, while a
            // confirmed one shows its actual service date.
            serviceDateValue = notConfirmed ? serviceDate : actualServiceDate;
            buildingSizeValue = hasBuildingType == 0 ? buildingSize : buildingSizeText;
            showPhotoSection = hasPhotos == 0 ? false : hasPhotoList;
        } else {
            buildingSizeValue = null;
            serviceDateValue = null;
            showPhotoSection = false;
        }
        boolean showOrderActions;
        if ((dirtyFlags2 & 0x62L) != 0L) {
            // Order actions and the photo section show only when both a request and an order are
            // present.
            showOrderActions = hasRequest == 0 ? false : hasOrderForAction;
        } else {
            showOrderActions = false;
        }
        // The income row shows only when a quotation exists and the order status is 0.
        boolean showIncome = (dirtyFlags2 & 0x64L) != 0L ? hasQuotation == 0 ? false : isStatusNew : false;
        long noQuotationDirty = dirtyFlags2 & 0x66L;
        if (noQuotationDirty != 0L) {
            // Without a request there is nothing to quote on, so the no-quotation case is cleared.
            // 256 (0x100) then allows the professional id check.
            if (hasRequest == 0) {
                isNoQuotation = 0;
            }
            if (noQuotationDirty != 0L) {
                dirtyFlags2 |= isNoQuotation != 0 ? 256L : 128L;
            }
        } else {
            isNoQuotation = 0;
        }
        // For example, payment status 2 with enabled false shows the payment layout; with enabled
        // true it stays hidden.
        boolean showPayment = (dirtyFlags2 & 0x43L) != 0L ? hasPayment == 0 ? false : isSubmitDisabled : false;
        long travelingDirty = dirtyFlags2 & 0x60L;
        if (travelingDirty != 0L) {
            // Without a travel start date, both pre-check-in values are forced false, so button4
            // and the whole cleaning chain stay off.
            if (!hasStartedTraveling) {
                hasPreCheckInPhotos = false;
            }
            if (!hasStartedTraveling) {
                needsPreCheckInPhotos = false;
            }
            if (travelingDirty != 0L) {
                // 1114112 is 0x100000 | 0x10000 and allows the cleaning date to be read; 557056 is
                // 0x80000 | 0x8000.
                dirtyFlags2 |= hasPreCheckInPhotos ? 1114112L : 557056L;
            }
        } else {
            needsPreCheckInPhotos = false;
            hasPreCheckInPhotos = false;
        }
        long selectedProfessionalDirty = dirtyFlags2 & 0x4000000L;
        // On the rejected path the count is unboxed again, because countValue is only set when
        // bits in 0x6a are present.
        int countValue2 = selectedProfessionalDirty != 0L ? ViewDataBinding.safeUnbox(count2) : countValue;
        boolean hasStartedCleaning;
        boolean isNoProfessional;
        int showQuotationSection;
        boolean cleaningDateEmpty;
        if ((dirtyFlags2 & 0x4110100L) != 0L) {
            if ((dirtyFlags2 & 0x110000L) != 0L) {
                // emptyText is always null here, so a null order counts as an empty cleaning date.
                cleaningDateEmpty = TextUtils.isEmpty(order2 != null ? order2.getStartCleaningDate() : emptyText);
                if ((dirtyFlags2 & 0x100000L) != 0L) {
                    hasStartedCleaning = !cleaningDateEmpty;
                } else {
                    hasStartedCleaning = false;
                }
            } else {
                cleaningDateEmpty = false;
                hasStartedCleaning = false;
            }
            // No professional means professional id 0, checked only on the no-quotation branch
            // (0x100).
            isNoProfessional = (dirtyFlags2 & 0x100L) != 0L && (order2 != null ? order2.getProfessionalId() : 0) == 0;
            if (selectedProfessionalDirty != 0L) {
                int selectedProfessionalId;
                if (order2 != null) {
                    selectedProfessionalId = order2.getSelectedProfessionalId();
                } else {
                    selectedProfessionalId = 0;
                }
                // On the rejected path, the quotation section shows when the order's selected
                // professional id equals the count; for example, 5 and 5 give 1.
                showQuotationSection = selectedProfessionalId == countValue2 ? 1 : 0;
            } else {
                showQuotationSection = 0;
            }
        } else {
            showQuotationSection = 0;
            cleaningDateEmpty = false;
            hasStartedCleaning = false;
            isNoProfessional = false;
        }
        boolean showSubmitQuotation;
        if ((dirtyFlags2 & 0x66L) != 0L) {
            // The submit-quotation button (button3) shows only when a request exists, there is no
            // quotation and no professional is assigned.
            showSubmitQuotation = isNoQuotation == 0 ? false : isNoProfessional;
        } else {
            showSubmitQuotation = false;
        }
        long cleaningDirty = dirtyFlags2 & 0x60L;
        if (cleaningDirty != 0L) {
            // Without pre-check-in photos, the cleaning date is not considered, so button0 and
            // button1 stay hidden.
            if (!hasPreCheckInPhotos) {
                cleaningDateEmpty = false;
            }
            if (!hasPreCheckInPhotos) {
                hasStartedCleaning = false;
            }
            if (cleaningDirty != 0L) {
                // A started cleaning sets 0x4000, which lets the order status be checked for
                // button1.
                dirtyFlags2 |= hasStartedCleaning ? 16384L : 8192L;
            }
        } else {
            cleaningDateEmpty = false;
            hasStartedCleaning = false;
        }
        // A rejected request still shows the quotation of the selected professional
        if ((dirtyFlags2 & 0x20000L) == 0L || isRejectedStatus == 0) {
            // This clears the comparison result unless the rejected branch was taken, so a stale
            // value from another branch cannot show the section.
            showQuotationSection = 0;
        }
        long quotationSectionDirty = dirtyFlags2 & 0x6eL;
        if (quotationSectionDirty != 0L) {
            // Any present quotation shows the section regardless of the rejected-path comparison.
            if (hasQuotation != 0) {
                showQuotationSection = 1;
            }
            if (quotationSectionDirty != 0L) {
                // 1099511627776 is 0x10000000000, which gates the unpaid check; 549755813888 is
                // 0x8000000000.
                dirtyFlags2 |= showQuotationSection != 0 ? 1099511627776L : 549755813888L;
            }
        } else {
            showQuotationSection = 0;
        }
        boolean isUnpaid;
        boolean isCleaning;
        if ((dirtyFlags2 & 0x10000004000L) != 0L) {
            // Unpaid means the order's paid status is 0; a null order also counts as unpaid.
            isUnpaid = (dirtyFlags2 & 0x10000000000L) != 0L && (order2 != null ? order2.getPaidStatus() : 0) == 0;
            if ((dirtyFlags2 & 0x4000L) != 0L) {
                // With a null order this falls back to the status read earlier, which is then 0,
                // so isCleaning becomes false.
                int currentStatus = order2 != null ? order2.getStatus() : status;
                isCleaning = true;
                if (currentStatus != 1) {
                    isCleaning = false;
                }
            } else {
                isCleaning = false;
            }
        } else {
            isCleaning = false;
            isUnpaid = false;
        }
        boolean orderChanged = (dirtyFlags2 & 0x60L) != 0L;
        // button1 needs a started cleaning in this same pass, not just order status 1.
        if (!orderChanged || !hasStartedCleaning) {
            isCleaning = false;
        }
        long quotationLayoutDirty = dirtyFlags2 & 0x6eL;
        boolean showQuotationLayout;
        if (quotationLayoutDirty != 0L) {
            // The quotation layout needs both a reason to show the section and an unpaid order.
            showQuotationLayout = showQuotationSection == 0 ? false : isUnpaid;
        } else {
            showQuotationLayout = false;
        }
        // Writing starts here; each group runs only when one of its input bits changed, so
        // unchanged views are not touched.
        if (orderChanged) {
            // For example, traveling started, pre-check-in photos present and no cleaning date
            // show only button0; no travel date shows only button2.
            ViewBindingAdapters.setVisible(this.button0, cleaningDateEmpty);
            ViewBindingAdapters.setVisible(this.button1, isCleaning);
            ViewBindingAdapters.setVisible(this.button2, startTravelingDateEmpty);
            ViewBindingAdapters.setVisible(this.button4, needsPreCheckInPhotos);
            // The included bindings get the order here but evaluate only when executeBindingsOn
            // runs at the end.
            this.mboundView41.setOrder(order2);
            this.mboundView42.setOrder(order2);
            ViewBindingAdapters.bindOrderCode(this.orderCodeTextView, orderCode);
            ViewBindingAdapters.bindAmount(this.incomeTextView, income);
        }
        if ((dirtyFlags2 & 0x66L) != 0L) {
            ViewBindingAdapters.setVisible(this.button3, showSubmitQuotation);
        }
        if ((dirtyFlags2 & 0x6aL) != 0L) {
            // Receives the raw order, request and count instead of a derived flag, so the adapter
            // decides the visibility itself.
            ViewBindingAdapters.setPaidVisibility(this.panel0, order2, serviceRequest2, countValue2);
        }
        if ((dirtyFlags2 & 0x62L) != 0L) {
            // panel1 and the photo section layout share one condition, so both appear or disappear
            // together.
            ViewBindingAdapters.setVisible(this.panel1, showOrderActions);
            ViewBindingAdapters.setVisible(this.photoSectionLayout, showOrderActions);
        }
        if ((dirtyFlags2 & 0x42L) != 0L) {
            // panel2 and middleDivider both follow the non-empty photo list.
            ViewBindingAdapters.setVisible(this.panel2, showPhotoSection);
            ViewBindingAdapters.setVisible(this.statusTextView, showUnconfirmedStatus);
            ViewBindingAdapters.setVisible(this.unconfirmedTextView, notConfirmed);
            this.mboundView42.setServiceRequest(serviceRequest2);
            ViewBindingAdapters.setVisible(this.durationLayout, hasDuration);
            TextViewBindingAdapter.setText(this.durationTextView, durationRemark);
            ViewBindingAdapters.setVisible(this.purposeLayout, hasPurpose);
            TextViewBindingAdapter.setText(this.purposeTextView, purposeName);
            TextViewBindingAdapter.setText(this.buildingTypeTextView, buildingTypeText);
            TextViewBindingAdapter.setText(this.buildingSizeTextView, buildingSizeValue);
            // The adapter gets the whole request, not a single field.
            ViewBindingAdapters.bindRequestAddress(this.serviceDateTextView, serviceRequest2);
            ViewBindingAdapters.setVisible(this.topDivider, hasRemark);
            ViewBindingAdapters.setVisible(this.remarkLayout, hasRemark);
            TextViewBindingAdapter.setText(this.remarkTextView, remark);
            ViewBindingAdapters.setVisible(this.middleDivider, showPhotoSection);
            TextViewBindingAdapter.setText(this.dateTextView, requestNumberText);
            TextViewBindingAdapter.setText(this.serviceNameTextView, serviceName);
            // The value is written even when showServiceDate hides the view, so the text is
            // current if the status later changes.
            ViewBindingAdapters.bindStatusText(this.serviceDateValueTextView, serviceDateValue);
            ViewBindingAdapters.setVisible(this.serviceDateValueTextView, showServiceDate);
        }
        if ((dirtyFlags2 & 0x50L) != 0L) {
            // Only expanded and full invalidation reach this group.
            ViewBindingAdapters.setVisible(this.panel3, isHeaderVisible);
        }
        if ((dirtyFlags2 & 0x48L) != 0L) {
            // setQuantity gets the boxed count, including null.
            this.mboundView42.setQuantity(count2);
        }
        if (quotationLayoutDirty != 0L) {
            ViewBindingAdapters.setVisible(this.quotationLayout, showQuotationLayout);
        }
        if ((dirtyFlags2 & 0x64L) != 0L) {
            ViewBindingAdapters.setVisible(this.incomeLayout, showIncome);
        }
        if ((dirtyFlags2 & 0x44L) != 0L) {
            // Null cost and time slots are passed through to the adapters unchanged when the
            // quotation is absent.
            ViewBindingAdapters.bindAmount(this.costTextView, cost);
            ViewBindingAdapters.bindTimeSlots(this.availableTimeTextView, availableDatesTimes);
            // teamLayout follows the quotation duration remark; the team quantity row has its own
            // layout below.
            ViewBindingAdapters.setVisible(this.teamLayout, hasQuotationDuration);
            TextViewBindingAdapter.setText(this.quotationDurationTextView, quotationDuration);
            ViewBindingAdapters.setVisible(this.teamQtyLayout, hasTeamQty);
            TextViewBindingAdapter.setText(this.teamQtyTextView, teamQty);
            ViewBindingAdapters.setVisible(this.quotationRemarkLayout, hasQuotationRemark);
            TextViewBindingAdapter.setText(this.quotationRemarkTextView, quotationRemark);
        }
        if ((dirtyFlags2 & 0x43L) != 0L) {
            // The divider and the payment layout share one flag, so they always change together.
            ViewBindingAdapters.setVisible(this.lowerDivider, showPayment);
            ViewBindingAdapters.setVisible(this.paymentLayout, showPayment);
        }
        // Included bindings are executed last, after this pass has handed them their new values.
        executeBindingsOn(this.mboundView41);
        executeBindingsOn(this.mboundView42);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView41.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask tested in executeBindings, so the next pass recomputes every
            // value.
            this.dirtyFlags = 64;
        }
        // The included bindings are invalidated as well, so they redraw with this binding's next
        // pass.
        this.mboundView41.invalidateAll();
        this.mboundView42.invalidateAll();
        requestRebind();
    }

    /**
     * Unpacks the bound-view array by slot index; the slots must match the layout that mapBindings
     * walked.
     */
    private ServiceRequestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The 0 tells the base class that this binding observes no fields; the array slots fill
        // the inherited buttons, panels, list, indicator, refresh layout and text.
        super(bindingComponent, root, 0, (MaterialButton) objects[29], (MaterialButton) objects[30], (MaterialButton) objects[27], (MaterialButton) objects[25], (MaterialButton) objects[28], (FrameLayout) objects[26], (FrameLayout) objects[24], (LinearLayout) objects[23], (LinearLayout) objects[32], (RecyclerView) objects[44], (AVLoadingIndicatorView) objects[46], (SwipeRefreshLayout) objects[43], (TextView) objects[45]);
        // -1 marks every bit, but invalidateAll at the end replaces it with 64.
        this.dirtyFlags = -1;
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.panel0.setTag(null);
        this.panel1.setTag(null);
        this.panel2.setTag(null);
        this.panel3.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.buildingSizeTextView = (TextView) objects[17];
        this.buildingSizeTextView.setTag(null);
        this.buildingTypeTextView = (TextView) objects[16];
        this.buildingTypeTextView.setTag(null);
        this.costTextView = (TextView) objects[33];
        this.costTextView.setTag(null);
        this.dateTextView = (TextView) objects[4];
        this.dateTextView.setTag(null);
        this.durationLayout = (LinearLayout) objects[12];
        this.durationLayout.setTag(null);
        this.durationTextView = (TextView) objects[13];
        this.durationTextView.setTag(null);
        this.availableTimeTextView = (TextView) objects[34];
        this.availableTimeTextView.setTag(null);
        this.incomeLayout = (LinearLayout) objects[31];
        this.incomeLayout.setTag(null);
        this.incomeTextView = (TextView) objects[8];
        this.incomeTextView.setTag(null);
        this.lowerDivider = (View) objects[6];
        this.lowerDivider.setTag(null);
        this.paymentLayout = (LinearLayout) objects[7];
        this.paymentLayout.setTag(null);
        this.orderCodeTextView = (TextView) objects[3];
        this.orderCodeTextView.setTag(null);
        this.mboundView41 = (OrderActionsBaseBinding) objects[41];
        // Registering the include lets the base class treat it as a child binding of this one.
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (OrderActionsBinding3) objects[42];
        setContainedBinding(this.mboundView42);
        this.photoSectionLayout = (LinearLayout) objects[1];
        this.photoSectionLayout.setTag(null);
        this.purposeLayout = (LinearLayout) objects[14];
        this.purposeLayout.setTag(null);
        this.purposeTextView = (TextView) objects[15];
        this.purposeTextView.setTag(null);
        this.quotationDurationTextView = (TextView) objects[36];
        this.quotationDurationTextView.setTag(null);
        this.quotationLayout = (LinearLayout) objects[2];
        this.quotationLayout.setTag(null);
        this.quotationRemarkLayout = (LinearLayout) objects[39];
        this.quotationRemarkLayout.setTag(null);
        this.quotationRemarkTextView = (TextView) objects[40];
        this.quotationRemarkTextView.setTag(null);
        this.remarkLayout = (LinearLayout) objects[20];
        this.remarkLayout.setTag(null);
        this.remarkTextView = (TextView) objects[21];
        this.remarkTextView.setTag(null);
        this.serviceDateTextView = (TextView) objects[18];
        this.serviceDateTextView.setTag(null);
        this.serviceDateValueTextView = (TextView) objects[9];
        this.serviceDateValueTextView.setTag(null);
        this.serviceNameTextView = (TextView) objects[5];
        this.serviceNameTextView.setTag(null);
        this.statusTextView = (TextView) objects[10];
        this.statusTextView.setTag(null);
        this.teamLayout = (LinearLayout) objects[35];
        this.teamLayout.setTag(null);
        this.teamQtyLayout = (LinearLayout) objects[37];
        this.teamQtyLayout.setTag(null);
        this.teamQtyTextView = (TextView) objects[38];
        this.teamQtyTextView.setTag(null);
        this.topDivider = (View) objects[19];
        this.topDivider.setTag(null);
        this.middleDivider = (View) objects[22];
        this.middleDivider.setTag(null);
        this.unconfirmedTextView = (TextView) objects[11];
        this.unconfirmedTextView.setTag(null);
        // Tagging the root lets this binding be found again from its root view.
        setRootTag(root);
        // Schedules the first full evaluation so all views start with values that match the null
        // inputs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setCount((Integer) variable);
        } else if (26 == variableId) {
            setExpanded((Boolean) variable);
        } else if (43 == variableId) {
            setEnabled((Boolean) variable);
        } else if (66 == variableId) {
            setOrder((Order) variable);
        } else if (93 == variableId) {
            setQuotation((ProfessionalQuotation) variable);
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
