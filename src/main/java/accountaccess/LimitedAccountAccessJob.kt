/*
 * Waits for the fragment's access interactor to finish its suspending launch, and only then
 * restarts the application.
 */
package accountaccess

import com.ecwid.android.EcwidApplication
import com.ecwid.android.ui.limitedaccountaccess.LimitedAccountAccessFragment

class LimitedAccountAccessJob(
    val fragment: LimitedAccountAccessFragment,
) {

    suspend fun run() {
        fragment.accessInteractor.launchSuspend()
        EcwidApplication.restart()
    }
}
