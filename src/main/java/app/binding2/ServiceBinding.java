/*
 * Abstract data-binding base for a service item that holds a MyService and exposes its image,
 * container, progress bar and title as public final fields. Each view is stored exactly as the
 * constructor receives it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrelix.android.mModels.MyService;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceBinding extends ViewDataBinding {

    protected MyService service;

    public final ImageView serviceImage;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView titleText;

    protected ServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView serviceImage, LinearLayout container, ProgressBar progressBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceImage = serviceImage;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setService(@Nullable MyService service);
}
