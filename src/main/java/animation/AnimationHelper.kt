package animation

import android.view.View

/** The fade of [view] in and out of sight, lasting [duration] milliseconds. */
class AnimationHelper(private val view: View, private val duration: Long)
