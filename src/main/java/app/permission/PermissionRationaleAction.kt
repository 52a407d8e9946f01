/*
 * Runs one action chosen by type: 0 sets up the rationale fragment's layout, and any other value
 * lazily stores newGalleryMessageShown as true through the target's storage client; a target of
 * the wrong class makes the cast throw.
 */
package app.permission

import app.core2.CallExecutor
import app.storage2.ApiCalls
import app.storage2.BooleanWriter
import com.ecwid.android.features.permissionsrationale.PermissionsRationaleFragment

class PermissionRationaleAction(val target: Any, val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> (target as PermissionsRationaleFragment).setupLayout()
            else -> {
                val storageClient = (target as ApiCalls).client
                val executable = BooleanWriter(storageClient, "newGalleryMessageShown", true)
                CallExecutor.executeLazily(executable)
            }
        }
    }
}
