/*
 * Checks an entered pass code and, depending on the purpose the presenter was built with, either
 * moves the view to the new-code stage or clears local pass code settings and posts an update
 * event. A separate call stores a new code for the purposes that set one. It shares the repository
 * and the default EventBus with the rest of its lifetime. onDestroy unregisters it from that bus.
 * While it is registered, each PassCodeUpdatedEvent triggers analytics tracking and a status post
 * on the repository's bus.
 */
package app.passcode.change

import app.api.AnalyticsTracker
import com.ecwid.android.passcode.view.ChangePassCodeFragment
import com.ecwid.android.passcode.view.ChangePassCodeFragment.PassCodePurpose
import com.ecwid.android.passcode.view.ChangePassCodeFragment.Stage
import app.biometric.LocationChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.PassCodeUpdatedEvent
import passcodes.PassCodeRepository
import app.presenter.BasePresenter
import java.io.Serializable

class ChangePassCodePresenter(private val mode: PassCodePurpose) :
    BasePresenter<ChangePassCodeFragment>() {

    var newPassCode: String? = null

    internal val repository = PassCodeRepository()
    private val preferences = LocationChecker()
    internal val eventBus = EventBus.getDefault()

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after the base cleanup stops onPassCodeModelUpdated from firing on a
        // destroyed presenter.
        eventBus.unregister(this)
    }

    /**
     * EventBus calls this for each PassCodeUpdatedEvent posted while the presenter is registered.
     * It records an analytics event, then posts the repository's Status on the repository's bus.
     */
    @Subscribe
    fun onPassCodeModelUpdated(event: PassCodeUpdatedEvent) {
        AnalyticsTracker.trackEvent()
        repository.eventBus.post(PassCodeRepository.Status)
    }

    suspend fun applyPassCodeChange(passCode: String) {
        // A wrong code re-shows the current stage and changes nothing. A correct code acts
        // according to the purpose.
        when (repository.verifyPassCode(passCode)) {
            true ->
                when (mode) {
                    // For a change, the old code only unlocks the next stage, and nothing is
                    // cleared here.
                    PassCodePurpose.CHANGE_PASS -> view?.switchStage(Stage.ENTER_NEW, true)
                    PassCodePurpose.TURN_OFF_PASS -> {
                        // Turning the pass code off passes false twice. The fingerprint purposes
                        // pass true or false with null as the second argument.
                        repository.clearLocalPassCodes(false, false)
                        // Posting on the repository's bus lets its subscribers react, including
                        // this presenter if it is registered on that bus.
                        repository.eventBus.post(PassCodeUpdatedEvent())
                    }
                    PassCodePurpose.TURN_ON_FINGERPRINT -> {
                        repository.clearLocalPassCodes(true, null)
                        repository.eventBus.post(PassCodeUpdatedEvent())
                    }
                    PassCodePurpose.TURN_OFF_FINGERPRINT -> {
                        repository.clearLocalPassCodes(false, null)
                        repository.eventBus.post(PassCodeUpdatedEvent())
                    }
                    else -> {
                        // do nothing
                    }
                }
            false -> view?.showCurrentStage()
        }
    }

    /**
     * Stores the code together with fingerprint for the combined purpose, or alone for change and
     * turn-on. Any other purpose returns without storing anything.
     */
    suspend fun applyPassCodeType(passCode: String) {
        when (mode) {
            PassCodePurpose.TURN_ON_FINGERPRINT_AND_PASS ->
                repository.setPassCodeAndFingerprint(
                    passCode
                )
            PassCodePurpose.CHANGE_PASS, PassCodePurpose.TURN_ON_PASS ->
                repository.setPassCodeOnly(passCode)
            else -> return
        }
    }

    /**
     * Serializable holder for the new code entered so far, defaulting to null.
     */
    data class PresenterState(val newPassCode: String? = null) : Serializable
}
