/*
 * Shows the thank-you screen that closes a satisfaction survey. createBinding inflates the layout
 * and checks its three required children, then wraps them in a ButtonBinding. setupContent picks
 * the label text from the score's reaction and sets the button caption, both from the subclass's
 * ResourceBundle. onStateRestored makes the done button call the presenter's close. Subclasses
 * supply both the presenter and the texts.
 */
package com.ecwid.android.satisfactionmeasure.base.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import arguments.ArgumentDelegate
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.ViewFinder
import keyboard.KeyboardUtils
import satisfaction.R
import satisfaction.ResourceBundle
import app.satisfaction.ButtonBinding
import thankspresenter.ThanksPresenter
import delegates.LazyViewProperty

abstract class AbstractSatisfactionThanksFragment : BaseViewBindingFragmentTemplate<ButtonBinding>() {

    /**
     * Taken from the binding's button and used only in onResume to hide the keyboard.
     */
    private val doneButton: MaterialButton? by LazyViewProperty(ButtonBinding::button)

    /**
     * Read from the fragment arguments under "score". When it is absent, setupContent leaves both
     * the label and the button text as the layout set them.
     */
    private val score: Score? by ArgumentDelegate("score")
    private val feedback: Feedback? by ArgumentDelegate("feedback")

    abstract val presenter: ThanksPresenter

    abstract val texts: ResourceBundle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonBinding {
        // Passing false for attachToRoot returns the inflated root itself, so the container only
        // provides layout params.
        val view = inflater.inflate(R.layout.fragment_satisfaction_thanks, container, false)
        // Required children are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.fragment_satisfaction_thanks_done
        val button = ViewFinder.findChildViewById(missingId, view) as MaterialButton?
        if (button != null) {
            // The guideline must be present, but it is not stored in the binding.
            missingId = R.id.fragment_satisfaction_thanks_guide_90
            if (ViewFinder.findChildViewById(missingId, view) as Guideline? != null) {
                missingId = R.id.fragment_satisfaction_thanks_text
                val label = ViewFinder.findChildViewById(missingId, view) as TextView?
                if (label != null) {
                    return ButtonBinding(view as ConstraintLayout, button, label)
                }
            }
        }
        // A full resource name such as package:id/name is used, so the failing child is easy to
        // identify.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStateRestored(binding: ButtonBinding) = with((binding as ButtonBinding)) {
        // Tapping done closes the screen through the presenter.
        button.setOnClickListener { presenter.close() }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ButtonBinding) {
        with(binding as ButtonBinding) {
            score?.reaction?.let {
                val thanksResources = texts.thanksScreen
                label.setText(
                    when(it) {
                        Score.Reaction.POSITIVE -> thanksResources.reactionPositive
                        Score.Reaction.NEGATIVE -> thanksResources.reactionNegative
                        Score.Reaction.NEUTRAL -> thanksResources.reactionNeutral
                    }
                )
                button.setText(thanksResources.buttonDone)
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, with the done button as the view passed to the keyboard helper.
        KeyboardUtils.hideKeyboard(doneButton)
    }

    override fun setupLayout() {
        presenter.close()
    }

    companion object

}
