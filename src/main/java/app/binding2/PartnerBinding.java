package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a Partner's picture as a circular logo, plus its alert message. viewsWithIds is null, so
 * all three slots come from the layout itself: 0 is the root layout, 1 the logo and 2 the alert
 * text.
 */
public class PartnerBinding extends PartnerBindingBase {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private final TextView alertMessageView;
   private final LinearLayout container;
   private long dirtyFlags;

   public PartnerBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 3, includes, viewsWithIds));
   }

   private PartnerBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (ImageView)views[1]);
      this.dirtyFlags = -1L;
      this.logoView.setTag((Object)null);
      LinearLayout layout = (LinearLayout)views[0];
      this.container = layout;
      this.container.setTag((Object)null);
      TextView textView = (TextView)views[2];
      this.alertMessageView = textView;
      this.alertMessageView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Partner partner = this.partner;
      // Bit 1 is set by setPartner and bit 2 by invalidateAll(). Either bit makes executeBindings() rewrite both views.
      long changed = flags & 3L;
      String picture;
      String alertMessage;
      // A null partner clears both views, because the image loader and the text setter both
      // receive null.
      if (changed != 0L && partner != null) {
         picture = partner.getPicture();
         alertMessage = partner.getAlertMessage();
      } else {
         picture = null;
         alertMessage = null;
      }

      if (changed != 0L) {
         BindingAdapters.loadCircleImage(this.logoView, picture);
         TextViewBindingAdapter.setText(this.alertMessageView, alertMessage);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setPartner(Partner partner) {
      this.partner = partner;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(74);
      super.requestRebind();
   }
}
