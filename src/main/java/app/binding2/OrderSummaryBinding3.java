/*
 * Binds one Order onto an order summary layout. The constructor looks up 45 views once, and each
 * executeBindings pass reads the order and pushes text, pictures and visibility to those views.
 * setOrder and invalidateAll only set dirty bits under the object lock and ask for a rebind.
 * executeBindings later takes those bits and derives presence flags, such as whether a bonus,
 * partner or package exists. It records the side chosen for each flag as an extra bit in a local
 * copy, and later visibility decisions test those bits. Views passed to the superclass constructor
 * are reached through inherited fields such as card, tagGroup and dateText.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.OrderServiceItem;
import com.dorrelix.android.mModels.PackageType;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.ui.order.components.DestinationInfoCompose;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public class OrderSummaryBinding3 extends OrderDetailBinding8 {
    /**
     * There are no included layouts, so null goes to mapBindings. This field's name matches the
     * constructor parameter, which is why the public constructor qualifies it with the class name.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Maps ids of views that carry no binding tag to slots 39–44 of the bindings array, after the
     * tagged views in slots 0–38. The private constructor casts those slots back and hands them to
     * the superclass.
     */
    private static final SparseIntArray viewIdIndexMap;

    // Bit 0x4 marks a changed order, bit 0x8 a full invalidation.
    private long dirtyFlags = -1;

    private final TextView workHourText;
    private final TextView customerNameText;
    private final TextView cleaningDateTimeText;
    private final TextView districtText;
    private final Chip petRemarkChip;
    private final Chip vacuumChip;
    private final Chip vaccinatedChip;
    private final View orderView;
    private final TextView bonusText;
    private final TextView campaignText;
    private final FontAwesome homeIcon;
    private final FontAwesome petIcon;
    private final FontAwesome hostIcon;
    private final FontAwesomeSolid subscriptionIcon;
    private final FontAwesomeSolid instantIcon;
    private final LinearLayout partnerLayout;
    private final FontAwesome bonusIcon;
    private final FontAwesomeSolid campaignIcon;
    private final TextView incomeText;
    private final AppCompatTextView packageText;
    private final TextView serviceListText;
    private final TextView serviceItemsText;
    private final LinearLayout extraLayout;
    private final TextView extraText;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(ViewIds.layoutOrderContent, 39);
        viewIdIndexMap.put(ViewIds.layoutOrderFooter, 40);
        viewIdIndexMap.put(ViewIds.layoutOrderHeader, 41);
        viewIdIndexMap.put(ViewIds.layoutOrderInfo, 42);
        viewIdIndexMap.put(ViewIds.iconOrderMenu, 43);
        viewIdIndexMap.put(ViewIds.layoutOrderTags, 44);
    }

    public OrderSummaryBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 45-slot array holding the tagged views plus the six id-mapped ones,
        // and the private constructor then splits it into typed references.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, OrderSummaryBinding3.bindingComponent, viewIdIndexMap));
    }

    @Override
    public void setExpanded(Boolean b) {
        // Only stores the value. Unlike setOrder it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        mExpanded = b;
    }

    @Override
    public void setOrder(Order order) {
        mOrder = order;
        // The lock pairs with executeBindings, which takes and clears the bits under the same
        // monitor. A bit set here while a pass is running is therefore kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 66 is the same id that setVariable routes to this method.
        notifyPropertyChanged(66);
        // requestRebind schedules executeBindings for later rather than running it here, so views
        // change only in that pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and zero in one locked step, so bits set by another thread during this pass
        // start a fresh pass instead of being wiped.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // mOrder is read once, so the whole pass works on one order even if setOrder replaces it
        // meanwhile.
        Order orderInstance = mOrder;
        // Nonzero when either request bit is pending. Only this test and its repeats decide
        // whether any view is touched.
        long orderChanged = dirtyFlagsLocal & 0xcL;
        Integer hasCovid;
        String campaignIconUrl;
        int parentServiceId;
        int hasCovidValue;
        boolean instantBooking;
        int hasUserPlace;
        int hasBookingDistance;
        int hasCampaignIcon;
        boolean requiresVacuum;
        int hasBonus;
        boolean notBlocked;
        int hasPartner;
        int petTypesMissing;
        boolean photoSent;
        int hasPackage;
        int hasExtra;
        District district;
        Double distance;
        double workHour;
        String districtName;
        String workHourString;
        String petRemark;
        boolean hasSubscription;
        String address;
        String customerName;
        String cleaningDateTime;
        String orderCode;
        String campaignIconValue;
        int serviceId;
        boolean hasHost;
        String partnerPicture;
        Double professionalIncome;
        boolean hasPetTypes;
        Extra extra;
        String customerPicture;
        boolean hasCampaignIconUrl;
        boolean isParentService53;
        boolean hasIncome;
        boolean hasServiceItems;
        ArrayList<OrderServiceItem> orderServiceItems;
        String distanceString;
        boolean empty;
        if (orderChanged != 0L) {
            Integer subscriptionId;
            UserPlace userPlace;
            BookingDistance bookingDistance;
            Integer hostId;
            Double bonus;
            boolean blocked;
            Partner partner;
            ArrayList<PetType> petTypes;
            int requireVacuum;
            int sentPhotoStatus;
            Integer packageId;
            int isInstantBooking;
            // A null order makes every value zero, false or null, yet views are still bound. For
            // example, mapRow shows because the order counts as not blocked.
            if (orderInstance != null) {
                petRemark = orderInstance.getPetRemark();
                hasCovid = orderInstance.getHasCovid();
                subscriptionId = orderInstance.getSubscriptionId();
                address = orderInstance.getAddress();
                isInstantBooking = orderInstance.getIsInstantBooking();
                orderServiceItems = orderInstance.getOrderServiceItems();
                customerName = orderInstance.getCustomerName();
                cleaningDateTime = orderInstance.getCleaningDateTime();
                userPlace = orderInstance.getUserPlace();
                orderCode = orderInstance.getOrderCode();
                campaignIconUrl = orderInstance.getCampaignIconUrl();
                bookingDistance = orderInstance.getBookingDistance();
                campaignIconValue = orderInstance.getCampaignIcon();
                serviceId = orderInstance.getServiceId();
                requireVacuum = orderInstance.getRequireVacuum();
                parentServiceId = orderInstance.getParentServiceId();
                hostId = orderInstance.getHostId();
                bonus = orderInstance.getBonus();
                blocked = orderInstance.isBlocked();
                professionalIncome = orderInstance.getProfessionalIncome();
                partner = orderInstance.getPartner();
                petTypes = orderInstance.getPetTypes();
                sentPhotoStatus = orderInstance.getSentPhotoStatus();
                packageId = orderInstance.getPackageId();
                extra = orderInstance.getExtra();
                customerPicture = orderInstance.getCustomerPicture();
            } else {
                isInstantBooking = 0;
                requireVacuum = 0;
                parentServiceId = 0;
                sentPhotoStatus = 0;
                serviceId = 0;
                blocked = false;
                orderServiceItems = null;
                packageId = null;
                petRemark = null;
                hasCovid = null;
                subscriptionId = null;
                address = null;
                customerName = null;
                cleaningDateTime = null;
                userPlace = null;
                orderCode = null;
                campaignIconUrl = null;
                bookingDistance = null;
                campaignIconValue = null;
                hostId = null;
                bonus = null;
                professionalIncome = null;
                partner = null;
                petTypes = null;
                extra = null;
                customerPicture = null;
            }
            // Each presence check becomes a 0/1 int or a boolean. That value both chooses a branch
            // bit below and feeds the later visibility overrides.
            if (hasCovid != null) {
                hasCovidValue = 1;
            } else {
                hasCovidValue = 0;
            }
            hasSubscription = subscriptionId != null;
            // Only the value 1 counts as an instant booking; any other code reads as false. Vacuum
            // and sent-photo status use the same rule.
            instantBooking = isInstantBooking == 1;
            if (userPlace != null) {
                hasUserPlace = 1;
            } else {
                hasUserPlace = 0;
            }
            hasCampaignIconUrl = campaignIconUrl != null;
            if (bookingDistance != null) {
                hasBookingDistance = 1;
            } else {
                hasBookingDistance = 0;
            }
            if (campaignIconValue != null) {
                hasCampaignIcon = 1;
            } else {
                hasCampaignIcon = 0;
            }
            requiresVacuum = requireVacuum == 1;
            // Parent service 53 drives three views: destinationInfo shows, the district row shows
            // even without a district, and a blocked order loses mapRow.
            isParentService53 = parentServiceId == 53;
            hasHost = hostId != null;
            if (bonus != null) {
                hasBonus = 1;
            } else {
                hasBonus = 0;
            }
            notBlocked = !blocked;
            // safeUnbox turns a null income into 0.0, so a missing income hides incomeText just as
            // a zero income does.
            double income = ViewDataBinding.safeUnbox(professionalIncome);
            if (partner != null) {
                hasPartner = 1;
            } else {
                hasPartner = 0;
            }
            if (petTypes == null) {
                petTypesMissing = 1;
            } else {
                petTypesMissing = 0;
            }
            hasPetTypes = petTypes != null;
            photoSent = sentPhotoStatus == 1;
            if (packageId != null) {
                hasPackage = 1;
            } else {
                hasPackage = 0;
            }
            if (extra != null) {
                hasExtra = 1;
            } else {
                hasExtra = 0;
            }
            // Each of these blocks records which side of a condition was taken as its own bit in
            // the local copy. For example, a non-null bonus sets 0x800 and a null one sets 0x400.
            // The derived values after this branch test those bits.
            if (orderChanged != 0L) {
                if (hasCovidValue != 0) {
                    dirtyFlagsLocal |= 0x8000000L;
                } else {
                    dirtyFlagsLocal |= 0x4000000L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasUserPlace != 0) {
                    dirtyFlagsLocal |= 0x8000L;
                } else {
                    dirtyFlagsLocal |= 0x4000L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasBookingDistance != 0) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                // 10485760 is 0xA00000 and 5242880 is 0x500000. A present campaign icon therefore
                // sets bit 0x200000, which the showCampaignIcon test reads.
                dirtyFlagsLocal |= hasCampaignIcon != 0 ? 10485760L : 5242880L;
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasBonus != 0) {
                    dirtyFlagsLocal |= 0x800L;
                } else {
                    dirtyFlagsLocal |= 0x400L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                // An unblocked order sets 0x20. A blocked one sets 0x10, which later allows mapRow
                // only outside parent service 53.
                if (!blocked) {
                    dirtyFlagsLocal |= 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x10L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasPartner != 0) {
                    dirtyFlagsLocal |= 0x200L;
                } else {
                    dirtyFlagsLocal |= 0x100L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                // The pet remark is considered only when petTypes is null, which sets bit
                // 0x20000000. When pet types exist, the tag group is shown instead.
                if (petTypesMissing != 0) {
                    dirtyFlagsLocal |= 0x20000000L;
                } else {
                    dirtyFlagsLocal |= 0x10000000L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasPackage != 0) {
                    dirtyFlagsLocal |= 0x2000L;
                } else {
                    dirtyFlagsLocal |= 0x1000L;
                }
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (hasExtra != 0) {
                    dirtyFlagsLocal |= 0x80000L;
                } else {
                    dirtyFlagsLocal |= 0x40000L;
                }
            }
            // A null item list leaves empty false, so serviceListText hides and serviceItemsText
            // shows. Only a non-null empty list swaps them.
            if (orderServiceItems != null) {
                empty = orderServiceItems.isEmpty();
            } else {
                empty = false;
            }
            if (userPlace != null) {
                district = userPlace.getDistrict();
            } else {
                district = null;
            }
            if (bookingDistance != null) {
                distance = bookingDistance.getDistance();
            } else {
                distance = null;
            }
            partnerPicture = partner != null ? partner.getPicture() : null;
            Double workHourValue = extra != null ? extra.getWorkHour() : null;
            hasIncome = income > 0.0;
            hasServiceItems = !empty;
            // The distance text is formatted from the dateText resources on every changed pass.
            // Whether it is seen is decided separately by showDistance.
            distanceString = String.format(dateText.getResources().getString(StringIds.distanceFormat), distance);
            workHour = ViewDataBinding.safeUnbox(workHourValue);
            districtName = district != null ? district.getNameTh() : null;
            // Example: a work hour of 2.5 becomes the argument "2.5". A missing extra or work hour
            // unboxes to 0.0 and gives "0.0", and showExtra is then false.
            Object[] formatArgs = {String.valueOf(workHour)};
            workHourString = String.format(workHourText.getResources().getString(StringIds.workHourFormat), formatArgs);
        } else {
            // Nothing changed, so every local gets a default only to be definitely assigned. None
            // of these values reach a view, because every write sits inside the final 0xc check.
            workHour = 0.0;
            instantBooking = false;
            empty = false;
            requiresVacuum = false;
            parentServiceId = 0;
            photoSent = false;
            hasPackage = 0;
            hasBonus = 0;
            hasCovidValue = 0;
            hasUserPlace = 0;
            hasBookingDistance = 0;
            hasCampaignIcon = 0;
            notBlocked = false;
            hasPartner = 0;
            petTypesMissing = 0;
            hasExtra = 0;
            hasSubscription = false;
            serviceId = 0;
            hasHost = false;
            hasPetTypes = false;
            hasCampaignIconUrl = false;
            isParentService53 = false;
            hasIncome = false;
            hasServiceItems = false;
            workHourString = null;
            orderServiceItems = null;
            distanceString = null;
            districtName = null;
            petRemark = null;
            partnerPicture = null;
            hasCovid = null;
            district = null;
            campaignIconUrl = null;
            distance = null;
            address = null;
            customerName = null;
            cleaningDateTime = null;
            orderCode = null;
            campaignIconValue = null;
            professionalIncome = null;
            extra = null;
            customerPicture = null;
        }
        // extraLayout needs an extra (bit 0x80000) and a nonzero work hour, so an extra with 0
        // hours stays hidden.
        boolean showExtra = (dirtyFlagsLocal & 0x80000L) != 0L && workHour != 0.0;
        // The remark chip needs pet types missing and a remark that is neither null nor empty.
        boolean showPetRemark = (dirtyFlagsLocal & 0x20000000L) != 0L ? !TextUtils.isEmpty(petRemark) : false;
        // The campaign icon glyph shows only when there is an icon value and no icon URL. The URL
        // case uses menuButton instead.
        boolean showCampaignIcon = (dirtyFlagsLocal & 0x200000L) != 0L && campaignIconUrl == null;
        boolean showPackage;
        // The package shows when there is a non-null packageId (bit 0x2000) and the package type's
        // isHiddenInfo is 0. Missing package data or a missing type also counts as 0, so petIcon
        // shows in that case.
        if ((dirtyFlagsLocal & 0x2000L) != 0L) {
            com.dorrelix.android.mModels.Package packageData;
            if (orderInstance != null) {
                packageData = orderInstance.getPackageData();
            } else {
                packageData = null;
            }
            PackageType packageType;
            if (packageData != null) {
                packageType = packageData.getPackageType();
            } else {
                packageType = null;
            }
            if ((packageType != null ? packageType.getIsHiddenInfo() : 0) == 0) {
                showPackage = true;
            } else {
                showPackage = false;
            }
        } else {
            showPackage = false;
        }
        int hasDistrict;
        // hasDistrict needs both a user place (bit 0x8000) and a district inside it.
        if ((dirtyFlagsLocal & 0x8000L) != 0L && district != null) {
            hasDistrict = 1;
        } else {
            hasDistrict = 0;
        }
        // Without a bonus (bit 0x400), the bonus icon still shows when the order has a bonus
        // remark. With a bonus, it is forced on below.
        boolean showBonus = (dirtyFlagsLocal & 0x400L) != 0L
                && (orderInstance != null ? orderInstance.getBonusRemark() : null) != null;
        int isCovid;
        // isCovid needs a non-null hasCovid (bit 0x8000000) whose value is exactly 1.
        if ((dirtyFlagsLocal & 0x8000000L) != 0L && ViewDataBinding.safeUnbox(hasCovid) == 1) {
            isCovid = 1;
        } else {
            isCovid = 0;
        }
        // The distance shows only with a booking distance above 0. A null distance unboxes to 0.0
        // and hides it.
        boolean showDistance = (dirtyFlagsLocal & 0x80L) != 0L && ViewDataBinding.safeUnbox(distance) > 0.0;
        // A blocked order (bit 0x10) keeps actions only outside parent service 53. An unblocked
        // one gets them below in any case.
        boolean showActions = (dirtyFlagsLocal & 0x10L) != 0L && parentServiceId != 53;
        boolean showPartnerPicture = (dirtyFlagsLocal & 0x200L) != 0L ? !TextUtils.isEmpty(partnerPicture) : false;
        long orderChangedNow = dirtyFlagsLocal & 0xcL;
        boolean showCampaign;
        if (orderChangedNow != 0L) {
            // partnerLayout shows when the order has either a campaign icon value or a campaign
            // icon URL.
            showCampaign = hasCampaignIcon != 0 ? true : hasCampaignIconUrl;
        } else {
            showCampaign = false;
        }
        // These overrides reapply each presence flag directly, so the final values agree with the
        // branch bits. For example, showActions ends as notBlocked or parentServiceId != 53.
        if (orderChangedNow != 0L) {
            if (notBlocked) {
                showActions = true;
            }
            if (hasBookingDistance == 0) {
                showDistance = false;
            }
            if (hasPartner == 0) {
                showPartnerPicture = false;
            }
            if (hasBonus != 0) {
                showBonus = true;
            }
            if (hasPackage == 0) {
                showPackage = false;
            }
            if (hasUserPlace == 0) {
                hasDistrict = 0;
            }
            if (hasExtra == 0) {
                showExtra = false;
            }
            if (hasCampaignIcon == 0) {
                showCampaignIcon = false;
            }
            if (hasCovidValue == 0) {
                isCovid = 0;
            }
            if (petTypesMissing == 0) {
                showPetRemark = false;
            }
            if (orderChangedNow != 0L) {
                // 33554432 is 0x2000000 and 16777216 is 0x1000000. These and the covid bits below
                // go only into the local copy. Of them, only 0x10000 (not covid) is tested
                // afterwards.
                dirtyFlagsLocal |= hasDistrict != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                if (isCovid != 0) {
                    dirtyFlagsLocal |= 0x20000L;
                } else {
                    dirtyFlagsLocal |= 0x10000L;
                }
            }
        } else {
            // Nothing changed, so all flags are cleared. The view writes are skipped anyway.
            showCampaignIcon = false;
            showActions = false;
            showPackage = false;
            showPartnerPicture = false;
            showBonus = false;
            showPetRemark = false;
            showDistance = false;
            isCovid = 0;
            showExtra = false;
            hasDistrict = 0;
        }
        long orderChangedFinal = dirtyFlagsLocal & 0xcL;
        boolean showDistrict;
        if (orderChangedFinal != 0L) {
            // The district row shows for an order with a district, or for any parent service 53
            // order. Example: a user place without a district under service 53 gives hasDistrict 0
            // but showDistrict true.
            showDistrict = hasDistrict != 0 ? true : isParentService53;
        } else {
            showDistrict = false;
        }
        boolean showVaccinated;
        // When the order is not covid (bit 0x10000), the vaccinated chip follows
        // requireVaccinatedProfessional == 1. A covid order forces the chip on below.
        if ((dirtyFlagsLocal & 0x10000L) != 0L) {
            int requireVaccinatedProfessional;
            if (orderInstance != null) {
                requireVaccinatedProfessional = orderInstance.getRequireVaccinatedProfessional();
            } else {
                requireVaccinatedProfessional = 0;
            }
            if (requireVaccinatedProfessional == 1) {
                showVaccinated = true;
            } else {
                showVaccinated = false;
            }
        } else {
            showVaccinated = false;
        }
        if (orderChangedFinal != 0L) {
            if (isCovid != 0) {
                showVaccinated = true;
            }
        } else {
            showVaccinated = false;
        }
        // Every view write happens here, once per pass with a pending request bit. Each call gets
        // values computed from the single order snapshot.
        if (orderChangedFinal != 0L) {
            // Several adapters receive the whole order, which may be null, and read their own
            // fields from it.
            BindingAdapters.bindOrderCard(card, orderInstance);
            BindingAdapters.setVisible(tagGroup, hasPetTypes);
            BindingAdapters.setVisible(destinationInfo, isParentService53);
            BindingAdapters.loadCustomerPicture(pickupIcon, customerPicture);
            BindingAdapters.setVisible(dropoffIcon, photoSent);
            BindingAdapters.loadPartnerPicture(statusIcon, partnerPicture);
            BindingAdapters.setVisible(menuButton, hasCampaignIconUrl);
            BindingAdapters.setVisible(frame, showPartnerPicture);
            BindingAdapters.setVisible(timeRow, showDistrict);
            BindingAdapters.setVisible(mapRow, showActions);
            TextViewBindingAdapter.setText(workHourText, workHourString);
            BindingAdapters.bindCustomerName(customerNameText, customerName);
            BindingAdapters.bindCleaningDateTime(cleaningDateTimeText, cleaningDateTime);
            TextViewBindingAdapter.setText(districtText, districtName);
            TextViewBindingAdapter.setText(petRemarkChip, petRemark);
            BindingAdapters.setVisible(petRemarkChip, showPetRemark);
            BindingAdapters.setVisible(vacuumChip, requiresVacuum);
            BindingAdapters.setVisible(vaccinatedChip, showVaccinated);
            BindingAdapters.bindOrderView(orderView, orderInstance);
            BindingAdapters.bindBonus(bonusText, orderInstance);
            BindingAdapters.bindCampaign(campaignText, orderInstance);
            BindingAdapters.setVisible(homeIcon, hasSubscription);
            BindingAdapters.bindPetIcon(petIcon, orderInstance);
            BindingAdapters.setVisible(petIcon, showPackage);
            BindingAdapters.setVisible(hostIcon, hasHost);
            BindingAdapters.bindSubscriptionIcon(subscriptionIcon, orderInstance);
            BindingAdapters.setVisible(instantIcon, instantBooking);
            BindingAdapters.bindPartnerLayout(partnerLayout, orderInstance);
            BindingAdapters.setVisible(partnerLayout, showCampaign);
            BindingAdapters.setVisible(bonusIcon, showBonus);
            TextViewBindingAdapter.setText(campaignIcon, campaignIconValue);
            BindingAdapters.setVisible(campaignIcon, showCampaignIcon);
            BindingAdapters.bindProfessionalIncome(incomeText, professionalIncome);
            BindingAdapters.setVisible(incomeText, hasIncome);
            BindingAdapters.bindPackage(packageText, orderInstance);
            BindingAdapters.bindServiceList(serviceListText, orderInstance);
            BindingAdapters.setVisible(serviceListText, empty);
            BindingAdapters.bindOrderServiceItems(serviceItemsText, orderServiceItems);
            BindingAdapters.setVisible(serviceItemsText, hasServiceItems);
            BindingAdapters.setVisible(extraLayout, showExtra);
            BindingAdapters.bindExtra(extraText, extra);
            TextViewBindingAdapter.setText(titleText, address);
            TextViewBindingAdapter.setText(dateText, distanceString);
            BindingAdapters.setVisible(dateText, showDistance);
            BindingAdapters.bindOrderCode(timeText, orderCode);
            BindingAdapters.bindOrderSummary(priceText, orderInstance);
            // addressText gets the service name looked up from serviceId, while the address itself
            // goes to titleText.
            BindingAdapters.bindServiceName(addressText, serviceId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the constructor's 8 before the first
            // pass. No included bindings exist to ask.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone passes the 0xc test, so a dropped 0x4 loses
            // nothing.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    private OrderSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 39–44 come from viewIdIndexMap and the rest from binding tags. The 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[39], (MaterialCardView) bindings[0],
                (ChipGroup) bindings[21], (DestinationInfoCompose) bindings[16], (FontAwesome) bindings[43],
                (ImageView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[15],
                (AppCompatImageView) bindings[35], (LinearLayout) bindings[42], (ConstraintLayout) bindings[41],
                (FrameLayout) bindings[14], (LinearLayout) bindings[19], (LinearLayout) bindings[44],
                (LinearLayout) bindings[40], (RelativeLayout) bindings[17], (TextView) bindings[18],
                (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        // mapBindings needed the binding tags only to find each view, so they are cleared. The
        // root instead is tied to this binding through setRootTag.
        card.setTag(null);
        tagGroup.setTag(null);
        destinationInfo.setTag(null);
        pickupIcon.setTag(null);
        dropoffIcon.setTag(null);
        statusIcon.setTag(null);
        menuButton.setTag(null);
        frame.setTag(null);
        timeRow.setTag(null);
        mapRow.setTag(null);
        workHourText = (TextView) bindings[10];
        workHourText.setTag(null);
        customerNameText = (TextView) bindings[12];
        customerNameText.setTag(null);
        cleaningDateTimeText = (TextView) bindings[13];
        cleaningDateTimeText.setTag(null);
        districtText = (TextView) bindings[20];
        districtText.setTag(null);
        petRemarkChip = (Chip) bindings[22];
        petRemarkChip.setTag(null);
        vacuumChip = (Chip) bindings[23];
        vacuumChip.setTag(null);
        vaccinatedChip = (Chip) bindings[24];
        vaccinatedChip.setTag(null);
        orderView = (View) bindings[25];
        orderView.setTag(null);
        bonusText = (TextView) bindings[26];
        bonusText.setTag(null);
        campaignText = (TextView) bindings[27];
        campaignText.setTag(null);
        homeIcon = (FontAwesome) bindings[28];
        homeIcon.setTag(null);
        petIcon = (FontAwesome) bindings[29];
        petIcon.setTag(null);
        hostIcon = (FontAwesome) bindings[30];
        hostIcon.setTag(null);
        subscriptionIcon = (FontAwesomeSolid) bindings[31];
        subscriptionIcon.setTag(null);
        instantIcon = (FontAwesomeSolid) bindings[32];
        instantIcon.setTag(null);
        partnerLayout = (LinearLayout) bindings[33];
        partnerLayout.setTag(null);
        bonusIcon = (FontAwesome) bindings[34];
        bonusIcon.setTag(null);
        campaignIcon = (FontAwesomeSolid) bindings[36];
        campaignIcon.setTag(null);
        incomeText = (TextView) bindings[37];
        incomeText.setTag(null);
        packageText = (AppCompatTextView) bindings[38];
        packageText.setTag(null);
        serviceListText = (TextView) bindings[6];
        serviceListText.setTag(null);
        serviceItemsText = (TextView) bindings[7];
        serviceItemsText.setTag(null);
        extraLayout = (LinearLayout) bindings[8];
        extraLayout.setTag(null);
        extraText = (TextView) bindings[9];
        extraText.setTag(null);
        titleText.setTag(null);
        dateText.setTag(null);
        timeText.setTag(null);
        priceText.setTag(null);
        addressText.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full-invalidation bit, replacing the -1 from the field
        // initializer. The layout is therefore bound even before setOrder, using a null order.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 66 is handled. Returning false for any other id tells the caller the
        // variable was not set.
        if (66 == variableId) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to act on.
        return false;
    }
}
