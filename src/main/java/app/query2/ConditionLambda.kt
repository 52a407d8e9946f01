package app.query2

import app.core.result.LoadState
import app.core.result.Result2
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

// Mode 0 builds a CONTAINS condition (condition); any other mode applies report results to the fragment's blocks,
// as the observer of the report's order statuses
class ConditionLambda(private val operand: Any, private val mode: Int) : (Any) -> Unit {

    /** Mode 0: the CONTAINS condition on the variable named by the operand, for the placeholder [index]. */
    fun condition(index: Int): String = "$operand CONTAINS $$index"

    /**
     * Expects a list of results and the operand to be a ReportsDetailFragment; mode 0 has nothing to apply.
     */
    override fun invoke(index: Any) {
        when (mode) {
            0 -> {}
            else -> {
                // A missing entry at the fragment's position becomes a Failure, so no blocks are
                // updated.
                var loadState = ((index as List<*>).getOrNull((operand as ReportsDetailFragment).position) as Result2<*>?)
                    ?: Result2.Failure(Result2.Failure.ErrorType.NULL)
                if (loadState is Result2.Success<*>) {
                    val value = loadState.value as LoadState
                    operand.revenueChart.updateLoadState(value, operand.presenter)
                    operand.productViewsChart.updateLoadState(value, operand.presenter)
                    operand.visitorsChart.updateLoadState(value, operand.presenter)
                    operand.placedOrdersChart.updateLoadState(value, operand.presenter)
                    operand.placedOrdersProgress.updateLoadState(value, operand.presenter)
                    operand.addedToCartProgress.updateLoadState(value, operand.presenter)
                    operand.startedCheckoutsProgress.updateLoadState(value, operand.presenter)
                    operand.visitorsProgress.updateLoadState(value, operand.presenter)
                    // LOADING starts the presenter. Any other state cancels it and then calls
                    // onFinish, in that order.
                    if (value == LoadState.LOADING) operand.presenter.start() else {
                        operand.presenter.cancel()
                        operand.presenter.onFinish()
                    }
                    operand.requestPagerLayout()
                }
                operand.requestPagerLayout()
            }
        }
    }
}
