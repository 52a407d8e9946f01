/*
 * Checks a fragment's runtime permissions, then either launches a multiple-permission request
 * through a lifecycle-bound launcher or runs the pending callback directly. The request supplies
 * the permissions and the predicate over their current grant states that picks the path. Results
 * of a launched request go to PermissionResultCallback, which receives this requester. A dialog
 * reference is kept alongside, and a DialogDismissObserver is attached to the fragment lifecycle
 * at construction.
 */
package app.core2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog as f_2
import androidx.fragment.app.Fragment
import app.launcher.LifecycleBoundLauncherDelegate
import app.ui.drawables.PermissionResultCallback
import androidx.core.content.ContextCompat as DrawableHelpers
import kotlin.reflect.KProperty

class PermissionRequester(
    @JvmField val fragment: Fragment,
    val request: PermissionRequest,
    val options: ActionOnPermission
) {
    data class ActionOnPermission(
        val permissionText: Int? = null,
        val onGranted: (() -> Unit)? = null,
        val onDenied: (() -> Unit)? = null
    )

    sealed class PermissionRequest(
        val permissions: Array<String>,
        val grantedHandler: PermissionResultHandler,
        val deniedHandler: PermissionResultHandler
    ) {
        class SinglePermissionRequest(permission: String) : PermissionRequest(
            arrayOf(permission),
            PermissionResultHandler.AllGrantedHandler,
            PermissionResultHandler.DeniedHandler)

        class MultiPermissionRequest(
            permissions: Array<String>,
            grantedHandler: PermissionResultHandler,
            deniedHandler: PermissionResultHandler
        ) : PermissionRequest(permissions, grantedHandler, deniedHandler)
    }

    /**
     * Each handler holds a predicate applied to the per-permission granted array, in the order of
     * request.permissions.
     */
    sealed class PermissionResultHandler(val check: (BooleanArray) -> Boolean) {
        object AllGrantedHandler : PermissionResultHandler(AllGrantedCheck)
        object DeniedHandler : PermissionResultHandler(AllTrue)
        object RationaleHandler : PermissionResultHandler(AnyFalse)
        object SettingsHandler : PermissionResultHandler(AnyTrue)
    }

    var dialog: f_2? = null
    internal val launcher by LifecycleBoundLauncherDelegate<Array<String>, Map<String, Boolean>>(
        fragment,
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this)
    )
    /**
     * Starts as options.onGranted; requestPermissions may replace it before a launch.
     */
    var pendingCallback: (() -> Unit)? = options.onGranted

    init {
        fragment.lifecycle.addObserver(DialogDismissObserver(this))
    }

    @JvmOverloads
    fun requestPermissions(onGranted: ((() -> Unit)?) = null) {
        val permissions = request.permissions
        val granted = permissions.map {
            DrawableHelpers.checkSelfPermission(
                fragment.requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }.toBooleanArray()
        // For a SinglePermissionRequest the check is AllGrantedCheck, which is true only when the
        // permission is not yet granted; an already granted permission skips the launch and runs
        // the pending callback.
        if (request.grantedHandler.check(granted)) {
            onGranted?.let { pendingCallback = onGranted }
            // With a null launcher nothing is launched and the callback stays pending.
            launcher?.launch(permissions)
        } else {
            pendingCallback?.invoke()
        }
    }
}

/** The delegate's launcher, null while the fragment's lifecycle has none registered. */
@Suppress("UNCHECKED_CAST")
operator fun <I> LifecycleBoundLauncherDelegate<I, *>.getValue(thisRef: Any?, property: KProperty<*>): ActivityResultLauncher<I>? =
    getLauncher() as ActivityResultLauncher<I>?
