package app.sync2

import com.ecwid.android.ui.product.seo.ProductSeoFragment

class SeoFragmentRefresher(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 is the customers chain cleanup and saves its remote date.
            0 -> SyncService.dispatcher.customers.setValue((target as SyncParams).remoteDate)
            else -> (target as ProductSeoFragment).presenter.also { presenter ->
                presenter.resetPending = true
                presenter.timer?.update()
            }
        }
    }
}
