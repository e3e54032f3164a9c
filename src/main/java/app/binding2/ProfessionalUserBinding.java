/*
 * Holds the views of a professional user row (badge, avatar, name, subtitle and container) along
 * with a ProfessionalUser and a CustomerViewModel presenter. Both are set through abstract setters
 * that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listeners.CustomerViewModel;

import com.dorrelix.android.mModels.ProfessionalUser;

public abstract class ProfessionalUserBinding extends ViewDataBinding
{
    protected ProfessionalUser user;
    protected CustomerViewModel presenter;

    @NonNull public final ImageView badgeImage;
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView subtitleText;
    @NonNull public final RelativeLayout container;



    public abstract void setUser(@Nullable ProfessionalUser user);
    public abstract void setPresenter(@Nullable CustomerViewModel presenter);

    /**
     * The container is the third argument, though it is declared last among the fields. _image
     * fills avatarImage and _subtitle fills subtitleText, so arguments must follow this order.
     */
    protected ProfessionalUserBinding(Object bindingComponent, View root, int localFieldCount
                            , ImageView _badgeImage
                            , ImageView _image
                            , RelativeLayout _container
                            , TextView _nameText
                            , TextView _subtitle)
    {
        super(bindingComponent, root, localFieldCount);
        //
        this.badgeImage = _badgeImage;
        //
        this.avatarImage = _image;
        this.nameText = _nameText;
        this.subtitleText = _subtitle;
        this.container = _container;
    }
}
