/*
 * Abstract base for an inbox row binding. It holds final references to the avatar, the row layout
 * and three text views that a subclass constructor hands in, plus the Inbox being shown, which
 * subclasses store and bind through setInbox.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Inbox;

public abstract class InboxItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatar;
    public final RelativeLayout row;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView bodyView;
    /**
     * Written by subclass setInbox implementations; this class never reads it.
     */
    protected Inbox inbox;

    protected InboxItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView avatar, RelativeLayout row, TextView titleView, TextView dateView, TextView bodyView) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.row = row;
        this.titleView = titleView;
        this.dateView = dateView;
        this.bodyView = bodyView;
    }

    public abstract void setInbox(Inbox inbox);
}
