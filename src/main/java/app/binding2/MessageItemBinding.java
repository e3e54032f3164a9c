/*
 * Exposes the views of a message row: an icon, a map, an avatar and two text views. It also keeps
 * the Message that the row shows, which subclasses receive through setMessage.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.gms.maps.MapView;

public abstract class MessageItemBinding extends ViewDataBinding {
	
    @NonNull
    public final FontAwesome messageIcon;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    /**
     * Holds the last value passed to setMessage. It may be null.
     */
    @Nullable
    protected Message message;

    /**
     * The parameter order must match the subclass call. nameView and timeView are both TextView,
     * so swapping them compiles but binds the wrong views.
     */
    protected MessageItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 FontAwesome messageIcon, MapView mapView, ImageView avatarView, TextView nameView,
                                 TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.messageIcon = messageIcon;
        this.mapView = mapView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    /**
     * Null is allowed, so an implementation must handle a row that has no message.
     */
    public abstract void setMessage(@Nullable Message message);
}
