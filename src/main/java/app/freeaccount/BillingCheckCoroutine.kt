package app.freeaccount

import com.ecwid.android.EcwidApplication

class BillingCheckCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run() {
		owner.settings.launchSuspend()
		// The session is cleared too, so that the reload shows the login.
		EcwidApplication.instance.clearSession2()
		// The reload waits until launchSuspend has completed.
		EcwidApplication.restart()
	}
}
