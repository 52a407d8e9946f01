package app.feedback

import kotlinx.coroutines.CoroutineScope

/** Loads the product's ribbon into the view model once the ribbon of [productId] was updated elsewhere. */
class RibbonLoader(
    private val viewModel: RibbonViewModel,
    private val productId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRibbon(productId)
}
