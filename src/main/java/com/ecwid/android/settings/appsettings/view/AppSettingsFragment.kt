package com.ecwid.android.settings.appsettings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.navigation.AcknowledgmentsScreen
import app.navigation.PrivacyPolicyRoute
import app.screens.NotificationsSettingsScreen
import app.screens.PassCodeSettingsScreenFactory
import com.ecwid.android.general.base.views.CardWidget
import com.ionos.ecommerce.R

/**
 * The app's own settings (AppSettingsScreenFactory, the page router's APP_SETTINGS): rows that open the passcode
 * lock's settings, the notification settings, the privacy policy and the acknowledgments, in a card whose bar's arrow
 * goes back as the Back key does.
 */
class AppSettingsFragment : Fragment(R.layout.fragment_app_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as CardWidget).setOnBackClickListener { requireActivity().onBackPressed() }
        val router = AnalyticsTracker.navigator(NavigatorType.MODAL)
        view.findViewById<View>(R.id.fragment_app_settings_passcode).setOnClickListener {
            router.navigateTo(PassCodeSettingsScreenFactory())
        }
        view.findViewById<View>(R.id.fragment_app_settings_notifications).setOnClickListener {
            router.navigateTo(NotificationsSettingsScreen())
        }
        view.findViewById<View>(R.id.fragment_app_settings_privacy_policy).setOnClickListener {
            router.navigateTo(PrivacyPolicyRoute())
        }
        view.findViewById<View>(R.id.fragment_app_settings_acknowledgments).setOnClickListener {
            router.navigateTo(AcknowledgmentsScreen())
        }
    }
}
