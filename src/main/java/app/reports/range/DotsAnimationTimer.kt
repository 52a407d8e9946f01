/*
 * Counts down for 30 seconds, ticking every 500 ms, and on each tick cycles the text of every
 * registered TextView through one, two and three dots. When it finishes, it blanks those views and
 * empties the list.
 */
package app.reports.range

import android.os.CountDownTimer
import android.widget.TextView

class DotsAnimationTimer : CountDownTimer(30000, 500) {
    val dotViews = ArrayList<TextView>()

    override fun onFinish() {
        dotViews.forEach {
            it.text = ""
        }
        dotViews.clear()
    }

    override fun onTick(millisUntilFinished: Long) {
        dotViews.forEach {
            // Empty text jumps straight to three dots, so a blank view joins the cycle at its
            // longest step. Any other text is left unchanged.
            when (it.text) {
                "" -> it.text = "..."
                "." -> it.text = ".."
                ".." -> it.text = "..."
                "..." -> it.text = "."
            }
        }
    }
}
