package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dorrelix.android.mModels.Promotion;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for a promotion item. Subclasses implement setPromotion, and mPromotion holds the
 * bound value for them.
 */
public abstract class PromotionItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialCardView cardView;
    public final CountdownView countdownView;
    public final ImageView image;
    public final RelativeLayout layout;
    public final ConstraintLayout layoutContent;
    protected Promotion promotion;
    public final FontAwesomeSolid textIcon;
    public final TextView textTitle;
    public final VideoView videoView;

    public abstract void setPromotion(Promotion promotion);

    /**
     * The arguments start with textIcon, which differs from the field declaration order. Callers
     * must pass the views in this exact sequence, because the compiler cannot catch two swapped
     * arguments of the same type.
     */
    protected PromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FontAwesomeSolid textIcon, MaterialButton actionButton, MaterialCardView cardView, CountdownView countdownView, ImageView image, RelativeLayout layout, ConstraintLayout layoutContent, TextView textTitle, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textIcon = textIcon;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.countdownView = countdownView;
        this.image = image;
        this.layout = layout;
        this.layoutContent = layoutContent;
        this.textTitle = textTitle;
        this.videoView = videoView;
    }
}
