package app.realm2

import android.content.Context
import android.content.Intent

/**
 * Runs after the app's data has been wiped: starts the app afresh from its launch screen, in a new
 * task, so that nothing keeps the deleted state.
 */
class AppDataClearedRunnable(private val context: Context) : Runnable {
    override fun run() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
