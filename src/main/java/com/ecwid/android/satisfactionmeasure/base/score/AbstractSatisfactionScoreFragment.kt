/*
 * Score screen where the user picks a satisfaction score: it builds its binding by checking each
 * required child of the inflated layout, applies the subclass's scale and texts, and reacts to
 * selection changes. Picking a score swaps the reaction image with a cross-fade and enables the
 * continue button with a listener bound to that score. Clearing the selection fades back to the
 * question image and disables the button. reactionResId records which image was last set, so a
 * repeated reaction skips reloading. The presenter gets onFirstCreate only on a fresh creation, is
 * attached in onStart and detached in onStop.
 */
package com.ecwid.android.satisfactionmeasure.base.score

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import labels.ScoreLabelSetter
import app.satisfaction.ScoreBinding2
import app.transition2.ResourceResolver
import app.views.ViewInsetsHelper
import keyboard.KeyboardUtils
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.android.core.internal.util.s_2
import io.sentry.hints.o_2
import org.koin.core.context.GlobalContext
import scorescreen.NoOpClickListener
import scorescreen.ScoreClickListener
import scorescreen.ScoreCloseListener
import scorescreen.ScoreFragmentView
import app.score.ScorePresenter
import satisfaction.R
import satisfaction.ResourceBundle
import server.endpoints.KoinAccess
import delegates.LazyViewProperty

abstract class AbstractSatisfactionScoreFragment : BaseViewBindingFragmentTemplate<ScoreBinding2>(), ScoreFragmentView {

    abstract val presenter: ScorePresenter
    abstract val texts: ResourceBundle
    /**
     * scale and allowUntap are passed to the score view by applyScale; isNumericScale decides how
     * setupContent sets the low and high labels.
     */
    abstract val scale: ScoreView.Scale
    abstract val allowUntap: Boolean
    abstract val isNumericScale: Boolean

    private val continueButton by LazyViewProperty { binding: ScoreBinding2 -> binding.continueButton }

    /**
     * Resource id of the image last put into reactionImage by this class; it starts at the
     * question image and updateReaction compares against it.
     */
    private var reactionResId = R.drawable.ic_satisfaction_csat_question

