/*
 * Binds a professional's profile screen from six setter-driven values: services, rating, review
 * count, photo count, the Professional and tags. Each of these setters stores its value, ORs its
 * own dirty bit, announces the change and requests a rebind. setReviews and setPhotos only store
 * their list. executeBindings takes a snapshot of the flags and computes values in groups keyed by
 * bit masks: rating text and visibility, services presence, review-count branches, professional
 * status and photo count. It then writes visibility, text and a status drawable to the views. Bit
 * 0x200 is a member of every mask, so invalidateAll recomputes all groups.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

public class ProfessionalDetailBinding2 extends ProfessionalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are reached by id rather than by binding tag. Each id maps to an array slot
        // from 17 to 45, which is why mapBindings is asked for 46 slots.
        sViewsWithIds.put(R.id.swipeRefresh, 17);
        sViewsWithIds.put(R.id.scrollViewC, 18);
        sViewsWithIds.put(ViewIds.headerFrame, 19);
        sViewsWithIds.put(ViewIds.contentLayout, 20);
        sViewsWithIds.put(R.id.profileImage, 21);
        sViewsWithIds.put(R.id.nameText, 22);
        sViewsWithIds.put(ViewIds.infoLayout, 23);
        sViewsWithIds.put(R.id.settingIcon, 24);
        sViewsWithIds.put(R.id.calenderIcon, 25);
        sViewsWithIds.put(ViewIds.badgeIcon, 26);
        sViewsWithIds.put(R.id.ordersCountText, 27);
        sViewsWithIds.put(R.id.preBookingsCard, 28);
        sViewsWithIds.put(R.id.emptyPreBookingText, 29);
        sViewsWithIds.put(R.id.promotionsRecycler, 30);
        sViewsWithIds.put(R.id.preBookingsRecycler, 31);
        sViewsWithIds.put(R.id.calledCountText, 32);
        sViewsWithIds.put(R.id.chipGroup, 33);
        sViewsWithIds.put(R.id.chip1, 34);
        sViewsWithIds.put(R.id.chip2, 35);
        sViewsWithIds.put(R.id.chip3, 36);
        sViewsWithIds.put(R.id.newOrdersCard, 37);
        sViewsWithIds.put(ViewIds.summaryIcon, 38);
        sViewsWithIds.put(ViewIds.reviewCard, 39);
        sViewsWithIds.put(R.id.toggleText, 40);
        sViewsWithIds.put(R.id.callOrderRecycler, 41);
        sViewsWithIds.put(ViewIds.emptyLayout, 42);
        sViewsWithIds.put(ViewIds.emptyText, 43);
        sViewsWithIds.put(ViewIds.footerText, 44);
        sViewsWithIds.put(R.id.pinRecyclerView, 45);
    }
    /**
     * Input bits are 0x1 rating, 0x2 tags, 0x4 services, 0x10 review count, 0x20 professional,
     * 0x100 photo count and 0x200 full invalidation. Branch bits set during a pass are 0x400/0x800
     * for services null/non-null, 0x1000/0x2000 for inactive/active, and 0x4000/0x8000 for review
     * count other than 1 or equal to 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final HorizontalScrollView scrollView;
    @Nullable
    private final TitledItemBinding avatarView2;
    @NonNull
    private final TextView nameText2;
    @NonNull
    private final LinearLayout pictureContainer;
    @Nullable
    private final TitledItemBinding badgeView;
    @NonNull
    private final LinearLayout statsContainer;

    public ProfessionalDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the highest index used, which is slot 45.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ProfessionalDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass constructor's parameter order position by position.
        // A slot whose type differs throws ClassCastException during binding.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[19]
            , (TextView) bindings[44]
            , (MaterialButton) bindings[13]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[37]
            , (Chip) bindings[34]
            , (ChipGroup) bindings[33]
            , (Chip) bindings[35]
            , (Chip) bindings[36]
            , (FontAwesomeSolid) bindings[9]
            , (FontAwesomeSolid) bindings[26]
            , (FontAwesomeSolid) bindings[38]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[21]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[18]
            , (LinearLayout) bindings[23]
            , (MaterialCardView) bindings[39]
            , (MaterialCardView) bindings[28]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[45]
            , (RecyclerView) bindings[41]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[31]
            , (TextView) bindings[3]
            , (ShimmerFrameLayout) bindings[12]
            , (ShimmerFrameLayout) bindings[7]
            , (SwipeRefreshLayout) bindings[17]
            , (FontAwesomeSolid) bindings[24]
            , (FontAwesomeSolid) bindings[25]
            , (TextView) bindings[32]
            , (TextView) bindings[43]
            , (TextView) bindings[40]
            , (TextView) bindings[29]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            );
        this.bookButton.setTag(null);
        this.profileCard.setTag(null);
        this.verifiedIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.tagRecycler.setTag(null);
        this.scrollView = (HorizontalScrollView) bindings[11];
        this.scrollView.setTag(null);
        // Slots 16 and 15 hold included layouts that are bound through TitledItemBinding. If a
        // slot is null, the field stays null, which is why these two fields are @Nullable.
        this.avatarView2 = (null) != (bindings[16])
                ? TitledItemBinding.bind((View) bindings[16])
                : null;
        this.nameText2 = (TextView) bindings[2];
        this.nameText2.setTag(null);
        this.pictureContainer = (LinearLayout) bindings[6];
        this.pictureContainer.setTag(null);
        this.badgeView = (null) != (bindings[15])
                ? TitledItemBinding.bind((View) bindings[15])
                : null;
        this.statsContainer = (LinearLayout) bindings[8];
        this.statsContainer.setTag(null);
        this.summaryText.setTag(null);
        this.topShimmer.setTag(null);
        this.bottomShimmer.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone falls inside every mask tested in executeBindings: 0x201, 0x204, 0x210,
            // 0x212, 0x220 and 0x300.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setServices(@Nullable ArrayList Services) {
        // The raw ArrayList is kept. Only its nullness and size are used when binding.
        this.serviceList = Services;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable Integer Rating) {
        // Setting a null Integer is allowed. safeUnbox turns it into 0 in executeBindings, which
        // hides the rating views.
        this.ratingValue = Rating;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setReviewCount(@Nullable Integer ReviewCount) {
        // Bit 0x10 feeds both the 0x210 and 0x212 masks, so a new count updates the booking and
        // picture visibility as well as the stats container.
        this.reviewCount = ReviewCount;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(@Nullable Integer PhotoCount) {
        this.photoCount = PhotoCount;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Stores the list only. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setReviews(@Nullable ArrayList Reviews) {
        this.reviewList = Reviews;
    }
    @Override
    public void setPhotos(@Nullable ArrayList Photos) {
        // Like setReviews, this stores the list only, with no dirty bit and no rebind.
        this.photoList = Photos;
    }
    @Override
    public void setProfessional(@Nullable Professional Professional) {
        this.professional = Professional;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setTags(@Nullable ArrayList Tags) {
        // Tags use bit 0x2, which is inside mask 0x212. That mask gates both the review-count
        // block and the stats container update.
        this.tagList = Tags;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the snapshot and clearing the flags together under the lock keeps any setter
            // call made during this pass for the next one.
            this.dirtyFlags = 0;
        }
        Integer ratingValue = this.ratingValue;
        ArrayList tagList = this.tagList;
        ArrayList serviceList = this.serviceList;
        Integer reviewCount = this.reviewCount;
        Professional professional = this.professional;
        Integer photoCount = this.photoCount;
        boolean ratingValueGtZero = false;
        String professionalReviewRatingStr = null;
        boolean serviceListNotNull = false;
        boolean reviewCountEq0 = false;
        boolean reviewCountEq1 = false;
        boolean professionalHasInstantBookingEq1 = false;
        String professionalIdStr = null;
        Drawable statusDrawable = null;
        boolean photoCountIsPositive = false;
        String photoCountStr = null;

        // Example: rating 4 formats professional_review_rating with 4 and makes ratingValueGtZero
        // true. Rating 0 or null gives false.
        if ((dirtyFlags & 0x201L) != 0) {
            // read String.format(@string/professional_review_rating, ratingValue)
            professionalReviewRatingStr = String.format(statusText.getResources().getString(StringIds.professional_review_rating), ratingValue);
            // read (ratingValue) > (0)
            ratingValueGtZero = (ViewDataBinding.safeUnbox(ratingValue)) > (0);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // read (serviceList) != (null)
            serviceListNotNull = (serviceList) != (null);
            if ((dirtyFlags & 0x204L) != 0) {
                if (serviceListNotNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Bit 0x8000 marks a review count of exactly 1 and gates the tag-list size check.
        // reviewCountEq0 is computed only under 0x210, the same mask as the block that uses it.
        if ((dirtyFlags & 0x212L) != 0) {
            int reviewCountValue = ViewDataBinding.safeUnbox(reviewCount);
            // read (reviewCount) == (1)
            reviewCountEq1 = (reviewCountValue) == (1);
            if ((dirtyFlags & 0x212L) != 0) {
                if (reviewCountEq1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // read (reviewCount) == (0)
            reviewCountEq0 = (dirtyFlags & 0x210L) != 0 && (reviewCountValue) == (0);
        }
        // A null professional leaves all three ints at 0. That gives no instant booking, an id
        // string formatted with 0 and the inactive drawable.
        if ((dirtyFlags & 0x220L) != 0) {
            int professionalActive = 0;
            int professionalHasInstantBooking = 0;
            int professionalId = 0;
            if (professional != null) {
                professionalHasInstantBooking = professional.getHasInstantBooking();
                professionalId = professional.getId();
                professionalActive = professional.getActive();
            }
            // read (professional.hasInstantBooking) == (1)
            professionalHasInstantBookingEq1 = (professionalHasInstantBooking) == (1);
            // read String.format(@string/professional_id, professional.id)
            professionalIdStr = String.format(nameText2.getResources().getString(StringIds.professional_id), professionalId);
            // read (professional.active) == (1)
            boolean professionalActiveEq1 = (professionalActive) == (1);
            if ((dirtyFlags & 0x220L) != 0) {
                if (professionalActiveEq1) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Only active == 1 selects status_active. Any other value, such as 0 or 2, selects
            // status_inactive.
            statusDrawable = AppCompatResources.getDrawable(avatarImage.getContext(), professionalActiveEq1 ? DrawableIds.status_active : DrawableIds.status_inactive);
        }
        // Example: null gives "0" and hides the summary. A count of 3 gives "3" and shows it.
        if ((dirtyFlags & 0x300L) != 0) {
            int photoCountValue = ViewDataBinding.safeUnbox(photoCount);
            // read String.valueOf(photoCount)
            photoCountStr = String.valueOf(photoCountValue);
            // read (photoCount) > (0)
            photoCountIsPositive = (photoCountValue) > (0);
        }

        // This can be true only when the review count is 1 in this pass. For example, count 1 with
        // two tags gives true, while count 2 gives false whatever the tags are.
        boolean tagListNotEmpty = (dirtyFlags & 0x8000L) != 0 && (tagList != null ? tagList.size() : 0) > 0;
        // Bit 0x800 guarantees a non-null list, so a size greater than 0 is the only remaining
        // test.
        boolean serviceListNotEmpty = (dirtyFlags & 0x800L) != 0 && (serviceList != null ? serviceList.size() : 0) > 0;
        // services are shown only for a non-null, non-empty list
        boolean servicesVisible = (dirtyFlags & 0x204L) != 0 && serviceListNotNull && serviceListNotEmpty;
        // tags are shown only when reviewCount is 1 and the tag list is non-empty
        boolean tagsVisible = (dirtyFlags & 0x212L) != 0 && reviewCountEq1 && tagListNotEmpty;

        // A review count of 0 shows the book button, tag recycler and picture container and hides
        // the scroll view. A count of 1 shows only the scroll view. Any other count hides all
        // four.
        if ((dirtyFlags & 0x210L) != 0) {
            BindingAdapters.setVisible(this.bookButton, reviewCountEq0);
            BindingAdapters.setVisible(this.tagRecycler, reviewCountEq0);
            BindingAdapters.setVisible(this.scrollView, reviewCountEq1);
            BindingAdapters.setVisible(this.pictureContainer, reviewCountEq0);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The profile card appears only when hasInstantBooking is exactly 1.
            BindingAdapters.setVisible(this.profileCard, professionalHasInstantBookingEq1);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, statusDrawable);
            TextViewBindingAdapter.setText(this.nameText2, professionalIdStr);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The verified icon and the rating text share one condition, so they always show or
            // hide together.
            BindingAdapters.setVisible(this.verifiedIcon, ratingValueGtZero);
            TextViewBindingAdapter.setText(this.statusText, professionalReviewRatingStr);
            BindingAdapters.setVisible(this.statusText, ratingValueGtZero);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The layout is shown only for a non-null, non-empty service list.
            BindingAdapters.setVisible(this.reviewLayout, servicesVisible);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // The stats container follows tagsVisible, which requires a review count of 1 and at
            // least one tag.
            BindingAdapters.setVisible(this.statsContainer, tagsVisible);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The text is set before the visibility is, so a hidden summary still holds the latest
            // count string.
            TextViewBindingAdapter.setText(this.summaryText, photoCountStr);
            BindingAdapters.setVisible(this.summaryText, photoCountIsPositive);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Six ids are routed to their setters. Any other id returns false, so reviews and photos
        // can be set only by calling their setters directly.
        if (10 == variableId) {
            setServices((ArrayList) variable);
        } else if (18 == variableId) {
            setRating((Integer) variable);
        } else if (48 == variableId) {
            setReviewCount((Integer) variable);
        } else if (62 == variableId) {
            setPhotoCount((Integer) variable);
        } else if (87 == variableId) {
            setProfessional((Professional) variable);
        } else if (109 == variableId) {
            setTags((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bound objects cause no
        // rebind.
        return false;
    }
}
