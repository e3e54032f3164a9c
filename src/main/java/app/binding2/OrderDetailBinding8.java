/*
 * Abstract holder for an order detail layout that keeps public final references to its twenty-one
 * views. It leaves the two variables, an order and an expanded flag, to a subclass that implements
 * the setters and the rebinding. The constructor only forwards the binding component, root and
 * local field count to ViewDataBinding and stores each view; it reads nothing from the views
 * itself.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.ui.order.components.DestinationInfoCompose;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public abstract class OrderDetailBinding8 extends ViewDataBinding {

    public final LinearLayout headerRow;

    public final MaterialCardView card;

    public final ChipGroup tagGroup;

    public final DestinationInfoCompose destinationInfo;

    public final FontAwesome icon;

    public final ImageView pickupIcon;

    public final ImageView dropoffIcon;

    public final ImageView statusIcon;

    public final AppCompatImageView menuButton;

    public final LinearLayout detailsRow;

    public final ConstraintLayout container;

    public final FrameLayout frame;

    public final LinearLayout timeRow;

    public final LinearLayout priceRow;

    public final LinearLayout addressRow;

    public final RelativeLayout mapRow;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView priceText;

    public final TextView addressText;

    /**
     * Storage for the subclass's setOrder; null until a subclass assigns it.
     */
    protected Order mOrder;

    /**
     * Boxed, so it stays null until set; code that unboxes it must handle null.
     */
    protected Boolean mExpanded;

    /**
     * Arguments bind by position. Five LinearLayouts, three ImageViews and five TextViews share
     * types, so swapping two of a kind still compiles but wires the wrong view to a field.
     */
    protected OrderDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerRow, MaterialCardView card, ChipGroup tagGroup
        , DestinationInfoCompose destinationInfo, FontAwesome icon, ImageView pickupIcon
        , ImageView dropoffIcon, ImageView statusIcon, AppCompatImageView menuButton
        , LinearLayout detailsRow, ConstraintLayout container, FrameLayout frame
        , LinearLayout timeRow, LinearLayout priceRow, LinearLayout addressRow
        , RelativeLayout mapRow, TextView titleText, TextView dateText
        , TextView timeText, TextView priceText, TextView addressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRow = headerRow;
        this.card = card;
        this.tagGroup = tagGroup;
        this.destinationInfo = destinationInfo;
        this.icon = icon;
        this.pickupIcon = pickupIcon;
        this.dropoffIcon = dropoffIcon;
        this.statusIcon = statusIcon;
        this.menuButton = menuButton;
        this.detailsRow = detailsRow;
        this.container = container;
        this.frame = frame;
        this.timeRow = timeRow;
        this.priceRow = priceRow;
        this.addressRow = addressRow;
        this.mapRow = mapRow;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.addressText = addressText;
    }

    /**
     * Declared here so callers can bind any subclass through this type.
     */
    public abstract void setOrder(Order order);

    public abstract void setExpanded(Boolean expanded);
}
