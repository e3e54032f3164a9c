/*
 * Binds a promotion item by loading the promotion's small image URL into an image view inside a
 * card. setPromotion sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings acts when either bit is present (mask 0x3), so it also runs for a null promotion
 * and then passes a null URL to loadImage.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Promotion;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class PromotionItemBinding2 extends PromotionBaseBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * No id table: mapBindings finds both views, the card at slot 0 and the image at slot 1, from
     * the layout's tags alone.
     */
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public PromotionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private PromotionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[1]
        );
        // These fields belong to the base class; their tags are cleared once mapBindings has used
        // them.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 still refreshes the image, since the single mask covers both
            // bits.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the same lock as the copy keeps a concurrent setPromotion
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Promotion promotion = null;
        String promotionImageSmUrl = null;

        promotion = this.promotion;
        if ((dirtyFlags & 0x3L) != 0) {

            if (promotion != null) {
                promotionImageSmUrl = promotion.getImageSm();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(this.imageView, promotionImageSmUrl);
        }
    }

    /**
     * Only the promotion id maps to a setter; a value of another type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (95 == variableId) {
            setPromotion((Promotion) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
