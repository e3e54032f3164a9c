/*
 * Forwards every slider value change, with its fromUser flag, to the static onSliderValueChanged
 * method of SliderHost, passing the SliderHost instance given to the constructor.
 */
package app.profile2;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class DescriptionSliderListener implements BaseOnChangeListener<Slider> {

    public final SliderHost owner;

    public DescriptionSliderListener(SliderHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SliderHost.onSliderValueChanged(this.owner, slider, value, fromUser);
    }
}
