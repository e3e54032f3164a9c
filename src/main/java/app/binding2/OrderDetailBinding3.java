/*
 * Base for a layout that exposes no views and binds a single bindable ResponseOrderDetail, with
 * setOrderDetail left to the implementing class.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBinding3 extends ViewDataBinding {

  @Bindable
  protected ResponseOrderDetail orderDetail;

  /**
   * Only forwards its arguments to ViewDataBinding.
   */
  protected OrderDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);
}
