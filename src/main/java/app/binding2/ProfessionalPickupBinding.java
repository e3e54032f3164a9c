/*
 * Abstract binding that holds five views and eight nullable variables: price, enabled, distance,
 * pickup data, title, subtitle, professional and visible. Each variable has an abstract setter
 * that a concrete subclass implements to update the views.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ProductPickupData;
import com.dorrelix.android.mModels.Professional;
import com.google.android.material.button.MaterialButton;

public abstract class ProfessionalPickupBinding extends ViewDataBinding {

    protected ProfessionalPickupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton confirmButton
        , TextView titleText
        , RelativeLayout container
        , NestedScrollView scrollView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
    /**
     * The views are public and final, and each is set exactly once in the constructor.
     */
    public final MaterialButton confirmButton;
    public final TextView titleText;
    public final RelativeLayout container;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    /**
     * Price and distance are boxed Doubles, so null is a valid input apart from 0. Implementations
     * must handle it.
     */
    @Nullable
    protected Double price;
    public abstract void setPrice(@Nullable Double price);
    /**
     * enabled and visible are boxed Booleans, so each can be null as well as true or false.
     */
    @Nullable
    protected Boolean enabled;
    public abstract void setEnabled(@Nullable Boolean enabled);
    @Nullable
    protected Double distance;
    public abstract void setDistance(@Nullable Double distance);
    /**
     * The pickup data, title, subtitle and professional can also be null, and each is replaced
     * only through its setter.
     */
    @Nullable
    protected ProductPickupData pickupData;
    public abstract void setPickupData(@Nullable ProductPickupData pickupData);
    @Nullable
    protected String title;
    public abstract void setTitle(@Nullable String title);
    @Nullable
    protected String subtitle;
    public abstract void setSubtitle(@Nullable String subtitle);
    @Nullable
    protected Professional professional;
    public abstract void setProfessional(@Nullable Professional professional);
    @Nullable
    protected Boolean visible;
    public abstract void setVisible(@Nullable Boolean visible);

}
