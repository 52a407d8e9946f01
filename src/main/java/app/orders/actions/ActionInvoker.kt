package app.orders.actions

/** Zero-arg trampoline: invokes the captured action. */
class ActionInvoker(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Adapts the refresh callback to a zero-argument function.
        action.invoke()
    }
}
