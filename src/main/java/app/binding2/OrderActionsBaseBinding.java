/*
 * Base binding for an order actions layout. The constructor stores two MaterialButtons, a
 * FontAwesome icon, a RecyclerView and a status TextView as public final fields. A subclass
 * implements setOrder to receive the Order kept in the protected order field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

public abstract class OrderActionsBaseBinding extends ViewDataBinding {
   /**
    * Null until a value is assigned.
    */
   protected Order order;
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public final FontAwesome icon;
   public final RecyclerView recyclerView;
   public final TextView statusView;

   protected OrderActionsBaseBinding(Object component, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, FontAwesome icon, RecyclerView recyclerView, TextView statusView) {
      super(component, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.icon = icon;
      this.recyclerView = recyclerView;
      this.statusView = statusView;
   }

   public abstract void setOrder(Order order);
}
