/*
 * Shows or hides the STORE tab badge from the store badges state while the fragment's view is
 * resumed. The outer job starts a fresh collector on each resume. The collector keeps a STORE
 * entry in the navigation's uniqueItems set alongside the badge.
 */
package app.sections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.badges.ClearBadgeAction
import app.badges.ShowBadgeAction
import app.session3.StoreBadgesViewModel
import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * While the fragment's view is resumed, collects the store badge visibility
 * and shows or hides the STORE badge in the bottom navigation
 */
class BadgeLifecycleJob(private val fragment: SectionsNavigationFragment) {

    suspend fun run() {
        // Suspends until the view is destroyed, cancelling the collector whenever the state drops
        // below RESUMED.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) { StoreBadgeCollectJob(fragment).run() }
    }

    /**
     * Maps the store badges state to its visibility flag and updates
     * the STORE item of the bottom navigation on each value
     */
    class StoreBadgeCollectJob(
        private val fragment: SectionsNavigationFragment,
    ) {
        suspend fun run() {
            val viewModelState: StoreBadgesViewModel = fragment.storeBadgesViewModel

            viewModelState.state
                .map { it.hasAnyBadge }
                .distinctUntilChanged()
                .collect { store ->

                    val menu = fragment.sectionTabIds.keys
                    // Iteration position of STORE, e.g. 4 if the keys run TODAY to STORE; -1 when
                    // STORE is absent.
                    val itemIndex = menu.indexOf(SectionType.STORE)
                    val nav = fragment.navigation

                    if (store) {

                        val set = nav.uniqueItems
                        // Removing the STORE entry first lets the empty check ask whether any
                        // other entry remains.
                        set.remove(itemIndex to "badge_tag_store")

                        if (set.isEmpty()) {
                            nav.withItemAt(
                                itemIndex, ClearBadgeAction(1)
                            )
                        }

                        // The badge is shown only when the set is empty, so any other entry still
                        // in it leaves the badge hidden.
                        val setNow = nav.uniqueItems

                        if (setNow.isEmpty()) {
                            setNow.add(itemIndex to "badge_tag_store")
                            nav.withItemAt(
                                itemIndex, ShowBadgeAction(1)
                            )
                        }

                    } else {

                        val set2 = nav.uniqueItems

                        set2.remove(itemIndex to "badge_tag_store")

                        // Cleared only when dropping the STORE entry leaves the set empty.
                        if (set2.isEmpty()) {
                            nav.withItemAt(
                                itemIndex, ClearBadgeAction(1)
                            )
                        }
                    }
                }
        }
    }
}
