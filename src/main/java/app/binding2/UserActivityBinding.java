/*
 * Holds the icon, container, title and time views of a user activity item along with a bindable
 * UserActivity, whose setter the implementing class provides.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.UserActivity;

public abstract class UserActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected UserActivity userActivity;

  /**
   * Views are stored exactly as passed; the two text views share a type, so swapping the title and
   * time arguments would still compile.
   */
  protected UserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout itemLayout, TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setUserActivity(@Nullable UserActivity userActivity);
}
