/*
 * Drives a status screen from one nullable Boolean: setEnabled stores it, and executeBindings
 * later shows one of two buttons and a matching status string. Pending work is tracked in
 * mDirtyFlags under the instance lock. Setters and invalidateAll set bits in it. executeBindings
 * takes and clears the bits in one locked step, then writes the views outside the lock. The
 * constructor maps the inflated views into a slot array and passes the shared ones to
 * LoadingListBinding. It ends with invalidateAll so the first pass binds every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.R;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

public class BooleanStatusBindingImpl extends LoadingListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id rather than by binding tag; each id maps to its slot in the array filled
    // by mapBindings, so these slot numbers must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listRecycler, 4);
    sViewsWithIds.put(ViewIds.loadingIndicator, 5);
    sViewsWithIds.put(R.id.emptyWrapper, 6);
    sViewsWithIds.put(ViewIds.secondaryLayout, 7);
    sViewsWithIds.put(ViewIds.floatingButton, 8);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView statusText;

  public BooleanStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the slot count, one more than the highest index used below, which is 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BooleanStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton)bindings[3], (MaterialButton)bindings[2], (FloatingActionButton)bindings[8], (LinearLayout)bindings[6], (LinearLayout)bindings[7], (RecyclerView)bindings[4], (AVLoadingIndicatorView) bindings[5]);
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.button0.setTag(null);
    this.button1.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText = (TextView) bindings[1];
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending bits instead of adding to them; 0x2 alone still
        // passes the 0x3 test in executeBindings, so both buttons and the text are rewritten.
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
  public void setEnabled(@Nullable java.lang.Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 47 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    boolean isTrue = false;
    String statusTextResourcesGetStringStatusTextResourcesGetStringOptionsStatus = null;
    boolean isFalse = false;

    // Either bit 0x1 (enabled was set) or bit 0x2 (full rebind) is enough to recompute every value
    // below.
    if ((dirtyFlags & 0x3L) != 0) {

		// read ViewDataBinding.safeUnbox(enabled)
		isTrue = ViewDataBinding.safeUnbox(enabled);
		// safeUnbox turns a null enabled into false, so null behaves exactly like disabled; the
		// 0x8 and 0x4 bits go only into the local copy and nothing below reads them.
		if((dirtyFlags & 0x3L) != 0) {
			if(isTrue) {
					dirtyFlags |= 0x8L;
			}
			else {
					dirtyFlags |= 0x4L;
			}
		}

        // read !enabled
        isFalse = ViewDataBinding.safeUnbox(!isTrue);
		// read enabled ? @string/enabledStatus : @string/disabledStatus
		statusTextResourcesGetStringStatusTextResourcesGetStringOptionsStatus = ((isTrue) ? (statusText.getResources().getString(ResourceIds.enabledStatus)) : (statusText.getResources().getString(ResourceIds.disabledStatus)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Exactly one button is visible: enabled true shows button1 and hides button0, while false
      // or null shows button0, hides button1 and picks the disabled string.
      BindingAdapters.setVisible(this.button0, isFalse);
      BindingAdapters.setVisible(this.button1, isTrue);
      TextViewBindingAdapter.setText(this.statusText, statusTextResourcesGetStringStatusTextResourcesGetStringOptionsStatus);
    }
  }
  /**
   * Starting at all ones makes hasPendingBindings report true even before the constructor's
   * invalidateAll runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): null
      flag 2 (0x4L): enabled is false
      flag 3 (0x8L): enabled is true
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false so the caller knows this layout has no such variable; a
    // non-Boolean value for id 47 fails the cast and throws ClassCastException.
    if (47 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }
}
