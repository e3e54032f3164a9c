/*
 * Binds a titled item row without data binding. bind looks up a divider view and a label TextView
 * under the given root and returns them together with the root, or throws when either one is
 * absent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class TitledItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;

    private TitledItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                              @NonNull TextView labelText) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelText = labelText;
    }
    @NonNull
    public static TitledItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error path while id still
        // holds the id that failed. The exception message therefore names that view's resource, so
        // a missing label reports the label id.
        missingId: {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new TitledItemBinding((ConstraintLayout) rootView, divider, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
