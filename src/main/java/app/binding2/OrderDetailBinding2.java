/*
 * Binds an order-detail screen. It takes a ResponseOrderDetail plus index, count and expanded
 * values, derives many show/hide flags and text values from them, writes those to its own views,
 * and hands the order and the integers to fourteen included bindings. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and rewrites only the views whose inputs changed. Inside that
 * pass, extra high bits are ORed into a local copy of the flags to record which side each null or
 * value test took, so later steps evaluate only what that side needs.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mModels.OrderServiceItem;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.ReviseDateTimeData;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * Keeps a direct reference to every bound view and included binding, so executeBindings never
 * searches the view tree. The superclass receives the remaining views by position in its
 * constructor.
 */
public class OrderDetailBinding2 extends OrderDetailBinding {

    /**
     * For each container slot, INCLUDES lists the include names, the slots their bindings occupy
     * in the bindings array, and the layout ids used to inflate them. VIEWS_WITH_IDS maps view ids
     * to slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 78 is the total slot count and matches the size passed to mapBindings in the
        // constructor. Slots 0–46 hold bound views, 47–60 hold included bindings and 61–77 hold
        // views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(78);
        // The container in slot 2, later captured as sectionContainer, holds one include whose
        // binding lands in slot 47 and becomes bookingDistanceBinding.
        INCLUDES.setIncludes(2,
                new String[] {"order_detail_booking_distance"},
                new int[] {47},
                new int[] {LayoutIds.order_detail_booking_distance});
        // The container in slot 5 (photosContainer) holds ten includes. The name, slot and layout
        // arrays are parallel, so the third entry of each (order_detail_purchase, 50, its layout)
        // describes one include. Changing one array without the others would hand the constructor
        // a binding of the wrong type for its cast.
        INCLUDES.setIncludes(5,
                new String[] {"order_detail_manage_photos", "order_detail_contact_customer", "order_detail_purchase", "order_detail_professional_tip", "order_detail_subscription", "order_detail_package", "order_detail_for_host", "order_detail_duration_remark", "order_detail_customer_area_photos", "order_detail_checklist"},
                new int[] {48, 49, 50, 51, 52, 53, 54, 55, 56, 57},
                new int[] {LayoutIds.order_detail_manage_photos, LayoutIds.order_detail_contact_customer, LayoutIds.order_detail_purchase, LayoutIds.order_detail_professional_tip,
                        LayoutIds.order_detail_subscription, LayoutIds.order_detail_package, LayoutIds.order_detail_for_host, LayoutIds.order_detail_duration_remark, LayoutIds.order_detail_customer_area_photos, LayoutIds.order_detail_checklist});
        // The container in slot 46 holds the three footer includes, which take slots 58 to 60.
        INCLUDES.setIncludes(46,
                new String[] {"order_detail_footer_waiting_payment", "order_detail_footer_confirm", "order_detail_footer_buttons"},
                new int[] {58, 59, 60},
                new int[] {LayoutIds.order_detail_footer_waiting_payment, LayoutIds.order_detail_footer_confirm, LayoutIds.order_detail_footer_buttons});
        // Lists views that have an id but no binding expression. mapBindings finds them by id and
        // stores them at the given slot so the superclass constructor can receive them. None of
        // these slots is written in executeBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 61);
        VIEWS_WITH_IDS.put(ViewIds.scroll_view, 62);
        VIEWS_WITH_IDS.put(ViewIds.check_professional_icon, 63);
        VIEWS_WITH_IDS.put(R.id.openMapButton, 64);
        VIEWS_WITH_IDS.put(ViewIds.order_chat_button, 65);
        VIEWS_WITH_IDS.put(ViewIds.title_text, 66);
        VIEWS_WITH_IDS.put(R.id.additionalHoursListView, 67);
        VIEWS_WITH_IDS.put(R.id.scroller, 68);
        VIEWS_WITH_IDS.put(R.id.declineHoursButton, 69);
        VIEWS_WITH_IDS.put(R.id.acceptHoursButton, 70);
        VIEWS_WITH_IDS.put(R.id.customerRatingLayout, 71);
        VIEWS_WITH_IDS.put(ViewIds.status_text, 72);
        VIEWS_WITH_IDS.put(ViewIds.chat_bell_icon, 73);
        VIEWS_WITH_IDS.put(R.id.actionLabelButton, 74);
        VIEWS_WITH_IDS.put(ViewIds.earning_container, 75);
        VIEWS_WITH_IDS.put(ViewIds.visibility_icon, 76);
        VIEWS_WITH_IDS.put(R.id.loading, 77);
    }
    
    // views
    private final android.widget.FrameLayout frameContainer;
    private final android.widget.TextView vaccinatedProfessionalText;
    private final android.widget.TextView orderCodeText;
    private final android.widget.TextView serviceIdText;
    private final android.widget.TextView cancelText;
    private final android.widget.TextView timeText;
    private final androidx.appcompat.widget.AppCompatTextView bonusText;
    private final android.widget.TextView cleaningDateTimeText;
    private final android.widget.LinearLayout sectionContainer;
    /**
     * Included binding from slot 47. It receives the order in executeBindings and is invalidated,
     * checked for pending work and executed together with this binding.
     */
    private final OrderSummaryBinding bookingDistanceBinding;
    private final android.widget.TextView addressText;
    private final android.widget.LinearLayout serviceItemsContainer;
    private final android.widget.TextView serviceItemsText;
    private final android.widget.TextView paymentText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView durationText;
    private final android.widget.TextView bookMoreText;
    private final android.widget.LinearLayout customerInfoContainer;
    private final android.widget.TextView placeNameText;
    private final android.widget.TextView customerAddressText;
    private final android.widget.TextView remarkText;
    private final android.widget.LinearLayout noLocationContainer;
    private final android.widget.TextView notCalledText;
    private final android.widget.LinearLayout locationContainer;
    private final android.widget.LinearLayout noPartnerContainer;
    /**
     * Each included binding below is fed from executeBindings. Each one also has to appear in
     * hasPendingBindings, in invalidateAll and in the executeBindingsOn list at the end of
     * executeBindings. If one is left out of any of these, that include misses updates or full
     * rebinds.
     */
    private final OrderDetailBinding12 footerWaitingPaymentBinding;
    private final OrderActionsBinding2 footerConfirmBinding;
    private final OrderDetailBinding10 footerButtonsBinding;
    private final android.widget.LinearLayout photosContainer;
    private final OrderDetailBinding14 managePhotosBinding;
    private final OrderDetailBinding17 professionalTipBinding;
    private final OrderDetailBinding3 purchaseBinding;
    private final OrderInfoBinding subscriptionBinding;
    private final OrderDetailBaseBinding2 packageBinding;
    private final OrderDetailBinding13 forHostBinding;
    private final OrderProgressBinding durationRemarkBinding;
    private final OrderPhotosBaseBinding customerAreaPhotosBinding;
    private final OrderDetailBinding6 checklistBinding;
    private final android.widget.LinearLayout vacuumContainer;
    private final android.widget.LinearLayout covidContainer;
    private final android.widget.TextView covidRemarkText;

