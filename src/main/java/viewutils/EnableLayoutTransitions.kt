package viewutils

import android.animation.LayoutTransition
import android.view.ViewGroup

/** Animates children appearing, disappearing and changing size inside this group. */
fun ViewGroup.enableLayoutTransitions() {
    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
}
