package app.productdetails.presenter

import com.ecwid.android.data.products.objects.ProductEditedData
import requests.FailedRequest

/** Makes a failed product update again, with the edits that it carried. */
class UpdateProductRetryAction(private val presenter: ProductDetailsPresenter) : (FailedRequest) -> Unit {

    override fun invoke(request: FailedRequest) {
        (request.data as? ProductEditedData)?.let { presenter.updateProduct(it) }
    }
}
