/*
 * Collects the views of a pre-booking detail screen: three action buttons, a tag chip group, an
 * icon, header, action and footer containers, a loading indicator, a scroll view, a swipe-refresh
 * layout, a card and a status text. It declares four bindable variables: the detail response, the
 * pre-booking, a quantity and a paid flag. Concrete subclasses implement the four setters. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * fixes every view reference.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mResponses.ResponsePreBookingDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class PreBookingBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final FontAwesome iconView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView statusText;

    /**
     * The detail response and the pre-booking are separate variables with separate setters, so
     * each can be set on its own; all four variables may be null.
     */
    protected ResponsePreBookingDetail preBookingDetail;

    protected PreBooking preBooking;

    /**
     * quantity and paid are boxed, so binding code that unboxes them must cover null;
     * ViewDataBinding.safeUnbox maps null to 0 and false.
     */
    protected Integer quantity;

    protected Boolean paid;

    protected PreBookingBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton cancelButton,
        MaterialButton confirmButton,
        MaterialButton editButton,
        ChipGroup tagGroup,
        FontAwesome iconView,
        LinearLayout actionContainer,
        RelativeLayout headerContainer,
        LinearLayout footerContainer,
        AVLoadingIndicatorView loadingIndicator,
        NestedScrollView scrollView,
        SwipeRefreshLayout refreshLayout,
        MaterialCardView card,
        TextView statusText) {
        // ViewDataBinding must be constructed first; the thirteen view fields are final, and each
        // receives its argument exactly once.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.editButton = editButton;
        this.tagGroup = tagGroup;
        this.iconView = iconView;
        this.actionContainer = actionContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.card = card;
        this.statusText = statusText;
    }

    public abstract void setPreBookingDetail(@Nullable ResponsePreBookingDetail preBookingDetail);


    public abstract void setPreBooking(@Nullable PreBooking preBooking);


    public abstract void setQuantity(@Nullable Integer quantity);


    public abstract void setPaid(@Nullable Boolean paid);


}
