package slider

import com.alexvasilkov.gestures.animation.ViewPositionAnimator
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator

/**
 * The gallery's transition between the thumbnail list and the full-screen pager (GestureViews'
 * ViewsTransitionAnimator), under the names that the gallery calls it by.
 */
typealias SelectableSlider<ID> = ViewsTransitionAnimator<ID>

/** Opens the pager at [id], animated or at once. */
fun <ID : Any> SelectableSlider<ID>.select(id: ID, animate: Boolean) = enter(id, animate)

fun SelectableSlider<*>.addListener(listener: ViewPositionAnimator.PositionUpdateListener) =
    addPositionUpdateListener(listener)
