/*
 * Builds and wires the critical-update screen on a view-binding fragment base. createBinding
 * inflates the layout and wraps its root, open-anyway button and update button in
 * OnboardingCardBinding, throwing if either button is absent. setupListeners then hands this
 * fragment to the update and open-anyway click listeners. onViewCreated reports a screen-shown
 * analytics event tagged with an app version, setupLayout initializes AnalyticsTracker, and
 * bindViews leaves the inflated views unchanged.
 */
package com.ecwid.android.ui.onboarding.mvi.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.di10.OnboardingFeature
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import listeners.OpenAnywayClickListener
import listeners.UpdateButtonClickListener
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import onboarding.bindings.OnboardingCardBinding

class OnboardingCriticalUpdateFragment
    : BaseViewBindingFragmentTemplate<OnboardingCardBinding>() {
    // Inflates with attachToRoot false, so the returned view is not yet added to container. The
    // lookups run in order, open-anyway first, and stop at the first one that returns null.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingCardBinding {
        val view = inflater.inflate(LayoutIds.fragment_onboarding_critical_update, container, false)
        // missingId always holds the ID of the lookup in progress, so the exception below names
        // the first view not found. For example, if the open-anyway button exists but the update
        // button does not, the message names fragment_critical_update_button.
        var missingId = ViewIds.fragment_critical_open_anyway_button
        val openAnywayButton = o_2.a(missingId, view) as TextView?
        if (openAnywayButton != null) {
            missingId = ViewIds.fragment_critical_update_button
            val updateButton = o_2.a(missingId, view) as MaterialButton?
            if (updateButton != null) {
                // The layout root must be a LinearLayout; any other root type fails this cast with
                // ClassCastException.
                return OnboardingCardBinding(view as LinearLayout, openAnywayButton, updateButton)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // analytics
        OnboardingFeature.INSTANCE.getConfig()
        // Runs on every view creation, so each new view for this fragment logs the event again.
        Analytics2.trackGlobalEvent(
            "critical_update_screen_shown",
            "app_version" to "9.4.1",
        )
    }

    override fun bindViews(binding: OnboardingCardBinding) {
        // NOP
    }

    override fun setupListeners(binding: OnboardingCardBinding) {
        // actionButton gets the update listener and descriptionView the open-anyway listener.
        // setOnClickListener replaces any earlier listener, so calling this again does not stack
        // handlers.
        binding.actionButton.setOnClickListener(UpdateButtonClickListener(this, 3))
        binding.descriptionView.setOnClickListener(OpenAnywayClickListener(this, 2))
    }

    override fun setupLayout() {
        AnalyticsTracker.initialize()
    }
}
