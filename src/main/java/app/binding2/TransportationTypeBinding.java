package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.TransportationType;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 is selectedId, 0x2 is transportationType and 0x4 is a full rebind.
 * executeBindings reads and clears all of them in one pass.
 */
public class TransportationTypeBinding extends TransportationTypeItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  public TransportationTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private TransportationTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
        );
    this.container.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x4 alone is enough. Every mask in executeBindings
        // includes it, so both the checked state and the label are rebound.
        dirtyFlags = 0x4L;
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
  public void setTransportationType(TransportationType transportationType) {
    this.transportationType = transportationType;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setSelectedId(Integer selectedId) {
    this.selectedId = selectedId;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock. A setter that runs during binding then sets fresh bits
      // for the next pass and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer selectedId = this.selectedId;
    TransportationType transportationType = this.transportationType;
    boolean transportationTypeIsSelected = false;
    String transportationTypeNameTh = null;

    // A null transportationType reads as id 0 and a null selectedId unboxes to 0. So with both
    // null, the button is shown as checked.
    if ((dirtyFlags & 0x7L) != 0) {
        int selectedIdValue = ViewDataBinding.safeUnbox(selectedId);
        int transportationTypeId = transportationType != null ? transportationType.getId() : 0;
        if (transportationTypeId == selectedIdValue) {
            transportationTypeIsSelected = true;
        }
        // The name is reread only when the type or a full rebind is pending. A change to
        // selectedId alone leaves the label as it was.
        if ((dirtyFlags & 0x6L) != 0 && transportationType != null) {
            transportationTypeNameTh = transportationType.getNameTh();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.radioButton, transportationTypeIsSelected);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.radioButton, transportationTypeNameTh);
    }
  }
}
