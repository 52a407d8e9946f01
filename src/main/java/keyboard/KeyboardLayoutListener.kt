package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [onVisibilityChanged] when the soft keyboard appears or goes, from the part of [rootView] that the window
 * still shows: the keyboard counts as shown while it covers more than a sixth of the root view. Each change is told once.
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardVisible: Boolean? = null

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = rootView.height
        val covered = rootHeight - visibleFrame.bottom
        val visible = rootHeight > 0 && covered > rootHeight / 6
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            onVisibilityChanged(visible)
        }
    }
}
