package app.di18

import androidx.fragment.app.FragmentActivity

/** Opens admin pages in a custom tab: the settings page, or any URL. */
interface ChromeTabCallback {
    fun onSettingsRequested(fragmentActivity: FragmentActivity)

    fun onUrlRequested(fragmentActivity: FragmentActivity, str: String)
}
