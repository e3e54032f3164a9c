package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.ResourceIds;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.ServiceRequestPin;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a pin's service request: the card colour (by whether quotes exist), the request id, the
 * order code and a date. Bit 1 is set by setServiceRequestPin and bit 2 by invalidateAll(). Bits 4, 8, 16 and
 * 32 live only in the local flags and are never stored back.
 */
public class ServiceRequestPinBinding extends ServiceRequestPinBaseBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private final TextView dateView;
   private long dirtyFlags;
   private final TextView orderCodeView;
   private final TextView requestIdView;

   public ServiceRequestPinBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 4, includes, viewsWithIds));
   }

   private ServiceRequestPinBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (MaterialCardView)views[0]);
      this.dirtyFlags = -1L;
      this.card.setTag((Object)null);
      TextView textView = (TextView)views[1];
      this.requestIdView = textView;
      this.requestIdView.setTag((Object)null);
      textView = (TextView)views[2];
      this.orderCodeView = textView;
      this.orderCodeView.setTag((Object)null);
      textView = (TextView)views[3];
      this.dateView = textView;
      this.dateView.setTag((Object)null);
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

      ServiceRequestPin pin = this.serviceRequestPin;
      long changed = flags & 3L;
      boolean useActualDate = false;
      String displayedDate = null;
      ServiceRequest serviceRequest;
      String actualServiceDate;
      String requestIdText;
      String orderCodeText;
      int cardColor;
      if (changed != 0L) {
         if (pin != null) {
            serviceRequest = pin.getServiceRequest();
         } else {
            serviceRequest = null;
         }

         ArrayList<ProfessionalQuotation> quotations;
         int id;
         Order order;
         if (serviceRequest != null) {
            actualServiceDate = serviceRequest.getActualServiceDate();
            quotations = serviceRequest.getProfessionalQuotations();
            id = serviceRequest.getId();
            order = serviceRequest.getOrder();
         } else {
            // With no service request the id is 0, and the request id text is formatted with 0.
            id = 0;
            actualServiceDate = null;
            quotations = null;
            order = null;
         }

         // TextUtils.isEmpty treats null and "" alike, so an empty actual date counts as missing.
         boolean noActualDate = TextUtils.isEmpty(actualServiceDate);
         requestIdText = String.format(this.requestIdView.getResources().getString(ResourceIds.serviceRequestIdFormat), Integer.valueOf(id));
         // A null quotation list counts as zero quotes. One or more quotes select
         // quotedCardBackground.
         int quotationCount = quotations != null ? quotations.size() : 0;
         String orderCode = order != null ? order.getOrderCode() : null;
         boolean hasActualDate = !noActualDate;
         boolean hasQuotations = false;
         if (quotationCount > 0) {
            hasQuotations = true;
         }

         orderCodeText = String.format(this.orderCodeView.getResources().getString(ResourceIds.orderCodeFormat), orderCode);
         if (changed != 0L) {
            // Bit 8 means an actual date is present and bit 4 means fall back to the scheduled
            // date; exactly one is set per pass.
            if (!noActualDate) {
               flags |= 8L;
            } else {
               flags |= 4L;
            }
         }

         if ((flags & 3L) != 0L) {
            flags |= hasQuotations ? 32L : 16L;
         }

         cardColor = getColorFromResource(this.card, hasQuotations ? ColorIds.quotedCardBackground : ColorIds.defaultCardBackground);
         useActualDate = hasActualDate;
      } else {
         // These defaults never reach the views, because the write block needs the same mask.
         cardColor = 0;
         serviceRequest = null;
         requestIdText = null;
         orderCodeText = null;
         actualServiceDate = null;
      }

      // the scheduled date is only read when no actual service date is set
      String serviceDate = (flags & 4L) != 0L && serviceRequest != null ? serviceRequest.getServiceDate() : null;
      long rebind = flags & 3L;
      if (rebind != 0L) {
         // If the actual date is set, it is shown. If it is empty, the scheduled date is shown,
         // which is null when there is no service request.
         displayedDate = useActualDate ? actualServiceDate : serviceDate;
      }

      if (rebind != 0L) {
         this.card.setCardBackgroundColor(cardColor);
         TextViewBindingAdapter.setText(this.requestIdView, requestIdText);
         TextViewBindingAdapter.setText(this.orderCodeView, orderCodeText);
         BindingAdapters.bindStatusText(this.dateView, displayedDate);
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
   public void setServiceRequestPin(ServiceRequestPin serviceRequestPin) {
      this.serviceRequestPin = serviceRequestPin;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(108);
      super.requestRebind();
   }
}
