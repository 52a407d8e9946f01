package app.feedback.data

import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score

/** A score picked on the support chat's satisfaction screen, with the chat it rates; opens the feedback screen. */
data class ScoreEvent(val score: Score, val chatId: String)

/** A satisfaction survey's score and feedback, once sent. */
data class FeedbackSentEvent(val score: Score, val feedback: Feedback)
