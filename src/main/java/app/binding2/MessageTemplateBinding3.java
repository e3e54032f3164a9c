/*
 * Binds one MessageTemplate onto a template editor layout: the body input shows the template's
 * message, and the first row is visible only while a template is set. setMessageTemplate, or
 * setVariable with id 57, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the object lock and writes both views when bit
 * 0x1 or the invalidate-all bit 0x2 is set. The constructor calls invalidateAll, so the first pass
 * fills the views even before any template is supplied.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ViewIds;
import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MessageTemplateBinding3 extends MessageTemplateBinding2 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    /**
     * Seven views that carry ids but no expressions, placed in slots 3 to 9 of the binding array;
     * the private constructor hands them to the superclass by these positions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.templateHeader, 3);
        sViewsWithIds.put(ViewIds.backButton, 4);
        sViewsWithIds.put(ViewIds.templateInputLayout, 5);
        sViewsWithIds.put(ViewIds.templateTitle, 6);
        sViewsWithIds.put(ViewIds.templateActions, 7);
        sViewsWithIds.put(ViewIds.cancelButton, 8);
        sViewsWithIds.put(ViewIds.saveButton, 9);
    }
    
    private final RelativeLayout rootLayout;
    
    /**
     * Bit 0x1 means messageTemplate changed and bit 0x2 means rebind all. Starting at -1 keeps
     * pending bindings reported until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    
    
    public MessageTemplateBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setMessageTemplate(MessageTemplate messageTemplate) {
        this.messageTemplate = messageTemplate;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTemplate messageTemplate = this.messageTemplate;
        
        
        String messageTemplateMessage = null;
        boolean messageTemplateNull = false;
        
        
        // With a null template the message stays null and the row flag stays false, so the input
        // is cleared and the first row hidden, as happens right after construction.
        if ((dirtyFlags & 0x3L) != 0) {
            if (messageTemplate != null) {
                // read messageTemplate.message
                messageTemplateMessage = messageTemplate.getMessage();
            }
            
            // read messageTemplate != null
            messageTemplateNull = messageTemplate != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bodyInput, messageTemplateMessage);
            BindingAdapters.setVisible(this.firstRow, messageTemplateNull);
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
    /**
     * Slot 0 is the root RelativeLayout, 1 the body input and 2 the first row, the three views
     * this class touches directly; setRootTag records this binding on root.
     */
    private MessageTemplateBinding3(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontAwesome) bindings[4]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[6]
            , (MaterialButton) bindings[9]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            );
        this.bodyInput.setTag(null);
        this.firstRow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setMessageTemplate((MessageTemplate) variable);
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
