/*
 * The passcode settings card. It builds its binding by checking each required child in turn, keeps
 * references to the two switches, the change button and the fingerprint row, and wires row clicks,
 * switch toggles, the change button and the card's back action to listener objects that take this
 * fragment. PassCodeSettingsPresenter is created along with the fragment. It is registered on the
 * default EventBus only while the fragment is resumed, and on every resume it is asked to refresh
 * and the fingerprint section is redrawn.
 */
package com.ecwid.android.passcode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import appcore.LayoutIds
import app.di10.ViewIds
import app.biometric.BiometricAvailability
import bindings.SettingsPassCodeBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.button.MaterialButton
import app.customers.editor.EditorActionDispatcher
import app.customers.editor.FragmentClickListener
import app.customers.editor.TemplateClickListener
import org.greenrobot.eventbus.EventBus
import io.sentry.hints.o_2
import app.passcode2.FingerprintToggleListener
import app.passcode2.PassCodeToggleListener
import app.passcode.change.PassCodeSettingsPresenter
import app.reports.range.FragmentActionClickListener
import app.api.AnalyticsTracker
import snackbar.CustomSnackbar
import uistrings.StringResources
import views.setVisible

class SettingsPassCodeFragment : BaseViewBindingFragmentTemplate<SettingsPassCodeBinding>() {

    /**
     * Built at construction time, before any view exists. It is registered in onResume and
     * unregistered in onPause, so it gets bus events only while the fragment is resumed.
     */
    @JvmField internal val listener = PassCodeSettingsPresenter(this)

    private lateinit var cardWidget: CardWidget
    internal lateinit var changePassCodeButton: MaterialButton
    private lateinit var fingerprintLayout: LinearLayout
    internal lateinit var passCodeSwitch: SilentSwitchCompat
    internal lateinit var fingerprintSwitch: SilentSwitchCompat

    override fun onStartLegacy() {}

    override fun onStopLegacy() {}

    /**
     * Before each lookup, missingId is set to the ID being tried. If any cast result is null, the
     * exception therefore names the first missing view. For example, if the fingerprint switch is
     * absent, the message carries the resource name of fingerprint_switch.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsPassCodeBinding {
        val view = inflater.inflate(LayoutIds.f_passcode_submenu, parent, false)
        var missingId = ViewIds.change_passcode_button
        val changeButton = o_2.a(missingId, view) as MaterialButton?
        if (changeButton != null) {
            missingId = ViewIds.fingerprint
            val fingerprintView = o_2.a(missingId, view) as LinearLayout?
            if (fingerprintView != null) {
                missingId = ViewIds.fingerprint_switch
                val fingerprintSwitchView = o_2.a(missingId, view) as SilentSwitchCompat?
                if (fingerprintSwitchView != null) {
                    // The inflated root itself is cast to CardWidget and passed in two positions
                    // of the binding. A root of another type throws ClassCastException.
                    val widget = view as CardWidget
                    missingId = ViewIds.pass_code
                    val passCodeView = o_2.a(missingId, view) as LinearLayout?
                    if (passCodeView != null) {
                        missingId = ViewIds.pass_code_switch
                        val passCodeSwitchView = o_2.a(missingId, view) as SilentSwitchCompat?
                        if (passCodeSwitchView != null) {
                            return SettingsPassCodeBinding(
                                widget, changeButton, fingerprintView, fingerprintSwitchView,
                                widget, passCodeView, passCodeSwitchView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * setupListeners and setupViews read these lateinit fields, so both depend on this having been
     * called first.
     */
    override fun bindViews(binding: SettingsPassCodeBinding) {
        cardWidget = binding.cardWidget
        changePassCodeButton = binding.changePassCodeButton
        fingerprintLayout = binding.fingerprintLayout
        passCodeSwitch = binding.passCodeSwitch
        fingerprintSwitch = binding.fingerprintSwitch
    }

    /**
     * Rows and switches get separate handlers, so tapping a row and toggling its switch take
     * different paths.
     */
    override fun setupListeners(binding: SettingsPassCodeBinding) {
        binding.passCodeLayout.setOnClickListener(FragmentClickListener(this, 2))
        passCodeSwitch.setOnCheckedChangeListener(PassCodeToggleListener(this))
        fingerprintLayout.setOnClickListener(TemplateClickListener(this, 1))
        fingerprintSwitch.setOnCheckedChangeListener(FingerprintToggleListener(this))
        changePassCodeButton.setOnClickListener(FragmentActionClickListener(this, 1))
        binding.cardWidget.setOnBackClickListener(EditorActionDispatcher(1, this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: SettingsPassCodeBinding) {
        refreshFingerprintSection()
        // This class never enables the button again; changePassCodeButton is internal, so other
        // code in the module can.
        changePassCodeButton.isEnabled = false
    }

    // Update fingerprint section (show/hide)
    fun refreshFingerprintSection() {
        // Called from setupViews and again on each resume, so a change in biometric readiness
        // while the screen was away is picked up.
        val fingerprintAvailable = BiometricAvailability.isBiometricReady()
        fingerprintLayout.setVisible(fingerprintAvailable)
        // With biometrics ready, the fingerprint row is visible and the card shows the fingerprint
        // section title. Otherwise the row is hidden and the passcode section title is shown.
        val titleRes =
            (if (fingerprintAvailable) StringResources.settings_security_section_fingerprint else StringResources.settings_security_section_passcode)
        cardWidget.setTitle(titleRes)
    }

    override fun onPause() {
        // EventBus rejects registering the same subscriber twice, so registration is kept balanced
        // between onResume and this callback.
        EventBus.getDefault().unregister(listener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(listener)
        listener.refresh()
        refreshFingerprintSection()
    }

    override fun setupLayout() {
        // Reports the exit to analytics and dismisses any snackbar. Unlike ChangePassCodeFragment,
        // this fragment posts no bus event here.
        AnalyticsTracker.exit()
        CustomSnackbar.dismiss()
    }
}
