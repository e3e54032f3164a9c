/*
 * Adapts an ImageView into an animatable target by reading and writing its drawable directly on
 * the view; as a data class, two targets wrapping the same view compare equal.
 */
package image

import android.graphics.drawable.Drawable
import android.widget.ImageView

data class ImageViewTarget(private val view: ImageView) :
  AnimatableTarget() {
  override fun getView(): ImageView = view

  override fun getDrawable(): Drawable? = view.drawable

  override fun setDrawable(drawable: Drawable?) {
    view.setImageDrawable(drawable)
  }
}
