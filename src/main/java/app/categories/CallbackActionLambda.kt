/*
 * Wraps three unrelated callbacks: forwarding an error to a continuation, testing a bundle for a
 * missing key, and opening a deep-link intent. A wrong target or argument type throws
 * ClassCastException at the cast.
 */
package app.categories

import android.content.Intent
import android.os.Bundle
import app.orders.callbacks.CategoryContinuationErrorCallback
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

// Shared handler: kind selects how target and the argument are interpreted.
class CallbackActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                (this.target as CategoryContinuationErrorCallback).invoke(p1 as Throwable)
                return Unit
            }

            1 -> {
                // This returns true when the bundle lacks the key, because xor(true) negates
                // containsKey.
                return (this.target as Bundle).containsKey(p1 as String).xor(true)
            }

            else -> {
                // Any kind other than 0 or 1 lands here.
                DeepLinkHandlingActivity.openIntent(this.target as DeepLinkHandlingActivity, p1 as Intent)
                return Unit
            }
        }
    }
}
