package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows either the primary or the secondary button, plus a label, depending on the confirmed flag.
 */
public class ToggleButtonsBinding extends ActionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id at slot 4. Slots 0 to 3 are tagged views, hence 5 slots.
        sViewsWithIds.put(ViewIds.imageView, 4);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;

    public ToggleButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToggleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the primary button and slot 2 is the secondary one; swapping them would invert
        // which button shows when confirmed.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[4]
            );
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setConfirmed(@Nullable Boolean Confirmed) {
        this.mConfirmed = Confirmed;
        synchronized(this) {
            // Bit 0x1 marks a new confirmed value and invalidateAll uses 0x2; the 0x3 mask rebinds
            // on either.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean confirmed = mConfirmed;
        String stringLabelResourceStringVerified = null;
        boolean isNullable = false;
        boolean unboxed = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null confirmed value unboxes to false and is treated as unconfirmed.
            isNullable = ViewDataBinding.safeUnbox(confirmed);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNullable ? 0x8L : 0x4L;
            }
            stringLabelResourceStringVerified = this.label.getResources().getString(isNullable ? StringIds.confirmedLabel : StringIds.unconfirmedLabel);
            // This is always the negation of the flag, so exactly one of the two buttons is passed
            // true. Example: confirmed true shows the primary button and the confirmed label,
            // while false or null shows the secondary button and the unconfirmed label.
            unboxed = ViewDataBinding.safeUnbox(!isNullable);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.mPrimaryButton, isNullable);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.mSecondaryButton, unboxed);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, stringLabelResourceStringVerified);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
