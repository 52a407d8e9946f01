/*
 * Adapts a no-argument function to SwipeLayout.SwipeListener: only b runs it, while a and onClose
 * do nothing.
 */
package galriria

import com.daimajia.swipe.SwipeLayout

class SwipeCloseListener(
    private val function: () -> Unit,
) : SwipeLayout.SwipeListener {
    override fun a(layout: SwipeLayout?) {}

    override fun b(layout: SwipeLayout?) {
        function()
    }

    override fun onClose() {}
}
