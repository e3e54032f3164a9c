/*
 * Base binding with no views of its own; it holds the Professional that a subclass's
 * setProfessional receives.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;

public abstract class ProfessionalBaseBinding2 extends ViewDataBinding {
   protected Professional professional;

   protected ProfessionalBaseBinding2(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   public abstract void setProfessional(Professional professional);
}
