/*
 * Stores an edited quantity by replacing the presenter's CustomItem with a copy that holds the
 * given value.
 */
package app.customitem

import app.orders4.CustomItem
import kotlin.jvm.internal.FunctionReferenceImpl

class QuantityInputRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Long?, Any?> {

    override fun invoke(quantity: Long?) {
        val receiver = this.receiver as CustomItemPresenter
        val customItem: CustomItem = receiver.customItem
        // Any value is accepted here, and no widget error is cleared; saving rejects quantities
        // below 1.
        val value: CustomItem = customItem.copy(quantity = quantity)
        receiver.customItem = value
    }
}
