/*
 * Passes a toggle's enabled flag to the category creation screen's view model as a
 * CategoryEnabledEvent each time the action is invoked.
 */
package app.categories.bindings

import app.multilingual.description.CategoryEnabledEvent
import app.toggle.FeatureState
import com.ecwid.android.categories.creation.view.CategoryCreationFragment

class CategoryEnabledAction(private val cc: CategoryCreationFragment) : (FeatureState) -> Unit {
	override fun invoke(state: FeatureState): Unit = cc.viewModel.updateState(
		CategoryEnabledEvent(state.isEnabled)
	)
}
