/*
 * Binds a Professional to a contact form. setProfessional stores the model, sets dirty bit 1,
 * notifies property 87 and requests a rebind. executeBindings writes the post address into the
 * input. It also formats the first and last name into the title and the phone into its own text,
 * and shows the root only when a professional is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIds;
import app.res.ViewIds;
public class ProfessionalFormBindingImpl extends ProfessionalFormBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the layout and the button are found by id, in slots 4 and 5. The root, the two text
        // views and the input in slots 0 to 3 come from the layout's bound views, which gives six
        // slots.
        viewIdMap.put(ViewIds.layout_post_address, 4);
        viewIdMap.put(ViewIds.button_submit, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
	@NonNull
    private final TextView phoneView;
    /**
     * The constructor's invalidateAll replaces this value before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public ProfessionalFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void setProfessional(@Nullable Professional professional) {
        this.professional = professional;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // 87 matches the id accepted in setVariable for this variable.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so updates made during the pass schedule
        // a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String phoneFormat;
        String name;
        String address;
        String titleFormat;
        Professional professional = this.professional;
        String firstname = null;

        // The masked value is nonzero after setProfessional (bit 1) or invalidateAll (bit 2). It
        // gates both the computation and the writes to the views.
        long dirtyLong = dirtyFlags & 3L;
        boolean visible = false;
        if (dirtyLong != 0) {
            String phone;
            if (professional != null) {
                address = professional.getPostAddress();
                firstname = professional.getFirstnameTh();
                name = professional.getLastnameTh();
				phone = professional.getPhone();
            } else {
                address = null;
                name = null;
				phone = null;
            }
            // The root is shown only for a non-null professional. Otherwise visible keeps its
            // default of false.
            if (professional != null) {
                visible = true;
            }
            // Plain string concatenation turns null into "null". For a null professional, the
            // title argument becomes "null null" while the root is hidden. Names A and B give "A
            // B".
            String middleName = firstname + " ";
            // A null phone is passed to String.format as is. What it prints depends on the
            // phoneFormat resource.
            phoneFormat = String.format(phoneView.getResources().getString(ResourceIds.phoneFormat), phone);
            firstname = middleName + name;
            titleFormat = String.format(titleView.getResources().getString(ResourceIds.nameFormat), firstname);
        } else {
            address = null;
            name = null;
            phoneFormat = null;
			titleFormat = null;
        }

        if (dirtyLong != 0) {
            // The input receives the post address, even though the field is named nameInput.
            TextViewBindingAdapter.setText(this.nameInput, address);
            // Hides the whole root layout when no professional is set.
            BindingAdapters.setVisible(this.rootLayout, visible);
            TextViewBindingAdapter.setText(this.titleView, titleFormat);
            TextViewBindingAdapter.setText(this.phoneView, phoneFormat);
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
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProfessionalFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nameInput in slot 3 is not in viewIdMap, so it is one of the layout's bound views. That
        // is why its tag is cleared just below.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (TextInputEditText) bindings[3], (TextInputLayout) bindings[4]);
        this.nameInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.phoneView = (TextView) bindings[2];
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 87. It returns true after delegating to setProfessional, and false for
        // any other id.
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
