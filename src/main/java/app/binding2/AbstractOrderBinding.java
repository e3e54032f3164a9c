/*
 * Base data-binding class for an order layout. A concrete subclass passes the icon, image and
 * container views to the constructor, which keeps them as public final fields. The subclass also
 * implements setOrder to take the Order held in the protected order field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

public abstract class AbstractOrderBinding extends ViewDataBinding {
   protected Order order;
   public final FontAwesomeSolid icon;
   public final ImageView imageView;
   public final RelativeLayout container;

   protected AbstractOrderBinding(Object component, View root, int localFieldCount, FontAwesomeSolid icon, ImageView imageView, RelativeLayout container) {
      super(component, root, localFieldCount);
      this.icon = icon;
      this.imageView = imageView;
      this.container = container;
   }

   public abstract void setOrder(Order order);
}
