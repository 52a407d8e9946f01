/*
 * Shows an upsell screen in one of two variants, chosen by the paywall type stored in the fragment
 * arguments: a generic paywall, or a trial-ending notice whose title counts the remaining days.
 * createInstance writes the type, analytics source and day count into the arguments, and the
 * argument properties read them back in setupContent and onViewCreated. The analytics source is
 * also passed as the view model's parameter. initViews caches the close image and upgrade button,
 * and later steps attach listeners and margins to those cached views, so it must run first.
 * onViewCreated recolors the window bars, and onDestroyView writes back the values held in
 * systemUiState.
 */
package com.ecwid.android.features.paywall.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics2
import arguments.ArgumentProperty
import args.EnumArgumentProperty
import args.IntArgumentProperty
import ixvivo.IxviVoStorage
import bindings.PaywallBinding
import app.resources.ColorResources
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import insets.applyBottomMargin
import views.applyTopMargin
import io.sentry.hints.o_2
import listeners.CloseClickListener
import app.orders.filter.PaymentClickListener
import app.di10.AppResources
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paywall.PaywallType
import app.paywall2.SignInViewModel
import app.paywall.PaywallLayoutIds
import app.paywall.PaywallViewIds
import app.search.ButtonBinder
import app.search.FeedbackEvent
import strings.AppPlurals
import strings.StringResources
import systembar.SystemBarState
import app.ui.window.setSystemUiFlags

