package app.product.share

import sharing.ShareManager
import sharing.ShareTarget

/** A finished Instagram share of a product image is counted like the app's other product shares. */
class InstagramShareCallback(private val presenter: ProductSharePresenter) : ShareManager.OnShareFinishedListener {
    override fun onShareFinished(shareTarget: ShareTarget) {
        presenter.analytics.trackEvent("products_shared_on_mobile")
    }
}
