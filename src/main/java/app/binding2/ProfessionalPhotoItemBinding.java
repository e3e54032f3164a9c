/*
 * Abstract base for a single photo item that holds its card, image and frame views, which a
 * concrete subclass passes in once at construction. The subclass binds the photo and position
 * variables through the two setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ProfessionalPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class ProfessionalPhotoItemBinding extends ViewDataBinding {
  protected ProfessionalPhoto photo;
  protected int position;
  public final MaterialCardView cardView;
  public final ImageView image;
  public final FrameLayout container;

  protected ProfessionalPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView image, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.container = container;
  }

  /**
   * Subclasses store the value and schedule their own rebind.
   */
  public abstract void setPosition(int position);

  public abstract void setPhoto(ProfessionalPhoto photo);
}