internal class PaywallFragment :
    BaseViewBindingFragmentTemplate<PaywallBinding>() {

    /**
     * PAYWALL is given as the fallback type, and PaywallType::valueOf turns a stored name back
     * into the enum.
     */
    private val paywallTypeArg =
        EnumArgumentProperty(
            "extra_paywall_type",
            PaywallType.PAYWALL,
            PaywallType::valueOf
        )
    private val analyticsSourceArg =
        ArgumentProperty<String>("extra_analytics_source")
    /**
     * -1 is the default for a missing day count; only the TRIAL_END branches read this argument.
     */
    private val trialEndDaysArg =
        IntArgumentProperty("trial_end_days", -1)
    /**
     * Created lazily with the analytics source from the arguments, so createInstance must have
     * filled the arguments before first access.
     */
    val viewModel: SignInViewModel by viewModel {
        parametersOf(
            analyticsSourceArg.read(arguments, analyticsSourceArg.key)
        )
    }

    /**
     * requireActivity is wrapped in a lambda instead of being called here, because the fragment
     * has no activity yet when its fields are initialized.
     */
    private val systemUiState = SystemBarState { requireActivity() }
    private lateinit var closeImageView: ImageView
    private lateinit var upgradeButton: MaterialButton

    /**
     * Inflates the layout without attaching it and requires five views in a fixed order. missingId
     * tracks the id checked at each step, so a null at any depth ends in one exception naming that
     * view. The view under fragment_paywall_peter_pan_image_view is only checked, not stored in
     * the binding. The root is cast to ConstraintLayout, so the layout root must be one.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaywallBinding {
        val view = inflater.inflate(
            PaywallLayoutIds.fragment_paywall,
            container,
            false
        )
        // Id of the view currently looked up, reported if it is missing
        var missingId = PaywallViewIds.fragment_paywall_close_image_view
        val closeView = o_2.a<ImageView>(missingId, view)
        if (closeView != null) {
            missingId = PaywallViewIds.fragment_paywall_description_text_view
            val descriptionView = o_2.a<TextView>(missingId, view)
            if (descriptionView != null) {
                missingId = PaywallViewIds.fragment_paywall_peter_pan_image_view
                if (o_2.a<ImageView>(missingId, view) != null) {
                    missingId = PaywallViewIds.fragment_paywall_title_text_view
                    val titleView = o_2.a<TextView>(missingId, view)
                    if (titleView != null) {
                        missingId = PaywallViewIds.fragment_paywall_upgrade_button
                        val button = o_2.a<MaterialButton>(missingId, view)
                        if (button != null) {
                            return PaywallBinding(
                                view as ConstraintLayout,
                                closeView,
                                descriptionView,
                                titleView,
                                button
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * onStateRestored and setupContent use these lateinit fields, so they would throw if this had
     * not run first.
     */
    override fun initViews(binding: PaywallBinding) {
        closeImageView = binding.closeImageView
        upgradeButton = binding.upgradeButton
    }

    override fun onStateRestored(binding: PaywallBinding) {
        closeImageView.setOnClickListener(CloseClickListener(this, 1))
        upgradeButton.setOnClickListener(PaymentClickListener(this, 1))
    }

    /**
     * Each text is chosen by a when over the paywall type. For TRIAL_END the title is a plural
     * string filled with the day count: 3 days selects the plural form for 3 and substitutes it
     * for the count placeholder.
     */
    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: PaywallBinding
    ) {
        binding.titleTextView.text = when (getPaywallType()) {
            PaywallType.TRIAL_END -> {
                val days: Int =
                    trialEndDaysArg.read(arguments, trialEndDaysArg.key)
                AppResources.resources.getPluralFormattedString(
                    AppPlurals.Paywall_Trial_Title, days, "count"
                )
            }
            PaywallType.PAYWALL -> {
                AppResources.getString(StringResources.Paywall_Title)
            }
        }
        binding.descriptionTextView.text = AppResources.getString(
            when (getPaywallType()) {
                PaywallType.PAYWALL ->
                    StringResources.Paywall_Description
                PaywallType.TRIAL_END ->
                    StringResources.Paywall_Trial_Description
            }
        )
        binding.upgradeButton.text = AppResources.getString(
            when (getPaywallType()) {
                PaywallType.PAYWALL ->
                    StringResources.Paywall_Button
                PaywallType.TRIAL_END ->
                    StringResources.Paywall_Trial_Button
            }
        )

        closeImageView.applyTopMargin()
        upgradeButton.applyBottomMargin()
    }

    private fun getPaywallType(): PaywallType {
        return paywallTypeArg.read(arguments, paywallTypeArg.key)
    }

    /**
     * Writes the flags and navigation bar color held in systemUiState back to the window before
     * teardown, replacing the values set in onViewCreated.
     */
    override fun onDestroyView() {
        with(systemUiState.activityRef().window) {
            setSystemUiFlags(systemUiState.systemUiVisibility)
            navigationBarColor = systemUiState.navBarColor
        }
        super.onDestroyView()
    }

    override fun getDefaultStatusBarColor(): Int {
        return AppResources.getColor(ColorResources.color_bar_almost_transparent)
    }

    override fun setupLayout() {
        Navigator.exit()
    }

    /**
     * Sends one analytics event per showing: trial screens report days_left as text (3 days
     * becomes "3"), and generic paywalls report the view model's sessionId as the source.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores saved bar state before the window is changed below.
        systemUiState.restore(savedInstanceState)

        when (getPaywallType()) {
            PaywallType.TRIAL_END -> {
                val days: Int =
                    trialEndDaysArg.read(arguments, trialEndDaysArg.key)
                Analytics2.trackGlobalEvent(
                    "trial_ending_screen_shown",
                    "days_left" to "$days"
                )
            }
            PaywallType.PAYWALL -> {
                Analytics2.trackGlobalEvent(
                    "upsell_screen_opened",
                    "source" to viewModel.sessionId
                )
            }
        }

        // Marks the reminder as visible once this screen has been shown.
        viewModel.settings.settings.reminderState = IxviVoStorage.ReminderState.VISIBLE

        with(requireActivity().window) {
            // The navigation bar uses the same almost-transparent color that
            // getDefaultStatusBarColor returns.
            navigationBarColor = getDefaultStatusBarColor()

            // Clear the light status bar flag
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and
                // inv() masks out only the light-status-bar bit and keeps every other flag: flags
                // 0x2010 become 0x0010.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        ButtonBinder.bind(view, FeedbackEvent.REJECT)
    }

    /**
     * Saves the bar values so that a recreated fragment can hand them to systemUiState.restore in
     * onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("system_ui_visibility", systemUiState.systemUiVisibility)
        outState.putInt("nav_bar_color", systemUiState.navBarColor)
    }

    companion object {
        /**
         * Creates fragment instance
         *
         * @param paywallType         paywall type
         * @param analyticsSource     source for analytics
         *
         * @return correctly configured fragment
         */
        fun createInstance(
            paywallType: PaywallType,
            analyticsSource: String,
            trialEndDays: Int
        ): PaywallFragment {
            // The arguments are written on the new instance before it is returned, so later reads
            // of the properties find them. trialEndDays is stored for every type but read only for
            // TRIAL_END.
            return PaywallFragment().apply {
                paywallTypeArg.setValue(this, paywallType)
                analyticsSourceArg.setValue(this, analyticsSource)
                trialEndDaysArg.setValue(this, trialEndDays)
            }
        }
    }
}
