/*
 * Builds the calendar form binding from an inflated layout. The public constructor calls
 * mapBindings, which resolves the views into a 15-slot array; slot 0 is the root and slots 1 to 14
 * are filled through viewIdMap. The private constructor casts each slot into the base-class
 * fields. The layout declares no variables or expressions, so binding passes only clear the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.res.ViewIds;
public class CalendarFormBindingImpl extends CalendarFormBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot 0 is
     * the root, which is why mapBindings is asked for 15 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.scrollView, 1);
        viewIdMap.put(ViewIds.startLayout, 2);
        viewIdMap.put(ViewIds.input_test_brand, 3);
        viewIdMap.put(ViewIds.endLayout, 4);
        viewIdMap.put(ViewIds.endInput, 5);
        viewIdMap.put(ViewIds.text_received_date, 6);
        viewIdMap.put(ViewIds.calendarView, 7);
        viewIdMap.put(ViewIds.text_status, 8);
        viewIdMap.put(ViewIds.radio_status_yes, 9);
        viewIdMap.put(ViewIds.radio_status_no, 10);
        viewIdMap.put(ViewIds.text_images, 11);
        viewIdMap.put(ViewIds.recycler_photos, 12);
        viewIdMap.put(ViewIds.contentLayout, 13);
        viewIdMap.put(ViewIds.btn_submit, 14);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The initial value of -1 sets every bit, so a pending state is reported until the first
     * binding pass clears it.
     */
    private long dirtyFlags = -1L;

    public CalendarFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    /**
     * No expressions are bound, so a binding pass only marks this binding as clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    /**
     * Only a nonzero value matters here, since hasPendingBindings tests against zero and
     * executeBindings reads no bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * A slot holding a view of a different type than its cast throws ClassCastException here. For
     * example, slot 14 must be a MaterialButton.
     */
    private CalendarFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[14], (MaterialCalendarView) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (LinearLayout) bindings[13], (NestedScrollView) bindings[1], (RecyclerView) bindings[12], (MaterialRadioButton) bindings[9], (MaterialRadioButton) bindings[10], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried while it was mapped. setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    /**
     * No variables exist, so every id is rejected and false tells the caller it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The base was given 0 observed fields, so no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
