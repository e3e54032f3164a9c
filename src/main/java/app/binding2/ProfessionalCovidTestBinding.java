/*
 * Binds a Professional to a container view and a text view that bindCovidTestDate fills.
 * setProfessional sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings then hands the
 * whole professional to bindCovidTestDate and passes true to setVisible for the container only
 * when the professional has a COVID test object.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class ProfessionalCovidTestBinding
  extends ProfessionalBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final TextView covidTestText;
  private long dirtyFlags = -1L;
  
  public ProfessionalCovidTestBinding(DataBindingComponent bindingComponent, View root)
  {
    // Two slots, the container at index 0 and the text view at index 1, both found by tag since
    // there is no id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  
  private ProfessionalCovidTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (LinearLayout)bindings[0]);
    this.covidTestText = ((TextView)bindings[1]);
    this.covidTestText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setProfessional(Professional professional)
  {
    this.professional = professional;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    boolean professionalProfessionalCovidTestTextViewGetVisibilityGoneInt0getProfessionalCovidTest = false;
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // A null professional is still passed to bindCovidTestDate, while the visibility flag stays
    // false.
    Professional updatedAt = this.professional;
    if ((dirtyFlags & 0x3) != 0L) {
      // Any non-null COVID test object makes the flag true, whatever its contents.
      if ((updatedAt != null ? updatedAt.getProfessionalCovidTest() : null) != null) {
        professionalProfessionalCovidTestTextViewGetVisibilityGoneInt0getProfessionalCovidTest = true;
      }
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      BindingAdapters.bindCovidTestDate(this.covidTestText, updatedAt);
      BindingAdapters.setVisible(this.container, professionalProfessionalCovidTestTextViewGetVisibilityGoneInt0getProfessionalCovidTest);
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
    // 87 matches the id notified in setProfessional; other ids return false.
    if (87 == variableId) {
      setProfessional((Professional) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside a Professional appear only after it
    // is set again.
    return false;
  }
}