    /**
     * Each required child is looked up in a fixed order, and the chain stops at the first null.
     * Both Space views must exist but are not kept in the binding.
     */
    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScoreBinding2 {
        val view = inflater.inflate(R.layout.fragment_satisfaction_score, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.fragment_satisfaction_score_close
        val closeButton = o_2.a(id, view) as ImageView?
        if (closeButton != null) {
            id = R.id.fragment_satisfaction_score_continue
            val button = o_2.a(id, view) as MaterialButton?
            if (button != null) {
                id = R.id.fragment_satisfaction_score_mark
                val scoreView = o_2.a(id, view) as ScoreView?
                if (scoreView != null) {
                    id = R.id.fragment_satisfaction_score_mark_space
                    if ((o_2.a(id, view) as Space?) != null) {
                        id = R.id.fragment_satisfaction_score_question
                        val questionText = o_2.a(id, view) as TextView?
                        if (questionText != null) {
                            id = R.id.fragment_satisfaction_score_question_space
                            if ((o_2.a(id, view) as Space?) != null) {
                                id = R.id.fragment_satisfaction_score_reaction
                                val reactionImage = o_2.a(id, view) as ImageView?
                                if (reactionImage != null) {
                                    return ScoreBinding2(
                                        view as ConstraintLayout,
                                        closeButton,
                                        button,
                                        scoreView,
                                        questionText,
                                        reactionImage,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, a missing reaction image leaves id at fragment_satisfaction_score_reaction.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The continue button gets its click listener only from these two handlers: one sets it on
     * selection and the other replaces it on unselection.
     */
    final override fun onStateRestored(binding: ScoreBinding2) {
        binding.closeButton.setOnClickListener(ScoreCloseListener(this))

        val onScoreSelected = ScoreSelectionHandler(binding)
        binding.scoreView.setOnScoreSelectedListener(onScoreSelected)
        binding.scoreView.setOnUnselectedListener(ResetToQuestionAction(binding))
    }

    final override fun setupContent(savedInstanceState: Bundle?, binding: ScoreBinding2) {
        // window insets
        ViewInsetsHelper.applyTopMargin(binding.closeButton)
        // continueButton is nullable, so the bottom margin is applied only when the view is
        // available.
        continueButton?.let(ViewInsetsHelper::applyBottomMargin)

        // The scale is applied before the labels below, and subclasses may override applyScale.
        applyScale(binding)

        val scoreTexts = texts.scoreScreen

        binding.questionText.setText(scoreTexts.prompt)
        binding.continueButton.setText(scoreTexts.buttonContinue)

        // set custom labels for numeric scores
        val scoreView = binding.scoreView
        val lowText = scoreTexts.scaleLabelLow
        val highText = scoreTexts.scaleLabelHigh
        // Numeric scales take the label resource ids directly; other scales get them resolved to
        // strings through the ResourceResolver from the global Koin container.
        if (isNumericScale) {
            ScoreLabelSetter.setLabelResources(scoreView, lowText, highText)
        } else {
            val resourceResolver: ResourceResolver =
                KoinAccess.getKoin(GlobalContext).get(ResourceResolver::class, null, null)
            scoreView.setTextMin(resourceResolver.getString(lowText))
            scoreView.setTextMax(resourceResolver.getString(highText))
        }
    }

    open fun applyScale(binding: ScoreBinding2) {
        binding.scoreView.setScale(scale)
        binding.scoreView.setAllowUntap(allowUntap)
    }

    /**
     * Called with each selected score. Every call installs a new ScoreClickListener carrying that
     * score, so the continue button acts on the latest selection.
     */
    inner class ScoreSelectionHandler(private val binding: ScoreBinding2) : (Score) -> Unit {
        override fun invoke(score: Score) {
            this@AbstractSatisfactionScoreFragment.updateReaction(binding, score, true)
            binding.continueButton.also { button ->
                button.isEnabled = true
                button.setOnClickListener(ScoreClickListener(this@AbstractSatisfactionScoreFragment, score))
            }
        }
    }

    /**
     * Runs when the selection is cleared. Unlike updateReaction, it does not compare against
     * reactionResId, so it cross-fades even when the question image is already shown. If the
     * drawable fails to load, the image and reactionResId stay as they were, but the button is
     * still disabled.
     */
    inner class ResetToQuestionAction(private val binding: ScoreBinding2) : () -> Unit {
        override fun invoke() {
            @DrawableRes val resId = R.drawable.ic_satisfaction_csat_question
            s_2.a(this@AbstractSatisfactionScoreFragment.requireContext(), resId)
                ?.also { drawable ->
                    reactionResId = resId
                    binding.reactionImage.crossFadeDrawable(drawable)
                }
            binding.continueButton.also { button ->
                button.isEnabled = false
                button.setOnClickListener(NoOpClickListener())
            }
        }
    }

    /**
     * Maps the reaction to its image and shows it, cross-fading only when animate is true.
     * Example: two POSITIVE scores in a row load the image once, and the second call returns at
     * the equality check.
     */
    fun updateReaction(binding: ScoreBinding2, score: Score, animate: Boolean) {
        // Each reaction has its image.
        @DrawableRes val resId = when (score.reaction) {
            Score.Reaction.POSITIVE -> R.drawable.ic_satisfaction_csat_reaction_positive
            Score.Reaction.NEGATIVE -> R.drawable.ic_satisfaction_csat_reaction_negative
            Score.Reaction.NEUTRAL -> R.drawable.ic_satisfaction_csat_reaction_neutral
        }

        // does not change drawable if it's the same
        if (reactionResId == resId) return

        // If loading fails, reactionResId is left unchanged, so a later call with the same
        // reaction tries again.
        val drawable: Drawable = s_2.a(requireContext(), resId) ?: return
        reactionResId = resId
        if (animate) {
            binding.reactionImage.crossFadeDrawable(drawable)
        } else {
            binding.reactionImage.setImageDrawable(drawable)
        }
    }

    /**
     * With no current drawable, the new one is set directly. Otherwise both go into a
     * TransitionDrawable faded over 300 ms, and an earlier TransitionDrawable still shown becomes
     * the first layer of the new one.
     */
    private fun ImageView.crossFadeDrawable(drawable: Drawable) {
        val oldDrawable = this.drawable
        if (oldDrawable == null) {
            setImageDrawable(drawable)
        } else {
            val td = TransitionDrawable(arrayOf(oldDrawable, drawable))
            // Cross-fade makes the old layer fade out while the new one fades in, instead of
            // drawing the new layer over the old one.
            td.setCrossFadeEnabled(true)
            setImageDrawable(td)
            td.startTransition(300)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh creation rather than a recreation from saved state, so
        // onFirstCreate is skipped on recreation.
        if (savedInstanceState == null) {
            presenter.onFirstCreate()
        }
    }

    final override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    final override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the keyboard is hidden using the continue button as the
        // view reference.
        KeyboardUtils.hideKeyboard(continueButton)
    }

    final override fun onStop() {
        // Detaching before super.onStop mirrors attaching after super.onStart.
        presenter.detachView()
        super.onStop()
    }

    final override fun setupLayout() {
        presenter.onSetupLayout()
    }
}
