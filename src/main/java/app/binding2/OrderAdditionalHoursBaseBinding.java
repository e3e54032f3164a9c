/*
 * Exposes three action buttons, three linear containers and a total text for an additional-hours
 * editor. It declares one bindable variable, additionalHours, whose setter a concrete subclass
 * implements. Every view reference is final and is set once in the constructor, after
 * ViewDataBinding has registered the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.google.android.material.button.MaterialButton;

public abstract class OrderAdditionalHoursBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton removeButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final LinearLayout hoursContainer;

    @NonNull
    public final TextView totalText;

    /**
     * Protected so the subclass's binding pass can read it; it may be null because
     * setAdditionalHours accepts null.
     */
    protected OrderAdditionalHours additionalHours;

    protected OrderAdditionalHoursBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MaterialButton addButton,
        MaterialButton removeButton,
        MaterialButton saveButton,
        LinearLayout leftContainer,
        LinearLayout rightContainer,
        LinearLayout hoursContainer,
        TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.saveButton = saveButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.hoursContainer = hoursContainer;
        this.totalText = totalText;
    }

    /**
     * The concrete subclass decides which of the buttons, containers or the total text change when
     * this value is set.
     */
    public abstract void setAdditionalHours(@Nullable OrderAdditionalHours additionalHours);


}
