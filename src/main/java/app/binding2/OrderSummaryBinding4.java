package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an Order summary: avatar, time slot, order code or service request id, service category,
 * extra name and district. Bit 1 is set by setOrder and bit 2 by invalidateAll(); executeBindings() rebinds on mask 3.
 */
public class OrderSummaryBinding4 extends AbstractOrderBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private long dirtyFlags;
   private final TextView statusView;
   private final TextView orderCodeView;
   private final TextView serviceRequestIdView;
   private final TextView serviceIdView;
   private final TextView extraNameView;
   private final TextView districtView;

   static {
      // Only orderIcon is found by id, into slot 8. Slots 0 to 7 come from the layout itself, for
      // 9 in total.
      viewsWithIds.put(ViewIds.orderIcon, 8);
   }

   public OrderSummaryBinding4(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 9, includes, viewsWithIds));
   }

   private OrderSummaryBinding4(DataBindingComponent component, View root, Object[] views) {
      // Slot order matters: 8 is the icon, 7 the avatar image and 0 the root container. Slots 1 to
      // 6 are the text views assigned below.
      super(component, root, 0, (FontAwesomeSolid)views[8], (ImageView)views[7], (RelativeLayout)views[0]);
      this.dirtyFlags = -1L;
      this.imageView.setTag((Object)null);
      this.container.setTag((Object)null);
      TextView textView = (TextView)views[1];
      this.statusView = textView;
      this.statusView.setTag((Object)null);
      textView = (TextView)views[2];
      this.orderCodeView = textView;
      this.orderCodeView.setTag((Object)null);
      textView = (TextView)views[3];
      this.serviceRequestIdView = textView;
      this.serviceRequestIdView.setTag((Object)null);
      textView = (TextView)views[4];
      this.serviceIdView = textView;
      this.serviceIdView.setTag((Object)null);
      textView = (TextView)views[5];
      this.extraNameView = textView;
      this.extraNameView.setTag((Object)null);
      textView = (TextView)views[6];
      this.districtView = textView;
      this.districtView.setTag((Object)null);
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

      Order order = this.order;
      long changed = flags & 3L;
      boolean hasExtra = false;
      boolean noServiceRequest = false;
      int serviceId;
      String serviceRequestText;
      boolean hasServiceRequest;
      String orderCodeText;
      String picture;
      String extraName;
      String districtName;
      if (changed != 0L) {
         Integer serviceRequestId;
         UserPlace userPlace;
         User user;
         String orderCode;
         Extra extra;
         if (order != null) {
            serviceRequestId = order.getServiceRequestId();
            userPlace = order.getUserPlace();
            user = order.getUser();
            orderCode = order.getOrderCode();
            serviceId = order.getServiceId();
            extra = order.getExtra();
         } else {
            serviceId = 0;
            serviceRequestId = null;
            userPlace = null;
            user = null;
            orderCode = null;
            extra = null;
         }

         // This is formatted even when the id is null, so the text is never null here; the
         // visibility call below hides it in that case.
         serviceRequestText = String.format(this.serviceRequestIdView.getResources().getString(ResourceIds.serviceRequestIdFormat), serviceRequestId);
         // hasServiceRequest and noServiceRequest are always opposites, so exactly one of the
         // order code and the request id is visible.
         hasServiceRequest = serviceRequestId != null;
         noServiceRequest = serviceRequestId == null;
         // For example, a code of A12 is shown as #A12.
         orderCodeText = "#" + orderCode;
         if (extra != null) {
            hasExtra = true;
         }

         District district;
         if (userPlace != null) {
            district = userPlace.getDistrict();
         } else {
            district = null;
         }

         picture = user != null ? user.getPicture() : null;
         extraName = extra != null ? extra.getNameTh() : null;
         districtName = district != null ? district.getNameTh() : null;
      } else {
         // These defaults never reach the views, because the write block below is guarded by the
         // same mask.
         serviceId = 0;
         hasServiceRequest = false;
         districtName = null;
         picture = null;
         orderCodeText = null;
         extraName = null;
         serviceRequestText = null;
      }

      if (changed != 0L) {
         BindingAdapters.loadAvatar(this.imageView, picture);
         BindingAdapters.bindTimeSlot(this.statusView, order);
         TextViewBindingAdapter.setText(this.orderCodeView, orderCodeText);
         // the order code is shown only for orders without a service request
         BindingAdapters.setVisible(this.orderCodeView, noServiceRequest);
         TextViewBindingAdapter.setText(this.serviceRequestIdView, serviceRequestText);
         BindingAdapters.setVisible(this.serviceRequestIdView, hasServiceRequest);
         BindingAdapters.bindServiceCategory(this.serviceIdView, serviceId);
         TextViewBindingAdapter.setText(this.extraNameView, extraName);
         BindingAdapters.setVisible(this.extraNameView, hasExtra);
         // Both calls target districtView. If bindOrderAddress also sets text, its result wins
         // because it runs second.
         TextViewBindingAdapter.setText(this.districtView, districtName);
         BindingAdapters.bindOrderAddress(this.districtView, order);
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
   public void setOrder(Order order) {
      this.order = order;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(66);
      super.requestRebind();
   }
}
