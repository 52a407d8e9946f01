/*
 * Full-screen lock screen that can be left by a correct passcode, a successful fingerprint, or
 * signing out, and never with the back button. Digits typed on PassCodeKeyboard go into
 * PassCodeView. When the view's end listener fires, the entered password goes to PassCodeChecker.
 * The outcome comes back as a sticky PassCodeCheckedEvent on the default EventBus. The activity
 * registers with both buses only between onResume and onPause, and because the subscriber is
 * sticky, a result posted while paused is delivered on the next registration.
 */
package com.ecwid.android.passcode.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ecwid.android.ViewIds
import com.ecwid.android.analytics.screen.tracking.TrackedScreen
import com.ecwid.android.analytics.screen.tracking.logger.ScreenLogger
import com.ecwid.android.core.di.app.component.AppComponents
import com.ecwid.android.events.LockEventBus
import com.ecwid.android.events.SignOutEvent
import com.ecwid.android.passcode.view.components.PassCodeKeyboard
import com.ecwid.android.passcode.view.components.PassCodeView
import com.ecwid.android.security.lock.LockTimer
import com.ecwid.android.security.lock.PassCodeCheckedEvent
import com.ecwid.android.security.lock.PassCodeChecker
import com.ecwid.android.security.lock.SessionManager
import com.ecwid.android.ui.system.window.EdgeToEdge
import com.ecwid.android.ui.system.window.WindowFlags
import com.ionos.ecommerce.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LockScreenActivity : AppCompatActivity() {

    private val eventBus = EventBus.getDefault()
    private val lockBus = LockEventBus

    /**
     * Passes fixed flag values to WindowFlags and then makes the navigation bar transparent;
     * onCreate calls it after EdgeToEdge.setUp.
     */
    private fun configureWindow() {
        val window = window
        WindowFlags.applyFlags(window, 256, 512)
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenLogger.logScreen(TrackedScreen.LOCK_SCREEN, savedInstanceState)
        setContentView(R.layout.a_lock_screen)

        EdgeToEdge.setUp(this)

        configureWindow()

        val passCodeKeyboard = findViewById<PassCodeKeyboard>(ViewIds.passCodeKeyboard)

        findViewById<View>(ViewIds.backspace_touch).setOnClickListener {
            val passCodeView = findViewById<PassCodeView>(ViewIds.passCodeView)
            passCodeView.deleteLastDigit()
        }

        passCodeKeyboard.setNumKeyClickListener {
            val passCodeView = findViewById<PassCodeView>(ViewIds.passCodeView)
            // The clicked key's view id is mapped to a character by keyToChar.
            passCodeView.addDigit(PassCodeKeyboard.keyToChar(it.id))
        }

        passCodeKeyboard.setFingerPrintClickListener {
            val fragment = FingerprintDialog()
            fragment.show(supportFragmentManager, "fingerprint")
            // The activity finishes on fingerprint success without any PassCodeChecker call.
            fragment.setOnSuccessListener {
                finish()
            }
        }

        passCodeKeyboard.setSignOutClickListener {
            SessionManager.signOut()
            // SignOutEvent is posted on lockBus before finish, so its subscribers hear of the
            // sign-out while this screen still exists.
            lockBus.post(SignOutEvent(true))
            finish()
        }

        // Only the password is used; the listener's first argument is ignored.
        findViewById<PassCodeView>(ViewIds.passCodeView).setOnEndListener { _, password ->
            PassCodeChecker.check(password)
        }
        // The fingerprint key is shown only when the fingerprint helper reports it is available.
        passCodeKeyboard.setFingerprintKeyVisible(AppComponents.fingerprintHelper().isAvailable())
    }

    @Subscribe(sticky = true)
    fun onPassCodeChecked(event: PassCodeCheckedEvent) {
        // Removing the sticky event stops the same result from being delivered again at the next
        // register in onResume.
        eventBus.removeStickyEvent(event)
        if (event.isValid()) {
            finish()
        } else {
            // For a wrong code, the input is cleared first and then the error is shown.
            findViewById<PassCodeView>(ViewIds.passCodeView).clearInput()
            findViewById<PassCodeView>(ViewIds.passCodeView).showError()
        }
    }

    override fun onPause() {
        // The pause time is stored in LockTimer before unregistering.
        LockTimer.lastPauseTime().set(System.currentTimeMillis())
        eventBus.unregister(this)
        lockBus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        // Registration comes before super.onResume, so a sticky result posted while paused reaches
        // onPassCodeChecked here.
        eventBus.register(this)
        lockBus.register(this)
        super.onResume()
    }

    // The lock screen cannot be left with the back button
    override fun onBackPressed() {}

}
