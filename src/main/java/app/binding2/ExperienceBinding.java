/*
 * Abstract binding that holds one card view and a nullable Experience, whose setter a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Experience;
import com.google.android.material.card.MaterialCardView;

public abstract class ExperienceBinding extends ViewDataBinding {

    protected ExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
    public final MaterialCardView card;

    @Nullable
    protected Experience mExperience;
    /**
     * An implementation must accept null.
     */
    public abstract void setExperience(@Nullable Experience experience);

}
