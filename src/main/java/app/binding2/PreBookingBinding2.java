/*
 * Abstract base for a pre-booking card. It holds final references to the card, a chip group and
 * five text views, plus three bound variables: a status string, the PreBooking and a Boolean
 * selection flag. Each variable is set through an abstract setter that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PreBooking;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public abstract class PreBookingBinding2 extends ViewDataBinding {
    public final MaterialCardView card;
    public final ChipGroup chips;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView extraView;
    public final TextView noteView;
    protected String statusText;
    protected PreBooking preBooking;
    /**
     * Boxed Boolean, so a subclass has to handle null as well as true and false.
     */
    protected Boolean selected;

    protected PreBookingBinding2(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, ChipGroup chips, TextView nameView, TextView dateView, TextView priceView, TextView extraView, TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.chips = chips;
        this.nameView = nameView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.extraView = extraView;
        this.noteView = noteView;
    }

    public abstract void setStatusText(String string);

    public abstract void setPreBooking(PreBooking preBooking);

    public abstract void setSelected(Boolean selected);
}
