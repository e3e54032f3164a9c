/*
 * Abstract holder for a professional's profile row: it stores the avatar, the row and two text
 * views, and leaves setting the professional to a subclass through setProfessional.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ProfessionalUser;

public abstract class ProfessionalUserBinding2 extends ViewDataBinding {

    public final ImageView avatar;

    public final RelativeLayout profileRow;

    public final TextView nameText;

    public final TextView ratingText;

    protected ProfessionalUser professional;

    /**
     * Assigns the views in parameter order; nameText and ratingText share a type, so their order
     * at the call site must match.
     */
    protected ProfessionalUserBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, RelativeLayout profileRow, TextView nameText, TextView ratingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.profileRow = profileRow;
        this.nameText = nameText;
        this.ratingText = ratingText;
    }

    public abstract void setProfessional(ProfessionalUser professional);
}
