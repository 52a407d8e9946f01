package transitions

import android.view.ViewGroup
import app.transition2.TransitionUtils

/** Animates the layout changes made to this view group before the next frame. */
fun ViewGroup.runFastTransition() = TransitionUtils.runFastTransition(this)

@JvmName("runFastTransitionOn")
fun runFastTransition(host: ViewGroup) = TransitionUtils.runFastTransition(host)
