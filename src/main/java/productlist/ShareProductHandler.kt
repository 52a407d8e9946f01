/*
 * A product callback that opens a sharing dialog in simple mode when the product's taxable flag is
 * set, and otherwise shows a share-disabled message. Both branches need the presenter's list
 * fragment and do nothing without it.
 */
package productlist

import androidx.fragment.app.FragmentManager
import app.ui.window.UiMessages
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment
import products.list.callbacks.ProductsListPresenter
import resources.R

class ShareProductHandler(
    private val presenter: ProductsListPresenter
) : ((Product) -> Unit) {

    override fun invoke(product: Product) {
        if (product.taxable) {
            val fragment = presenter.listFragment
            if (fragment != null) {
                val fragmentManager: FragmentManager? = fragment.fragmentManager
                // With no fragment manager the dialog cannot be shown, so the call quietly does
                // nothing.
                if (fragmentManager != null) {
                    val sharingDialogFragment = ProductsSharingDialogFragment().apply {
                        productIdArg = product.productId
                        simpleModeArg = true
                    }
                    // The dialog is shown under its own tag.
                    sharingDialogFragment.show(
                        fragmentManager,
                        sharingDialogFragment.tag
                    )
                }
            }
        } else {
            if (presenter.listFragment != null) {
                UiMessages.showMessage(R.string.product_share_disabled)
            }
        }
    }
}
