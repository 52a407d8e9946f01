/*
 * Function the presenter's attach installs as the paged list's onRetry. Invoking it reruns the
 * presenter's updateView and returns Unit, so a retry re-picks the view state.
 */
package coupons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
    public final CouponListPresenter presenter;

    public RefreshCallback(CouponListPresenter couponListPresenter) {
        this.presenter = couponListPresenter;
    }

    @Override
    public final Object invoke() {
        this.presenter.updateView();
        return Unit.INSTANCE;
    }
}
