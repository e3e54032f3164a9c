/*
 * Exposes the call button, the input field and its layout on a professional's form, plus the
 * Professional model that subclasses receive through setProfessional.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfessionalFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Holds the last value passed to setProfessional. It may be null, and implementations read it
     * during binding.
     */
    @Nullable
    protected Professional professional;

    /**
     * Arguments are stored in the order the subclass passes them: the button, the input, then its
     * layout. The three types differ, so a swap fails to compile.
     */
    protected ProfessionalFormBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialButton callButton, TextInputEditText nameInput, TextInputLayout nameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.callButton = callButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }

    /**
     * Null is allowed, and implementations are expected to hide or blank the form in that case.
     */
    public abstract void setProfessional(@Nullable Professional professional);
}
