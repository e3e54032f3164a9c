/*
 * Abstract binding base holding the two action buttons and the title and subtitle texts of one
 * layout, plus an enabled flag that a concrete subclass turns into view state in its own
 * executeBindings. The constructor passes the mapping arguments to ViewDataBinding and keeps the
 * view references.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton declineButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Boxed, so it can be null. ConfirmButtonsBinding2 reads it through safeUnbox, which turns
     * null into false.
     */
    protected Boolean enabled;

    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton acceptButton
        , MaterialButton declineButton
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
