package lifecycle

import android.content.Intent
import app.account2.StoreStateHolder
import app.biometric.LocationChecker
import com.ecwid.android.passcode.view.lockscreen.LockScreenActivity
import com.ecwid.android.ui.skeleton.activity.BaseActivity

/**
 * Starts the app lock's session: the first screen that resumes while no session runs marks its start, and where a
 * pass code is on and a store is signed in (the lock guards that store), the lock screen opens over it. The session
 * lasts until the app's last activity is gone, when the application sets its time back to 0.
 */
object ActivityListener : BaseActivity.ActivityLifecycleListener {

    override fun onActivityResumed(activity: BaseActivity) {
        if (LocationChecker.timestamp.compareAndSet(0L, System.currentTimeMillis()) &&
            LocationChecker().isPassCodeEnabled() && StoreStateHolder.storeIdHolder.hasStoreId
        ) {
            activity.startActivity(Intent(activity, LockScreenActivity::class.java))
        }
    }

    override fun onActivityPaused(activity: BaseActivity) {
    }
}
