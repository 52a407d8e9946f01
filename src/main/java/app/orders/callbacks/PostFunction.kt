/*
 * Forwards any argument, null included, to CategorySync.post and returns Unit.
 */
package app.orders.callbacks

class PostFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        CategorySync.post(p1)
        return Unit
    }

}
