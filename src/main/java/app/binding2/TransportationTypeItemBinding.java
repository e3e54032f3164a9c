/*
 * Holds a container and a radio button for one transportation type row, with two nullable inputs:
 * the row's type and a selected id. Subclasses implement both setters; nothing here compares the
 * two values or checks the radio button.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.TransportationType;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class TransportationTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialRadioButton radioButton;

    protected @Nullable TransportationType transportationType;
    /**
     * Boxed, so it can hold null as well as any int id.
     */
    protected @Nullable Integer selectedId;

    protected TransportationTypeItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull LinearLayout container,
        @NonNull MaterialRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.radioButton = radioButton;
    }
    public abstract void setTransportationType(@Nullable TransportationType TransportationType);

    /**
     * Both setters accept null, and this class stores neither value itself.
     */
    public abstract void setSelectedId(@Nullable Integer SelectedId);

}
