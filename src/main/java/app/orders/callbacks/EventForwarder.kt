/*
 * Passes any value, null included, straight to CategorySync.post without wrapping.
 */
package app.orders.callbacks

class EventForwarder : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        CategorySync.post(p1)
    }
}
