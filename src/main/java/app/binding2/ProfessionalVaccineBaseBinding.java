/*
 * Exposes a container and a recycler view for one professional-vaccine entry, and declares the
 * professionalVaccine variable, which ProfessionalVaccineItemBinding in this package implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ProfessionalVaccine;

public abstract class ProfessionalVaccineBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    protected ProfessionalVaccine professionalVaccine;

    protected ProfessionalVaccineBaseBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout container,
        RecyclerView recyclerView) {
        // ViewDataBinding is built first; the two final view fields are then assigned from the
        // arguments.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setProfessionalVaccine(@Nullable ProfessionalVaccine professionalVaccine);


}
