package app.freeaccount

import app.account.ResetAccountsContinuation
import com.ecwid.android.EcwidApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingSyncCoroutine(private val owner: FreeAccountViewModel) {
	suspend fun run() {
		withContext(Dispatchers.IO, ResetAccountsContinuation)
		// The session is cleared too, so that the reload shows the login.
		EcwidApplication.instance.clearSession2()
		// The reload runs only after the IO-context step has returned.
		EcwidApplication.restart()
	}
}
