package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Lesson;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a Lesson's title, subtitle and formatted duration. Bit 1 is set by setLesson and bit 2 by
 * invalidateAll(); executeBindings() acts on mask 3.
 */
public class LessonCardBinding extends LessonBinding {
   private static final ViewDataBinding.IncludedLayouts includes;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private final MaterialCardView cardView2;
   private long dirtyFlags;
   private final TextView durationView;
   private final TextView subtitleView;
   private final TextView titleView;

   static {
      includes = null;
      // lessonCard and lessonImage take slots 4 and 5, which go to the base class. Slots 0 to 3
      // are the root card and the three text views.
      viewsWithIds.put(ViewIds.lessonCard, 4);
      viewsWithIds.put(ViewIds.lessonImage, 5);
   }

   public LessonCardBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
   }

   private LessonCardBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (MaterialCardView)views[4], (AppCompatImageView)views[5]);
      this.dirtyFlags = -1L;
      MaterialCardView card = (MaterialCardView)views[0];
      this.cardView2 = card;
      this.cardView2.setTag((Object)null);
      TextView textView = (TextView)views[1];
      this.titleView = textView;
      this.titleView.setTag((Object)null);
      textView = (TextView)views[2];
      this.subtitleView = textView;
      this.subtitleView.setTag((Object)null);
      textView = (TextView)views[3];
      this.durationView = textView;
      this.durationView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long flags;
      // The flags are read and cleared under the lock, so a bit set by a concurrent setter
      // survives for the next pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Lesson lesson = this.lesson;
      long changed = flags & 3L;
      Object duration = null;
      String title = null;
      String subtitle;
      String durationText;
      if (changed != 0L) {
         if (lesson != null) {
            duration = lesson.getDuration();
            subtitle = lesson.getSubtitle();
            title = lesson.getTitle();
         } else {
            subtitle = null;
            title = null;
         }

         // This is formatted even when lesson is null, with a null duration argument, so
         // durationText is never null on this path.
         durationText = String.format(this.durationView.getResources().getString(ResourceIds.lessonDurationFormat), duration);
      } else {
         subtitle = null;
         durationText = null;
      }

      // When the mask is clear nothing is written, and the views keep their last values.
      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
         TextViewBindingAdapter.setText(this.durationView, durationText);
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
   public void setLesson(Lesson lesson) {
      this.lesson = lesson;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(53);
      super.requestRebind();
   }
}
