/*
 * Base image target that installs loaded images as drawables and runs an animated drawable only
 * while its lifecycle owner is started. Subclasses supply getView, getDrawable and setDrawable.
 * Every resource callback routes to applyResource, which stops the outgoing drawable's animation,
 * converts the Coil Image using the view's resources and installs it. It then starts or stops the
 * new drawable according to the started flag that onStart and onStop set.
 */
package image;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindableView;

import coil3.Image;
import coil3.Image_androidKt;

public abstract class AnimatableTarget implements ViewTarget, BindableView, DefaultLifecycleObserver {
    /**
     * False until onStart, so a drawable installed before the owner starts stays stopped.
     */
    private boolean started;

    @Override // app.binding.BindableView
    public abstract android.graphics.drawable.Drawable getDrawable();

    public abstract void setDrawable(android.graphics.drawable.Drawable drawable);

    @Override // image.ResourceCallback
    public void onResourceReady(Image resource) {
        applyResource(resource);
    }

    @Override // image.ResourceCallback
    public void onResourceCleared(Image resource) {
        applyResource(resource);
    }

    @Override // image.ResourceCallback
    public void onResourceFailed(Image resource) {
        applyResource(resource);
    }

    protected final void updateAnimation() {
        android.graphics.drawable.Drawable drawable = getDrawable();
        android.graphics.drawable.Animatable animatable = drawable instanceof android.graphics.drawable.Animatable ? (android.graphics.drawable.Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (this.started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStart(LifecycleOwner owner) {
        this.started = true;
        updateAnimation();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(LifecycleOwner owner) {
        this.started = false;
        updateAnimation();
    }

    /**
     * A null resource clears the drawable. The old animation is stopped before replacement so it
     * does not keep running once it is no longer shown.
     */
    protected final void applyResource(Image resource) {
        android.graphics.drawable.Drawable drawable;
        if (resource != null) {
            drawable = Image_androidKt.asDrawable(resource, getView().getResources());
        } else {
            drawable = null;
        }
        android.graphics.drawable.Drawable drawable2 = getDrawable();
        android.graphics.drawable.Animatable animatable = drawable2 instanceof android.graphics.drawable.Animatable ? (android.graphics.drawable.Animatable) drawable2 : null;
        if (animatable != null) {
            animatable.stop();
        }
        setDrawable(drawable);
        updateAnimation();
    }
}
