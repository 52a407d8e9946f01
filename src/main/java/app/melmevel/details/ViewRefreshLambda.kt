/*
 * Refreshes presenter.view when couponState.coupon differs from previousCoupon under equals;
 * otherwise it calls showError, and a null view gets neither call.
 */
package app.melmevel.details

class ViewRefreshLambda(
    private val presenter: DiscountCouponDetailsPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.couponState.let {
            if (it.previousCoupon != it.coupon) {
                presenter.view?.refresh()
            } else {
                presenter.view?.showError()
            }
        }
    }
}
