/*
 * Shows the placeholder, result and error drawables in an ImageView, and starts or stops
 * animatable drawables as the lifecycle owner starts and stops. Each new drawable replaces the old
 * one in three steps: the old one's animation is stopped, the new one is set on the view, and it
 * is then started only while the owner is started.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.transition.TransitionTarget

internal class ImageViewTarget(
    override val view: ImageView,
) : ViewDrawableTarget, TransitionTarget, DefaultLifecycleObserver {

    override val drawable: Drawable? get() = view.drawable

    private var isRunning = false

    override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)

    override fun onSuccess(result: Drawable) = setDrawable(result)

    override fun onError(error: Drawable?) = setDrawable(error)

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    /**
     * Drawables that are not Animatable are left alone.
     */
    private fun updateAnimation() {
        val drawable = drawable as? Animatable ?: return
        if (isRunning) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /**
     * Stopping the outgoing drawable first keeps it from animating after it leaves the view.
     */
    private fun setDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Two targets on the same view are equal whatever their running state.
     */
    override fun equals(other: Any?) =
            other is ImageViewTarget && view == other.view

    override fun hashCode() =
            view.hashCode()
}
