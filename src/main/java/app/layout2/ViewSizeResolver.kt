/*
 * Resolves a View's size as Dimension values, suspending until the next pre-draw pass when the
 * size is not yet known. Each side takes the layout param size minus padding if positive,
 * otherwise the current view size minus padding, and WRAP_CONTENT gives Undefined. The listener
 * registered while waiting is removed if the coroutine is cancelled.
 */
package app.layout2

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<T : View> : SizeAwaiter {

    val view: T

    val subtractPadding: Boolean
        get() = true

    val height: Dimension?
        get() = view.run {
            computeDimension(
                    layoutSize = layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    viewSize = height,
                    paddingSize = if (subtractPadding) paddingTop + paddingBottom else 0
            )
        }

    val width: Dimension?
        get() = view.run {
            computeDimension(
                    layoutSize = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    viewSize = width,
                    paddingSize = if (subtractPadding) paddingLeft + paddingRight else 0
            )
        }

    /**
     * The return inside each argument exits the getter with null as soon as either side is null.
     */
    val size: Size2? get() = Size2(
            width ?: return null,
            height ?: return null
    )

    override suspend fun awaitSize(): Size2 {
        // Not laid out yet: wait for the next pre-draw pass
        return size ?: suspendCancellableCoroutine { cont ->
            val observer = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, observer, cont)
            observer.addOnPreDrawListener(preDrawListener)

            cont.invokeOnCancellation { removePreDrawListener(observer, preDrawListener) }
        }
    }

    fun removePreDrawListener(observer: ViewTreeObserver, preDrawListener: ViewTreeObserver.OnPreDrawListener) {
        // When the captured observer is no longer alive, removal goes to the view's current
        // observer instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    // Prefers the layout param size, falls back to the measured view size; null if neither is positive
    private fun computeDimension(layoutSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        // Example: layout height 200 with padding 16 plus 16 gives Px(168), while MATCH_PARENT
        // with a view height of 0 gives null.
        return when (layoutSize) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined.instance
            else -> (layoutSize - paddingSize).takeIf { it > 0 }?.let(Dimension::Px)
                    ?: (viewSize - paddingSize).takeIf { it > 0 }?.let(Dimension::Px)
        }
    }

}
