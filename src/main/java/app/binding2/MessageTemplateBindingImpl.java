package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mUtilities.FontAwesome;

/**
 * Shows a MessageTemplate's message text. The template icon is handed to the base class and is
 * never written here.
 */
public class MessageTemplateBindingImpl extends MessageTemplateBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are the container and message text found by tag, so the icon takes slot 2.
    sViewsWithIds.put(ViewIds.templateIcon, 2);
  }

  @NonNull
  private final TextView messageText;

  public MessageTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 must cover slot indices 0–2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MessageTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FontAwesome)bindings[2], (RelativeLayout)bindings[0]);
    this.container.setTag(null);
    this.messageText = (TextView) bindings[1];
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 passes the 0x3 check by itself, so any pending 0x1 is covered.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public void setMessageTemplate(@Nullable MessageTemplate messageTemplate) {
    this.messageTemplate = messageTemplate;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setter call made during this bind marks the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    MessageTemplate messageTemplate = this.messageTemplate;
    String messageText = null;

    if ((dirtyFlags & 0x3L) != 0) {

		// Stays null for a null template, and null is then passed to setText.
		String message1 = null;

		if (messageTemplate != null) {
			// read messageTemplate.message
			message1 = messageTemplate.getMessage();
		}

			messageText = message1;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, messageText);
    }
  }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll. Any nonzero value means a rebind is
   * pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): messageTemplate
      flag 1 (0x2L): null
    flag mapping end*/
}
