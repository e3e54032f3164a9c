/*
 * Holds an icon, three relative-layout rows, three frame containers and a title text for a
 * professional detail layout. It declares four bindable variables: the professional, plus a
 * latitude, longitude and address that are given separately from it. Subclasses implement the four
 * setters and decide which rows and containers reflect them.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesome;

public abstract class ProfessionalDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final FontAwesome iconView;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final FrameLayout thirdContainer;

    @NonNull
    public final TextView titleText;

    protected Professional professional;

    /**
     * Latitude and longitude are boxed Doubles and may be null. Code that unboxes them must cover
     * that case, because unboxing null throws NullPointerException.
     */
    protected Double latitude;

    protected Double longitude;

    protected String address;

    protected ProfessionalDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
        FontAwesome iconView,
        RelativeLayout firstRow,
        RelativeLayout secondRow,
        RelativeLayout thirdRow,
        FrameLayout firstContainer,
        FrameLayout secondContainer,
        FrameLayout thirdContainer,
        TextView titleText) {
        // super comes first; the eight final view fields are then assigned one to one from the
        // arguments.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.titleText = titleText;
    }

    public abstract void setProfessional(@Nullable Professional professional);


    public abstract void setLatitude(@Nullable Double latitude);


    public abstract void setLongitude(@Nullable Double longitude);


    public abstract void setAddress(@Nullable String address);


}
