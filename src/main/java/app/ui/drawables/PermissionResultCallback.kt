package app.ui.drawables

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import app.core2.OpenAppSettingsListener
import app.core2.PermissionRequester
import com.ionos.ecommerce.R

/**
 * Receives the system's answer to a permission request: when the request's denied handler accepts the grant flags
 * (one a permission, in request order), the pending callback runs; otherwise a dialog with the requester's
 * permission text offers the app's settings, or, without a text, onDenied runs.
 */
class PermissionResultCallback(private val requester: PermissionRequester) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val granted = requester.request.permissions.map { result[it] == true }.toBooleanArray()
        if (requester.request.deniedHandler.check(granted)) {
            requester.pendingCallback?.invoke()
            return
        }
        val text = requester.options.permissionText
        if (text == null) {
            requester.options.onDenied?.invoke()
            return
        }
        requester.dialog = AlertDialog.Builder(requester.fragment.requireContext())
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, OpenAppSettingsListener(requester))
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
