package clicks;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.screens.CouponCreationScreen;

/** The coupon list's create button (kind 1): opens coupon creation on the modal navigator. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.forType(NavigatorType.MODAL).open(new CouponCreationScreen());
    }
}
