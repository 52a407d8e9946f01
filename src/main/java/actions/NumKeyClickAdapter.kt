package actions

import android.view.View

/** Hands a digit key's click to the keyboard's number-key listener. */
class NumKeyClickAdapter(private val listener: (View) -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }
}
