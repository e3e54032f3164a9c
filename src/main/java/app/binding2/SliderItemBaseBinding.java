package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public abstract class SliderItemBaseBinding extends ViewDataBinding {
   /**
    * The value is boxed, so it may be null.
    */
   protected Float value;
   public final FontAwesome icon;
   public final MaterialButton button;
   public final Slider slider;
   public final TextView startLabel;
   public final TextView endLabel;

   protected SliderItemBaseBinding(Object component, View root, int localFieldCount, FontAwesome icon, MaterialButton button, Slider slider, TextView startLabel, TextView endLabel) {
      super(component, root, localFieldCount);
      this.icon = icon;
      this.button = button;
      this.slider = slider;
      this.startLabel = startLabel;
      this.endLabel = endLabel;
   }

   /**
    * Delegates to the four-argument overload with a null component.
    */
   public static SliderItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, (Object)null);
   }

   /**
    * The cast assumes the sliderItem layout yields a binding of this type; any other binding class
    * throws ClassCastException.
    */
   public static SliderItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (SliderItemBaseBinding)inflateInternal(inflater, LayoutIds.sliderItem, parent, attachToParent, component);
   }

   public abstract void setValue(Float value);
}
