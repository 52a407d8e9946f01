/*
 * Opens web pages in a Custom Tab, pinning Chrome when it is installed and its enabled check
 * passes, and falling back to a no-browser dialog when the launch fails. openCustomTab builds a
 * TabIntent with an opaque toolbar color and can add an action button whose PendingIntent
 * broadcasts the action URL to the nested receiver. That receiver builds a fresh tab intent and
 * calls openUrlInChrome again for the action URL. openEditPage and openSettingsPage turn a
 * settings screen into its URL before delegating, and openUrl serves ActivityLauncher with no
 * action button.
 */
package com.ecwid.android.utils

import app.account2.StoreStateHolder
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core2.NoBrowserDialog
import app.core2.PackageManagementUtils
import com.ecwid.android.EcwidApplication
import app.di10.AppResources
import app.di10.DrawableIds
import common.FeatureFlags
import app.di10.RemoteFlags
import app.auth3.ActivityLauncher
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.resources.ColorResources
import sso.links.SettingsLinks
import strings.StringResources
import tabs.TabIntent

object ChromeTabEcwidAdminHelper : ActivityLauncher {

    val tabFeature = FeatureFlags

    fun openUrlInChrome(tabIntent: TabIntent, context: Context, url: String) {
        val manager = EcwidApplication.getAppContext().packageManager
        // getPackageInfo throws NameNotFoundException when the package is absent; that case is
        // logged and turned into null, meaning not installed.
        val packageInfo: PackageInfo? = try {
            manager.getPackageInfo("com.android.chrome", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            PackageManagementUtils.logger.log("package com.android.chrome not found", null)
            null
        }
        val installed = packageInfo != null
        val enabled = PackageManagementUtils.isPackageEnabledSetting(manager, "com.android.chrome")
        // Chrome is pinned only when both checks pass; otherwise no package is set and the system
        // picks whichever app handles the intent.
        val intent = tabIntent.intent.apply {
            if (installed && enabled) setPackage("com.android.chrome")
        }
        // The URL opens as given: a control panel link already holds its token (SettingsLinks), other pages get none.
        intent.data = Uri.parse(url)
        // startBundle goes in as the activity options bundle; launch failures propagate to the
        // caller.
        context.startActivity(intent, tabIntent.startBundle)
    }

    fun openCustomTab(activity: Activity, url: String, nativeAction: Action?) {
        val resources = AppResources
        // OR with 0xFF000000 forces full alpha, so a color such as 0x00112233 becomes 0xFF112233
        // and the toolbar is never translucent.
        val background = resources.getColor(ColorResources.u2_background) or -0x1000000
        val builder = TabIntent.Builder()
        builder.toolbarParams = Bundle().apply {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR", background)
        }

        if (nativeAction != null) {
            val drawable = AppCompatResources.getDrawable(activity, nativeAction.icon)
            val bitmap = drawable?.toBitmap()
            // The button is added only when the icon loads and converts to a bitmap; otherwise the
            // tab opens without it.
            if (bitmap != null) {
                val title = resources.getString(nativeAction.title)
                val context = EcwidApplication.getAppContext()
                // The package-name extra is checked by ChromeTabBroadcastReceiver, which ignores
                // broadcasts whose extra differs from the app's own package.
                val intent = Intent(context, ChromeTabBroadcastReceiver::class.java)
                    .setData(Uri.parse(nativeAction.url))
                    .putExtra("extra_package", context.packageName)
                // Request code 0 is shared by every call, so an intent that matches an earlier one
                // gets the existing PendingIntent; FLAG_IMMUTABLE keeps its contents fixed.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

                builder.intent.putExtra(
                    "android.support.customtabs.extra.ACTION_BUTTON_BUNDLE",
                    Bundle().apply {
                        putInt("android.support.customtabs.customaction.ID", 0)
                        putParcelable("android.support.customtabs.customaction.ICON", bitmap)
                        putString("android.support.customtabs.customaction.DESCRIPTION", title)
                        putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent)
                    }
                )
                // Leaves the icon's own colors untinted.
                builder.intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", false)
            }
        }

        val tabsAction = {
            openUrlInChrome(builder.build(), activity, url)
        }
        // The tab opens only for a FragmentActivity, because showing the no-browser dialog needs
        // its fragment manager; a missing handler or a refused launch shows that dialog instead of
        // throwing.
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            try {
                tabsAction()
            } catch (e: ActivityNotFoundException) {
                NoBrowserDialog.showNoBrowserDialog(fragmentManager)
            } catch (e: SecurityException) {
                NoBrowserDialog.showNoBrowserDialog(fragmentManager)
            }
        }
    }

    override fun openUrl(activity: Activity, url: String) {
        openCustomTab(activity, url, null)
    }

    /**
     * Does nothing when screen is null. getValue throws if screen has no entry in screenPaths.
     */
    fun openEditPage(activity: Activity, url: String, screen: SettingsLinks.SettingsScreen?) {
        if (screen != null) {
            val action = Action(
                url = SettingsLinks.buildUrl(SettingsLinks.screenPaths.getValue(screen), null, true),
                icon = DrawableIds.vec_action_edit,
                title = StringResources.online_store_settings_edit_store,
            )
            openCustomTab(activity, url, action)
        }
    }

    fun openSettingsPage(activity: Activity, screen: SettingsLinks.SettingsScreen) {
        openCustomTab(
            activity,
            SettingsLinks.buildUrl(SettingsLinks.screenPaths.getValue(screen), null, true),
            null,
        )
    }

    /**
     * url is what the toolbar button opens; icon is a drawable id and title a string id used as
     * the button's description.
     */
    data class Action(
        val url: String,
        val icon: Int,
        val title: Int,
    )

    /**
     * Runs when the custom tab's action button is tapped and opens the URL carried in the
     * broadcast's data in a new tab.
     */
    class ChromeTabBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            val packageName = intent.getStringExtra("extra_package")
            // Drops broadcasts not tagged with this app's package name, as set in openCustomTab.
            if (context.packageName != packageName) return
            val dataUri = intent.dataString ?: return
            try {
                val background = AppResources.getColor(ColorResources.u2_background) or -0x1000000
                val builder = TabIntent.Builder()
                builder.toolbarParams = Bundle().apply {
                    putInt("android.support.customtabs.extra.TOOLBAR_COLOR", background)
                }
                val tabIntent = builder.build()
                // Assigning replaces all flags; NEW_TASK is required because a receiver's context
                // is not an activity.
                tabIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ChromeTabEcwidAdminHelper.openUrlInChrome(tabIntent, context, dataUri)
            } catch (e: Exception) {
                // Failures to open the tab are ignored.
            }
        }
    }
}
