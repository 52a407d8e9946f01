package app.freeaccount

import com.ecwid.android.EcwidApplication

class BillingCheckCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run() {
		owner.settings.launchSuspend()
		// The reload waits until launchSuspend has completed.
		EcwidApplication.restart()
	}
}
