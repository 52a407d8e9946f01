/*
 * Click listener that runs an optional function; with a null function, clicks do nothing.
 */
package app.customers.editor

import android.view.View

class FunctionClickListener(val function: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View) {
        function?.invoke()
    }
}
