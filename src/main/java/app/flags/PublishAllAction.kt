/*
 * Adapts a PublishAllHandler to a no-argument function, invoking it on each call.
 */
package app.flags

class PublishAllAction(
    val action: PublishAllHandler
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
