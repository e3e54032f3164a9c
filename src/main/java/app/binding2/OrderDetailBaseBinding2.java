/*
 * Base binding with no view fields of its own; a subclass implements setResponseOrderDetail to
 * receive the response kept in the protected field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBaseBinding2 extends ViewDataBinding {
   protected ResponseOrderDetail responseOrderDetail;

   protected OrderDetailBaseBinding2(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   public abstract void setResponseOrderDetail(ResponseOrderDetail responseOrderDetail);
}
