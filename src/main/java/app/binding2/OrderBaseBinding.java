/*
 * Holds the status icon, two containers and the title and date texts of an order layout, plus a
 * protected order field. Unlike the other base bindings in this package, it declares no abstract
 * setter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;

public abstract class OrderBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * Protected so that a subclass can assign it and read it while binding.
     */
    protected Order order;

    protected OrderBaseBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView statusIcon,
        LinearLayout actionsContainer,
        LinearLayout detailsContainer,
        TextView titleText,
        TextView dateText) {
        // ViewDataBinding is built first; the five final view fields are then each assigned from
        // their arguments.
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.actionsContainer = actionsContainer;
        this.detailsContainer = detailsContainer;
        this.titleText = titleText;
        this.dateText = dateText;
    }


}
