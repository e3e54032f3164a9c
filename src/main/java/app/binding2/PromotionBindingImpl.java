/*
 * Shows a promotion popup: setPromotion stores the value and sets bit 0x1, and executeBindings
 * loads the promotion's popup image and shows the container only while a promotion is set. Nine
 * views go to PromotionItemBinding, and of these only the image is written here; callers drive the
 * others. Dirty bits are swapped out under the instance lock, and the constructor's invalidateAll
 * triggers the first bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Promotion;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PromotionBindingImpl extends PromotionItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eight views found by id fill slots 2 to 9; slots 0 and 1, the container and the image, come
    // from binding tags.
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.countdownView, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.layoutVideo, 5);
    sViewsWithIds.put(R.id.videoPromotion, 6);
    sViewsWithIds.put(R.id.layoutImage, 7);
    sViewsWithIds.put(R.id.showPopMessage, 8);
    sViewsWithIds.put(R.id.confirmBtn, 9);
  }

  @NonNull
  private final LinearLayout containerLayout;

  public PromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, indices 0 to 9, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PromotionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FontAwesomeSolid)bindings[4], (MaterialButton)bindings[9], (MaterialCardView)bindings[7], (CountdownView)bindings[3], (ImageView)bindings[1], (RelativeLayout)bindings[2], (ConstraintLayout)bindings[5], (TextView)bindings[8], (VideoView)bindings[6]);
    this.image.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 test, so the image and visibility are rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPromotion(@Nullable Promotion promotion) {
    this.promotion = promotion;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 95 matches the id handled in setVariable.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String promotionImagePopup = null;
    Promotion promotion = this.promotion;
    boolean visible = false;

    if ((dirtyFlags & 0x3L) != 0) {

			if (promotion != null) {
				// read promotion.imagePopup
				promotionImagePopup = promotion.getImagePopup();
			}

		// Example: a null promotion hides the whole container and passes a null image to
		// loadThumbnail, while any non-null promotion shows it even when imagePopup is null.
		visible = promotion != null ? true : false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadThumbnail(this.image, promotionImagePopup);
      BindingAdapters.setVisible(this.containerLayout, visible);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): promotion
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; a non-Promotion value for 95 fails the cast.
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
