/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 forwards an Order to the
 * adapter's extraItem callback. Kind 1 returns a copy of an onboarding view state with its setup
 * replaced by target. Other kinds move a report thumbnail pager to a page.
 */
package app.orders.list2

import app.core.result.Result2 as Result
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment
import kotlin.jvm.internal.Lambda
import onboarding.OnboardingSetupViewState
import onboarding.OnboardingViewState
import app.orders.actions.OptionValueSelectionHandler

class ReportPagerLambda(val target: Any, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // extraItem may be null, in which case the order is dropped and Unit is still
                // returned.
                val order = obj as Order
                (target as OrdersListAdapter).extraItem?.invoke(order)
                return Unit
            }
            1 -> {
                val onboardingViewState = obj as OnboardingViewState
                return onboardingViewState.copy(setup = target as OnboardingSetupViewState)
            }
            else -> {
                val num = obj as Int?
                val reportThumbnailPagerFragment = target as ReportThumbnailPagerFragment
                val currentItem = reportThumbnailPagerFragment.pager.currentItem
                // Only a real page change triggers the selection handler below
                val changed = num == null || currentItem != num
                // Moves without animation, and the comparison above used the page shown before
                // this call.
                reportThumbnailPagerFragment.pager.setCurrentItem(num!!, false)
                if (changed) {
                    val reportsViewModel = reportThumbnailPagerFragment.reportsViewModel
                    val optionValueSelectionHandler = OptionValueSelectionHandler(reportThumbnailPagerFragment, 2)
                    // Example: if selectedPosition holds 2 and orderStatuses has three entries
                    // whose third is a Result.Success, the handler receives that value. A missing
                    // position, list, index or non-success item skips the handler.
                    val value = reportsViewModel.selectedPosition.value
                    if (value != null) {
                        val list = reportsViewModel.orderStatuses.value
                        if (list != null) {
                            val item = list.getOrNull(value)
                            if (item != null) {
                                val success = item as? Result.Success<*>
                                if (success != null) {
                                    optionValueSelectionHandler.invoke(success.value)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
