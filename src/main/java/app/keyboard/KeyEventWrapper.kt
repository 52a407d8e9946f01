/*
 * Inline value class that wraps a platform KeyEvent and gives it a readable toString.
 */
package app.keyboard

import android.view.KeyEvent

@JvmInline
value class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
