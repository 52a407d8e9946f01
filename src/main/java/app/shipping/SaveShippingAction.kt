/*
 * Schedules a delayed post for the attached fragment's product, then closes the editor and
 * re-enables the switch; does nothing when detached.
 */
package app.shipping

class SaveShippingAction(private val presenter: ShippingPresenter) :
    Function0<Unit> {
    override fun invoke() {
        val fragment = presenter.fragment
        if (fragment != null) {
            val productId = fragment.getProductId()
            presenter.productUpdater.scheduleDelayedPost(productId)
            fragment.closeEditor()
            fragment.setSwitchEnabled(true)
        }
    }
}
