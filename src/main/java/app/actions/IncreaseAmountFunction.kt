/*
 * Applies IncreaseAmount to the view model's amount store for the product's id, then logs the
 * store's resulting amounts.
 */
package app.actions

import amounts.IncreaseAmount
import categorylist.CategoryListViewModel
import com.ecwid.android.data.products.objects.Product

class IncreaseAmountFunction(private val receiver: CategoryListViewModel) : (Product) -> Unit {

    override fun invoke(product: Product) {
        val store = receiver.amountStore
        store.changeAmount(product.id, IncreaseAmount)
        store.logger.log(store.amounts, "increaseProductAmount() -> {}")
    }
}
