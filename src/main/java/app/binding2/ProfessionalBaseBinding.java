/*
 * Exposes a single container view and declares one bindable variable, the professional;
 * ProfessionalVaccinesBinding in this package implements it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;

public abstract class ProfessionalBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    protected Professional professional;

    protected ProfessionalBaseBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    /**
     * Null is accepted; ProfessionalVaccinesBinding then treats the vaccine list as empty.
     */
    public abstract void setProfessional(@Nullable Professional professional);


}
