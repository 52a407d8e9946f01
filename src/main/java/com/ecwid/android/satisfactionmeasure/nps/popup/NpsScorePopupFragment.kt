/*
 * Shows the NPS score popup. onCreateView inflates and binds the view, onViewCreated wires the
 * listeners and scale labels, and the presenter runs between onStart and onStop. Closing the
 * popup, by the close icon or by picking a score, is reported only to a parent fragment that
 * implements PopupHost. A picked score is also sent to the analytics tracker as a
 * ScoreSelectedEvent.
 */
package com.ecwid.android.satisfactionmeasure.nps.popup

import nps.PopupHost
import a10.ScorePopupPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView
import hg.StringResources
import app.api.AnalyticsTracker
import io.sentry.hints.o_2
import app.modal2.NavigatorType
import satisfaction.R
import app.feedback.model.ScoreLabels
import app.satisfaction.ScoreBinding as PopupBinding
import app.survey.flow.ScoreSelectedEvent

class NpsScorePopupFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared, so every !! access below needs onCreateView to have
     * run first.
     */
    private var binding: PopupBinding? = null
    private val presenter = ScorePopupPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_satisfaction_popup, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var id = R.id.satisfaction_nps_popup_close
        val icon = o_2.a(id, view) as ImageView?
        if (icon != null) {
            id = R.id.satisfaction_nps_popup_score
            val scoreView = o_2.a(id, view) as ScoreView?
            if (scoreView != null) {
                id = R.id.satisfaction_nps_popup_text
                if (o_2.a(id, view) as TextView? != null) {
                    // The layout root must be a FrameLayout, or this cast throws.
                    val layout = view as FrameLayout
                    binding = PopupBinding(
                        layout,
                        icon,
                        scoreView
                    )
                    return layout
                }
            }
        }
        // At this point id still holds the id whose lookup came back null, so the message names
        // the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        presenter.start(Unit)
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.icon.setOnClickListener { (parentFragment as? PopupHost)?.onNpsPopupClosed() }
        // On selection the steps run in this order: uncheck every score button, tell the host the
        // popup closed, then track the chosen score.
        binding!!.scoreView.setOnScoreSelectedListener { score ->
            presenter.fragment.clearSelection()
            (presenter.fragment.parentFragment as? PopupHost)?.onNpsPopupClosed()

            AnalyticsTracker.get(NavigatorType.MODAL)
                .track(ScoreSelectedEvent(score))
        }

        ScoreLabels.setLabels(
            scoreView = binding!!.scoreView,
            textLow = StringResources.NPS_Scoreboard_Scale_Label_Low,
            textHigh = StringResources.NPS_Scoreboard_Scale_Label_High
        )
    }

    /**
     * Unchecks every score button in the bound score view, and throws if called before
     * onCreateView has set the binding.
     */
    fun clearSelection() {
        for (button in binding!!.scoreView.buttons) {
            button.isChecked = false
        }
    }
}
