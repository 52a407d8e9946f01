/*
 * Passes key events to two optional listeners: F0 goes to preKeyListener and y0 to keyListener,
 * each with a wrapped event, and an unset listener yields false.
 */
package app.keyboard

import android.view.KeyEvent
import app.keyboard.f_2
import n2.i_2

class KeyEventHandler : i_2.c_2(), f_2 {
    var preKeyListener: ((KeyEventWrapper) -> Boolean)? = null
    var keyListener: ((KeyEventWrapper) -> Boolean)? = null

    override fun F0(event: KeyEvent): Boolean = preKeyListener?.invoke(
        KeyEventWrapper(event)
    ) ?: false

    override fun y0(event: KeyEvent): Boolean = keyListener?.invoke(
        KeyEventWrapper(event)
    ) ?: false
}
