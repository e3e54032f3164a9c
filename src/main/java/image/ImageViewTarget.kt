package image

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Being a data class, two targets wrapping the same ImageView compare equal.
 */
data class ImageViewTarget(override val view: ImageView) :
  AnimatableTarget() {
  override val drawable: Drawable?
    get() = view.drawable

  override fun setDrawable(drawable: Drawable?) {
    view.setImageDrawable(drawable)
  }
}
