/*
 * Binds a pre-booking screen from four inputs: a detail response, a paid flag, a quantity and a
 * PreBooking. Each setter stores its value and sets one dirty bit. executeBindings takes the bits
 * and adds bits above 0x10 derived from the current values to choose which branch values are worth
 * computing. It then updates only the view groups whose inputs changed. The buttons follow the
 * detail and quantity, most fields follow the PreBooking, the divider and section follow paid, and
 * the scroll view follows the detail. Setters may run in any order; the constructor's
 * invalidateAll makes the first pass cover everything.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.OrderServiceItem;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.PlaceSize;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponsePreBookingDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public class PreBookingDetailBinding extends PreBookingBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of views that take no data, assigned slots 30 to 36 of the 37-slot array. Several of
        // them are handed to the base class.
        sViewsWithIds.put(ViewIds.swipe_refresh_layout, 30);
        sViewsWithIds.put(ViewIds.footerCard, 31);
        sViewsWithIds.put(ViewIds.button_info, 32);
        sViewsWithIds.put(ViewIds.layout_map, 33);
        sViewsWithIds.put(ViewIds.iconView, 34);
        sViewsWithIds.put(ViewIds.contentContainer, 35);
        sViewsWithIds.put(ViewIds.loadingIndicator, 36);
    }

    private final View divider;
    private final LinearLayout sectionLayout;
    private final TextView incomeText;
    private final TextView dateText;
    private final TextView serviceText;
    private final TextView bookingText;
    private final LinearLayout extraLayout;
    private final TextView extraText;
    private final TextView distanceText;
    private final TextView placeSizeText;
    private final LinearLayout petLayout;
    private final LinearLayout remarkLayout;
    private final TextView remarkText;
    private final View remarkDivider;
    private final TextView placeNameText;
    private final TextView addressText;
    private final TextView descriptionText;
    private final MaterialCardView descriptionCard;
    private final TextView workHourText;
    private final MaterialCardView fromSystemCard;
    private final TextView titleText;
    private final View titleDivider;
    private final LinearLayout orderItemsLayout;
    private final TextView orderItemsText;

    // 0x1 preBookingDetail, 0x2 paid, 0x4 quantity, 0x8 preBooking, 0x10 invalidate all
    private long mDirtyFlags = -1;

    /**
     * Gathers 37 views from the root. The slot indexes must match the casts in the private
     * constructor, or the casts fail.
     */
    public PreBookingDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, /* count= */ 37, sIncludes, sViewsWithIds));
    }

    private PreBookingDetailBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // The base class receives the buttons, chip group, icon, containers, scroll view, swipe
        // layout, footer card and status text from fixed slots. The subclass then keeps the
        // remaining bound views, slots 2 to 27 except 5 and 21, as its own fields.
        super(
                /* bindingComponent= */ bindingComponent,
                /* root= */ root,
                /* localFieldCount= */ 0,
                (MaterialButton) bindings[28],
                (MaterialButton) bindings[29],
                (MaterialButton) bindings[32],
                (ChipGroup) bindings[21],
                (FontAwesome) bindings[34],
                (LinearLayout) bindings[35],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[33],
                (AVLoadingIndicatorView) bindings[36],
                (NestedScrollView) bindings[1],
                (SwipeRefreshLayout) bindings[30],
                (MaterialCardView) bindings[31],
                (TextView) bindings[5]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.tagGroup.setTag(null);
        this.headerContainer.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[11];
        this.sectionLayout.setTag(null);
        this.incomeText = (TextView) bindings[12];
        this.incomeText.setTag(null);
        this.dateText = (TextView) bindings[13];
        this.dateText.setTag(null);
        this.serviceText = (TextView) bindings[14];
        this.serviceText.setTag(null);
        this.bookingText = (TextView) bindings[15];
        this.bookingText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[16];
        this.extraLayout.setTag(null);
        this.extraText = (TextView) bindings[17];
        this.extraText.setTag(null);
        this.distanceText = (TextView) bindings[18];
        this.distanceText.setTag(null);
        this.placeSizeText = (TextView) bindings[19];
        this.placeSizeText.setTag(null);
        this.petLayout = (LinearLayout) bindings[2];
        this.petLayout.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[20];
        this.remarkLayout.setTag(null);
        this.remarkText = (TextView) bindings[22];
        this.remarkText.setTag(null);
        this.remarkDivider = (View) bindings[23];
        this.remarkDivider.setTag(null);
        this.placeNameText = (TextView) bindings[24];
        this.placeNameText.setTag(null);
        this.addressText = (TextView) bindings[25];
        this.addressText.setTag(null);
        this.descriptionText = (TextView) bindings[26];
        this.descriptionText.setTag(null);
        this.descriptionCard = (MaterialCardView) bindings[27];
        this.descriptionCard.setTag(null);
        this.workHourText = (TextView) bindings[3];
        this.workHourText.setTag(null);
        this.fromSystemCard = (MaterialCardView) bindings[4];
        this.fromSystemCard.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.titleDivider = (View) bindings[7];
        this.titleDivider.setTag(null);
        this.orderItemsLayout = (LinearLayout) bindings[8];
        this.orderItemsLayout.setTag(null);
        this.orderItemsText = (TextView) bindings[9];
        this.orderItemsText.setTag(null);
        this.scrollView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writing only 0x10 is enough. Every direct mask in executeBindings (0x15, 0x12, 0x18, 0x11)
     * contains it, and the derived bits follow from those groups, so one pass recomputes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 reaches only the 0x12 group, the divider and section layout. setVariable routes id
     * 43 here.
     */
    @Override
    public void setPaid(final Boolean paid) {
        this.paid = paid;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x1 falls in two masks: 0x15 for the cancel and confirm buttons and 0x11 for the scroll
     * view.
     */
    @Override
    public void setPreBookingDetail(final ResponsePreBookingDetail preBookingDetail) {
        this.preBookingDetail = preBookingDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls only in the 0x15 mask, so a quantity change rebinds just the two buttons.
     */
    @Override
    public void setQuantity(final Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives the 0x18 group, which covers most text fields, visibilities and the status
     * text.
     */
    @Override
    public void setPreBooking(final PreBooking preBooking) {
        this.preBooking = preBooking;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during this pass are kept for the
        // next one. Derived bits are added to the local copy only and never stored back.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ResponsePreBookingDetail preBookingDetail = this.preBookingDetail;
        final Boolean paid = this.paid;
        final Integer quantity = this.quantity;
        final PreBooking preBooking = this.preBooking;

        boolean preBookingDetailIsInterested = false;
        boolean preBookingDetailNotInterested = false;
        boolean preBookingDetailNotNull = false;
        // Runs when the detail, the quantity or invalidate-all is dirty; a null detail counts as
        // not interested. Interested sets 0x4000 and, through the negation, 0x800. Not interested
        // sets 0x2000 and 0x1000. Either way 0x4000 or 0x1000 is set, so quantityPositive below is
        // computed whenever the buttons are rebound.
        if ((dirtyFlags & 0x15L) != 0) {
            if (preBookingDetail != null) {
                preBookingDetailIsInterested = preBookingDetail.isInterested();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (preBookingDetailIsInterested) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            preBookingDetailNotInterested = !preBookingDetailIsInterested;
            if ((dirtyFlags & 0x15L) != 0) {
                if (preBookingDetailNotInterested) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // True only when a detail exists. It is evaluated only under mask 0x11, the same mask
            // that later applies it to the scroll view.
            preBookingDetailNotNull = (dirtyFlags & 0x11L) != 0 && preBookingDetail != null;
        }

        boolean notPaid = false;
        // notPaid is computed only when paid or invalidate-all is dirty, and it shows or hides
        // both the divider and the section layout together.
        if ((dirtyFlags & 0x12L) != 0) {
            notPaid = safeUnbox(!safeUnbox(paid));
        }

        Double preBookingProfessionalIncome = null;
        ArrayList<OrderServiceItem> preBookingOrderServiceItems = null;
        String preBookingPlaceSizeNameTh = null;
        String preBookingCleaningDate = null;
        Extra preBookingExtra = null;
        int preBookingServiceId = 0;
        String preBookingPetRemark = null;
        String preBookingDescription = null;
        String preBookingAddress = null;
        String preBookingTitle = null;
        Double bookingDistanceDistance = null;
        Double userPlaceLatitude = null;
        String userPlacePlaceName = null;
        boolean bookingDistanceNotNull = false;
        boolean preBookingFromSystem = false;
        boolean petTypesNull = false;
        boolean petTypesNotNull = false;
        boolean extraNotNull = false;
        boolean userPlaceNotNull = false;
        boolean userPlaceLatitudeNotNull = false;
        boolean hasPet = false;
        boolean descriptionNotEmpty = false;
        boolean orderServiceItemsNotEmpty = false;
        String distanceTextValue = null;
        String workHourTextValue = null;
        // Reads every PreBooking field in one place. With a null PreBooking the values keep their
        // defaults: null strings and lists, service id 0 and a fromSystem value of 0. The text
        // views are then blanked and the list-driven views hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            PlaceSize preBookingPlaceSize = null;
            BookingDistance preBookingBookingDistance = null;
            UserPlace preBookingUserPlace = null;
            Integer preBookingHasPet = null;
            int preBookingFromSystemValue = 0;
            ArrayList<PetType> preBookingPetTypes = null;
            if (preBooking != null) {
                preBookingProfessionalIncome = preBooking.getProfessionalIncome();
                preBookingOrderServiceItems = preBooking.getOrderServiceItems();
                preBookingPlaceSize = preBooking.getPlaceSize();
                preBookingCleaningDate = preBooking.getCleaningDate();
                preBookingExtra = preBooking.getExtra();
                preBookingServiceId = preBooking.getServiceId();
                preBookingBookingDistance = preBooking.getBookingDistance();
                preBookingPetRemark = preBooking.getPetRemark();
                preBookingFromSystemValue = preBooking.getFromSystem();
                preBookingPetTypes = preBooking.getPetTypes();
                preBookingDescription = preBooking.getDescription();
                preBookingAddress = preBooking.getAddress();
                preBookingUserPlace = preBooking.getUserPlace();
                preBookingHasPet = preBooking.getHasPet();
                preBookingTitle = preBooking.getTitle();
            }
            int orderServiceItemsCount = preBookingOrderServiceItems != null ? preBookingOrderServiceItems.size() : 0;
            preBookingPlaceSizeNameTh = preBookingPlaceSize != null ? preBookingPlaceSize.getNameTh() : null;
            extraNotNull = preBookingExtra != null;
            bookingDistanceNotNull = preBookingBookingDistance != null;
            // Only a value of exactly 1 counts as from-system. Any other value, for example 0 or
            // 2, selects the plain booking-id format and hides the from-system card.
            preBookingFromSystem = preBookingFromSystemValue == 1;
            petTypesNull = preBookingPetTypes == null;
            petTypesNotNull = preBookingPetTypes != null;
            boolean descriptionEmpty = TextUtils.isEmpty(preBookingDescription);
            userPlaceNotNull = preBookingUserPlace != null;
            int hasPetValue = safeUnbox(preBookingHasPet);
            // Derived bits record which branch later code needs. 0x10000 or 0x8000 marks a
            // BookingDistance as present or absent; 0x100 or 0x80 marks from-system or not; 0x40
            // or 0x20 marks pet types as null or present.
            if ((dirtyFlags & 0x18L) != 0) {
                if (bookingDistanceNotNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (preBookingFromSystem) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (petTypesNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            Double extraWorkHour = preBookingExtra != null ? preBookingExtra.getWorkHour() : null;
            if (preBookingBookingDistance != null) {
                bookingDistanceDistance = preBookingBookingDistance.getDistance();
            }
            if (preBookingUserPlace != null) {
                userPlaceLatitude = preBookingUserPlace.getLatitude();
                userPlacePlaceName = preBookingUserPlace.getPlaceName();
            }
            orderServiceItemsNotEmpty = orderServiceItemsCount > 0;
            descriptionNotEmpty = !descriptionEmpty;
            hasPet = hasPetValue == 1;
            double extraWorkHourValue = safeUnbox(extraWorkHour);
            // Formats the distance through the distanceFormat resource and passes null when there
            // is no BookingDistance. The resulting text is shown in workHourText.
            distanceTextValue = String.format(this.workHourText.getResources().getString(StringIds.distanceFormat), bookingDistanceDistance);
            userPlaceLatitudeNotNull = userPlaceLatitude != null;
            // 0x400 marks a latitude as present and 0x200 as absent. Only the absent case later
            // evaluates latitudePositive.
            if ((dirtyFlags & 0x18L) != 0) {
                if (userPlaceLatitudeNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Unboxes the extra's work hour and converts it with String.valueOf before formatting:
            // 2.5 becomes "2.5" and 3.0 becomes "3.0". The result is shown in distanceText.
            workHourTextValue = String.format(this.distanceText.getResources().getString(StringIds.workHourFormat), String.valueOf(extraWorkHourValue));
        }

        String bookingIdText = null;
        String systemBookingIdText = null;
        // 0x100 or 0x80 is always set when the 0x18 group ran, so the id is read whenever the
        // status text is rebound. Only the format for the chosen branch is built: with id 42 and
        // fromSystem 1, only systemBookingIdFormat is filled.
        if ((dirtyFlags & 0x180L) != 0) {
            int preBookingId = 0;
            if (preBooking != null) {
                preBookingId = preBooking.getId();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                bookingIdText = String.format(this.statusText.getResources().getString(StringIds.bookingIdFormat), preBookingId);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                systemBookingIdText = String.format(this.statusText.getResources().getString(StringIds.systemBookingIdFormat), preBookingId);
            }
        }

        // Each predicate is evaluated only when its derived bit says its branch is needed. They
        // are: distance > 0 when a distance exists, quantity > 0 whenever the buttons rebind,
        // latitude > 0 when the latitude is absent, and a non-empty pet remark when pet types are
        // null.
        boolean distancePositive = (dirtyFlags & 0x10000L) != 0 && safeUnbox(bookingDistanceDistance) > 0.0;
        boolean quantityPositive = (dirtyFlags & 0x5000L) != 0 && safeUnbox(quantity) > 0;
        boolean latitudePositive = (dirtyFlags & 0x200L) != 0 && safeUnbox(userPlaceLatitude) > 0.0;
        boolean petRemarkNotEmpty = (dirtyFlags & 0x40L) != 0 && !TextUtils.isEmpty(preBookingPetRemark);

        String statusTextValue = null;
        boolean distanceVisible = false;
        boolean petRemarkVisible = false;
        boolean locationVisible = false;
        // A BookingDistance with distance 0.0 still yields distanceVisible false. petRemarkVisible
        // needs both null pet types and a non-empty remark. locationVisible is true whenever a
        // latitude value exists, even 0.0.
        if ((dirtyFlags & 0x18L) != 0) {
            statusTextValue = preBookingFromSystem ? systemBookingIdText : bookingIdText;
            distanceVisible = bookingDistanceNotNull ? distancePositive : false;
            petRemarkVisible = petTypesNull ? petRemarkNotEmpty : false;
            locationVisible = userPlaceLatitudeNotNull ? true : latitudePositive;
        }

        boolean cancelButtonVisible = false;
        boolean confirmButtonVisible = false;
        if ((dirtyFlags & 0x15L) != 0) {
            // At most one button shows: cancel when not interested, confirm when interested, and
            // neither unless the quantity is above 0. For example, interested with quantity 3
            // shows confirm and hides cancel, and quantity 0 hides both.
            cancelButtonVisible = preBookingDetailNotInterested ? quantityPositive : false;
            confirmButtonVisible = preBookingDetailIsInterested ? quantityPositive : false;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.setVisible(this.cancelButton, cancelButtonVisible);
            ViewBindingAdapters.setVisible(this.confirmButton, confirmButtonVisible);
        }
        // Applies everything derived from the PreBooking. The chip group shows when pet types
        // exist, while the remark text can show only when they are null.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.tagGroup, petTypesNotNull);
            ViewBindingAdapters.bindAmount(this.incomeText, preBookingProfessionalIncome);
            ViewBindingAdapters.bindDate(this.dateText, preBookingCleaningDate);
            ViewBindingAdapters.bindServiceName(this.serviceText, preBookingServiceId);
            ViewBindingAdapters.bindPreBooking(this.bookingText, preBooking);
            ViewBindingAdapters.setVisible(this.extraLayout, extraNotNull);
            ViewBindingAdapters.bindExtra(this.extraText, preBookingExtra);
            TextViewBindingAdapter.setText(this.distanceText, workHourTextValue);
            TextViewBindingAdapter.setText(this.placeSizeText, preBookingPlaceSizeNameTh);
            ViewBindingAdapters.setVisible(this.petLayout, distanceVisible);
            ViewBindingAdapters.setVisible(this.remarkLayout, hasPet);
            TextViewBindingAdapter.setText(this.remarkText, preBookingPetRemark);
            ViewBindingAdapters.setVisible(this.remarkText, petRemarkVisible);
            ViewBindingAdapters.setVisible(this.remarkDivider, hasPet);
            TextViewBindingAdapter.setText(this.placeNameText, userPlacePlaceName);
            ViewBindingAdapters.setVisible(this.placeNameText, userPlaceNotNull);
            TextViewBindingAdapter.setText(this.addressText, preBookingAddress);
            TextViewBindingAdapter.setText(this.descriptionText, preBookingDescription);
            ViewBindingAdapters.setVisible(this.descriptionText, descriptionNotEmpty);
            ViewBindingAdapters.setVisible(this.descriptionCard, locationVisible);
            TextViewBindingAdapter.setText(this.workHourText, distanceTextValue);
            ViewBindingAdapters.setVisible(this.fromSystemCard, preBookingFromSystem);
            TextViewBindingAdapter.setText(this.titleText, preBookingTitle);
            ViewBindingAdapters.setVisible(this.titleDivider, orderServiceItemsNotEmpty);
            ViewBindingAdapters.setVisible(this.orderItemsLayout, orderServiceItemsNotEmpty);
            ViewBindingAdapters.bindOrderServiceItems(this.orderItemsText, preBookingOrderServiceItems);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        // Paid group: the divider and section layout share one visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisible(this.divider, notPaid);
            ViewBindingAdapters.setVisible(this.sectionLayout, notPaid);
        }
        // Detail group: the scroll view stays hidden until a non-null detail is set.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.scrollView, preBookingDetailNotNull);
        }
    }

    /**
     * Ids 43, 82, 90 and 81 route to setPaid, setPreBookingDetail, setQuantity and setPreBooking.
     * A value of the wrong type fails the cast with a ClassCastException. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (43 == variableId) {
            setPaid((Boolean) variable);
        } else if (82 == variableId) {
            setPreBookingDetail((ResponsePreBookingDetail) variable);
        } else if (90 == variableId) {
            setQuantity((Integer) variable);
        } else if (81 == variableId) {
            setPreBooking((PreBooking) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are registered, so changes inside the bound objects cause no rebind
     * until a setter is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
