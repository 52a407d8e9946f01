/*
 * Registers a factory that builds AddProductVideoViewModel from a product id and video data,
 * getting its other two dependencies through get().
 */
package video

import com.ecwid.android.features.products.video.view.EditProductVideoData
import di.ModuleBuilder
import app.product.video.AddProductVideoViewModel

object ProductVideoModule {

    val module = ModuleBuilder.module {
        factory { (productId: Long, data: EditProductVideoData) ->
            AddProductVideoViewModel(productId, data, get(), get())
        }
    }
}
