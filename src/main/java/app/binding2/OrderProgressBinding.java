/*
 * Declares an abstract data-binding class for an order progress layout. A subclass constructor
 * passes in a card, a rounded progress bar, a label and an icon view, and these are kept as public
 * final fields so callers can reach the views directly. Both setters are abstract, so each
 * subclass decides how a progress value and an order detail go into the protected fields and onto
 * these views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderProgressBinding extends ViewDataBinding {

    protected OrderProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView, RoundCornerProgressBar progressBar, TextView labelText, FontAwesomeSolid iconView) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    public final MaterialCardView cardView;
    public final RoundCornerProgressBar progressBar;
    public final TextView labelText;
    public final FontAwesomeSolid iconView;
    protected Integer progressValue;
    protected ResponseOrderDetail orderDetail;

    public abstract void setProgress(Integer progress);

    public abstract void setOrderDetail(ResponseOrderDetail orderDetail);

}
