/*
 * Relays events from the plan-details shared view model to the in-apps fragment while the
 * fragment's view is resumed. Each time the view lifecycle reaches RESUMED, launch starts a fresh
 * collector of childEvents. The handler maps each event onto the fragment: scroll-position updates
 * change the shadow elevation, a scroll-top request scrolls the fragment, and reaching the bottom
 * logs an analytics event.
 */
package app.inapps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ecwid.android.features.inapps.impl.main.InAppsFragment
import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsSharedViewModel
import events.SubsScreenBottomReachedEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.EventLogger

private class LifecycleCollectionLauncher(private val fragment: InAppsFragment) {
    suspend fun launch() {
        // repeatOnLifecycle cancels collection when the view drops below RESUMED and restarts it
        // on the next resume, so no events are handled while paused. launch suspends until the
        // view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SharedEventCollector(fragment).collect()
        }
    }

    private class SharedEventCollector(private val fragment: InAppsFragment) {
        suspend fun collect() {
            fragment.planDetailsViewModel.value.childEvents.collect(ChildEventHandler(fragment))
        }

        private class ChildEventHandler(private val fragment: InAppsFragment) : FlowCollector<InAppsPlanDetailsSharedViewModel.ChildToParentEvent> {
            override suspend fun emit(event: InAppsPlanDetailsSharedViewModel.ChildToParentEvent) {
                when (event) {
                    is InAppsPlanDetailsSharedViewModel.ChildToParentEvent.BottomScrollUpdatedEvent ->
                        fragment.shadowView.elevation = if (event.isScrollAtBottom) 0.0f else 32.0f
                    InAppsPlanDetailsSharedViewModel.ChildToParentEvent.ScrollTopEvent ->
                        fragment.scrollToTop()
                    InAppsPlanDetailsSharedViewModel.ChildToParentEvent.ScrollBottomEvent -> {
                        // the tracker is only read here; the event goes through the shared logger
                        fragment.viewModel.inAppsTracker
                        EventLogger.log(SubsScreenBottomReachedEvent)
                    }
                }
            }
        }
    }
}
