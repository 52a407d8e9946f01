package app.survey.flow

import com.ecwid.android.satisfactionmeasure.data.Score

/** The score that the user picked in the net promoter score popup. */
data class ScoreSelectedEvent(val score: Score)
