package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.dorrelix.android.mModels.LessonCategory;
import com.dorrelix.android.mUtilities.FontAwesome;

/**
 * Base for a lesson category row, with an icon on each side, an image and the container.
 */
public abstract class LessonCategoryBaseBinding extends ViewDataBinding {
   protected LessonCategory lessonCategory;
   public final FontAwesome leftIcon;
   public final FontAwesome rightIcon;
   public final ImageView imageView;
   public final LinearLayout container;

   protected LessonCategoryBaseBinding(Object component, View root, int localFieldCount, FontAwesome leftIcon, FontAwesome rightIcon, ImageView imageView, LinearLayout container) {
      super(component, root, localFieldCount);
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.imageView = imageView;
      this.container = container;
   }

   /**
    * Delegates to the overload below with a null component.
    */
   public static LessonCategoryBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, (Object)null);
   }

   /**
    * The cast holds only while lessonCategoryItem inflates into this binding type; otherwise it
    * throws ClassCastException.
    */
   public static LessonCategoryBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (LessonCategoryBaseBinding)inflateInternal(inflater, LayoutIds.lessonCategoryItem, parent, attachToParent, component);
   }

   /**
    * Returns the stored category, which is null until a subclass assigns one.
    */
   public LessonCategory getLessonCategory() {
      return this.lessonCategory;
   }

   public abstract void setLessonCategory(LessonCategory lessonCategory);
}
