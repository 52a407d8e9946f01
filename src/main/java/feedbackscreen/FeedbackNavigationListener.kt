package feedbackscreen

import android.view.View
import com.ecwid.android.satisfactionmeasure.base.feedback.AbstractSatisfactionFeedbackFragment

/** The feedback screen's toolbar navigation: back to the score. */
class FeedbackNavigationListener(private val fragment: AbstractSatisfactionFeedbackFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
