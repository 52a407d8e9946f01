package app.orders.actions

import app.core.result.Result2 as Result
import app.orders4.PostErrorEventLambda as ErrorEventPoster
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class OrderNoteLambda(
    private val reference: Any,
    private val priority: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val forwarder = reference
        // priority selects which of the two callbacks this instance runs
        when (priority) {
            // Priority 0 expects a Throwable and an ErrorEventPoster. Any other priority expects a
            // result list and a fragment, or the casts throw.
            0 -> {
                val fetchThrowable = result as Throwable
                (forwarder as ErrorEventPoster)(fetchThrowable)
            }
            else -> {
                val results = result as List<*>
                val view = forwarder as ReportsDetailFragment
                // A missing or null entry at the fragment's position becomes a failure, so nothing
                // is updated.
                val item = results.getOrNull(view.position) as Result<*>?
                    ?: Result.Failure(Result.Failure.ErrorType.NULL)
                if (item is Result.Success<*>) {
                    // Without a binding (no view) the text is skipped, but the pager layout
                    // is still requested.
                    if (view.binding != null) view.revenueChart.setPercentsText(item.value as CharSequence)
                    view.requestPagerLayout()
                }
            }
        }
    }
}
