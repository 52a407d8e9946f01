/*
 * One click listener class shared by two views and switched on viewKind. Kind 0 runs the
 * proportional view's click action when one is set. Any other kind calls onDetailsClicked on the
 * payments banner.
 */
package app.ui.reports;

import android.view.View;
import android.view.ViewGroup;
import com.ecwid.android.features.lightspeedpayments.view.LightspeedPaymentsBannerView;
import com.ecwid.android.impl.common.ui.views.ReportsProportionalHorizontalView;
import app.promo2.BannerType;
import shipping.ShippingMethod;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportsClickHandler implements View.OnClickListener {
    // 0 = proportional horizontal view, otherwise the payments banner
    public final int viewKind;
    /**
     * View whose action runs; it is cast to the type that viewKind selects.
     */
    public final ViewGroup target;

    public ReportsClickHandler(ViewGroup viewGroup, int i) {
        this.viewKind = i;
        this.target = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.viewKind) {
            case 0:
                // target must match the view type for viewKind; a mismatch throws
                // ClassCastException on click.
                Function0<Unit> clickAction = ((ReportsProportionalHorizontalView) this.target).getClickAction();
                if (clickAction != null) {
                    clickAction.invoke();
                    return;
                }
                return;
            default:
                Lazy<Map<BannerType, ShippingMethod>> lazy = LightspeedPaymentsBannerView.contentMap;
                ((LightspeedPaymentsBannerView) this.target).onDetailsClicked();
                return;
        }
    }
}
