/*
 * Holds the views of a professional profile screen that other code drives: action buttons, a name
 * input, avatar, header card, containers, scroll view, overlay, five lists, a loading indicator,
 * an availability switch, many text views, and a bio input with its label and counter. The
 * constructor receives the views in a fixed order and stores each in a public final field.
 * setProfessional is left to a subclass, and the protected professional field is the model slot.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Professional;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ProfessionalProfileBinding extends ViewDataBinding {

    /**
     * No listener is attached in this class; click handlers for the save, cancel and edit buttons
     * have to be set by whoever holds the binding.
     */
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton editButton;
    /**
     * The name input and nameText further down are separate views, and nothing here copies text
     * from one to the other.
     */
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final AppCompatImageView avatarBadge;
    @NonNull
    public final MaterialCardView headerCard;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final LinearLayout contactContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final FrameLayout overlayContainer;
    /**
     * A RecyclerView shows rows only once it has an adapter and a layout manager, and this class
     * sets neither on any of its five lists.
     */
    @NonNull
    public final RecyclerView servicesList;
    @NonNull
    public final RecyclerView certificatesList;
    @NonNull
    public final RecyclerView languagesList;
    @NonNull
    public final RecyclerView educationList;
    @NonNull
    public final RecyclerView availabilityList;
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    /**
     * The switch is exposed without a listener, and its checked state is not tied to professional
     * by this class.
     */
    @NonNull
    public final MaterialSwitch availabilitySwitch;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewCountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView experienceText;
    @NonNull
    public final TextView aboutText;
    /**
     * The bio layout, its label and its counter are three separate views; nothing here counts
     * characters into the counter.
     */
    @NonNull
    public final TextInputLayout bioInputLayout;
    @NonNull
    public final TextView bioLabel;
    @NonNull
    public final TextView bioCounter;
    @NonNull
    public final TextView emptyStateText;

    /**
     * Nothing in this class reads or writes this field.
     */
    protected Professional professional;

    /**
     * Parameters arrive in the same order as the assignments below. A subclass that passes two
     * same-typed views swapped still compiles, but each view lands in the other's field, so the
     * argument order must match.
     */
    protected ProfessionalProfileBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull MaterialButton saveButton,
        @NonNull MaterialButton cancelButton,
        @NonNull MaterialButton editButton,
        @NonNull TextInputEditText nameInput,
        @NonNull ImageView avatarImage,
        @NonNull AppCompatImageView avatarBadge,
        @NonNull MaterialCardView headerCard,
        @NonNull LinearLayout detailsContainer,
        @NonNull LinearLayout contactContainer,
        @NonNull NestedScrollView scrollView,
        @NonNull FrameLayout overlayContainer,
        @NonNull RecyclerView servicesList,
        @NonNull RecyclerView certificatesList,
        @NonNull RecyclerView languagesList,
        @NonNull RecyclerView educationList,
        @NonNull RecyclerView availabilityList,
        @NonNull AVLoadingIndicatorView loadingIndicator,
        @NonNull MaterialSwitch availabilitySwitch,
        @NonNull TextView nameText,
        @NonNull TextView titleText,
        @NonNull TextView ratingText,
        @NonNull TextView reviewCountText,
        @NonNull TextView statusText,
        @NonNull TextView phoneText,
        @NonNull TextView emailText,
        @NonNull TextView ageText,
        @NonNull TextView experienceText,
        @NonNull TextView aboutText,
        @NonNull TextInputLayout bioInputLayout,
        @NonNull TextView bioLabel,
        @NonNull TextView bioCounter,
        @NonNull TextView emptyStateText) {
        // Java requires the base constructor first, so the view fields are still unset while it
        // runs.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.editButton = editButton;
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.avatarBadge = avatarBadge;
        this.headerCard = headerCard;
        this.detailsContainer = detailsContainer;
        this.contactContainer = contactContainer;
        this.scrollView = scrollView;
        this.overlayContainer = overlayContainer;
        this.servicesList = servicesList;
        this.certificatesList = certificatesList;
        this.languagesList = languagesList;
        this.educationList = educationList;
        this.availabilityList = availabilityList;
        this.loadingIndicator = loadingIndicator;
        this.availabilitySwitch = availabilitySwitch;
        this.nameText = nameText;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.statusText = statusText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.ageText = ageText;
        this.experienceText = experienceText;
        this.aboutText = aboutText;
        this.bioInputLayout = bioInputLayout;
        this.bioLabel = bioLabel;
        this.bioCounter = bioCounter;
        this.emptyStateText = emptyStateText;
    }
    /**
     * Implementations must handle a null Professional.
     */
    public abstract void setProfessional(@Nullable Professional Professional);

}
