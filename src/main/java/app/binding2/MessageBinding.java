/*
 * Abstract data-binding base for a message layout with two bound variables, a Message and a
 * separate address string, each set through its own setter; it exposes the header, a map, an icon
 * and title and subtitle text views as public final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrelix.android.mModels.Message;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {

    protected Message message;
    protected String address;

    public final LinearLayout header;
    /**
     * A Google Maps MapView shows a map only when its owner forwards the lifecycle calls to it, so
     * whoever holds this binding must drive it.
     */
    public final com.google.android.gms.maps.MapView mapView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout header, com.google.android.gms.maps.MapView mapView, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.mapView = mapView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setMessage(@Nullable Message message);
    /**
     * The address is kept apart from the Message, so setting one does not change the other.
     */
    public abstract void setAddress(@Nullable String address);
}
