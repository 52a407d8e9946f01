package app.di9

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.coroutines2.VariantRepository
import app.editor.state.DescriptionService
import app.product.sync.ProductsModel
import app.products.listener.ProductsListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stock.GalleryConfig
import stock.StockAnalytics

// Creates a DescriptionService from the (productId, variationId) parameters
object ServiceFactoryLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Parameters are positional: index 0 is productId and index 1 is variationId, both Long.
        // Passing them in another order swaps the ids.
        val productId = params.elementAt<Long>(0, Long::class)
        val variationId = params.elementAt<Long>(1, Long::class)
        // Every other dependency is resolved from the scope with no qualifier, so each needs one
        // unqualified definition.
        return DescriptionService(
            productId = productId,
            variationId = variationId,
            productsModel = scope.get(ProductsModel::class, null, null),
            analytics = scope.get(Analytics::class, null, null),
            variantRepository = scope.get(VariantRepository::class, null, null),
            featureFlags = scope.get(FeatureFlags::class, null, null),
            listener = scope.get(ProductsListener::class, null, null),
            galleryConfig = scope.get(GalleryConfig::class, null, null),
            stockAnalytics = scope.get(StockAnalytics::class, null, null),
        )
    }
}
