/*
 * Sets reloadPending to true; if it is already true, nothing changes.
 */
package order.editor

class SetFlagAction(
    private val viewModel: OrderEditorMiddleware
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadPending.compareAndSet(false, true)
    }
}
