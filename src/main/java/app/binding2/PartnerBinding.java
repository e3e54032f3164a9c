package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.g_2;

import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a Partner's picture as a circular logo, plus its alert message. viewsWithIds is null, so
 * all three slots come from the layout itself: 0 is the root layout, 1 the logo and 2 the alert
 * text.
 */
public class PartnerBinding extends PartnerBindingBase {
   private static final g_2.i_2 includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private final TextView alertMessageView;
   private final LinearLayout container;
   private long dirtyFlags;

   public PartnerBinding(e_2 component, View root) {
      this(component, root, x(component, root, 3, includes, viewsWithIds));
   }

   private PartnerBinding(e_2 component, View root, Object[] views) {
      super(component, root, 0, (ImageView)views[1]);
      this.dirtyFlags = -1L;
      this.logoView.setTag((Object)null);
      LinearLayout layout = (LinearLayout)views[0];
      this.container = layout;
      this.container.setTag((Object)null);
      TextView textView = (TextView)views[2];
      this.alertMessageView = textView;
      this.alertMessageView.setTag((Object)null);
      this.G(root);
      this.u();
   }

   @Override
   protected void h() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Partner partner = this.partner;
      // Bit 1 is set by setPartner and bit 2 by u(). Either bit makes h() rewrite both views.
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
   public boolean s() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void u() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.A();
   }

   @Override
   public void setPartner(Partner partner) {
      this.partner = partner;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.a(74);
      super.A();
   }
}
