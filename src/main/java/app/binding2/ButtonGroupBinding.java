/*
 * Binds one Boolean, confirmed, onto a confirmation layout. A true value shows the no button,
 * hides the right-hand container and gives the message the confirmed text and color, and false
 * does the reverse. setConfirmed, or setVariable with id 42, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and pushes
 * the values to the views. invalidateAll sets bit 0x2, which forces every binding to run, and the
 * constructor calls it so the first pass fills all views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ColorIds;
import app.res.ResourceIds;
import com.dorrelix.android.R;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class ButtonGroupBinding extends ConfirmButtonsBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    /**
     * Views that have an id but no binding expression: permissionButton lands in slot 4 of the
     * array that mapBindings fills, and the private constructor passes that slot to the superclass
     * as its first button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionButton, 4);
    }
    
    private final LinearLayout leftButtonContainer;
    
    private final LinearLayout rightButtonContainer;
    
    /**
     * Bit 0x1 means confirmed changed and 0x2 means rebind everything. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    
    public ButtonGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexed 0 to 4, which the private constructor reads back by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a change that arrives during
        // this pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean confirmed = this.confirmed;
        
        
        boolean confirmedUnboxed;
        int messageTextColor;
        String messageTextString;
        boolean confirmed0;
        
        
        // Either bit 0x1 or bit 0x2 means confirmed must be read again; safeUnbox turns a null
        // Boolean into false, so null renders the unconfirmed state.
        if ((dirtyFlags & 0x3L) != 0) {
            // read confirmed
            confirmedUnboxed = ViewDataBinding.safeUnbox(confirmed);
            if ((dirtyFlags & 0x3L) != 0) {
                if (confirmedUnboxed) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            messageTextColor = ViewDataBinding.getColorFromResource(messageText,
                    confirmedUnboxed ? ColorIds.confirmedColor : ColorIds.unconfirmedColor);
            messageTextString = messageText.getResources().getString(
                    confirmedUnboxed ? ResourceIds.confirmedText : ResourceIds.unconfirmedText);
            // read !confirmed
            confirmed0 = ViewDataBinding.safeUnbox(!confirmedUnboxed);
        } else {
            confirmedUnboxed = false;
            messageTextString = null;
            messageTextColor = 0;
            confirmed0 = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.noButton, confirmedUnboxed);
            BindingAdapters.setVisible(this.rightButtonContainer, confirmed0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextString);
            this.messageText.setTextColor(messageTextColor);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private ButtonGroupBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            );
        this.noButton.setTag(null);
        this.leftButtonContainer = (LinearLayout) bindings[0];
        this.leftButtonContainer.setTag(null);
        this.rightButtonContainer = (LinearLayout) bindings[2];
        this.rightButtonContainer.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (42 == variableId) {
            setConfirmed((Boolean) variable);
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
