package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Formats the slider's Float value into valueText. The icon, button, slider and title are only
 * looked up, not bound here.
 */
public class PriceSliderBinding  extends SliderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sliderIcon, 2);
        sViewsWithIds.put(ViewIds.sliderTitleText, 3);
        sViewsWithIds.put(ViewIds.valueSlider, 4);
        sViewsWithIds.put(ViewIds.sliderButton, 5);
    }
    private final ScrollView scrollView;
    /**
     * Bit 0x1 marks a new value and 0x2 a full invalidate. Both are covered by the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public PriceSliderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setValue(Float value1) {
        this.value = value1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float value = this.value;
        String valueString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The pattern is read from the view's own resources on every bind, so it follows the
            // current configuration.
            valueString = String.format(valueText.getResources().getString(StringIds.valueFormat), value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private PriceSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FontAwesome) bindings[2]
                , (MaterialButton) bindings[5]
                , (Slider) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so valueText is filled from whatever value is stored at that
        // point.
        invalidateAll();
    }
}
