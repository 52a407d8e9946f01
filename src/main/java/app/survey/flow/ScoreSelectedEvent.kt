package app.survey.flow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.satisfactionmeasure.nps.score.NpsSatisfactionScoreFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The score that the user picked in the net promoter score popup: the survey's score screen opens with it chosen. */
data class ScoreSelectedEvent(val score: Score) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        NpsSatisfactionScoreFragment().apply { arguments = bundleOf("arg_score" to score) }
}
