/*
 * Holds a single LinearLayout container and a Professional, whose abstract setter a subclass
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;

public abstract class ProfessionalBinding extends ViewDataBinding
{
    protected Professional professional;


    @NonNull public final LinearLayout container;


    public abstract void setProfessional(@Nullable Professional professional);

    /**
     * The _avatar argument is stored as container, and the other arguments go to the superclass
     * unchanged.
     */
    protected ProfessionalBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout _avatar)
    {
        super(bindingComponent, root, localFieldCount);
        //
        this.container = _avatar;
    }
}
