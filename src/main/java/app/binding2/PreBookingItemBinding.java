package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.ResourceIds;

import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.PlaceSize;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * Item card for a PreBooking plus a selection flag. Setters only record dirty bits and request a
 * rebind, and all view writes happen in executeBindings.
 */
public class PreBookingItemBinding extends PreBookingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        // No extra view ids are mapped, so only the views that mapBindings finds on its own fill
        // the bindings array.
        sparseViewIds = null;
    }
    // Dirty bits: 0x2 selected, 0x4 preBooking, 0x8 everything; higher bits pick the branch-dependent values.
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout placeSizeLayout;
    @NonNull
    private final TextView districtName;
    @NonNull
    private final Chip remarkChip;
    @NonNull
    private final LinearLayout interestedLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView cleaningDateText;
    @NonNull
    private final TextView placeSizeText;
    @NonNull
    private final TextView addressText;

    public PreBookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 must cover the highest index the private constructor reads, which
        // is bindings[14].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sparseViewIds));
    }
    @Override
    public void setStatusText(@Nullable String statusText) {
        this.statusText = statusText;
    }
    @Override
    public void setPreBooking(@Nullable PreBooking preBooking) {
        this.preBooking = preBooking;
        // This lock is shared with executeBindings, which reads and clears dirtyFlags, so a bit
        // set here is never lost between that read and the clear.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        // Several setter calls before the next pass merge into one executeBindings, because their
        // bits are ORed together.
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock. A setter that runs during this pass then sets
        // bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        PreBooking preBooking = this.preBooking;
        boolean selectedValue;
        // 0xa is selected (0x2) or everything (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so a null selection hides the detail
            // texts.
            selectedValue = ViewDataBinding.safeUnbox(selected);
        } else {
            selectedValue = false;
        }
        // 0xc is preBooking (0x4) or everything (0x8). Every preBooking-derived value is computed
        // only under this mask.
        long preBookingDirty = dirtyFlags & 0xcL;
        String placeSizeName;
        String title;
        Double distance;
        boolean isInterestedEq1;
        int strokeColor;
        String address;
        String petRemark;
        boolean fromSystemEq1;
        String districtNameTh;
        boolean petTypesNotNull;
        BookingDistance bookingDistance;
        District district;
        boolean userPlaceNotNull;
        String cleaningDate;
        boolean petTypesNull;
        boolean bookingDistanceNotNull;
        boolean workHourGtZero;
        int cardBackgroundColor;
        String distanceText;
        String workHourText;
        String distanceTypeText;
        Double professionalIncome;
        boolean professionalIncomeGtZero;
        int bookingIdColor;
        if (preBookingDirty != 0) {
            PlaceSize placeSize;
            ArrayList<PetType> petTypes;
            Integer isInterested;
            UserPlace userPlace;
            Double workHour;
            int fromSystem;
            // With no PreBooking every field takes a null or 0 default, so texts clear and the
            // optional rows hide.
            if (preBooking != null) {
                professionalIncome = preBooking.getProfessionalIncome();
                placeSize = preBooking.getPlaceSize();
                cleaningDate = preBooking.getCleaningDate();
                bookingDistance = preBooking.getBookingDistance();
                petRemark = preBooking.getPetRemark();
                fromSystem = preBooking.getFromSystem();
                petTypes = preBooking.getPetTypes();
                isInterested = preBooking.getIsInterested();
                address = preBooking.getAddress();
                userPlace = preBooking.getUserPlace();
                title = preBooking.getTitle();
                workHour = preBooking.getWorkHour();
            } else {
                fromSystem = 0;
                professionalIncome = null;
                placeSize = null;
                cleaningDate = null;
                bookingDistance = null;
                petRemark = null;
                petTypes = null;
                isInterested = null;
                address = null;
                userPlace = null;
                title = null;
                workHour = null;
            }
            // A null income unboxes to 0.0, which fails the > 0 test and hides the price view.
            double professionalIncomeValue = ViewDataBinding.safeUnbox(professionalIncome);
            bookingDistanceNotNull = bookingDistance != null;
            fromSystemEq1 = fromSystem == 1;
            petTypesNull = petTypes == null;
            petTypesNotNull = petTypes != null;
            int isInterestedValue = ViewDataBinding.safeUnbox(isInterested);
            userPlaceNotNull = userPlace != null;
            double workHourValue = ViewDataBinding.safeUnbox(workHour);
            workHourText = String.format(noteView.getResources().getString(ResourceIds.workHourFormat), workHour);
            if (preBookingDirty != 0) {
                // A present BookingDistance sets 0x80000 and 0x20000, and these enable the
                // distance and recommended checks below. An absent one sets 0x40000 and 0x10000,
                // which nothing reads.
                dirtyFlags |= bookingDistanceNotNull ? 0xa0000L : 0x50000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Among other bits, a system booking sets 0x2000 (system id format) and any other
                // booking sets 0x1000 (plain id format).
                dirtyFlags |= fromSystemEq1 ? 0x2020a0L : 0x101050L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x200 marks "no pet types". Only under that bit is the pet remark checked for
                // display.
                if (petTypesNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x800 marks that a user place exists. The district row needs it.
                if (userPlaceNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            placeSizeName = placeSize != null ? placeSize.getNameTh() : null;
            String distanceType;
            if (bookingDistance != null) {
                distance = bookingDistance.getDistance();
                distanceType = bookingDistance.getType();
            } else {
                distance = null;
                distanceType = null;
            }
            if (userPlace != null) {
                district = userPlace.getDistrict();
            } else {
                district = null;
            }
            professionalIncomeGtZero = professionalIncomeValue > 0.0;
            // System bookings (fromSystem == 1) use the accent colour for both the card stroke and
            // the booking id.
            strokeColor = ViewDataBinding.getColorFromResource(cardView, fromSystemEq1 ? ColorIds.fromSystemAccent : ColorIds.cardStroke);
            bookingIdColor = ViewDataBinding.getColorFromResource(dateView, fromSystemEq1 ? ColorIds.fromSystemAccent : ColorIds.bookingIdText);
            cardBackgroundColor = fromSystemEq1 ? ViewDataBinding.getColorFromResource(cardView, ColorIds.fromSystemBackground) : ViewDataBinding.getColorFromResource(cardView, ColorIds.cardBackground);
            isInterestedEq1 = isInterestedValue == 1;
            workHourGtZero = workHourValue > 0.0;
            distanceText = String.format(nameView.getResources().getString(ResourceIds.distanceFormat), distance);
            boolean professionalBasedDistance;
            // A null distance type counts as not professional-based and gets the default label.
            if (distanceType != null) {
                professionalBasedDistance = distanceType.equals("professional_based_distance");
            } else {
                professionalBasedDistance = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= professionalBasedDistance ? 0x8000L : 0x4000L;
            }
            districtNameTh = district != null ? district.getNameTh() : null;
            if (professionalBasedDistance) {
                distanceTypeText = extraView.getResources().getString(ResourceIds.professionalDistanceType);
            } else {
                distanceTypeText = extraView.getResources().getString(ResourceIds.defaultDistanceType);
            }
        } else {
            professionalIncomeGtZero = false;
            bookingIdColor = 0;
            isInterestedEq1 = false;
            distanceText = null;
            distanceTypeText = null;
            professionalIncome = null;
            cardBackgroundColor = 0;
            cleaningDate = null;
            title = null;
            petTypesNotNull = false;
            placeSizeName = null;
            workHourText = null;
            address = null;
            districtNameTh = null;
            strokeColor = 0;
            district = null;
            fromSystemEq1 = false;
            bookingDistance = null;
            petRemark = null;
            userPlaceNotNull = false;
            distance = null;
            workHourGtZero = false;
            bookingDistanceNotNull = false;
            petTypesNull = false;
        }
        String bookingIdText;
        String systemBookingIdText;
        // Only the id format picked by the fromSystem bits is formatted. A null PreBooking formats
        // id 0.
        if ((dirtyFlags & 0x3000L) != 0) {
            int preBookingId;
            if (preBooking != null) {
                preBookingId = preBooking.getId();
            } else {
                preBookingId = 0;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                bookingIdText = String.format(dateView.getResources().getString(ResourceIds.bookingIdFormat), Integer.valueOf(preBookingId));
            } else {
                bookingIdText = null;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                systemBookingIdText = String.format(dateView.getResources().getString(ResourceIds.systemBookingIdFormat), Integer.valueOf(preBookingId));
            } else {
                systemBookingIdText = null;
            }
        } else {
            bookingIdText = null;
            systemBookingIdText = null;
        }
        // The distance is read only when a BookingDistance exists. A null distance unboxes to 0.0
        // and stays hidden.
        boolean distanceGtZero = (dirtyFlags & 0x80000L) != 0 && ViewDataBinding.safeUnbox(distance) > 0.0;
        // isRecommended is called only when both the bit is set and the BookingDistance is
        // non-null.
        boolean recommended = (dirtyFlags & 0x20000L) != 0 && bookingDistance != null ? bookingDistance.isRecommended() : false;
        boolean districtVisible;
        boolean remarkVisible;
        // TextUtils.isEmpty treats null and "" alike, so a missing remark keeps the chip hidden.
        if ((dirtyFlags & 0x200L) != 0) {
            boolean remarkEmpty = TextUtils.isEmpty(petRemark);
            districtVisible = true;
            remarkVisible = !remarkEmpty;
        } else {
            districtVisible = true;
            remarkVisible = false;
        }
        // The district row needs both the user-place bit and a non-null district.
        if ((dirtyFlags & 0x800L) == 0 || district == null) {
            districtVisible = false;
        }
        long bindDirty = dirtyFlags & 0xcL;
        boolean distanceVisible;
        boolean distanceTypeVisible;
        if (bindDirty != 0) {
            // the remark chip is only shown when there are no pet types
            if (!petTypesNull) {
                remarkVisible = false;
            }
            if (!userPlaceNotNull) {
                districtVisible = false;
            }
            // System bookings show the system id text in place of the plain id.
            if (fromSystemEq1) {
                bookingIdText = systemBookingIdText;
            }
            // Both distance rows stay hidden without a BookingDistance. The type row shows only
            // for a recommended distance.
            distanceVisible = !bookingDistanceNotNull ? false : distanceGtZero;
            distanceTypeVisible = !bookingDistanceNotNull ? false : recommended;
        } else {
            // These values are not used when only the selection changed, because the view block
            // below is skipped.
            remarkVisible = false;
            bookingIdText = null;
            distanceVisible = false;
            districtVisible = false;
            distanceTypeVisible = false;
        }
        // All PreBooking-driven views are written together, so they always reflect the same
        // snapshot.
        if (bindDirty != 0) {
            cardView.setCardBackgroundColor(cardBackgroundColor);
            cardView.setStrokeColor(strokeColor);
            BindingAdapters.setVisible(chips, petTypesNotNull);
            BindingAdapters.setVisible(placeSizeLayout, districtVisible);
            TextViewBindingAdapter.setText(districtName, districtNameTh);
            TextViewBindingAdapter.setText(remarkChip, petRemark);
            BindingAdapters.setVisible(remarkChip, remarkVisible);
            BindingAdapters.setVisible(interestedLayout, isInterestedEq1);
            TextViewBindingAdapter.setText(titleText, title);
            BindingAdapters.bindStatusText(cleaningDateText, cleaningDate);
            TextViewBindingAdapter.setText(placeSizeText, placeSizeName);
            TextViewBindingAdapter.setText(addressText, address);
            TextViewBindingAdapter.setText(nameView, distanceText);
            BindingAdapters.setVisible(nameView, distanceVisible);
            TextViewBindingAdapter.setText(dateView, bookingIdText);
            dateView.setTextColor(bookingIdColor);
            BindingAdapters.bindAmount(priceView, professionalIncome);
            BindingAdapters.setVisible(priceView, professionalIncomeGtZero);
            TextViewBindingAdapter.setText(extraView, distanceTypeText);
            BindingAdapters.setVisible(extraView, distanceTypeVisible);
            TextViewBindingAdapter.setText(noteView, workHourText);
            BindingAdapters.setVisible(noteView, workHourGtZero);
        }
        // Selection only toggles the place-size and address texts. Their contents are set in the
        // block above.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(placeSizeText, selectedValue);
            BindingAdapters.setVisible(addressText, selectedValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so a new binding reports pending work until its first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning (not ORing) 0x8 matches both the 0xa and 0xc masks, so the next pass
                // rewrites every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The bindings array indices map the layout's views. Slots 0–7 and 12 go to the base class,
     * the rest to the fields here.
     */
    private PreBookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ChipGroup) bindings[12], (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5]);
        cardView.setTag(null);
        chips.setTag(null);
        placeSizeLayout = (LinearLayout) bindings[10];
        placeSizeLayout.setTag(null);
        districtName = (TextView) bindings[11];
        districtName.setTag(null);
        remarkChip = (Chip) bindings[13];
        remarkChip.setTag(null);
        interestedLayout = (LinearLayout) bindings[14];
        interestedLayout.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        cleaningDateText = (TextView) bindings[6];
        cleaningDateText.setTag(null);
        placeSizeText = (TextView) bindings[8];
        placeSizeText.setTag(null);
        addressText = (TextView) bindings[9];
        addressText.setTag(null);
        nameView.setTag(null);
        dateView.setTag(null);
        priceView.setTag(null);
        extraView.setTag(null);
        noteView.setTag(null);
        setRootTag(root);
        // The first pass runs before any setter, so every view starts in its null/hidden state.
        invalidateAll();
    }
}
