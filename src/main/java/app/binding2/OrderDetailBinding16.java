package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PackageType;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

import java.util.ArrayList;

/**
 * Binds package info from an order detail: container visibility, package summary, orders, income,
 * and whether overlapped orders exist. Bit 1 is set by setResponseOrderDetail and bit 2 by invalidateAll();
 * executeBindings() acts on mask 3.
 */
public class OrderDetailBinding16 extends OrderDetailBaseBinding2 {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private long dirtyFlags;
   private final LinearLayout linearLayout8;
   private final TextView orderInfoView;
   private final TextView overlapInfoView;
   private final TextView packageNameView;
   private final TextView overlappedOrdersView;

   public OrderDetailBinding16(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 5, includes, viewsWithIds));
   }

   private OrderDetailBinding16(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0);
      this.dirtyFlags = -1L;
      LinearLayout layout = (LinearLayout)views[0];
      this.linearLayout8 = layout;
      this.linearLayout8.setTag((Object)null);
      TextView textView = (TextView)views[1];
      this.packageNameView = textView;
      this.packageNameView.setTag((Object)null);
      textView = (TextView)views[2];
      this.overlapInfoView = textView;
      this.overlapInfoView.setTag((Object)null);
      textView = (TextView)views[3];
      this.orderInfoView = textView;
      this.orderInfoView.setTag((Object)null);
      textView = (TextView)views[4];
      this.overlappedOrdersView = textView;
      this.overlappedOrdersView.setTag((Object)null);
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

      ResponseOrderDetail detail = this.responseOrderDetail;
      long changed = flags & 3L;
      boolean showInfo = true;
      PackageType packageType = null;
      boolean infoVisible = false;
      com.dorrelix.android.mModels.Package packageData;
      int hasPackage;
      boolean hasOverlappedOrders;
      if (changed != 0L) {
         if (detail != null) {
            packageData = detail.getPackageData();
         } else {
            packageData = null;
         }

         // A missing package means no overlapped orders list, which hides overlappedOrdersView.
         ArrayList overlappedOrders = packageData != null ? packageData.getOverlappedOrders() : null;
         if (packageData != null) {
            hasPackage = 1;
         } else {
            hasPackage = 0;
         }

         if (changed != 0L) {
            // Bit 8 means a package is present and bit 4 means it is absent. These stay in the
            // local flags and steer the visibility block below.
            if (hasPackage != 0) {
               flags |= 8L;
            } else {
               flags |= 4L;
            }
         }

         // An empty but non-null list still counts as present, so the view is shown.
         hasOverlappedOrders = overlappedOrders != null;
      } else {
         packageData = null;
         hasOverlappedOrders = false;
         hasPackage = 0;
      }

      // package info is hidden when the package type asks for it
      if ((8L & flags) != 0L) {
         if (packageData != null) {
            packageType = packageData.getPackageType();
         }

         // Any nonzero getIsHiddenInfo value hides the info. A null package type counts as 0 and
         // keeps the info visible.
         if ((packageType != null ? packageType.getIsHiddenInfo() : 0) != 0) {
            showInfo = false;
         }
      } else {
         // Without a package (bit 8 clear), the info is hidden.
         showInfo = false;
      }

      long rebind = flags & 3L;
      // infoVisible stays false unless a package exists and is not marked hidden; for example, a
      // type returning 1 gives false.
      if (rebind != 0L && hasPackage != 0) {
         infoVisible = showInfo;
      }

      if (rebind != 0L) {
         BindingAdapters.setVisible(this.linearLayout8, infoVisible);
         BindingAdapters.bindPackageSummary(this.packageNameView, packageData);
         BindingAdapters.bindPackageOrders(this.overlapInfoView, packageData);
         // Income is bound from the whole detail, so it is written even when packageData is null.
         BindingAdapters.bindPackageIncome(this.orderInfoView, detail);
         BindingAdapters.setVisible(this.overlappedOrdersView, hasOverlappedOrders);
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
   public void setResponseOrderDetail(ResponseOrderDetail responseOrderDetail) {
      this.responseOrderDetail = responseOrderDetail;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(66);
      super.requestRebind();
   }
}