    /**
     * mapBindings walks the inflated root once and returns a 78-element array indexed by slot. The
     * private constructor then casts that array into typed fields.
     */
    public OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 78, INCLUDES, VIEWS_WITH_IDS));
    }
    private OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives its declared views in a fixed order. Each cast must match the
        // actual view type at that slot, or constructing the binding throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[70]
            , (com.google.android.material.button.MaterialButton) bindings[65]
            , (com.google.android.material.button.MaterialButton) bindings[69]
            , (com.google.android.material.button.MaterialButton) bindings[64]
            , (com.google.android.material.button.MaterialButton) bindings[74]
            , (com.dorrelix.android.mUtilities.FontAwesome) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[33]
            , (com.dorrelix.android.mUtilities.FontAwesomeSolid) bindings[8]
            , (com.dorrelix.android.mUtilities.FontAwesome) bindings[76]
            , (com.dorrelix.android.mUtilities.FontAwesomeSolid) bindings[63]
            , (com.dorrelix.android.mUtilities.FontAwesomeSolid) bindings[73]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[75]
            , (AiSummaryBaseBinding) bindings[49]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[77]
            , (androidx.core.widget.NestedScrollView) bindings[62]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[61]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            );
        // Each bound view's tag is cleared once the view has been captured, because mapBindings
        // located these views through those tags.
        this.fontIcon.setTag(null);
        this.chip.setTag(null);
        this.fSolid1.setTag(null);
        this.layoutAction.setTag(null);
        this.layoutBody.setTag(null);
        this.layoutBody3.setTag(null);
        this.layoutExtra.setTag(null);
        this.layoutHour.setTag(null);
        this.layoutPricing.setTag(null);
        this.layoutBody1.setTag(null);
        this.layoutProdExtra.setTag(null);
        // setContainedBinding registers an included binding as a child of this one. summarySection
        // is declared in the superclass and filled by the super call above.
        setContainedBinding(summarySection);
        this.layoutBottom.setTag(null);
        this.layoutBottom2.setTag(null);
        // frameContainer is captured and its tag cleared like the other bound views, but
        // executeBindings never writes to it.
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.vaccinatedProfessionalText = (android.widget.TextView) bindings[10];
        this.vaccinatedProfessionalText.setTag(null);
        this.orderCodeText = (android.widget.TextView) bindings[11];
        this.orderCodeText.setTag(null);
        this.serviceIdText = (android.widget.TextView) bindings[12];
        this.serviceIdText.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[13];
        this.cancelText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[15];
        this.timeText.setTag(null);
        this.bonusText = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.bonusText.setTag(null);
        this.cleaningDateTimeText = (android.widget.TextView) bindings[18];
        this.cleaningDateTimeText.setTag(null);
        this.sectionContainer = (android.widget.LinearLayout) bindings[2];
        this.sectionContainer.setTag(null);
        this.bookingDistanceBinding = (OrderSummaryBinding) bindings[47];
        setContainedBinding(bookingDistanceBinding);
        this.addressText = (android.widget.TextView) bindings[22];
        this.addressText.setTag(null);
        this.serviceItemsContainer = (android.widget.LinearLayout) bindings[23];
        this.serviceItemsContainer.setTag(null);
        this.serviceItemsText = (android.widget.TextView) bindings[24];
        this.serviceItemsText.setTag(null);
        this.paymentText = (android.widget.TextView) bindings[25];
        this.paymentText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[28];
        this.priceText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[29];
        this.durationText.setTag(null);
        this.bookMoreText = (android.widget.TextView) bindings[3];
        this.bookMoreText.setTag(null);
        this.customerInfoContainer = (android.widget.LinearLayout) bindings[35];
        this.customerInfoContainer.setTag(null);
        this.placeNameText = (android.widget.TextView) bindings[36];
        this.placeNameText.setTag(null);
        this.customerAddressText = (android.widget.TextView) bindings[37];
        this.customerAddressText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[38];
        this.remarkText.setTag(null);
        this.noLocationContainer = (android.widget.LinearLayout) bindings[39];
        this.noLocationContainer.setTag(null);
        this.notCalledText = (android.widget.TextView) bindings[4];
        this.notCalledText.setTag(null);
        this.locationContainer = (android.widget.LinearLayout) bindings[42];
        this.locationContainer.setTag(null);
        this.noPartnerContainer = (android.widget.LinearLayout) bindings[43];
        this.noPartnerContainer.setTag(null);
        this.footerWaitingPaymentBinding = (OrderDetailBinding12) bindings[58];
        setContainedBinding(footerWaitingPaymentBinding);
        this.footerConfirmBinding = (OrderActionsBinding2) bindings[59];
        setContainedBinding(footerConfirmBinding);
        this.footerButtonsBinding = (OrderDetailBinding10) bindings[60];
        setContainedBinding(footerButtonsBinding);
        this.photosContainer = (android.widget.LinearLayout) bindings[5];
        this.photosContainer.setTag(null);
        this.managePhotosBinding = (OrderDetailBinding14) bindings[48];
        setContainedBinding(managePhotosBinding);
        this.professionalTipBinding = (OrderDetailBinding17) bindings[51];
        setContainedBinding(professionalTipBinding);
        this.purchaseBinding = (OrderDetailBinding3) bindings[50];
        setContainedBinding(purchaseBinding);
        this.subscriptionBinding = (OrderInfoBinding) bindings[52];
        setContainedBinding(subscriptionBinding);
        this.packageBinding = (OrderDetailBaseBinding2) bindings[53];
        setContainedBinding(packageBinding);
        this.forHostBinding = (OrderDetailBinding13) bindings[54];
        setContainedBinding(forHostBinding);
        this.durationRemarkBinding = (OrderProgressBinding) bindings[55];
        setContainedBinding(durationRemarkBinding);
        this.customerAreaPhotosBinding = (OrderPhotosBaseBinding) bindings[56];
        setContainedBinding(customerAreaPhotosBinding);
        this.checklistBinding = (OrderDetailBinding6) bindings[57];
        setContainedBinding(checklistBinding);
        this.vacuumContainer = (android.widget.LinearLayout) bindings[6];
        this.vacuumContainer.setTag(null);
        this.covidContainer = (android.widget.LinearLayout) bindings[7];
        this.covidContainer.setTag(null);
        this.covidRemarkText = (android.widget.TextView) bindings[9];
        this.covidRemarkText.setTag(null);
        // These six text views come from the superclass and are written in the order section of
        // executeBindings.
        this.textDate.setTag(null);
        this.textPrice1.setTag(null);
        this.textSpeciality.setTag(null);
        this.textSpeciality1.setTag(null);
        this.textSubtitle.setTag(null);
        this.textSubtitle1.setTag(null);
        // invalidateAll() must run last. It calls invalidateAll() on each included binding field, all of which are
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0x8 and notifies with id 1, the same id that setVariable routes to this setter.
     * requestRebind schedules executeBindings instead of running it, so several setter calls made
     * before the pass are merged through the ORed flags.
     */
    @Override
    public void setIndex(Integer Index) {this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);super.requestRebind();
    }
    /**
     * Marks bit 0x2. The only effect is forwarding expanded to managePhotosBinding as its favorite
     * value.
     */
    @Override
    public void setExpanded(Boolean Expanded) {this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);super.requestRebind();
    }
    /**
     * Marks bit 0x10. This reaches every order-derived view write (mask 0x30) and, together with
     * the index, the professional checks (mask 0x38). A null order is handled: every read falls
     * back to null, 0 or false, which hides most optional sections.
     */
    @Override
    public void setOrderDetail(ResponseOrderDetail OrderDetail) {this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);super.requestRebind();
    }
    /**
     * Marks bit 0x4. The count reaches only footerConfirmBinding, in the 0x24 section.
     */
    @Override
    public void setCount(Integer Count) {this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);super.requestRebind();
    }
    /**
     * Works in stages. It reads the inputs, derives values under branch bits, narrows those values
     * by later conditions, then writes views in groups, each group gated by the input bits it
     * depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock. A setter that runs during this pass ORs
        // its bit into the fresh zero value and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read after the flags are taken. A value set after this point has its
        // bit set again in mDirtyFlags, so the next pass picks it up.
        Boolean expanded = mExpanded;
        Integer count = mCount;
        Integer index = mIndex;
        ResponseOrderDetail orderDetail = mOrderDetail;
        // 0x38 is index, orderDetail or full rebind: the inputs to the package and
        // assigned-professional checks.
        long orderOrIndexDirty = dirtyFlags & 0x38L;
        // partner stays null here. It serves only as the fallback in the noPartner test when the
        // order is null.
        Partner partner = null;
        int reviseDataNotNull;
        int bookMoreHoursNotNull;
        int petTypesNull;
        int petTypesNotNull;
        boolean hasPetRemark;
        int latitudeNull;
        String remark;
        Integer hasCovid;
        int isAssignedProfessional;
        int serviceId;
        int covidIconColor;
        ArrayList<OrderAdditionalHours> bookMoreHours;
        int latitudeNotNull;
        String memo;
        Extra extra;
        boolean additionalHoursPaid;
        boolean hasPlaceName;
        boolean noReviseData;
        boolean hasRemark;
        boolean hasCustAddress;
        boolean hasCovidRemark;
        String placeName;
        ReviseDateTimeData reviseDateTimeData;
        int bonusNotNull;
        ArrayList<PetType> petTypes;
        boolean isBankTransfer;
        int noPackage;
        Double latitude;
        String orderCode;
        boolean hasExtra;
        boolean hasMemo;
        boolean requiresVacuum;
        boolean requiresVaccinated;
        boolean notBlocked;
        int orderServiceItemsNotNull;
        String reviseCleaningDate;
        int hasCovidNotNull;
        String custAddress;
        String petRemark;
        boolean orderDetailNotNull;
        String covidRemarkLine;
        String paymentStatusText;
        ArrayList<OrderServiceItem> orderServiceItems;
        boolean isCancelled;
        int cancel;
        String cleaningDateTime;
        // On the main path the block ends with break read, which skips both reset branches and the
        // shared resets at its end. Those resets run only when the order fields were not re-read.
        read: {
            if (orderOrIndexDirty != 0L) {
                // safeUnbox turns a null index into 0. With no index set, an order whose
                // professionalId is 0 therefore counts as assigned here: professionalId 0 == 0
                // gives isAssignedProfessional 1.
                int indexValue = ViewDataBinding.safeUnbox(index);
                com.dorrelix.android.mModels.Package packageData;
                int professionalId;
                if (orderDetail != null) {
                    packageData = orderDetail.getPackageData();
                    professionalId = orderDetail.getProfessionalId();
                } else {
                    packageData = null;
                    professionalId = 0;
                }
                if (packageData == null) {
                    noPackage = 1;
                } else {
                    noPackage = 0;
                }
                // isAssignedProfessional starts as "professionalId equals index". It is narrowed
                // later by the package, subscription and status checks before it decides
                // noPartnerContainer.
                if (professionalId == indexValue) {
                    isAssignedProfessional = 1;
                } else {
                    isAssignedProfessional = 0;
                }
                // 0x200000000000 records "no package" and enables the subscription lookup at the
                // 0x200800420000 section. 0x100000000000 records the other side.
                if (orderOrIndexDirty != 0L) {
                    if (noPackage != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // 0x800000000 records an assigned professional and enables the isCalled read.
                // 0x400000000 records the other side.
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (isAssignedProfessional != 0) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // orderDirty covers orderDetail or full rebind. Every value read from the order is
                // computed under it.
                long orderDirty = dirtyFlags & 0x30L;
                if (orderDirty != 0L) {
                    OrderAdditionalHours orderAdditionalHours;
                    Double bonus;
                    boolean blocked;
                    String covidRemark;
                    int requireVacuum;
                    int requireVaccinatedProfessional;
                    // Each getter is read once. A null order gets null, 0 or false defaults
                    // instead, and the null tests below treat those as missing data.
                    if (orderDetail != null) {
                        petRemark = orderDetail.getPetRemark();
                        cancel = orderDetail.getCancel();
                        hasCovid = orderDetail.getHasCovid();
                        placeName = orderDetail.getPlaceName();
                        orderServiceItems = orderDetail.getOrderServiceItems();
                        covidRemark = orderDetail.getCovidRemark();
                        latitude = orderDetail.getLatitude();
                        cleaningDateTime = orderDetail.getCleaningDateTime();
                        orderCode = orderDetail.getOrderCode();
                        reviseDateTimeData = orderDetail.getReviseDateTimeData();
                        remark = orderDetail.getRemark();
                        bookMoreHours = orderDetail.getBookMoreHours();
                        serviceId = orderDetail.getServiceId();
                        requireVacuum = orderDetail.getRequireVacuum();
                        orderAdditionalHours = orderDetail.getOrderAdditionalHours();
                        bonus = orderDetail.getBonus();
                        memo = orderDetail.getMemo();
                        blocked = orderDetail.isBlocked();
                        custAddress = orderDetail.getCustAddress();
                        petTypes = orderDetail.getPetTypes();
                        extra = orderDetail.getExtra();
                        requireVaccinatedProfessional = orderDetail.getRequireVaccinatedProfessional();
                    } else {
                        petRemark = null;
                        covidRemark = null;
                        latitude = null;
                        hasCovid = null;
                        placeName = null;
                        orderServiceItems = null;
                        cleaningDateTime = null;
                        orderCode = null;
                        reviseDateTimeData = null;
                        remark = null;
                        bookMoreHours = null;
                        orderAdditionalHours = null;
                        bonus = null;
                        memo = null;
                        custAddress = null;
                        petTypes = null;
                        extra = null;
                        requireVacuum = 0;
                        cancel = 0;
                        serviceId = 0;
                        blocked = false;
                        requireVaccinatedProfessional = 0;
                    }
                    orderDetailNotNull = orderDetail != null;
                    boolean petRemarkEmpty = TextUtils.isEmpty(petRemark);
                    // Only a positive cancel value counts as cancelled. 0 or a negative value
                    // keeps cancelText hidden.
                    isCancelled = cancel > 0;
                    // hasCovidNotNull only says whether hasCovid can be unboxed. The "equals 1"
                    // test happens later, and only when bit 0x80000000000 is set.
                    if (hasCovid != null) {
                        hasCovidNotNull = 1;
                    } else {
                        hasCovidNotNull = 0;
                    }
                    boolean placeNameEmpty = TextUtils.isEmpty(placeName);
                    if (orderServiceItems != null) {
                        orderServiceItemsNotNull = 1;
                    } else {
                        orderServiceItemsNotNull = 0;
                    }
                    // With a null remark the concatenation yields "- null". covidRemarkText is
                    // hidden in that case, because hasCovidRemark is false.
                    covidRemarkLine = "- " + covidRemark;
                    boolean covidRemarkEmpty = TextUtils.isEmpty(covidRemark);
                    // Separate not-null and null flags are kept for latitude because they gate
                    // different tests. 0x8000000 enables the "greater than zero" test, and
                    // 0x4000000000 (latitude present) enables the "exactly zero" test.
                    if (latitude != null) {
                        latitudeNotNull = 1;
                    } else {
                        latitudeNotNull = 0;
                    }
                    if (latitude == null) {
                        latitudeNull = 1;
                    } else {
                        latitudeNull = 0;
                    }
                    if (reviseDateTimeData != null) {
                        reviseDataNotNull = 1;
                    } else {
                        reviseDataNotNull = 0;
                    }
                    noReviseData = reviseDateTimeData == null;
                    boolean remarkEmpty = TextUtils.isEmpty(remark);
                    if (bookMoreHours != null) {
                        bookMoreHoursNotNull = 1;
                    } else {
                        bookMoreHoursNotNull = 0;
                    }
                    // requireVacuum must equal exactly 1 to show vacuumContainer. Any other value,
                    // including 2, hides it. The same rule applies to
                    // requireVaccinatedProfessional below.
                    requiresVacuum = requireVacuum == 1;
                    if (bonus != null) {
                        bonusNotNull = 1;
                    } else {
                        bonusNotNull = 0;
                    }
                    boolean memoEmpty = TextUtils.isEmpty(memo);
                    // notBlocked gates customerInfoContainer and both location containers, so a
                    // blocked order hides the customer details and the location state.
                    notBlocked = !blocked;
                    boolean custAddressEmpty = TextUtils.isEmpty(custAddress);
                    if (petTypes == null) {
                        petTypesNull = 1;
                    } else {
                        petTypesNull = 0;
                    }
                    if (petTypes != null) {
                        petTypesNotNull = 1;
                    } else {
                        petTypesNotNull = 0;
                    }
                    hasExtra = extra != null;
                    if (requireVaccinatedProfessional == 1) {
                        requiresVaccinated = true;
                    } else {
                        requiresVaccinated = false;
                    }
                    // Each pair of bits records which side a null test took. These bits go only
                    // into the local dirtyFlags and are dropped when the pass ends, so mDirtyFlags
                    // only ever holds the low input bits.
                    if (orderDirty != 0L) {
                        if (hasCovidNotNull != 0) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (orderServiceItemsNotNull != 0) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (latitudeNotNull != 0) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (latitudeNull != 0) {
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (reviseDataNotNull != 0) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (bookMoreHoursNotNull != 0) {
                            dirtyFlags |= 0x20000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                    // 0x400000 means the bonus is null and allows the bonus-remark fallback.
                    // 0x800000 means a bonus value exists.
                    if ((dirtyFlags & 0x30L) != 0L) {
                        if (bonusNotNull != 0) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        dirtyFlags |= petTypesNull != 0 ? 140737488355328L : 70368744177664L;
                    }
                    // The mask includes 0x30, so inside this branch the test always passes.
                    // 0x20000 (pet types present) enables the isEmpty check later.
                    if ((dirtyFlags & 0x1000000000030L) != 0L) {
                        if (petTypesNotNull != 0) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // Only the revised cleaning date is taken here. The revise status and sender
                    // type are read later, behind their own branch bits.
                    reviseCleaningDate = reviseDateTimeData != null ? reviseDateTimeData.getCleaningDate() : null;
                    int paidStatus;
                    String paymentMethod;
                    // With no additional-hours record, paidStatus is 0 and the method is null.
                    // That counts as not paid, so paymentText shows payment_pending and textDate
                    // stays hidden.
                    if (orderAdditionalHours != null) {
                        paidStatus = orderAdditionalHours.getPaidStatus();
                        paymentMethod = orderAdditionalHours.getPaymentMethod();
                    } else {
                        paymentMethod = null;
                        paidStatus = 0;
                    }
                    hasPetRemark = !petRemarkEmpty;
                    hasPlaceName = !placeNameEmpty;
                    hasCovidRemark = !covidRemarkEmpty;
                    hasRemark = !remarkEmpty;
                    hasMemo = !memoEmpty;
                    hasCustAddress = !custAddressEmpty;
                    // Only status 1 shows layoutHour, and only status 0 selects payment_pending.
                    // For example, status 2 hides layoutHour but shows payment_paid.
                    additionalHoursPaid = paidStatus == 1;
                    int notPaid;
                    if (paidStatus == 0) {
                        notPaid = 1;
                    } else {
                        notPaid = 0;
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        dirtyFlags |= !petRemarkEmpty ? 562949953421312L : 281474976710656L;
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        dirtyFlags |= !covidRemarkEmpty ? 2048L : 1024L;
                    }
                    if ((dirtyFlags & 0x30L) != 0L) {
                        dirtyFlags |= notPaid != 0 ? 9007199254740992L : 4503599627370496L;
                    }
                    if (paymentMethod != null) {
                        // Only an exact, case-sensitive "bank_transfer" shows textDate.
                        isBankTransfer = paymentMethod.equals("bank_transfer");
                    } else {
                        isBankTransfer = false;
                    }
                    // The color comes from fSolid1's resources: highlight when a covid remark
                    // exists, muted otherwise.
                    if (!covidRemarkEmpty) {
                        covidIconColor = ViewDataBinding.getColorFromResource(fSolid1, ColorIds.highlight);
                    } else {
                        covidIconColor = ViewDataBinding.getColorFromResource(fSolid1, ColorIds.muted);
                    }
                    // The text is resolved here, while the order section is computed, and written
                    // in the 0x30 section.
                    paymentStatusText = paymentText.getResources().getString(notPaid != 0 ? StringIds.payment_pending : StringIds.payment_paid);
                    // Leaves the read block so the resets below don't overwrite the values just
                    // computed.
                    break read;
                }
                // Reached when only the index changed. The order views are not rewritten in that
                // case, because their writes need 0x30, so these placeholders never reach a view.
                // isAssignedProfessional and noPackage keep the values computed from the new
                // index.
                orderServiceItems = null;
                bookMoreHours = null;
                cleaningDateTime = null;
                orderCode = null;
                paymentStatusText = null;
                latitude = null;
                hasCovid = null;
                reviseDateTimeData = null;
                reviseCleaningDate = null;
                petRemark = null;
                covidRemarkLine = null;
                petTypes = null;
                remark = null;
                custAddress = null;
                placeName = null;
                memo = null;
                extra = null;
                cancel = 0;
                covidIconColor = 0;
                requiresVaccinated = false;
                serviceId = 0;
                hasMemo = false;
                additionalHoursPaid = false;
                orderDetailNotNull = false;
                isCancelled = false;
                hasExtra = false;
            } else {
                // Reached when none of index, order or full rebind is dirty, meaning only expanded
                // or count changed.
                orderServiceItems = null;
                bookMoreHours = null;
                cleaningDateTime = null;
                orderCode = null;
                paymentStatusText = null;
                latitude = null;
                hasCovid = null;
                reviseDateTimeData = null;
                reviseCleaningDate = null;
                petRemark = null;
                covidRemarkLine = null;
                petTypes = null;
                remark = null;
                custAddress = null;
                placeName = null;
                memo = null;
                extra = null;
                cancel = 0;
                covidIconColor = 0;
                requiresVaccinated = false;
                serviceId = 0;
                hasMemo = false;
                additionalHoursPaid = false;
                orderDetailNotNull = false;
                isCancelled = false;
                hasExtra = false;
                isAssignedProfessional = 0;
                noPackage = 0;
            }
            // These resets are shared by both non-order paths. The branch bits that would read
            // these values are never set on those paths.
            latitudeNull = 0;
            latitudeNotNull = 0;
            isBankTransfer = false;
            bonusNotNull = 0;
            requiresVacuum = false;
            hasCovidNotNull = 0;
            orderServiceItemsNotNull = 0;
            notBlocked = false;
            reviseDataNotNull = 0;
            bookMoreHoursNotNull = 0;
            petTypesNull = 0;
            petTypesNotNull = 0;
            hasPetRemark = false;
            hasPlaceName = false;
            noReviseData = false;
            hasRemark = false;
            hasCustAddress = false;
            hasCovidRemark = false;
        }
        int latitudePositive;
        int latitudeMissing;
        // Enters when latitude is present. For example, 13.7 gives latitudePositive 1 and
        // latitudeMissing 0, and exactly 0.0 gives latitudeMissing 1. A null latitude skips this
        // and is marked missing later through latitudeNull.
        if ((dirtyFlags & 0x4008000000L) != 0L) {
            double latitudeValue = ViewDataBinding.safeUnbox(latitude);
            if ((dirtyFlags & 0x8000000L) != 0L && latitudeValue > 0.0) {
                latitudePositive = 1;
            } else {
                latitudePositive = 0;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L && latitudeValue == 0.0) {
                latitudeMissing = 1;
            } else {
                latitudeMissing = 0;
            }
        } else {
            latitudeMissing = 0;
            latitudePositive = 0;
        }
        int hasBookMoreHours;
        // The size is checked only when the list is non-null. An empty list gives hasBookMoreHours
        // 0, so the 0x80 bit is never set for it.
        if ((dirtyFlags & 0x20000000000L) != 0L && (bookMoreHours != null ? bookMoreHours.size() : 0) > 0) {
            hasBookMoreHours = 1;
        } else {
            hasBookMoreHours = 0;
        }
        boolean revisePending;
        // A revise record with status 0 counts as pending. Pending shows cleaningDateTimeText and
        // textSubtitle1, and enables the sender-specific revise layouts.
        if ((dirtyFlags & 0x2000000000L) != 0L && (reviseDateTimeData != null ? reviseDateTimeData.getStatus() : 0) == 0) {
            revisePending = true;
        } else {
            revisePending = false;
        }
        int covidPositive;
        // The covid value must equal exactly 1 after unboxing. Any other value relies on
        // requiresVaccinated to show covidContainer.
        if ((dirtyFlags & 0x80000000000L) != 0L && ViewDataBinding.safeUnbox(hasCovid) == 1) {
            covidPositive = 1;
        } else {
            covidPositive = 0;
        }
        int calledNotNull;
        int noSubscription;
        Boolean called;
        boolean hasPetTypes;
        boolean showBonus;
        // The mask joins four branch bits: no package, assigned professional, null bonus and pet
        // types present. The block runs if any of them was recorded.
        if ((dirtyFlags & 0x200800420000L) != 0L) {
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (orderDetail != null) {
                    called = orderDetail.isCalled();
                } else {
                    called = null;
                }
                if (called != null) {
                    calledNotNull = 1;
                } else {
                    calledNotNull = 0;
                }
            } else {
                called = null;
                calledNotNull = 0;
            }
            // At this point showBonus means "no bonus but a bonus remark exists". When a bonus
            // exists it is forced true later, so the final rule is: show if the bonus or the bonus
            // remark is non-null.
            showBonus = (dirtyFlags & 0x400000L) != 0L && (orderDetail != null ? orderDetail.getBonusRemark() : null) != null;
            // noSubscription needs both no package and no subscription. An order with a package
            // skips the getSubscription call.
            if ((dirtyFlags & 0x200000000000L) != 0L && (orderDetail != null ? orderDetail.getSubscription() : null) == null) {
                noSubscription = 1;
            } else {
                noSubscription = 0;
            }
            // Pet types are read again from the order. hasPetTypes is true only for a non-null,
            // non-empty list.
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (orderDetail != null) {
                    petTypes = orderDetail.getPetTypes();
                }
                hasPetTypes = !(petTypes != null ? petTypes.isEmpty() : false);
            } else {
                hasPetTypes = false;
            }
        } else {
            called = null;
            showBonus = false;
            noSubscription = 0;
            calledNotNull = 0;
            hasPetTypes = false;
        }
        long orderFlags = dirtyFlags & 0x30L;
        boolean showPetRemark;
        // The pet remark text shows only when the order has no pet-type list at all. Any list,
        // even an empty one, hides textSubtitle.
        if (orderFlags != 0L) {
            showPetRemark = petTypesNull != 0 ? hasPetRemark : false;
        } else {
            showPetRemark = false;
        }
        // Service items count only when the list is non-null and non-empty. An empty list hides
        // serviceItemsContainer.
        boolean hasOrderServiceItems = (dirtyFlags & 0x200000L) != 0L ? !(orderServiceItems != null ? orderServiceItems.isEmpty() : false) : false;
        boolean showPets;
        if ((dirtyFlags & 0x1000000000030L) != 0L) {
            if (petTypesNotNull == 0) {
                hasPetTypes = false;
            }
            if (orderFlags != 0L) {
                // layoutBottom shows when the order has a pet remark or a non-empty pet-type list.
                showPets = hasPetRemark ? true : hasPetTypes;
            } else {
                showPets = false;
            }
        } else {
            showPets = false;
            hasPetTypes = false;
        }
        // This block enforces the null guards again, so values computed under missing branch bits
        // collapse to 0 or false. It then records the next round of branch bits from the narrowed
        // values.
        if (orderFlags != 0L) {
            if (orderServiceItemsNotNull == 0) {
                hasOrderServiceItems = false;
            }
            if (bonusNotNull != 0) {
                showBonus = true;
            }
            if (latitudeNotNull == 0) {
                latitudePositive = 0;
            }
            if (reviseDataNotNull == 0) {
                revisePending = false;
            }
            if (latitudeNull != 0) {
                latitudeMissing = 1;
            }
            if (bookMoreHoursNotNull == 0) {
                hasBookMoreHours = 0;
            }
            if (hasCovidNotNull == 0) {
                covidPositive = 0;
            }
            if (orderFlags != 0L) {
                dirtyFlags |= latitudePositive != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                // A pending revise sets 0x80000 and 0x2000000, which let the sender type be
                // compared with both "user" and "professional".
                if (revisePending) {
                    dirtyFlags |= 0x2080000L;
                } else {
                    dirtyFlags |= 0x1040000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= latitudeMissing != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                // 0x80 is set only when the list has at least one entry. This is what makes the
                // get(0) call in the bookMorePending section safe.
                if (hasBookMoreHours != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= covidPositive != 0 ? 2147483648L : 1073741824L;
            }
        } else {
            showBonus = false;
            revisePending = false;
            hasBookMoreHours = 0;
            latitudeMissing = 0;
            latitudePositive = 0;
            covidPositive = 0;
            hasOrderServiceItems = false;
        }
        long professionalFlags = dirtyFlags & 0x38L;
        // calledNotNull requires the unnarrowed assigned match, and noSubscription requires no
        // package. Both are then recorded as branch bits for the status and not-called checks.
        if (professionalFlags != 0L) {
            if (isAssignedProfessional == 0) {
                calledNotNull = 0;
            }
            if (noPackage == 0) {
                noSubscription = 0;
            }
            if (professionalFlags != 0L) {
                // 0x20000000 enables the showNotCalled computation. Without it the not-called text
                // stays hidden.
                if (calledNotNull != 0) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // 0x8000 means "no package and no subscription" and enables the status read.
                if (noSubscription != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            noSubscription = 0;
            calledNotNull = 0;
        }
        // isCalled is read from the order again. Example: professionalId matches the index and
        // isCalled is false, so notCalledText shows. If isCalled is true or null, it stays hidden.
        boolean showNotCalled = (dirtyFlags & 0x20000000L) != 0L ? !ViewDataBinding.safeUnbox(orderDetail != null ? orderDetail.isCalled() : called) : false;
        long visibilityFlags = dirtyFlags & 0x30L;
        boolean showNoLocation;
        boolean showLocation;
        boolean showCovid;
        if (visibilityFlags != 0L) {
            // Both location views also need notBlocked. A positive latitude shows
            // locationContainer, while a null or 0.0 latitude shows noLocationContainer.
            showNoLocation = latitudeMissing != 0 ? notBlocked : false;
            showLocation = latitudePositive != 0 ? notBlocked : false;
            // covidContainer shows when hasCovid equals 1 or the order requires a vaccinated
            // professional.
            showCovid = covidPositive != 0 ? true : requiresVaccinated;
        } else {
            showNoLocation = false;
            showLocation = false;
            showCovid = false;
        }
        boolean bookMorePending;
        // get(0) is reached only under 0x80, which the earlier size check allows only for a list
        // with at least one entry. If the first entry has status 0, bookMoreText shows.
        if ((dirtyFlags & 0x80L) != 0L) {
            OrderAdditionalHours firstBookMoreHours;
            if (bookMoreHours != null) {
                firstBookMoreHours = bookMoreHours.get(0);
            } else {
                firstBookMoreHours = null;
            }
            if ((firstBookMoreHours != null ? firstBookMoreHours.getStatus() : 0) == 0) {
                bookMorePending = true;
            } else {
                bookMorePending = false;
            }
        } else {
            bookMorePending = false;
        }
        boolean senderIsProfessional;
        boolean senderIsUser;
        if ((dirtyFlags & 0x2080000L) != 0L) {
            String senderType;
            if (reviseDateTimeData != null) {
                senderType = reviseDateTimeData.getSenderType();
            } else {
                senderType = null;
            }
            // Only the exact strings "user" and "professional" select a revise layout. Any other
            // sender type hides both layoutBottom2 and layoutBody3.
            if ((dirtyFlags & 0x80000L) != 0L && senderType != null) {
                senderIsUser = senderType.equals("user");
            } else {
                senderIsUser = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0L && senderType != null) {
                senderIsProfessional = senderType.equals("professional");
            } else {
                senderIsProfessional = false;
            }
        } else {
            senderIsUser = false;
            senderIsProfessional = false;
        }
        int statusIsOne;
        // The status is read only when there is no package and no subscription. Status 1 is the
        // only value that keeps the assigned check alive.
        if ((dirtyFlags & 0x8000L) != 0L) {
            int status;
            if (orderDetail != null) {
                status = orderDetail.getStatus();
            } else {
                status = 0;
            }
            if (status == 1) {
                statusIsOne = 1;
            } else {
                statusIsOne = 0;
            }
        } else {
            statusIsOne = 0;
        }
        boolean showUserRevise;
        boolean showProfessionalRevise;
        if (visibilityFlags != 0L) {
            if (hasBookMoreHours == 0) {
                bookMorePending = false;
            }
            // Each revise layout needs a pending revise sent by its matching sender: layoutBottom2
            // for "user", layoutBody3 for "professional".
            showUserRevise = !revisePending ? false : senderIsUser;
            showProfessionalRevise = !revisePending ? false : senderIsProfessional;
        } else {
            showProfessionalRevise = false;
            showUserRevise = false;
            bookMorePending = false;
        }
        long statusFlags = dirtyFlags & 0x38L;
        // statusIsOne survives only alongside noSubscription. showNotCalled is cleared unless the
        // professional matched and isCalled was non-null.
        if (statusFlags != 0L) {
            if (noSubscription == 0) {
                statusIsOne = 0;
            }
            if (calledNotNull == 0) {
                showNotCalled = false;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= statusIsOne != 0 ? 8589934592L : 4294967296L;
            }
        } else {
            statusIsOne = 0;
            showNotCalled = false;
        }
        long assignedFlags = dirtyFlags & 0x38L;
        if (assignedFlags != 0L) {
            // After this step isAssignedProfessional is 1 only when professionalId equals the
            // index, there is no package, there is no subscription and the status is 1.
            if (statusIsOne == 0) {
                isAssignedProfessional = 0;
            }
            if (assignedFlags != 0L) {
                dirtyFlags |= isAssignedProfessional != 0 ? 8192L : 4096L;
            }
        } else {
            isAssignedProfessional = 0;
        }
        // noPartner is tested only under 0x2000, which is set when the narrowed assigned check
        // holds.
        boolean noPartner = (dirtyFlags & 0x2000L) != 0L && (orderDetail != null ? orderDetail.getPartner() : partner) == null;
        long partnerFlags = dirtyFlags & 0x38L;
        // Example: professionalId 7, index 7, no package, no subscription, status 1 and a null
        // partner show noPartnerContainer. The same order with status 2 hides it.
        boolean showNoPartner = partnerFlags != 0L ? isAssignedProfessional == 0 ? false : noPartner : false;
        // Runs when the order or a full rebind is dirty, and writes every order-derived value.
        // Adapters receive the whole order wherever they compute their own text.
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapters.setBonusIcon(this.fontIcon, orderDetail);
            BindingAdapters.setVisible(this.fontIcon, showBonus);
            BindingAdapters.setVisible(this.chip, hasPetTypes);
            this.fSolid1.setTextColor(covidIconColor);
            BindingAdapters.setOrderStatus(this.layoutBody, orderDetail);
            BindingAdapters.setVisible(this.layoutBody3, showProfessionalRevise);
            BindingAdapters.setOrderActions(this.layoutExtra, orderDetail);
            BindingAdapters.setVisible(this.layoutHour, additionalHoursPaid);
            BindingAdapters.setVisible(this.layoutPricing, hasExtra);
            BindingAdapters.setVisible(this.layoutBody1, orderDetailNotNull);
            BindingAdapters.setVisible(this.layoutProdExtra, hasMemo);
            // The included bindings receive the order here, but they only update their views when
            // executeBindingsOn runs at the end of this pass.
            this.summarySection.setOrderDetail(orderDetail);
            BindingAdapters.setVisible(this.layoutBottom, showPets);
            BindingAdapters.setVisible(this.layoutBottom2, showUserRevise);
            BindingAdapters.setVisible(this.vaccinatedProfessionalText, requiresVaccinated);
            BindingAdapters.setOrderCode(this.orderCodeText, orderCode);
            BindingAdapters.setServiceName(this.serviceIdText, serviceId);
            BindingAdapters.setCancel(this.cancelText, cancel);
            BindingAdapters.setVisible(this.cancelText, isCancelled);
            BindingAdapters.setOrderTime(this.timeText, orderDetail);
            BindingAdapters.setBonus(this.bonusText, orderDetail);
            BindingAdapters.setVisible(this.bonusText, showBonus);
            BindingAdapters.setCleaningDateTime(this.cleaningDateTimeText, cleaningDateTime);
            BindingAdapters.setVisible(this.cleaningDateTimeText, revisePending);
            this.bookingDistanceBinding.setOrderDetail(orderDetail);
            BindingAdapters.setOrderAddress(this.addressText, orderDetail);
            BindingAdapters.setVisible(this.serviceItemsContainer, hasOrderServiceItems);
            BindingAdapters.setOrderServiceItems(this.serviceItemsText, orderServiceItems);
            // paymentText's string is resolved before this point, so this write only sets the
            // text.
            TextViewBindingAdapter.setText(this.paymentText, paymentStatusText);
            BindingAdapters.setPrice(this.priceText, orderDetail);
            BindingAdapters.setDuration(this.durationText, orderDetail);
            BindingAdapters.setVisible(this.bookMoreText, bookMorePending);
            BindingAdapters.setVisible(this.customerInfoContainer, notBlocked);
            TextViewBindingAdapter.setText(this.placeNameText, placeName);
            BindingAdapters.setVisible(this.placeNameText, hasPlaceName);
            TextViewBindingAdapter.setText(this.customerAddressText, custAddress);
            BindingAdapters.setVisible(this.customerAddressText, hasCustAddress);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            BindingAdapters.setVisible(this.remarkText, hasRemark);
            BindingAdapters.setVisible(this.noLocationContainer, showNoLocation);
            BindingAdapters.setVisible(this.locationContainer, showLocation);
            this.footerWaitingPaymentBinding.setDetail(orderDetail);
            this.footerConfirmBinding.setOrderDetail(orderDetail);
            this.footerButtonsBinding.setOrderDetail(orderDetail);
            this.managePhotosBinding.setOrderDetail(orderDetail);
            this.professionalTipBinding.setOrderDetail(orderDetail);
            this.purchaseBinding.setOrderDetail(orderDetail);
            this.subscriptionBinding.setOrderDetail(orderDetail);
            this.packageBinding.setResponseOrderDetail(orderDetail);
            this.forHostBinding.setOrderDetail(orderDetail);
            this.durationRemarkBinding.setOrderDetail(orderDetail);
            this.customerAreaPhotosBinding.setResponseOrderDetail(orderDetail);
            this.checklistBinding.setOrderDetail(orderDetail);
            BindingAdapters.setVisible(this.vacuumContainer, requiresVacuum);
            BindingAdapters.setVisible(this.covidContainer, showCovid);
            TextViewBindingAdapter.setText(this.covidRemarkText, covidRemarkLine);
            BindingAdapters.setVisible(this.covidRemarkText, hasCovidRemark);
            BindingAdapters.setVisible(this.textDate, isBankTransfer);
            BindingAdapters.setCleaningDate(this.textPrice1, cleaningDateTime);
            BindingAdapters.setVisible(this.textPrice1, noReviseData);
            TextViewBindingAdapter.setText(this.textSpeciality, memo);
            BindingAdapters.setExtra(this.textSpeciality1, extra);
            TextViewBindingAdapter.setText(this.textSubtitle, petRemark);
            BindingAdapters.setVisible(this.textSubtitle, showPetRemark);
            BindingAdapters.setReviseCleaningDate(this.textSubtitle1, reviseCleaningDate);
            BindingAdapters.setVisible(this.textSubtitle1, revisePending);
        }
        // Runs when the index or a full rebind is dirty. The same index goes to five includes,
        // each through its own setter name.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.summarySection.setCount(index);
            this.footerConfirmBinding.setStatus(index);
            this.footerButtonsBinding.setCount(index);
            this.durationRemarkBinding.setProgress(index);
            this.checklistBinding.setStatus(index);
        }
        // Uses 0x38 because both visibilities depend on the index as well as the order.
        if (partnerFlags != 0L) {
            BindingAdapters.setVisible(this.notCalledText, showNotCalled);
            BindingAdapters.setVisible(this.noPartnerContainer, showNoPartner);
        }
        // Runs for a count change or a full rebind. Only footerConfirmBinding takes the count.
        if ((dirtyFlags & 0x24L) != 0L) {
            this.footerConfirmBinding.setCount(count);
        }
        // Runs for an expanded change or a full rebind. The expanded value reaches
        // managePhotosBinding as its favorite value.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.managePhotosBinding.setFavorite(expanded);
        }
        // Runs each included binding's pending work now, so the children show the values set
        // earlier in this same pass. Each include is listed here, whatever bits were dirty.
        ViewDataBinding.executeBindingsOn(bookingDistanceBinding);
        ViewDataBinding.executeBindingsOn(managePhotosBinding);
        ViewDataBinding.executeBindingsOn(summarySection);
        ViewDataBinding.executeBindingsOn(purchaseBinding);
        ViewDataBinding.executeBindingsOn(professionalTipBinding);
        ViewDataBinding.executeBindingsOn(subscriptionBinding);
        ViewDataBinding.executeBindingsOn(packageBinding);
        ViewDataBinding.executeBindingsOn(forHostBinding);
        ViewDataBinding.executeBindingsOn(durationRemarkBinding);
        ViewDataBinding.executeBindingsOn(customerAreaPhotosBinding);
        ViewDataBinding.executeBindingsOn(checklistBinding);
        ViewDataBinding.executeBindingsOn(footerWaitingPaymentBinding);
        ViewDataBinding.executeBindingsOn(footerConfirmBinding);
        ViewDataBinding.executeBindingsOn(footerButtonsBinding);
    }
    /**
     * Reports pending work when this binding's own flags are non-zero or any of the fourteen
     * includes has pending work. It stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bookingDistanceBinding.hasPendingBindings()) {
            return true;
        }
        if (managePhotosBinding.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (purchaseBinding.hasPendingBindings()) {
            return true;
        }
        if (professionalTipBinding.hasPendingBindings()) {
            return true;
        }
        if (subscriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (packageBinding.hasPendingBindings()) {
            return true;
        }
        if (forHostBinding.hasPendingBindings()) {
            return true;
        }
        if (durationRemarkBinding.hasPendingBindings()) {
            return true;
        }
        if (customerAreaPhotosBinding.hasPendingBindings()) {
            return true;
        }
        if (checklistBinding.hasPendingBindings()) {
            return true;
        }
        if (footerWaitingPaymentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerConfirmBinding.hasPendingBindings()) {
            return true;
        }
        if (footerButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * A full rebind of this binding also rebinds every include, so all fourteen are invalidated
     * before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 alone selects every section of executeBindings(), because each
            // mask there includes it.
            mDirtyFlags = 32L;
        }
        // Invalidating each include makes it redraw on the next pass even when the values handed
        // to it are unchanged.
        bookingDistanceBinding.invalidateAll();
        managePhotosBinding.invalidateAll();
        summarySection.invalidateAll();
        purchaseBinding.invalidateAll();
        professionalTipBinding.invalidateAll();
        subscriptionBinding.invalidateAll();
        packageBinding.invalidateAll();
        forHostBinding.invalidateAll();
        durationRemarkBinding.invalidateAll();
        customerAreaPhotosBinding.invalidateAll();
        checklistBinding.invalidateAll();
        footerWaitingPaymentBinding.invalidateAll();
        footerConfirmBinding.invalidateAll();
        footerButtonsBinding.invalidateAll();
        requestRebind();
    }
    // dirty flag
    // 0x2 expanded, 0x4 count, 0x8 index, 0x10 orderDetail, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged. It returns false for an
     * unknown id so a caller can tell the variable is not used here. A value of the wrong type
     * throws ClassCastException; null passes through the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setIndex((Integer) variable);
        } else if (13 == variableId) {
            setExpanded((Boolean) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
        } else if (90 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always returns false, so no field change is acted on here. Changes inside an order object
     * reach the views only when setOrderDetail is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
