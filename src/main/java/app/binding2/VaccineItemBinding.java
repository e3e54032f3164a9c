/*
 * Binds a Vaccine to a form layout whose only data-driven view is titleText. The calendar, input,
 * error texts, photo list and submit button are just exposed to the base class. setVaccine sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings shows the vaccine's name, or a default
 * string resource when no vaccine is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Vaccine;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class VaccineItemBinding
  extends VaccineBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;
  
  static
  {
    // Ten views are found by id at indices 2 to 11; index 0 is the tagged root layout and index 1
    // the tagged title text.
    viewsWithIds.put(ViewIds.contentLayout, 2);
    viewsWithIds.put(ViewIds.inputLayout, 3);
    viewsWithIds.put(ViewIds.positionInput, 4);
    viewsWithIds.put(ViewIds.vaccineErrorText, 5);
    viewsWithIds.put(ViewIds.receivedDateErrorText, 6);
    viewsWithIds.put(ViewIds.receivedDateCalendar, 7);
    viewsWithIds.put(ViewIds.photosErrorText, 8);
    viewsWithIds.put(ViewIds.photoList, 9);
    viewsWithIds.put(ViewIds.buttonLayout, 10);
    viewsWithIds.put(ViewIds.submitButton, 11);
  }
  
  public VaccineItemBinding(DataBindingComponent bindingComponent, View root)
  {
    // Twelve slots cover the two tagged views and the ten mapped ones.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  
  private VaccineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (MaterialButton)bindings[11], (MaterialCalendarView)bindings[7], (TextInputEditText)bindings[4], (TextInputLayout)bindings[3], (LinearLayout)bindings[10], (NestedScrollView)bindings[2], (RecyclerView)bindings[9], (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[6]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setVaccine(Vaccine vaccine)
  {
    this.vaccine = vaccine;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    String vaccine = null;
    String name = null;
    boolean hasVaccine = false;
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The field is read after the flags are cleared, so the latest vaccine set before this point
    // is the one shown.
    Vaccine vaccineGetResourcesGetStringResourceIdsTextStep3String = this.vaccine;
    if ((dirtyFlags & 0x3) != 0L) {
      if (vaccineGetResourcesGetStringResourceIdsTextStep3String != null) {
        hasVaccine = true;
      }
    }
    // 0x8 and 0x4 record the chosen branch only in the local copy, and 0x8 lets the name be read
    // below.
    if ((dirtyFlags & 0x3) != 0L) {
      if (hasVaccine) {
        dirtyFlags |= 0x8;
      } else {
        dirtyFlags |= 0x4;
      }
    }
    if ((dirtyFlags & 0x8) != 0L)
    {
      vaccine = vaccineGetResourcesGetStringResourceIdsTextStep3String != null ? vaccineGetResourcesGetStringResourceIdsTextStep3String.getName() : null;
    }
    if ((dirtyFlags & 0x3) != 0L) {
      if (hasVaccine) {
        // A non-null vaccine whose name is null yields a null title, with no fallback to the
        // default text.
        name = vaccine;
      } else {
        // For example, a null vaccine makes the title the vaccineDefault string.
        name = this.titleText.getResources().getString(ResourceIds.vaccineDefault);
      }
    }
    if ((dirtyFlags & 0x3) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, name);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (122 == variableId) {
      // 122 matches the id notified in setVaccine; any other id returns false.
      setVaccine((Vaccine) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so edits inside a Vaccine show only after setVaccine is
    // called again.
    return false;
  }
}
