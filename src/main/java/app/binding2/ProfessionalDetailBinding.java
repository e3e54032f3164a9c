/*
 * Declares the view handles and bindable inputs for a professional detail screen: header, avatar
 * views, chips, cards, five recycler lists, two shimmer layouts, a swipe-to-refresh wrapper and
 * several text lines. Every view is passed once through the constructor and held in a public final
 * field that callers reach directly. The bindable fields hold a Professional, three boxed counts
 * and four raw lists. The abstract setters leave to the implementing class how each value is
 * stored and shown.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public abstract class ProfessionalDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton bookButton;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final MaterialCardView ratingCard;

  /**
   * Three separate chips and a ChipGroup are held as distinct fields; nothing here ties the chips
   * to the group.
   */
  @NonNull
  public final Chip tagChip;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final Chip skillChip;

  @NonNull
  public final Chip areaChip;

  /**
   * The four FontAwesomeSolid icons are held separately from the two declared further down,
   * starIconSmall and clockIcon.
   */
  @NonNull
  public final FontAwesomeSolid verifiedIcon;

  @NonNull
  public final FontAwesomeSolid starIcon;

  @NonNull
  public final FontAwesomeSolid phoneIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final MaterialCardView serviceCard;

  @NonNull
  public final MaterialCardView areaCard;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Five RecyclerView fields are held; their adapters and layout managers are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView serviceRecycler;

  @NonNull
  public final RecyclerView reviewRecycler;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final RecyclerView skillRecycler;

  @NonNull
  public final TextView summaryText;

  /**
   * Two shimmer layouts are held side by side; starting or stopping them is up to the code that
   * uses this binding.
   */
  @NonNull
  public final ShimmerFrameLayout topShimmer;

  @NonNull
  public final ShimmerFrameLayout bottomShimmer;

  /**
   * The refresh wrapper is exposed so a caller can attach its own refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FontAwesomeSolid starIconSmall;

  @NonNull
  public final FontAwesomeSolid clockIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * photoCount, ratingValue and reviewCount are boxed Integers that may be null, so any code
   * reading them must handle null before unboxing.
   */
  @Bindable
  protected Integer photoCount;

  /**
   * The lists use the raw ArrayList type, so element types are not checked at compile time; a
   * wrong element type only shows up when an item is read and cast.
   */
  @Bindable
  protected ArrayList serviceList;

  @Bindable
  protected Integer ratingValue;

  @Bindable
  protected Integer reviewCount;

  @Bindable
  protected ArrayList reviewList;

  /**
   * The one model object among the bindable fields; the counts and lists sit beside it as separate
   * values.
   */
  @Bindable
  protected Professional professional;

  @Bindable
  protected ArrayList photoList;

  @Bindable
  protected ArrayList tagList;

  /**
   * Takes forty views in a fixed order and stores each unchanged, with no null checks; since many
   * share a type, swapping two same-typed arguments compiles but leaves a field holding the wrong
   * view.
   */
  protected ProfessionalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView nameText, MaterialButton bookButton,
      MaterialCardView profileCard, MaterialCardView ratingCard, Chip tagChip, ChipGroup tagGroup,
      Chip skillChip, Chip areaChip, FontAwesomeSolid verifiedIcon, FontAwesomeSolid starIcon,
      FontAwesomeSolid phoneIcon, ImageView avatarImage, AppCompatImageView avatarView,
      RelativeLayout headerLayout, LinearLayout infoLayout, LinearLayout reviewLayout,
      NestedScrollView scrollContainer, LinearLayout photoLayout, MaterialCardView serviceCard,
      MaterialCardView areaCard, LinearLayout listLayout, RecyclerView serviceRecycler,
      RecyclerView reviewRecycler, RecyclerView photoRecycler, RecyclerView tagRecycler,
      RecyclerView skillRecycler, TextView summaryText, ShimmerFrameLayout topShimmer,
      ShimmerFrameLayout bottomShimmer, SwipeRefreshLayout refreshLayout,
      FontAwesomeSolid starIconSmall, FontAwesomeSolid clockIcon, TextView priceText,
      TextView distanceText, TextView dateText, TextView timeText, TextView addressText,
      TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.nameText = nameText;
    this.bookButton = bookButton;
    this.profileCard = profileCard;
    this.ratingCard = ratingCard;
    this.tagChip = tagChip;
    this.tagGroup = tagGroup;
    this.skillChip = skillChip;
    this.areaChip = areaChip;
    this.verifiedIcon = verifiedIcon;
    this.starIcon = starIcon;
    this.phoneIcon = phoneIcon;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.reviewLayout = reviewLayout;
    this.scrollContainer = scrollContainer;
    this.photoLayout = photoLayout;
    this.serviceCard = serviceCard;
    this.areaCard = areaCard;
    this.listLayout = listLayout;
    this.serviceRecycler = serviceRecycler;
    this.reviewRecycler = reviewRecycler;
    this.photoRecycler = photoRecycler;
    this.tagRecycler = tagRecycler;
    this.skillRecycler = skillRecycler;
    this.summaryText = summaryText;
    this.topShimmer = topShimmer;
    this.bottomShimmer = bottomShimmer;
    this.refreshLayout = refreshLayout;
    this.starIconSmall = starIconSmall;
    this.clockIcon = clockIcon;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * Setter names differ from the field names, for example setServices and serviceList, so which
   * field each setter writes is decided by the implementing class.
   */
  public abstract void setServices(@Nullable ArrayList services);

  public abstract void setPhotoCount(@Nullable Integer photoCount);

  /**
   * Takes a nullable Integer, so a rating may be cleared by passing null.
   */
  public abstract void setRating(@Nullable Integer rating);

  public abstract void setReviewCount(@Nullable Integer reviewCount);

  public abstract void setReviews(@Nullable ArrayList reviews);

  public abstract void setPhotos(@Nullable ArrayList photos);

  /**
   * The only setter taking a model type; the others take counts or raw lists.
   */
  public abstract void setProfessional(@Nullable Professional professional);

  public abstract void setTags(@Nullable ArrayList tags);
}
