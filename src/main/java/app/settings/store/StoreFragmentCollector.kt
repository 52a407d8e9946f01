/*
 * Collects the main view model's state while the fragment's view is resumed and copies it onto the
 * help counter, the app settings subtitle and the two billing badges.
 */
package app.settings.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.search.ContentDescriptions
import app.views.setVisible as viewVisibility
import com.ecwid.android.ui.settings.StoreFragment

// Helper function to collect badge state flow and update the UI
internal suspend fun StoreFragmentCollector(fragment: StoreFragment)
{
    // Uses the view lifecycle, not the fragment's, because the fragment can outlive its view.
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    // repeatOnLifecycle cancels collection when the view drops below RESUMED and restarts it on
    // resume, so the views are only touched while resumed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val state = fragment.mainViewModel.value.state
        state.collect { state ->
            fragment.helpCenterNewMessageCounter.apply {
                viewVisibility(state.isHelpCounterVisible)
                text = state.helpCenterCounter
            }

            fragment.appSettingsItem.let { buttonSubtitle ->
                buttonSubtitle.valueText.text = if (state.isAppVersionVisible) "1" else ""
                ContentDescriptions.update(buttonSubtitle.valueText, null)
            }

            fragment.billingBadge.viewVisibility(state.isBillingBadgeVisible)
            // Both badges follow the same billing-badge flag.
            fragment.inAppPurchaseBadge.viewVisibility(state.isBillingBadgeVisible)
        }
    }
}
