/*
 * Concrete ViewSizeResolver that counts as equal to another only when both the view and the
 * padding flag match, and builds its hash from both.
 */
package app.layout2

import android.view.View

internal class ViewSizeResolverImpl<T : View>(
        override val view: T,
        override val subtractPadding: Boolean
) : ViewSizeResolver<T>
{
    override fun equals(other: Any?) =
            other is ViewSizeResolverImpl<*> && view == other.view && subtractPadding == other.subtractPadding

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
