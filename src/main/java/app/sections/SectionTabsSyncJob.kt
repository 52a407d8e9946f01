package app.sections

import androidx.lifecycle.Lifecycle
import bundles.BundleBuilder
import com.ecwid.android.mainscreen.SectionHostFragment
import kotlinx.coroutines.delay

/**
 * After a short delay, adds a SectionHostFragment for every section that has
 * none yet and caps existing section fragments at RESUMED, in one transaction
 */
class SectionTabsSyncJob(private val host: SectionSwitcher) {

    suspend fun run() {

        // The delay is cancellable, so cancelling during the 500 ms wait skips the whole
        // transaction.
        delay(500L)

        val manager = host.fragmentManager
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(false)

        // Walks every SectionType, so a new enum constant is handled here with no further change.
        for (section in SectionType.entries) {
            val existing = manager.findFragmentByTag(section.name)

            if (existing == null) {
                val hosted = SectionHostFragment().apply {
                    // The section is passed twice: its name under "name" and the enum itself under
                    // KEY_SECTION.
                    arguments = BundleBuilder.build(
                        "name" to section.name,
                        "KEY_SECTION" to section,
                    )
                }

                transaction.add(host.containerId, hosted, section.name)
                transaction.hide(hosted)

            } else {
                transaction.setMaxLifecycle(existing, Lifecycle.State.RESUMED)
            }
        }

        transaction.commitAllowingStateLoss()
    }
}
