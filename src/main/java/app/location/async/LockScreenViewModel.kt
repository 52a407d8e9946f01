package app.location.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import passcodes.PassCodeRepository

/**
 * The lock screen's logic: an entered pass code is checked against the stored one (LocationCheckContinuation);
 * the right code closes the screen, a wrong one clears the input. [scope] lives only while a view is attached.
 */
class LockScreenViewModel {

    /** Checks a pass code against the stored one. */
    class PassCodeCheck {
        private val repository = PassCodeRepository()

        suspend fun check(code: String): Boolean = repository.verifyPassCode(code)
    }

    /** What a finished check reports to. */
    interface CheckListener {
        fun onSuccess()
        fun onFailure()
    }

    val locationChecker = PassCodeCheck()

    val fingerprintHelper = FingerprintHelper()

    var scope: CoroutineScope? = null
        private set

    var listener: CheckListener? = null
        private set

    fun attachView(view: PassCodeListener) {
        listener = object : CheckListener {
            override fun onSuccess() = view.finish()
            override fun onFailure() = view.clearPassCode()
        }
        scope = MainScope()
    }

    fun detachView() {
        scope?.cancel()
        scope = null
        listener = null
    }

    suspend fun checkPassCode(code: String) {
        val current = scope ?: return
        LocationCheckContinuation(this, code).invoke(current)
    }
}
