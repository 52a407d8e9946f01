package app.resources

import android.app.Activity
import android.view.View

/** Closes [activity] when its close button is tapped ([kind] 0, the only kind that the screens pass). */
class CloseButtonListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) activity.finish()
    }
}
