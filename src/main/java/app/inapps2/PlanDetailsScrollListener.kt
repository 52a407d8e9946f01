/*
 * Tells the fragment's event bus whether its scroll view has reached the bottom, sending an event
 * only when that state changes. The last sent value is kept in the fragment's scrollState, which
 * this listener both compares against and updates. The scroll offsets passed in are ignored.
 */
package app.inapps2

import android.view.View
import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsFragment
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel

class PlanDetailsScrollListener(
    private val fragment: InAppsPlanDetailsFragment
) : View.OnScrollChangeListener {
    override fun onScrollChange(scrollV: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) =
        with(fragment) {
            // A view with zero height counts as not at the bottom, since it cannot scroll and
            // would otherwise read as bottomed out. A direction of 1 checks downward scrolling.
            val atBottom =
                scrollView.height != 0 &&
                        !scrollView.canScrollVertically(1)

            if (atBottom != scrollState.atBottom) {
                eventBus.sendChildEvent(
                    PlanDetailsViewModel.PlanDetailsEvent.BottomScrollUpdatedEvent(
                        atBottom
                    )
                )
                // The stored state is updated only after sending, so repeated scroll callbacks in
                // the same position send nothing more.
                scrollState.atBottom = atBottom
            }
        }
}
