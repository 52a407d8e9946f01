package app.sections

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment
import kotlinx.coroutines.delay

/**
 * Waits briefly, then resets the fragment's pending tab index to 0
 */
class SectionsResetJob(private val fragment: SectionsNavigationFragment) {

    suspend fun run() {

        // Cancelling within the 400 ms wait leaves pendingSelection unchanged.
        delay(400L)

        fragment.pendingSelection = 0
    }
}
