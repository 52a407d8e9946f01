package feedbackscreen

import android.view.View
import com.ecwid.android.satisfactionmeasure.base.feedback.AbstractSatisfactionFeedbackFragment
import com.ecwid.android.satisfactionmeasure.data.Feedback
import databinding.FeedbackBinding

/** Sends the score with the typed feedback (none when the field is blank). Without a score nothing is sent. */
class FeedbackSendListener(
    private val fragment: AbstractSatisfactionFeedbackFragment,
    private val binding: FeedbackBinding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val score = fragment.score ?: return
        val text = binding.feedbackText.text?.toString().orEmpty().trim()
        val feedback = if (text.isEmpty()) Feedback.Empty else Feedback.WithContent(text)
        fragment.presenter.sendFeedback(fragment.requireContext(), score, feedback)
    }
}
