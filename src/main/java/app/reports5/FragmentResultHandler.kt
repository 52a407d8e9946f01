/*
 * Handles a fragment result in one of two ways, chosen by mode. Mode 0 treats the result as a
 * pager position for a reports detail pager. Any other mode passes it as a String to a category
 * creation editor's state update.
 */
package app.reports5

import com.ecwid.android.categories.creation.view.CategoryCreationFragment
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import daldevo.PaymentStatusClickAction
import app.multilingual.description.EditorState

class FragmentResultHandler(private val template: BaseViewBindingFragmentTemplate<*>, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val position = p1 as Int?

                with (template as ReportsDetailPagerFragment) {
                    val canSelectDate = !reportsViewModel.isNavigationLocked
                    // A null position, or date selection being disabled, leaves the pager and
                    // restoredStep untouched.
                    if (position != null && canSelectDate) {
                        // Jumps without animation; for example, position 2 while already on page 2
                        // skips the jump but still clears restoredStep.
                        if (pager.currentItem != position) pager.setCurrentItem(position, false)
                        reportsViewModel.restoredStep.value = null
                    }
                }
            }
            else -> {
                // In this branch the result must be a non-null String and the template a
                // CategoryCreationFragment.
                val xTarget = p1 as String
                val myModel = (template as CategoryCreationFragment).viewModel
                @Suppress("UNCHECKED_CAST")
                myModel.updateState(PaymentStatusClickAction(xTarget, 1) as (EditorState) -> EditorState)
            }
        }
    }
}
