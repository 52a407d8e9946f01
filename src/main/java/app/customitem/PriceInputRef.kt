/*
 * Stores an edited price by replacing the presenter's CustomItem with a copy that holds the given
 * value.
 */
package app.customitem

import app.orders4.CustomItem
import kotlin.jvm.internal.FunctionReferenceImpl

class PriceInputRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Double?, Any?> {

    override fun invoke(price: Double?) {
        val receiver = this.receiver as CustomItemPresenter
        val customItem: CustomItem = receiver.customItem
        // A null price is kept as is; unlike name and quantity, saving never checks the price.
        val value: CustomItem = customItem.copy(price = price)
        receiver.customItem = value
    }
}
