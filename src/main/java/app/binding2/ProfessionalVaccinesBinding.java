/*
 * Binds a professional's vaccine summary. setProfessional stores the professional, marks bit 0x1
 * and requests a rebind. executeBindings then passes the whole professional to a summary adapter
 * for the count text, and gives the container true only when the professional's vaccine list has
 * entries. No ids are registered, so both views, the root container and the count text, are
 * matched from binding tags. The constructor ends with invalidateAll for the first full pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.ProfessionalVaccine;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import java.util.ArrayList;

public class ProfessionalVaccinesBinding extends ProfessionalBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Null because no view is looked up by id; mapBindings matches both slots by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final TextView vaccineCountText;

    /**
     * Bit 0x1 is professional and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ProfessionalVaccinesBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewsWithIds));
    }

    @Override
    public void setProfessional(@Nullable Professional professional) {
        this.professional = professional;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Professional professional = this.professional;
        ArrayList<ProfessionalVaccine> professionalProfessionalVaccines = null;
        int professionalProfessionalVaccinesSize = 0;
        boolean professionalProfessionalVaccinesSizeContainerViewGone = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null professional and a null list both count as size 0.
                if (professional != null) {
                    // read professional.professionalVaccines
                    professionalProfessionalVaccines = professional.getProfessionalVaccines();
                }


                // read professional.professionalVaccines?.size()
                professionalProfessionalVaccinesSize = professionalProfessionalVaccines != null ? professionalProfessionalVaccines.size() : 0;


                // read professional.professionalVaccines?.size() > 0
                professionalProfessionalVaccinesSizeContainerViewGone = professionalProfessionalVaccinesSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The adapter receives the professional itself, null included, not the computed
                // size.
                ViewBindingAdapters.setProfessionalVaccineSummary(this.vaccineCountText, professional);
                // Despite its name, the flag is true when the list is non-empty. For example, 3
                // vaccines give size 3 and true, while an empty or null list gives false.
                ViewBindingAdapters.setVisible(this.container, professionalProfessionalVaccinesSizeContainerViewGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies the 0x3 mask, so both views are rewritten on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfessionalVaccinesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.vaccineCountText = (TextView) bindings[1];
        this.vaccineCountText.setTag(null);
        // The count text is slot 1. The container is slot 0 and is assigned by the superclass, so
        // its tag can be cleared only after super returns.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 87 is the same id that ProfessionalInfoBinding uses for its professional; any other id
        // returns false.
        if (87 == variableId) {
            setProfessional((Professional) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
