/*
 * Toggles the adapter's single selection when a choice row is tapped, unmarking the old view and
 * reporting a cleared choice to callback or a new one to listener.
 */
package app.onboarding.lambdas

class ChoiceSelectionHandler(private val receiver: SetupChoiceAdapter.SetupChoiceViewHolder) : () -> Unit {
	override fun invoke() {
		val adapter = receiver.adapter
		val itemChoice = adapter.choices.getOrNull(receiver.adapterPosition) ?: return
		adapter.selectedView?.isSelected = false
		// Tapping the already selected choice clears the selection
		adapter.selectedView = receiver.choiceView.takeIf { itemChoice != adapter.selectedChoice }
		adapter.selectedView?.isSelected = true
		if (itemChoice == adapter.selectedChoice) {
			adapter.callback?.invoke(itemChoice)
		}
		// This runs after both comparisons above, which must still see the old selection.
		adapter.selectedChoice = itemChoice.takeIf { itemChoice != adapter.selectedChoice }
		adapter.selectedChoice?.let { adapter.listener?.invoke(it) }
	}
}
