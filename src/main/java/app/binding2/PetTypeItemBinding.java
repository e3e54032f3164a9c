package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PetType;

import app.res.LayoutIds;

/**
 * Base binding for the pet_type_item layout. Subclasses store the pet type in mPetType through
 * setPetType.
 */
public abstract class PetTypeItemBinding extends ViewDataBinding {

    // views
    public final ImageView petImage;
    protected PetType mPetType;

    protected PetTypeItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView petImage
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.petImage = petImage;
    }
    public abstract void setPetType(PetType PetType);
    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static PetTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static PetTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails with ClassCastException unless the layout's binding extends
        // PetTypeItemBinding.
        return (PetTypeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.pet_type_item, root, attachToRoot, bindingComponent);
    }
}
