/*
 * Shows a passcode lock screen. onCreate inflates the layout, checks that every required view is
 * present, builds a biometric prompt and wires the keyboard: digits are appended to the passcode
 * view, the fingerprint key opens the prompt, and sign-out resets the app and closes the screen.
 * When the passcode view reports a finished entry, the code goes to the view model on its
 * coroutine scope. The view model is attached in onResume and detached in onPause. clearPassCode,
 * the PassCodeListener callback, shakes and empties the entry, and Back is ignored.
 */
package com.ecwid.android.passcode.view.lockscreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import com.ecwid.android.EcwidApplication
import com.ecwid.android.passcode.view.components.PassCodeKeyboard
import com.ecwid.android.passcode.view.components.PassCodeView
import compat.ContextHelper
import app.core2.ConfigResIds
import app.passcode.change.BiometricPresenter
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.location.async.BackspaceClickListener
import app.location.async.LockScreenViewModel
import app.location.async.PassCodeListener
import passcoderes.StringResources
import res.LayoutIds
import app.di10.ViewIds

public class LockScreenActivity : AppCompatActivity(), PassCodeListener {
    lateinit var passCodeView: PassCodeView
    lateinit var passCodeKeyboard: PassCodeKeyboard
    /**
     * Built together with the activity, but its executor, prompt and promptInfo are only set in
     * onCreate, so the fingerprint key works only after that.
     */
    val biometricHelper: BiometricPresenter = BiometricPresenter(this, this)
    val presenter: LockScreenViewModel = LockScreenViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(LayoutIds.a_lock_screen, null, false)
        // Each result is cast to a nullable type, so a missing view passes the cast and is
        // reported by name below.
        val backspace  = o_2.a(ViewIds.backspace_icon, view) as AppCompatImageView?
        val actionArea = o_2.a(ViewIds.backspace_touch, view) as View?
        val divider    = o_2.a(ViewIds.divider, view) as View?
        val keyboard   = o_2.a(ViewIds.passCodeKeyboard, view) as PassCodeKeyboard?
        val text       = o_2.a(ViewIds.passCodeText, view) as TextView?
        val passCode   = o_2.a(ViewIds.passCodeView, view) as PassCodeView?
        if (backspace == null || actionArea == null || divider == null || keyboard == null || text == null || passCode == null) {
            // Only the first missing view in this order is named; if both divider and text are
            // absent, the message names divider.
            val missingId = when {
                backspace == null -> ViewIds.backspace_icon
                actionArea == null -> ViewIds.backspace_touch
                divider == null -> ViewIds.divider
                keyboard == null -> ViewIds.passCodeKeyboard
                text == null -> ViewIds.passCodeText
                else -> ViewIds.passCodeView
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        setContentView(view as ConstraintLayout?)
        // Prepare the biometric prompt shown from the fingerprint key
        val activity = biometricHelper.activity
        // The executor is set before the prompt is built because the BiometricPrompt constructor
        // takes it.
        biometricHelper.executor = ContextHelper.getMainExecutor(activity)
        biometricHelper.biometricPrompt = BiometricPrompt(activity, biometricHelper.executor, biometricHelper.BiometricCallback())
        val caption = activity.getString(StringResources.fingerprint_dialog_caption)
        val usePassCode = activity.getString(StringResources.fingerprint_dialog_use_pass_code)
        biometricHelper.promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(caption)
            .setNegativeButtonText(usePassCode)
            .build()
        // The lateinit fields are assigned only after every null check has passed, so the
        // listeners and onResume can use them directly.
        passCodeView = passCode
        passCodeKeyboard = keyboard
        if (resources.getBoolean(ConfigResIds.portrait_only)) {
            this@LockScreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        actionArea.setOnClickListener(BackspaceClickListener(this))
        passCodeKeyboard.setNumKeyClickListener { numView ->
            passCodeView.appendDigit(PassCodeKeyboard.keyToChar(numView.id))
        }
        passCodeKeyboard.setFingerPrintClickListener { _ ->
            biometricHelper.biometricPrompt.authenticate(biometricHelper.promptInfo)
        }
        passCodeKeyboard.setSignOutClickListener { EcwidApplication.instance.resetApp(true).also { finish() } }
        // scope is nullable; when it is null the launch is skipped and the entered code is never
        // checked.
        passCodeView.setOnEndListener { _, code ->
            presenter.scope?.launch { presenter.checkPassCode(code) }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled while the app is locked
    }


    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // Fingerprint key visibility is worked out again on every resume, after the view model has
        // been attached.
        val fingerPrintAvailable: Boolean = presenter.fingerprintHelper.isFingerprintAuthAvailable()
        passCodeKeyboard.setFingerprintKeyVisible(fingerPrintAvailable)
    }

    override fun onPause() {
        // Detaching before super.onPause mirrors attaching after super.onResume.
        presenter.detachView()
        super.onPause()
    }

    override fun clearPassCode() {
        passCodeView.startAnimation(passCodeView.shakeAnimation)
        // Emptying the code before updateDots leaves the indicator showing no digits.
        passCodeView.code.setLength(0)
        passCodeView.updateDots()
    }
}
