/*
 * Holds the avatar image view of an order item layout together with a bindable Order field, which
 * the implementing class reads and fills.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;

public abstract class OrderItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @Bindable
  protected Order order;

  /**
   * The avatar view is stored unchanged and never reassigned.
   */
  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }
}
