/*
 * Base binding for a calendar job row: the constructor keeps a status icon and a badge image as
 * public final fields, and a protected calendarJob field is left for a subclass to fill.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.CalendarJob;

public abstract class CalendarJobBaseBinding extends ViewDataBinding {
   protected CalendarJob calendarJob;
   public final AppCompatImageView statusIcon;
   public final ImageView badgeView;

   protected CalendarJobBaseBinding(Object component, View root, int localFieldCount, AppCompatImageView statusIcon, ImageView badgeView) {
      super(component, root, localFieldCount);
      this.statusIcon = statusIcon;
      this.badgeView = badgeView;
   }
}
