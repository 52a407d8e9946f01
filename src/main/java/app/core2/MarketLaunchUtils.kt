/*
 * Finds an activity that can show an app's store page, preferring the market scheme and falling
 * back to the web page, then launches it and logs a failure instead of throwing.
 */
package app.core2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.logging.LoggerFactory

object MarketLaunchUtils {

    val logger by lazy { LoggerFactory.create("MarketLaunchUtils") }

    fun buildMarketIntent(context: Context, packageName: String): Intent? {
        val pm: PackageManager = context.packageManager
        val marketUri = Uri.parse("market://details?id=$packageName")
        val marketIntent = Intent(Intent.ACTION_VIEW)

        marketIntent.data = marketUri
        // Lets the activity start from a context that may not be an activity; the assignment
        // replaces any other flags.
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // resolveActivity returns null when no installed activity handles the intent, which sends
        // the code on to the fallback.
        val marketInfo = marketIntent.resolveActivity(pm)
        if (marketInfo != null) {
            logger.info("Best intent for $packageName is 'market://'")
            return marketIntent
        }

        val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = webUri
        webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val webInfo = webIntent.resolveActivity(pm)
        if (webInfo != null) {
            logger.info("Best intent for $packageName is 'https://'")
            return webIntent
        }

        logger.info("No intents found for $packageName, null returned")
        return null
    }

    fun launchMarket(context: Context, packageName: String) {
        // A null intent means neither form resolved, so nothing is launched.
        val intent = buildMarketIntent(context, packageName) ?: return
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            logger.error("Unable to start activity for $packageName", e)
        }
    }
}
