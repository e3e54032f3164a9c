package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Experience;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills an experience card with a cover photo or placeholder icon, location, title, rating, review
 * count, and an active or inactive badge and status.
 */
public class ExperienceItemBinding extends ExperienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id, at slot 9. Slots 0 to 8 are tagged views, so mapBindings
        // needs 10 slots.
        sViewsWithIds.put(ViewIds.experienceCard, 9);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final FontAwesome photoIcon;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView ratingText;
    @NonNull
    private final TextView reviewCountText;
    @NonNull
    private final FontAwesomeSolid verifiedIcon;
    @NonNull
    private final TextView statusText;

    public ExperienceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExperienceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the card; the other views stay private to this class.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[9]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.photoIcon = (FontAwesome) bindings[1];
        this.photoIcon.setTag(null);
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.locationText = (TextView) bindings[3];
        this.locationText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.ratingText = (TextView) bindings[5];
        this.ratingText.setTag(null);
        this.reviewCountText = (TextView) bindings[6];
        this.reviewCountText.setTag(null);
        this.verifiedIcon = (FontAwesomeSolid) bindings[7];
        this.verifiedIcon.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExperience(@Nullable Experience Experience) {
        this.mExperience = Experience;
        synchronized(this) {
            // Bit 0x1 marks a new experience and invalidateAll uses 0x2; the 0x3 mask below
            // rebinds on either.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Experience experience = mExperience;
        String experienceCoverPhoto = null;
        boolean experienceActive = false;
        boolean coverPhotoEmpty = false;
        boolean coverPhotoNotEmpty = false;
        int experienceServiceId = 0;
        int experienceProvinceId = 0;
        String experienceTitle = null;
        String avgRatingString = null;
        String reviewCountString = null;
        String verifiedIconString = null;
        int verifiedIconColor = 0;
        String statusTextString = null;
        int statusTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int experienceActiveInt = 0;
            Float experienceAvgRating = null;
            int experienceNumRating = 0;
            // With a null experience every value keeps its default: inactive, rating 0, no reviews
            // and no cover photo, so the placeholder shows.
            if (experience != null) {
                experienceActiveInt = experience.getActive();
                experienceServiceId = experience.getServiceId();
                experienceTitle = experience.getTitle();
                experienceProvinceId = experience.getProvinceId();
                experienceAvgRating = experience.getAvgRating();
                experienceCoverPhoto = experience.getCoverPhoto();
                experienceNumRating = experience.getNumRating();
            }
            // Only exactly 1 counts as active; 0, 2 or a negative value all render as inactive.
            experienceActive = experienceActiveInt == 1;
            // A null rating unboxes to 0 and is shown as "0.0"; a rating of 4.5 becomes "4.5".
            float avgRating = ViewDataBinding.safeUnbox(experienceAvgRating);
            coverPhotoEmpty = TextUtils.isEmpty(experienceCoverPhoto);
            // The review count goes through the resource format string, with the count boxed as an
            // Integer.
            reviewCountString = String.format(this.reviewCountText.getResources().getString(StringIds.reviewCountFormat), Integer.valueOf(experienceNumRating));

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= experienceActive ? 0x2a8L : 0x154L;
            }
            // Icon glyph, icon colour, status text and status colour all switch on the same flag,
            // so they always agree.
            verifiedIconString = this.verifiedIcon.getResources().getString(experienceActive ? StringIds.activeIcon : StringIds.inactiveIcon);
            statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, experienceActive ? ColorIds.active : ColorIds.inactive);
            // Either colour is resolved through the verified icon's own resources.
            verifiedIconColor = experienceActive ? ViewDataBinding.getColorFromResource(this.verifiedIcon, ColorIds.active) : ViewDataBinding.getColorFromResource(this.verifiedIcon, ColorIds.inactive);
            statusTextString = this.statusText.getResources().getString(experienceActive ? StringIds.statusActive : StringIds.statusInactive);
            avgRatingString = String.valueOf(avgRating);
            coverPhotoNotEmpty = !coverPhotoEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the placeholder icon shows only while there is no cover photo
            ViewBindingAdapters.setVisible(this.photoIcon, coverPhotoEmpty);
            // The load runs even when the cover photo is empty; the next visibility call hides the
            // view in that case.
            ViewBindingAdapters.loadImage(this.coverImage, experienceCoverPhoto);
            ViewBindingAdapters.setVisible(this.coverImage, coverPhotoNotEmpty);
            // Location text is built from the service and province ids, not from stored text.
            ViewBindingAdapters.bindDistrictProvince(this.locationText, experienceServiceId, experienceProvinceId);
            TextViewBindingAdapter.setText(this.titleText, experienceTitle);
            TextViewBindingAdapter.setText(this.ratingText, avgRatingString);
            TextViewBindingAdapter.setText(this.reviewCountText, reviewCountString);
            TextViewBindingAdapter.setText(this.verifiedIcon, verifiedIconString);
            this.verifiedIcon.setTextColor(verifiedIconColor);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            this.statusText.setTextColor(statusTextColor);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
