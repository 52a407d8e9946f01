/*
 * Feedback screen shown after a satisfaction score: it builds its view binding by checking each
 * required child of the inflated layout, then fills the title, hint and button from the subclass's
 * texts according to the score's reaction. Subclasses supply the score, presenter and texts. The
 * presenter is attached in onStartLegacy, receives the score if there is one, and is detached in
 * onStopLegacy. The toolbar and continue button get navigation and send listeners, and a window
 * insets animation callback moves the continue button along with the keyboard. The entered text is
 * read through the feedbackText property of FeedbackView.
 */
package com.ecwid.android.satisfactionmeasure.base.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import databinding.FeedbackBinding
import app.views.ViewInsetsHelper
import com.ecwid.android.component.toolbar.ToolbarContainer
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import feedbackscreen.FeedbackNavigationListener
import app.feedback.presenter.FeedbackPresenterBase
import feedbackscreen.FeedbackSendListener
import feedbackscreen.FeedbackView
import satisfaction.R
import satisfaction.ResourceBundle
import arguments.ArgumentProperty
import delegates.LazyViewProperty

abstract class AbstractSatisfactionFeedbackFragment : BaseViewBindingFragmentTemplate<FeedbackBinding>(), FeedbackView {

    abstract val score: Score?
    abstract val presenter: FeedbackPresenterBase
    abstract val texts: ResourceBundle
    /**
     * Returns an empty string, never null, when the edit text view or its text is unavailable.
     */
    final override val feedbackText: String
        get() = feedbackEditText?.text?.toString() ?: ""

    /**
     * Optional starting text stored under the key "feedback_text"; setupContent shows null as an
     * empty field.
     */
    private val argFeedbackText by ArgumentProperty<String?>("feedback_text")

    private val feedbackEditText by LazyViewProperty { binding: FeedbackBinding -> binding.feedbackText }

