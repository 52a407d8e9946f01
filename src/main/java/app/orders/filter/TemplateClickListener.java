/*
 * Routes a click by kind. Kind 0 tells the filter screen's view model that the carrier field
 * selection was chosen, and any other kind makes the paywall fragment set up its layout. The
 * target must be a FilterOrdersFragment for kind 0 and a PaywallFragment otherwise, or the cast
 * fails when the view is clicked.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.features.paywall.impl.PaywallFragment;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import orders.filter.OrderFilterField;

public final class TemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingFragmentTemplate target;

    public TemplateClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int kind) {
        this.kind = kind;
        this.target = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewBindingFragmentTemplate target = this.target;
        switch (this.kind) {
            case 0:
                {
                    FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
                    ((FilterOrdersFragment) target).getViewModel().onSelectionChanged(OrderFilterField.CARRIER_FIELD);
                    return;
                }
            default:
                {
                    PaywallFragment.Companion paywallFragmentFactory = PaywallFragment.Companion;
                    ((PaywallFragment) target).setupLayout();
                    return;
                }
        }
    }
}
