/*
 * Listens to keyboard visibility for a view. Each time the keyboard opens, it measures the gap
 * between the host's focused view and the screen bottom and compares it with a value read from the
 * root window insets. When the inset value is larger, it posts a DelayedCallbackRunnable with the
 * difference after 100 ms.
 */
package app.core2

import android.view.View
import androidx.core.view.h_2

class KeyboardWatcher(
    private val view: View,
    private val host: ScopedViewHolder
) {
    suspend fun watch() {
        KeyboardVisibility.keyboardFlow(view).collect { open ->
            host.view?.let { v ->
                if (open) v.findFocus()?.let { f ->
                    val location = IntArray(2)
                    f.getLocationOnScreen(location)
                    var focusScreenY = location[1] + f.height
                    val windowHeight = f.context.resources.displayMetrics.heightPixels
                    val keyboardHeight = windowHeight - focusScreenY

                    val approximateKbHeight = KeyboardVisibility.approximateKeyboardHeight
                    val insets = h_2.h(null, v.rootWindowInsets)
                    val bars = insets.a.f(8)
                    // Example: screen height 2000 and focused bottom at 1400 give a gap of 600;
                    // with an inset value of 800, correct is 200 and is posted.
                    val correct = bars.d - keyboardHeight

                    if (correct > 0) {
                        v.postDelayed(
                            DelayedCallbackRunnable(
                                host,
                                correct
                            ), 100
                        )
                    }
                }
            }
        }
    }
}
