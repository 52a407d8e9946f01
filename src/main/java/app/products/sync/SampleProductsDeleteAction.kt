package app.products.sync

import app.strings.StringResources
import com.ecwid.android.component.ConfirmationDialogFragment
import products.list.callbacks.ProductsListPresenter

/**
 * Nothing is deleted here. Deletion is left to the presenter's repository (ProductsModel.refreshAccountInfo, which
 * deletes the sample products and posts SampleProductsDeletedEvent), set as the dialog's confirmAction.
 */
class SampleProductsDeleteAction(private val receiver: ProductsListPresenter) : () -> Unit {

    override fun invoke() {
        // No dialog is shown when the list fragment or its fragmentManager is null.
        receiver.listFragment?.let { fragment ->
            fragment.fragmentManager?.let { manager ->
                ConfirmationDialogFragment.Factory.newInstance(
                        messageResId = StringResources.sample_products_delete_message,
                        positiveResId = StringResources.menu_delete,
                        negativeResId = StringResources.menu_cancel
                ).apply {
                    confirmAction = fragment.presenter.repository::refreshAccountInfo
                }.show(manager, "confirmation_dialog_fragment")
            }
        }
    }

}
