/*
 * Serves as three callbacks, and each casts the shared owner to a different type. As a fragment
 * result listener it applies a selection list to the filter's shipping methods, carrier fields or
 * payment methods, chosen by the field's ordinal. As an activity result callback it copies an
 * edited product option's choices into the option details presenter and refreshes it. As a refresh
 * listener it logs, starts a customer sync and logs a pull-to-refresh event. Register it only for
 * the callback that matches the owner's type, or the cast fails.
 */
package app.orders.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.analytics6.LogSink;
import app.customers.list.CustomersListPresenter;
import optiondetails.ProductOptionContract;
import app.product.options.OptionDetailsPresenter;
import androidx.activity.result.ActivityResultCallback;
import com.ecwid.android.data.orders.objects.FilterOrdersSettings;
import app.network2.CustomerSync;
import orders.filter.OrderFilterField;

public final class MultiResultListener implements androidx.fragment.app.FragmentResultListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cast to FilterOrdersFragment, ProductOptionDetailsFragment or CustomersListPresenter,
     * depending on which callback runs.
     */
    public final Object owner;

    public MultiResultListener(Object owner) {
        this.owner = owner;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        // The type extra must be present, since its ordinal is read below without a null check.
        OrderFilterField orderFilterField = (OrderFilterField) bundle.get("filter_orders_selection_extra_type");
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("filter_orders_selection_extra_data");
        // A missing list becomes an empty one, so the chosen field is cleared.
        List list = parcelableArrayList == null ? CollectionsKt.emptyList() : CollectionsKt.toList(parcelableArrayList);
        int ordinal = orderFilterField.ordinal();
        FilterOrdersFragment filterOrdersFragment = (FilterOrdersFragment) this.owner;
        // Dispatches on the ordinal of the selected filter field
        switch (ordinal) {
            case 0:
                {
                    FilterOrdersViewModel viewModel = filterOrdersFragment.getViewModel();
                    viewModel.getClass();
                    // Ordinal 0 is the shipping methods: the list fills the view state and then
                    // replaces the shipping method names in the settings.
                    viewModel.updateState((kotlin.jvm.functions.Function1) new FilterOrdersMultiAction(list, 0));
                    updateSelections(viewModel, list, null, null);
                    break;
                }
            case 1:
                {
                    FilterOrdersViewModel viewModel = filterOrdersFragment.getViewModel();
                    viewModel.getClass();
                    // Ordinal 1 replaces the payment method names after updating the view state.
                    viewModel.updateState(new SetSelectionItemsByType(list));
                    updateSelections(viewModel, null, null, list);
                    break;
                }
            case 2:
                {
                    FilterOrdersViewModel viewModel = filterOrdersFragment.getViewModel();
                    viewModel.getClass();
                    // Ordinal 2 replaces the carrier fields after updating the view state.
                    viewModel.updateState(new SetSelectionItemsAction(list));
                    updateSelections(viewModel, null, list, null);
                    break;
                }
            // Any other ordinal leaves both the state and the settings untouched.
            default:
                break;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        ProductOptionDetailsFragment.Companion companion = ProductOptionDetailsFragment.Companion;
        // -1 is Activity.RESULT_OK. Other result codes, and a result without data, are ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // The updated_option extra must hold a ProductOption. Its choices are copied into
                // a new mutable list before being set on the presenter's option.
                List mutableList = CollectionsKt.toMutableList((Collection) ((ProductOption) data.getSerializableExtra("updated_option")).getChoices());
                OptionDetailsPresenter optionDetailsPresenter = ((ProductOptionDetailsFragment) this.owner).getPresenter();
                ProductOption productOption = optionDetailsPresenter.option;
                // With no option loaded, the choices are dropped, but the contract is still
                // refreshed.
                if (productOption != null) {
                    productOption.setChoices(mutableList);
                }
                ProductOptionContract productOptionContract = optionDetailsPresenter.contract;
                if (productOptionContract != null) {
                    productOptionContract.refresh();
                }
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        CustomersListPresenter customersListPresenter = (CustomersListPresenter) this.owner;
        // The log call comes before the sync starts. The pull_to_refresh event is logged
        // afterwards with the presenter's current screen name.
        customersListPresenter.logger.log("model.syncCustomers()");
        CustomerSync.INSTANCE.syncCustomers();
        LogSink logSink = customersListPresenter.router;
        String screenName = logSink.screenName;
        logSink.logger.logEvent("pull_to_refresh", screenName);
    }

    /** Replaces the shipping methods, carriers or payment methods of the filter (a null list keeps the current one). */
    private static void updateSelections(FilterOrdersViewModel viewModel, List shippingMethodNames, List carrierFields, List paymentMethodNames) {
        // Each null argument keeps the value already in the state, so a caller passes only the one
        // list it changes. For example, updateSelections(vm, null, list, null) replaces only the
        // carrier fields.
        FilterOrdersSettings s = (FilterOrdersSettings) viewModel.getState();
        viewModel.updateSettings(s.getCreateOrderDate(), s.getPaymentStatuses(), s.getFulfillmentStatuses(), s.getFulfillmentTypes(), s.getDeliveryDate(),
                shippingMethodNames != null ? shippingMethodNames : s.getShippingMethodNames(),
                carrierFields != null ? carrierFields : s.getCarrierFields(), s.getWithoutTrackingNumber(),
                paymentMethodNames != null ? paymentMethodNames : s.getPaymentMethodNames(), s.getCoupons(),
                s.getHasDiscount(), s.getHasTips(), s.getHasCustomerComments(), s.getHasStaffNote());
    }
}
