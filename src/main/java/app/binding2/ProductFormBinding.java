/*
 * Binding for a form layout that only locates its views and binds no data: a count text, a radio
 * group with three radio buttons, a card with start and end time texts, and a submit button. It
 * declares no variables, so executeBindings just clears the dirty flag and setVariable rejects
 * every id. The only state is the single bit that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ProductFormBinding extends RadioFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedDateCountText, 1);
        sViewsWithIds.put(R.id.optionRadioGroup, 2);
        sViewsWithIds.put(R.id.fullBlockOption, 3);
        sViewsWithIds.put(R.id.partialTwoDayOption, 4);
        sViewsWithIds.put(R.id.partialOneDayOption, 5);
        sViewsWithIds.put(R.id.timePickerView, 6);
        sViewsWithIds.put(R.id.startTimeText, 7);
        sViewsWithIds.put(R.id.endTimeText, 8);
        // Nine views mapped by id fill slots 1 to 9 of the ten-slot array, and slot 0 is the root
        // layout, so every child is found by id.
        sViewsWithIds.put(R.id.submitBtn, 9);
    }
    
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProductFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 9, then
        // 6, then the radio buttons in slots 4 and 3, the group in 2, the radio button in 5, and
        // the texts in 8, 1 and 7.
        super(bindingComponent, root, 0, (MaterialButton) bindings[9], (MaterialCardView) bindings[6], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioGroup) bindings[2], (RadioButton) bindings[5], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear, because every child was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a pass only has to clear the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses; it keeps hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
