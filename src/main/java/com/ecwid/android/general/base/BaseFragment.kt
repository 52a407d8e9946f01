package com.ecwid.android.general.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import app.di10.AppResources
import app.resources.ColorResources
import systembar.RegionSource

abstract class BaseFragment : Fragment(), RegionSource {

    /**
     * Computed once on first access and needs an attached activity; requireActivity throws
     * otherwise.
     */
    protected val isDarkTheme: Boolean by lazy {
        requireActivity().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    @Deprecated("Use onStart instead")
    open fun onStartLegacy() {
    }

    @Deprecated("Use onStop instead")
    open fun onStopLegacy() {
    }

    @Deprecated("Use onDestroyView instead")
    open fun onDestroyLegacy() {
    }

    @Deprecated("Use onViewStateRestored instead")
    open fun onStateRestoredLegacy() {
    }

    /**
     * No-op unless the hosting activity is a RegionSource.
     */
    final override fun setStatusBarColor(colorValue: Int) {
        (activity as? RegionSource)?.setStatusBarColor(colorValue)
    }

    open fun getDefaultStatusBarColor(): Int {
        return AppResources.resources.getColor(ColorResources.u2_background)
    }

    /** Back: the screens that only close leave through the main router to the screen before them. */
    open fun setupLayout() = AnalyticsTracker.exit()

    /**
     * The screen's back arrow, unless the screen handles it itself: the activity's own onBackPressed, which the app's
     * activities override to go back through their navigation (the dispatcher's fallback would skip those overrides).
     */
    @Suppress("DEPRECATION")
    open fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start so a color changed while the fragment was stopped is reset.
        setStatusBarColor(getDefaultStatusBarColor())
        onStartLegacy()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onStateRestoredLegacy()
    }

    override fun onDestroyView() {
        onDestroyLegacy()
        super.onDestroyView()
    }

    override fun onStop() {
        // Runs before super.onStop, mirroring onStart where the legacy hook runs after super.
        onStopLegacy()
        super.onStop()
    }
}
