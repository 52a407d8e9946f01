/*
 * Passes any received value, null included, to the model's postEvent.
 */
package app.product.sync

class SyncRefLambda(val model: ProductsModel) : Function1<Any?, Unit> {
    override operator fun invoke(event: Any?) {
        model.postEvent(event)
    }

}
