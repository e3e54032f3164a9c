/*
 * Base binding for a service request pin card: the constructor keeps the MaterialCardView as a
 * public final field, and a subclass implements setServiceRequestPin to receive the pin held in
 * the protected field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ServiceRequestPin;
import com.google.android.material.card.MaterialCardView;

public abstract class ServiceRequestPinBaseBinding extends ViewDataBinding {
   protected ServiceRequestPin serviceRequestPin;
   public final MaterialCardView card;

   protected ServiceRequestPinBaseBinding(Object component, View root, int localFieldCount, MaterialCardView card) {
      super(component, root, localFieldCount);
      this.card = card;
   }

   public abstract void setServiceRequestPin(ServiceRequestPin serviceRequestPin);
}
