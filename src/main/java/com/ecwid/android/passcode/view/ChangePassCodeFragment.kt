package com.ecwid.android.passcode.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.transition2.TransitionUtils.AnimationEndListener
import app.di10.AppResources
import appcore.LayoutIds
import app.di10.ViewIds
import app.biometric.LocationChecker
import bindings.ChangePassCodeBinding
import callbacks.InputDoneListener
import com.ecwid.android.component.toolbar.CustomTitledToolbar
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import delegates.ViewBindingDelegate
import io.sentry.hints.o_2
import app.passcode2.ChangePassCodeClickListener
import app.passcode2.ConfirmPassCodeListener
import app.passcode2.NewPassCodeListener
import app.passcode2.PassCodeClearRunnable
import app.passcode.change.ChangePassCodePresenter
import snackbar.CustomSnackbar
import app.resources.DrawableIds
import uistrings.StringResources
import views.applyBottomPadding
import views.applyTopPadding
import views.setVisible

/**
 * A screen for changing a user passcode.
 *
 * The screen has 3 steps with different UIs and behaviours:
 * 1. Enter a current passcode
 * 2. Enter a new passcode
 * 3. Enter a new passcode again
 *
 * The screen is called with one of a purposes (which is the screen argument):
 * - TURN_ON_PASS - enable passcode
 * - TURN_OFF_PASS - disable passcode
 * - CHANGE_PASS - change passcode
 * - TURN_ON_FINGERPRINT - enable fingerprint
 * - TURN_ON_FINGERPRINT_AND_PASS - enable fingerprint and passcode
 * - TURN_OFF_FINGERPRINT - disable fingerprint
 *
 * Depending on the passed purpose a user will see different UI and different behaviours of the screen.
 *
 */
class ChangePassCodeFragment : BaseViewBindingFragmentTemplate<ChangePassCodeBinding>() {
    /**
     * Created in onCreate from the purpose argument, so it is unavailable before then.
     */
    internal lateinit var presenter: ChangePassCodePresenter

    /**
     * Screen step (enter old passcode/enter a new passcode/re-enter a new passcode).
     */
    private var stage = Stage.ENTER_OLD

    /**
     * A screen purpose which determines behavior and user interface.
     */
    private lateinit var purpose: PassCodePurpose

    /**
     * Holds widgets container with a widget for each step.
     */
    private val containerView: LinearLayout? by ViewBindingDelegate(ChangePassCodeBinding::containerView)

    /**
     * The mapping between screen step and it's widget.
     */
    private var stageViews: Map<Stage, ChangePassCodeView>? = null

    /**
     * A screen toolbar
     */
    val toolbar: CustomTitledToolbar? by ViewBindingDelegate(ChangePassCodeBinding::toolbar)

    /**
     * The view is attached only between start and stop; presenter callbacks outside that window
     * have no view to reach.
     */
    override fun onStartLegacy() {
        presenter.attachView(this)
        presenter.eventBus.register(presenter)
    }

    override fun onStopLegacy() {
        presenter.detachView()
    }

    /**
     * Each required child is looked up in order, and missingId always holds the id of the last
     * lookup. When one returns null, the exception names exactly that view.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ChangePassCodeBinding {
        val view = inflater.inflate(LayoutIds.f_change_passcode, parent, false)
        val layout = view as LinearLayout
        var missingId = ViewIds.stage_enter_new
        val stageEnterNew = o_2.a(missingId, view) as ChangePassCodeView?
        if (stageEnterNew != null) {
            missingId = ViewIds.stage_enter_old
            val stageEnterOld = o_2.a(missingId, view) as ChangePassCodeView?
            if (stageEnterOld != null) {
                missingId = ViewIds.stage_re_enter_new
                val stageReEnterNew = o_2.a(missingId, view) as ChangePassCodeView?
                if (stageReEnterNew != null) {
                    missingId = ViewIds.toolbar
                    val toolbarView = o_2.a(missingId, view) as CustomTitledToolbar?
                    if (toolbarView != null) {
                        // The root LinearLayout fills both the root slot and the containerView
                        // slot of the binding.
                        return ChangePassCodeBinding(layout, layout, stageEnterNew, stageEnterOld, stageReEnterNew, toolbarView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: ChangePassCodeBinding) {
        binding.stageEnterOld.setInputDoneListener(InputDoneListener(this, 1))
        binding.stageEnterNew.setInputDoneListener(NewPassCodeListener(this))
        binding.stageReEnterNew.setInputDoneListener(ConfirmPassCodeListener(this))
        toolbar?.setNavigationOnClickListener(ChangePassCodeClickListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ChangePassCodeBinding) {
        stageViews = mapOf(
            Stage.ENTER_OLD to binding.stageEnterOld,
            Stage.ENTER_NEW to binding.stageEnterNew,
            Stage.RE_ENTER_NEW to binding.stageReEnterNew
        )
        toolbar?.apply {
            navigationIcon = VectorDrawableCompat.create(
                resources, DrawableIds.vec_close_high_emphasis, requireContext().theme
            )
            navigationContentDescription = AppResources.appContext.getString(StringResources.close_accessibility_label)
            setTitle_(stageTitleRes(stage))
        }

        // Turning the passcode on has no old passcode to check, so the first step is skipped. The
        // stage check keeps a restored ENTER_NEW or RE_ENTER_NEW stage from being reset. This must
        // run after stageViews is assigned, or switchStage returns without switching.
        if (purpose in arrayOf(PassCodePurpose.TURN_ON_FINGERPRINT_AND_PASS, PassCodePurpose.TURN_ON_PASS) && stage == Stage.ENTER_OLD)
            switchStage(Stage.ENTER_NEW, false)

        // Restored from saved state when present; otherwise the presenter keeps its current value.
        presenter.newPassCode =
            (savedInstanceState?.getSerializable(SAVED_PRESENTER_STATE) as? ChangePassCodePresenter.PresenterState)?.newPassCode
                ?: presenter.newPassCode

        stageViews?.forEach { entry ->
            val stageView = entry.key
            val stageWidget = entry.value

            // Info and hint widgets appear only on the new-passcode step, and only when the
            // passcode is being turned on.
            val shouldUseInfoWidget =
                stageView == Stage.ENTER_NEW && purpose in arrayOf(PassCodePurpose.TURN_ON_FINGERPRINT_AND_PASS, PassCodePurpose.TURN_ON_PASS)
            stageWidget.setInfoVisible(shouldUseInfoWidget)
            // Reapplies visibility from the current stage, including a restored one, so exactly
            // one stage widget is shown.
            stageWidget.setVisible(stageView == stage)
        }

        toolbar?.applyTopPadding()
        containerView?.applyBottomPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stage is restored here so that setupViews, which runs later, shows the right step.
        if (savedInstanceState != null) {
            (savedInstanceState.getSerializable(SAVED_STAGE) as Stage?)?.let { stage = it }
        }
        // A missing or non-PassCodePurpose argument falls back to TURN_ON_PASS. A missing
        // arguments bundle still throws.
        purpose =
            requireArguments().getSerializable(ARG_PURPOSE) as? PassCodePurpose
                ?: PassCodePurpose.TURN_ON_PASS
        presenter = ChangePassCodePresenter(purpose)
    }

    override fun onDestroyView() {
        // Releases the stage widgets with the view. switchStage and showCurrentStage return early
        // while this is null.
        stageViews = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // The stage and the presenter passcode are saved together, so the re-enter step survives
        // recreation with the value entered on the previous step.
        bundle.putSerializable(SAVED_STAGE, stage)
        bundle.putSerializable(
            SAVED_PRESENTER_STATE,
            ChangePassCodePresenter.PresenterState(presenter.newPassCode)
        )
    }

    /** The close and the Back key: the step is left with nothing set, the pass code screen's switches as stored. */
    override fun setupLayout() {
        CustomSnackbar.dismiss()
        presenter.repository.eventBus.post(LocationChecker.Callback)
        super.setupLayout()
    }

