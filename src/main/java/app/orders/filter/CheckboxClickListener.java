/*
 * Routes a checked-state change to one of two fragments, chosen by an action code fixed at
 * construction. Code 0 treats the template as the orders filter screen and writes the new state
 * into its filter settings. Any other code treats it as a product option details screen and passes
 * the state to its interactor as a loading flag. The template must be the type the code expects,
 * or the cast throws ClassCastException.
 */
package app.orders.filter;

import android.widget.CompoundButton;

import app.product.options.OptionDetailsPresenter;
import optiondetails.ProductOptionContract;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

public final class CheckboxClickListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the orders filter path; every other value selects the option details path.
     */
    public final int action;
    public final BaseViewBindingFragmentTemplate template;

    public CheckboxClickListener(BaseViewBindingFragmentTemplate baseFragment, int i) {
        this.action = i;
        this.template = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (this.action) {
            case 0:
                FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
                // The checked state goes in the thirteenth setting argument (customer comments), one
                // past FilterOrdersSwitchListener's. Every other setting keeps its current value.
                FilterOrdersViewModel viewModel = ((FilterOrdersFragment) this.template).getViewModel();
                // The state is cast to the settings type so that each current value can be read
                // back and passed on unchanged.
                com.ecwid.android.data.orders.objects.FilterOrdersSettings s = (com.ecwid.android.data.orders.objects.FilterOrdersSettings) viewModel.getState();
                viewModel.updateSettings(s.getCreateOrderDate(), s.getPaymentStatuses(), s.getFulfillmentStatuses(), s.getFulfillmentTypes(), s.getDeliveryDate(), s.getShippingMethodNames(), s.getCarrierFields(), s.getWithoutTrackingNumber(), s.getPaymentMethodNames(), s.getCoupons(), s.getHasDiscount(), s.getHasTips(), z, s.getHasStaffNote());
                break;
            default:
                OptionDetailsPresenter optionDetailsPresenter = ((ProductOptionDetailsFragment) this.template).getPresenter();
                // The loading flag is set only when the presenter reports it cannot edit and an
                // interactor exists; otherwise the change is ignored.
                if (!optionDetailsPresenter.canEdit()) {
                    ProductOptionContract productOptionContract = optionDetailsPresenter.getInteractor();
                    if (productOptionContract != null) {
                        productOptionContract.setLoading(z);
                        break;
                    }
                }
                break;
        }
    }
}
