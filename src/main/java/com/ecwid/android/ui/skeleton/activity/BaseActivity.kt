/*
 * Shared base for activities. On creation it sets up the window edge to edge, picks light
 * system-bar icons except in night mode, can lock orientation and sets the navigation-bar colour.
 * Back presses go first to the topmost visible BaseFragment. Resume and pause events are passed to
 * a set of listeners held in the companion, shared by all BaseActivity instances. Pending handler
 * work is cleared in onDestroy.
 */
package com.ecwid.android.ui.skeleton.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.core2.ConfigResIds
import com.ecwid.android.AppResources
import app.resources.ColorResources
import app.window.addSystemUiFlags
import app.window.setSystemUiFlags
import com.ecwid.android.general.base.BaseFragment
import ui.view.EdgeToEdgeHelper
import systembar.SystemBarColorController

abstract class BaseActivity : AppCompatActivity(), SystemBarColorController {

    /**
     * Callbacks posted here are removed in onDestroy, so none run after the activity is gone.
     */
    val handler = Handler()

    open fun isBackAllowed(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // findLast returns the last visible fragment in the manager's list. If it is a
        // BaseFragment, that fragment's setupLayout runs and the default back handling is skipped.
        val fragment = supportFragmentManager.fragments.findLast { it.isVisible }

        if (fragment is BaseFragment) {
            fragment.setupLayout()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeHelper.setup(window, false)

        window.setSystemUiFlags(
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        )

        // Masking keeps only the night bits of uiMode, so the comparison ignores the UI type bits.
        val nightMask = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK

        val modeNightYes = android.content.res.Configuration.UI_MODE_NIGHT_YES

        // Dark system bar icons unless the night theme is active
        if (nightMask != modeNightYes) {
            window.addSystemUiFlags(
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            )
        }

        // This boolean comes from a config resource, so its value can vary with resource
        // qualifiers.
        val portrait = resources.getBoolean(ConfigResIds.portrait_only)

        if (portrait) {
            requestedOrientation = 1
        }

        lifecycle.addObserver(FinishLifecycleObserver(this))

        // The background colour passed here becomes transparent on API 29 and above.
        setNavigationBarColor2(AppResources.context.getColor(ColorResources.u2_background))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    final override fun setNavigationBarColor2(color: Int) {
        // Transparency applies only on API 29+ and only when the colour exactly equals
        // u2_background. Below API 29, even that colour is set as given.
        val shouldBeTransparent =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                color == AppResources.context.getColor(ColorResources.u2_background)

        window.navigationBarColor =
            if (shouldBeTransparent) Color.TRANSPARENT else color
    }

    override fun onPause() {
        // Listeners are notified in reverse order on pause and in insertion order on resume.
        // mutableSetOf keeps insertion order.
        for (listener in listeners.reversed()) listener.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        for (listener in listeners) listener.onActivityResumed(this)
    }

    companion object {
        /**
         * Adding the same listener twice has no effect, because this is a set.
         */
        val listeners = mutableSetOf<ActivityLifecycleListener>()
    }

    interface ActivityLifecycleListener {

        fun onActivityResumed(activity: BaseActivity)

        fun onActivityPaused(activity: BaseActivity)
    }
}
