/*
 * Binds one PetType to a row. setPetType stores it, sets a dirty bit and asks for a rebind.
 * executeBindings then sets petImage's visibility from whether an image url is present and hands
 * the whole pet type to ViewBindingAdapters.bindPetType for the text view. mDirtyFlags is shared
 * between the setters and executeBindings under the binding's own lock.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class PetTypeBindingImpl extends PetTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView textView10;
    // state tracker: bit 0x1 = pet type changed, bit 0x2 = full rebind
    private long mDirtyFlags = -1L;
    public PetTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 slots, all found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PetTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        this.petImage.setTag(null);
        // The root row and the text view have no field in the superclass, so they are kept as
        // private fields here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10 = (TextView) bindings[2];
        this.textView10.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so visibility and text are set on the first pass.
        invalidateAll();
    }

    @Override
    public void setPetType(@Nullable PetType petType) {
        this.petType = petType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 76 is the id that setVariable accepts for the pet type.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter that runs mid-pass sets its bit
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PetType petType = this.petType;
        // Both 0x1 from setPetType and 0x2 from invalidateAll pass the 0x3 mask.
        long petTypeDirty = dirtyFlags & 0x3L;
        // the image is only shown when the pet type has an image url
        boolean hasImageUrl = petTypeDirty != 0L
                ? !TextUtils.isEmpty(petType != null ? petType.getImageUrl() : null)
                : false;

        // batch finished
        if (petTypeDirty != 0L) {
            // A null pet type, or a null or empty url, makes hasImageUrl false.
            ViewBindingAdapters.setVisible(this.petImage, hasImageUrl);
            // The pet type is passed as it is, null included.
            ViewBindingAdapters.bindPetType(this.textView10, petType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than OR-ing it in, because 0x2 already forces every
            // binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value that is not a PetType throws ClassCastException.
        if (76 == variableId) {
            setPetType((PetType) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }
}
