package productfilter

import app.filters.ProductsFilterStore
import app.product.model.ProductsFilterSettings
import org.greenrobot.eventbus.EventBus

/** Hands changed products filter settings to the screens that show the filter. */
class ProductFilterEvents {

    /** The stored filter settings, as a new object for the caller to change. */
    fun newSettings(): ProductsFilterSettings = ProductsFilterStore.load()

    fun post(request: ProductFilterRequest) {
        EventBus.getDefault().post(request)
    }

    companion object {
        @JvmField
        val instance = ProductFilterEvents()
    }
}
