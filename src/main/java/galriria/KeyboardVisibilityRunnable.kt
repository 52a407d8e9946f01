package galriria

import android.graphics.Rect
import com.ecwid.android.features.order.editor.view.OrderEditorFragment

/**
 * Runs once the order editor's footer has been shown or hidden with the keyboard: the field being edited is brought
 * back on screen, as the footer's change moves the content under it.
 */
internal class KeyboardVisibilityRunnable(private val fragment: OrderEditorFragment) : Runnable {
    override fun run() {
        val focused = fragment.view?.findFocus() ?: return
        val bounds = Rect()
        focused.getDrawingRect(bounds)
        focused.requestRectangleOnScreen(bounds)
    }
}
