/*
 * Abstract data-binding base for a layout about a Professional. It holds the two icon views, two
 * linear layouts and the title text as public final fields. Subclasses supply the binding logic
 * through the two abstract setters and keep the values in the protected professional and subtitle
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

public abstract class BaseProfessionalBinding
  extends ViewDataBinding
{
  public final FontAwesomeSolid solidIcon;
  public final FontAwesome brandIcon;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final TextView titleText;
  protected Professional professional;
  protected String subtitle;
  
  /**
   * Hands the binding component, root and local field count to ViewDataBinding and only stores the
   * given views; it neither clears view tags nor requests a binding.
   */
  protected BaseProfessionalBinding(Object bindingComponent, View root, int localFieldCount, FontAwesomeSolid solidIcon, FontAwesome brandIcon, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleText)
  {
    super(bindingComponent, root, localFieldCount);
    this.solidIcon = solidIcon;
    this.brandIcon = brandIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
  }
  
  public abstract void setProfessional(Professional paramProfessional);
  
  public abstract void setSubtitle(String paramString);
}
