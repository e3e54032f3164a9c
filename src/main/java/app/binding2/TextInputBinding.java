/*
 * Holds a button, a text input field and its layout, plus a text value that a subclass sets
 * through the abstract setText, which accepts null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * This field is separate from the input field's contents, and nothing here copies between
     * them.
     */
    protected String text;

    protected TextInputBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull MaterialButton button,
        @NonNull TextInputEditText inputField,
        @NonNull TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public abstract void setText(@Nullable String Text);

}
