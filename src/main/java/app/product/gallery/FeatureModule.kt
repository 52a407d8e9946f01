/*
 * Registers product gallery and pricing dependencies as shared singletons, and the attributes view
 * model as a new instance for each request, built from a product id parameter. Two of the
 * singletons are also bound to callback interfaces, so a request for either interface returns the
 * same shared object.
 */
package app.product.gallery

import app.auth3.PeriodCallback
import app.auth3.RangeCallback
import org.koin.dsl.bind as bindType
import app.coroutines2.VariantRepository
import app.modules.buildModule
import app.pricing.ProductAvailabilityFormatter
import app.product.UnlimitedPlanDialogPresenter
import app.product.sync.ProductsModel
import app.productattributes.ProductAttributesViewModel
import app.variation.images.VariationImageRepository
import stock.GalleryConfig
import stock.ItemPolicy
import stock.StockAnalytics

object FeatureModule {
    val module = buildModule {
        // ProductsModel is written here without a constructor call, so this single serves
        // ProductsModel itself, which can also be requested as PeriodCallback.
        single {
            ProductsModel
        }.bindType(PeriodCallback::class)

        // VariationImageRepository is built here directly instead of being taken from the
        // container.
        single {
            VariantRepository(VariationImageRepository())
        }.bindType(RangeCallback::class)

        single {
            StockAnalytics(
                analytics = get()
            )
        }

        single {
            GalleryConfig(
                analytics = get()
            )
        }

        single {
            ItemPolicy(
                analytics = get()
            )
        }

        single {
            ProductAvailabilityFormatter(
                resourceResolver = get(),
                featureFlags = get()
            )
        }

        single {
            UnlimitedPlanDialogPresenter(
                get(),
                get(),
                get()
            )
        }

        // The attributes screen's view model, for the product id that the screen passes.
        factory { (productId: Long) ->
            ProductAttributesViewModel(productId)
        }
    }
}
