/*
 * Declares the views and the four bound variables (count, expanded state, order detail and index)
 * of an order detail screen. A subclass passes every view to the constructor once, in a fixed
 * order, and implements the four abstract setters. Those setters are the only path by which the
 * protected m-fields change, and only mExpanded is exposed for reading, through getExpanded. The
 * views include an included layout's binding, summarySection, alongside plain views, buttons,
 * icons, a RecyclerView, a scroll container and a swipe-refresh container.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class OrderDetailBinding extends ViewDataBinding {
    /**
     * The m-prefixed fields are the bound variables. They are boxed types, so each is null until
     * its setter stores a value.
     */
    protected Integer mCount;
    protected ResponseOrderDetail mOrderDetail;
    protected Boolean mExpanded;
    protected Integer mIndex;
    /**
     * Every public view field is final and set only in the constructor, so callers can hold these
     * references for the binding's lifetime.
     */
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonConfirm;
    public final MaterialButton buttonPositive;
    public final MaterialButton buttonPositive1;
    public final MaterialButton buttonPositive2;
    public final FontAwesome fontIcon;
    public final ChipGroup chip;
    public final FontAwesomeSolid fSolid1;
    public final FontAwesome iconMain;
    public final FontAwesomeSolid icon_badge;
    public final FontAwesomeSolid solidIcon;
    public final LinearLayout layoutAction;
    public final LinearLayout layoutBody;
    public final LinearLayout layoutBody2;
    public final LinearLayout layoutBody3;
    public final LinearLayout layoutExtra;
    public final LinearLayout layoutHour;
    public final LinearLayout layoutPricing;
    public final RelativeLayout layoutBody1;
    public final LinearLayout layoutProdExtra;
    public final LinearLayout layoutProdExtra1;
    /**
     * summarySection is the binding of an included layout, not a View. Its own views are reached
     * through it.
     */
    public final AiSummaryBaseBinding summarySection;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutBottom1;
    public final LinearLayout layoutBottom2;
    public final RecyclerView rvMain;
    public final AVLoadingIndicatorView loadingIndicator;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textDate;
    public final TextView textDate1;
    public final TextView textPrice;
    public final TextView textPrice1;
    public final TextView textSpeciality;
    public final TextView textSpeciality1;
    public final TextView textSubtitle;
    public final TextView textSubtitle1;

    /**
     * Can return null, because mExpanded is a Boolean that has not been set yet until setExpanded is
     * called.
     */
    public Boolean getExpanded() {
        return mExpanded;
    }

    /**
     * setCount and setIndex both take an Integer, so the type system cannot catch an index passed
     * to setCount; pass them by name.
     */
    public abstract void setCount(Integer num);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setOrderDetail(ResponseOrderDetail orderDetail);

    public abstract void setIndex(Integer num);

    /**
     * Every argument is positional and many share a type, such as the many LinearLayouts and
     * TextViews. Swapping two of them still compiles but assigns views to the wrong fields, so a
     * new argument must be added here and at every call site at the same position.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonCancel, MaterialButton buttonConfirm, MaterialButton buttonPositive, MaterialButton buttonPositive1, MaterialButton buttonPositive2, FontAwesome fontIcon, ChipGroup chip, FontAwesomeSolid fSolid1, FontAwesome iconMain, FontAwesomeSolid icon_badge, FontAwesomeSolid solidIcon, LinearLayout layoutAction, LinearLayout layoutBody, LinearLayout layoutBody2, LinearLayout layoutBody3, LinearLayout layoutExtra, LinearLayout layoutHour, LinearLayout layoutPricing, RelativeLayout layoutBody1, LinearLayout layoutProdExtra, LinearLayout layoutProdExtra1, AiSummaryBaseBinding layoutMap, LinearLayout layoutBottom, LinearLayout layoutBottom1, LinearLayout layoutBottom2, RecyclerView rvMain, AVLoadingIndicatorView loadingIndicator, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textDate, TextView textDate1, TextView textPrice, TextView textPrice1, TextView textSpeciality, TextView textSpeciality1, TextView textSubtitle, TextView textSubtitle1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.buttonPositive = buttonPositive;
        this.buttonPositive1 = buttonPositive1;
        this.buttonPositive2 = buttonPositive2;
        this.fontIcon = fontIcon;
        this.chip = chip;
        this.fSolid1 = fSolid1;
        this.iconMain = iconMain;
        this.icon_badge = icon_badge;
        this.solidIcon = solidIcon;
        this.layoutAction = layoutAction;
        this.layoutBody = layoutBody;
        this.layoutBody2 = layoutBody2;
        this.layoutBody3 = layoutBody3;
        this.layoutExtra = layoutExtra;
        this.layoutHour = layoutHour;
        this.layoutPricing = layoutPricing;
        this.layoutBody1 = layoutBody1;
        this.layoutProdExtra = layoutProdExtra;
        this.layoutProdExtra1 = layoutProdExtra1;
        // The argument named layoutMap is stored in summarySection; callers that look for a
        // layoutMap field will find it here.
        this.summarySection = layoutMap;
        this.layoutBottom = layoutBottom;
        this.layoutBottom1 = layoutBottom1;
        this.layoutBottom2 = layoutBottom2;
        this.rvMain = rvMain;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textDate = textDate;
        this.textDate1 = textDate1;
        this.textPrice = textPrice;
        this.textPrice1 = textPrice1;
        this.textSpeciality = textSpeciality;
        this.textSpeciality1 = textSpeciality1;
        this.textSubtitle = textSubtitle;
        this.textSubtitle1 = textSubtitle1;
    }
}