    /**
     * Each lookup is cast to its expected type and checked for null in a fixed order, and the
     * first missing view ends the chain. The three guidelines must be present but are not passed
     * to the binding.
     */
    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding {
        val view = inflater.inflate(R.layout.fragment_satisfaction_feedback, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.fragment_satisfaction_feedback_below_text
        val belowText = o_2.a(id, view) as View?
        if (belowText != null) {
            id = R.id.fragment_satisfaction_feedback_container_scroll
            if ((o_2.a(id, view) as ScrollView?) != null) {
                id = R.id.fragment_satisfaction_feedback_continue_bottom
                val continueButton = o_2.a(id, view) as MaterialButton?
                if (continueButton != null) {
                    id = R.id.fragment_satisfaction_feedback_guide_90
                    if ((o_2.a(id, view) as Guideline?) != null) {
                        id = R.id.fragment_satisfaction_feedback_guide_end
                        if ((o_2.a(id, view) as Guideline?) != null) {
                            id = R.id.fragment_satisfaction_feedback_guide_start
                            if ((o_2.a(id, view) as Guideline?) != null) {
                                id = R.id.fragment_satisfaction_feedback_text
                                val feedbackText = o_2.a(id, view) as EditText?
                                if (feedbackText != null) {
                                    id = R.id.fragment_satisfaction_feedback_thanks
                                    val thanksText = o_2.a(id, view) as TextView?
                                    if (thanksText != null) {
                                        id = R.id.fragment_satisfaction_feedback_toolbar
                                        val toolbar = o_2.a(id, view) as Toolbar?
                                        if (toolbar != null) {
                                            id = R.id.fragment_satisfaction_feedback_toolbar_container
                                            val toolbarContainer = o_2.a(id, view) as ToolbarContainer?
                                            if (toolbarContainer != null) {
                                                return FeedbackBinding(
                                                    view as ConstraintLayout,
                                                    belowText,
                                                    continueButton,
                                                    feedbackText,
                                                    thanksText,
                                                    toolbar,
                                                    toolbarContainer,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, a missing toolbar leaves id at fragment_satisfaction_feedback_toolbar, so that
        // name appears in the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The send listener receives the binding as well as the fragment, while the navigation
     * listener gets only the fragment.
     */
    final override fun onStateRestored(binding: FeedbackBinding) {
        binding.toolbar.setNavigationOnClickListener(FeedbackNavigationListener(this))
        val submitFeedbackListener = FeedbackSendListener(this, binding)
        binding.continueButton
            .setOnClickListener(submitFeedbackListener)

        // belowText is the anchor: the button is moved by its on-screen distance from the button.
        val keyboardAnimationListener = binding.run {
            ImeInsetsAnimationCallback(belowText, continueButton)
        }
        // Registered on the root so the callback receives the IME animations dispatched to this
        // layout.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, keyboardAnimationListener)
    }

    final override fun setupContent(savedInstanceState: Bundle?, binding: FeedbackBinding) {
        ViewInsetsHelper.applyTopPadding(binding.toolbarContainer)
        // With no score, the title, hint and button keep their layout texts.
        val scoreType = score?.reaction
        // The when covers all three reactions without an else, so both vals are assigned on every
        // path; any new reaction value needs its own branch here.
        if (scoreType != null) {
            val feedbackScreenTexts = texts.feedbackScreen
            @StringRes val titleRes: Int
            @StringRes val hintRes: Int
            when (scoreType) {
                Score.Reaction.POSITIVE -> {
                    titleRes = feedbackScreenTexts.thanksPositive
                    hintRes = feedbackScreenTexts.hintPositive
                }
                Score.Reaction.NEGATIVE -> {
                    titleRes = feedbackScreenTexts.thanksNegative
                    hintRes = feedbackScreenTexts.hintNegative
                }
                Score.Reaction.NEUTRAL -> {
                    titleRes = feedbackScreenTexts.thanksNeutral
                    hintRes = feedbackScreenTexts.hintNeutral
                }
            }

            binding.thanksText.setText(titleRes)
            binding.feedbackText.setHint(hintRes)
            binding.continueButton.setText(feedbackScreenTexts.buttonSendFeedback)
        }
        // load predefined feedback text, if any
        binding.feedbackText.setText(argFeedbackText.orEmpty())
    }

    final override fun setupLayout() {
        presenter.onSetupLayout()
    }

    /**
     * Attaching comes first, so the presenter already holds this view when setScore is called;
     * with a null score setScore is skipped.
     */
    final override fun onStartLegacy() {
        presenter.attachView(this)
        score?.let(presenter::setScore)
    }

    /**
     * Pairs with attachView in onStartLegacy.
     */
    final override fun onStopLegacy() {
        presenter.detachView()
    }

    /**
     * Animates continue button exactly same as IME moves
     */
    private inner class ImeInsetsAnimationCallback(
        private val anchorView: View,
        private val button: MaterialButton,
    ) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

        /**
         * Reused buffers for getLocationOnScreen, which writes x at index 0 and y at index 1.
         */
        private val buttonLocation = IntArray(2)
        private val anchorLocation = IntArray(2)

        /**
         * Vertical distance in pixels from the button's top to the anchor's top, captured before
         * each animation starts.
         */
        private var translationOffset = 0

        /**
         * Positions are measured before the animation's layout change. Example: anchor at y 900
         * and button at y 1500 give an offset of -600, so the button will move up.
         */
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            button.getLocationOnScreen(buttonLocation)
            anchorView.getLocationOnScreen(anchorLocation)

            translationOffset = anchorLocation[1] - buttonLocation[1]
        }

        override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
            // Only an IME animation moves the button; if none is running, the insets pass through
            // unchanged.
            val imeAnimation = runningAnimations.firstOrNull { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
                ?: return insets
            // The translation follows the interpolated fraction. With an offset of -600, a
            // fraction of 0.25 gives translationY -150 and a fraction of 1 gives -600. The insets
            // are returned unconsumed in every case.
            button.translationY = imeAnimation.interpolatedFraction * translationOffset.toFloat()
            return insets
        }
    }

    companion object FeedbackFragmentCompanion
}
