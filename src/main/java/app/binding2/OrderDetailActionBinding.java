/*
 * Declares the views and bound data for an order detail action row: a button, a text view and a
 * bindable ResponseOrderDetail that implementing classes set through setOrderDetail.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailActionBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView actionText;

  /**
   * Marked bindable so changes to it can be reported by property id.
   */
  @Bindable
  protected ResponseOrderDetail orderDetail;

  /**
   * Both views are stored exactly as passed, with no null checks; the local field count goes to
   * the base unchanged.
   */
  protected OrderDetailActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionText = actionText;
  }

  public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);
}
