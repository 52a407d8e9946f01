package products.list.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to a presenter; a receiver of any other type makes invoke throw.
 */
internal class PresenterRefreshRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as ProductsListPresenter).refreshViewState()
    }

}
