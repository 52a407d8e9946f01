package transitions

import android.view.ViewGroup
import app.transition2.TransitionUtils

/** Animates, at half the fast speed, the layout changes made to this view group before the next frame. */
fun ViewGroup.runSlowTransition() = TransitionUtils.runSlowTransition(this)
