package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth2.AuthManager
import com.ecwid.android.common.StoreInfo
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelDeepLinkActivity

/**
 * The account-switch dialog's answer on the white-label deep-link screen: a confirmed switch signs in to the chosen
 * store with the code that the Branch link carried; any other answer opens the app as it is.
 */
class AccountSwitchResultCallback(
    private val activity: AbstractWhiteLabelDeepLinkActivity,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A result without data opens the app, whatever its code.
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            @Suppress("DEPRECATION")
            val storeInfo = data.getParcelableExtra<StoreInfo>("EXTRA_STORE_INFO")
            AuthManager.launchAuthFlow(
                data.getStringExtra("EXTRA_AUTH_CODE").orEmpty(),
                storeInfo?.storeId?.toString().orEmpty(),
                "onboarding_integration",
            )
        } else {
            activity.presenter?.launchApp2()
        }
    }
}