    /**
     * Shows the error state on the current stage widget: red dots, a shake, and a visible hint.
     * After 1000 ms PassCodeClearRunnable runs on the widget. Does nothing when the views are
     * gone.
     */
    fun showCurrentStage() {
        val currentView = stageViews?.get(stage) ?: return
        with(currentView.passCodeView) {
            // Highlight indicator with the error color
            dotViews.onEach { it.setColorFilter(errorColor) }
            error = true
            startAnimation(shakeAnimation)
        }
        if (currentView.hintView.visibility != View.VISIBLE) {
            currentView.hintView.visibility = View.VISIBLE
        }

        currentView.postDelayed(PassCodeClearRunnable(currentView), 1000)
    }

    /**
     * If the views are missing, returns before touching stage, so stage and title stay unchanged.
     */
    fun switchStage(target: Stage, animate: Boolean) {
        val map = stageViews ?: return
        val currentView = map[stage] ?: return
        val targetView = map[target] ?: return
        if (animate) {
            AnimatorSet().apply {
                addListener(AnimationEndListener {
                    currentView.visibility = View.GONE
                    targetView.visibility = View.VISIBLE
                })
                // The fades run one after another, current fade-out first, then target fade-in,
                // 100 ms each, for 200 ms in all. Visibility is swapped when the fade-out ends.
                playSequentially(
                    ObjectAnimator
                        .ofFloat(currentView, View.ALPHA, 1f, 0f)
                        .setDuration(100)
                        .apply {
                            addListener(AnimationEndListener {
                                currentView.visibility = View.GONE
                                targetView.visibility = View.VISIBLE
                            })
                        },
                    ObjectAnimator
                        .ofFloat(targetView, View.ALPHA, 0f, 1f)
                        .setDuration(100)
                )
                start()
            }
        } else {
            currentView.visibility = View.GONE
            targetView.visibility = View.VISIBLE
        }
        // Updated immediately, before an animated switch finishes, so the title changes at the
        // start of the animation.
        stage = target

        // Update a toolbar title
        toolbar?.setTitle_(stageTitleRes(stage))
    }

    @StringRes
    fun stageTitleRes(stage: Stage) = when (stage) {
        Stage.ENTER_OLD -> StringResources.settings_application_lock_enter_passcode
        Stage.ENTER_NEW -> StringResources.settings_application_lock_enter_new_passcode
        Stage.RE_ENTER_NEW -> StringResources.settings_application_lock_re_enter_passcode
    }

    /**
     * The screen step (block).
     */
    enum class Stage {
        ENTER_OLD, ENTER_NEW, RE_ENTER_NEW
    }

    /**
     * The screen purpose.
     */
    enum class PassCodePurpose {
        TURN_ON_PASS,
        TURN_OFF_PASS,
        CHANGE_PASS,
        TURN_ON_FINGERPRINT,
        TURN_ON_FINGERPRINT_AND_PASS,
        TURN_OFF_FINGERPRINT
    }

    companion object {

        private const val ARG_PURPOSE: String = "purpose"

        /**
         * Bundle key names. Changing them drops state saved under the old keys.
         */
        private const val SAVED_STAGE: String = "stage"

        private const val SAVED_PRESENTER_STATE: String = "presenterState"

        fun newInstance(purpose: PassCodePurpose) = ChangePassCodeFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable(ARG_PURPOSE, purpose) }
        }

    }
}
