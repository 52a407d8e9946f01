/*
 * Callable that runs refreshViewState on its receiver, and throws if the receiver is not a
 * ProductsListPresenter.
 */
package products.list.callbacks


internal class PresenterRefreshRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : () -> Unit {

    override fun invoke() {
        (receiver as ProductsListPresenter).refreshViewState()
    }

}
