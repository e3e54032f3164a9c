/*
 * Shows a string in a label through a format string resource and hides the label when the string
 * is null or empty. The button, edit text and input layout are held by the base class. setText
 * stores the value, sets bit 0x1 under the lock and requests a rebind. executeBindings clears the
 * bits and rewrites the label on that bit or a full refresh (0x2).
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;

public class TextInputBinding2 extends TextInputBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // These ids go to slots 2, 3 and 4. The constructor casts the button, the edit text and the
    // input layout from slots 4, 3 and 2 in that order.
    viewIds.put(ViewIds.textInputLayoutOtp, 2);
    viewIds.put(ViewIds.editTextOtp, 3);
    viewIds.put(ViewIds.buttonConfirmOtp, 4);
  }

  private long dirtyFlags = -1L;

  private final android.widget.LinearLayout mboundView0;

  private final android.widget.TextView mboundView1;

  public TextInputBinding2(DataBindingComponent bindingComponent, View root) {
    // 5 slots: 0 and 1 from binding tags, 2 to 4 from the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private TextInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    // Only the two tagged views need their tags cleared; the id-mapped views carry none.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so the first pass writes the label even before setText is
        // called.
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  public void setText(String text) {
    // 77 is the id setVariable maps to this setter; the field is written before the bit is set.
    this.text = text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setText during binding schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String text = this.text;
    String formattedText;
    boolean hasText;

    if ((dirtyFlags & 0x3L) != 0) {
            boolean textEmpty = TextUtils.isEmpty(text);
            // The format resource is read from the label's resources on each pass; the text is
            // formatted even when it is empty, but the label is then hidden.
            formattedText = String.format(mboundView1.getResources().getString(StringIds.textFormat), text);
            hasText = !textEmpty;
    } else {
            formattedText = null;
            hasText = false;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, formattedText);
        ViewBindingAdapters.isVisible(this.mboundView1, hasText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; a non-String value fails on the cast.
    if (77 == variableId) {
      setText((String) variable);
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
