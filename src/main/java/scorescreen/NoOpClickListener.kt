package scorescreen

import android.view.View

/** A click that does nothing, for a button that waits for a score. */
class NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) = Unit
}
