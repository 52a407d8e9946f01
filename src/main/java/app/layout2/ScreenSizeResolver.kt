/*
 * Size source reporting a square whose sides both equal the larger screen dimension in pixels,
 * e.g. a 1080x2340 display gives 2340x2340. Two resolvers are equal when they share the same
 * context.
 */
package app.layout2

import android.content.Context
import kotlin.math.max

class ScreenSizeResolver (context: Context) : SizeAwaiter {
    val context = context

    override suspend fun awaitSize(): Size2 {
        val metrics = context.resources.displayMetrics
        val dimen = Dimension.Px(max(metrics.widthPixels, metrics.heightPixels))
        return Size2(dimen, dimen)
    }

    override fun equals(other: Any?) = other is ScreenSizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
