/*
 * Shows the details of an abandoned cart and serves as the view that AbandonedCartDetailsPresenter
 * drives through the CartDetailsActions callbacks. initViews looks up the child views, and the
 * other methods use those fields without null checks, so it has to run before them. The presenter
 * is bound in onStartLegacy and unbound in onStopLegacy. onStateRestored attaches long-click
 * handlers built from the presenter's holders. showCartItems fills the info, postal, summary and
 * item sections from one loaded event, and other callbacks swap the loading and content views,
 * toggle buttons or show short messages.
 */
package com.ecwid.android.prilera.details.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import app.history.ScreenHistory;

import com.ecwid.android.component.ConfirmationDialogFragment;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.features.order.common.view.OrderProductItemView;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.orders.view.OrderItemsView;
import com.ecwid.android.orders.view.OrderPostalView;
import com.ecwid.android.orders.view.OrderSummaryView;
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate;
import com.ecwid.android.uikit.widgets.HorizontalSpace;
import com.ecwid.android.uikit.widgets.TextViewSectionWidget;
import com.google.android.material.button.MaterialButton;

import app.search.FeedbackEvent;
import app.search.ButtonBinder;

import app.order.details.FragmentClickListener;
import app.order.details.ShippingLabelResultListener;
import app.order.details.CartActionClickListener;
import orderdetails.TaxDto;
import orderdetails.OrderUpdateCallback;


import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import app.di10.PersonInfoAction;
import app.di10.OrdersMenuAction;
import featureflags.FeatureFlags;
import app.di10.PersonInfoListener;
import common.R;

import clicks.CustomerCommentLongClick;
import clicks.CustomerPhoneLongClick;

import androidx.core.view.ViewGroupKt;

import app.cart.abandoned.AbandonedCartDetailsPresenter;

import app.cartactions.AbandonedCartDetailsCallback;
import app.cartactions.EditPersonInfoAction;
import app.cartactions.ShareInfoAction;
import app.cartactions.ShareFormattedInfoAction;
import app.cartactions.ErrorInfoCallback;
import app.cartactions.StoreAuthCallback;
import app.cartactions.CartDetailsActions;
import app.cartactions.CartTotalsAction;
import app.cartactions.ShareOrderAction;
import app.cartactions.ShareSecondaryAction;
import app.cartactions.CopyBillingInfoAction;
import app.cartactions.CopyPersonInfoAction;
import app.cartactions.ShowPersonInfoAction;
import app.cartactions.ActionClickListener;
import app.cartactions.ReloadCartAction;
import app.cartactions.CartCheckAction;
import app.cartactions.UpdateBillingStatusAction;
import app.cartactions.ShowBillingDetailsAction;
import app.cartactions.ShowShippingDetailsAction;
import app.cartactions.CopyEmailAction;
import app.cartactions.UpdatePersonStatusAction;

import app.core2.PermissionRequester;
import app.core2.NumberUtils;

import app.prilera.AbandonedCart;
import app.prilera.ItemsTaxes;
import app.prilera.AbandonedCartLoadedEvent;

import app.format.FormatterRegistry;
import app.resources.ColorResources;
import app.ui.window.UiMessages;
import app.api.AnalyticsTracker;
import injection.KoinInjection;
import app.orders.listeners.OrderProductItemPredicate;
import app.views.ViewInsetsHelper;
import app.views.ViewUtils;
import textbinding.TextBinder;
import app.taldalin.OrderSummaryFormatter;
import app.delivery.OrderFormatter;

public class AbandonedCartDetailsFragment extends BaseFragmentTemplate implements CartDetailsActions {
    /**
     * Created together with the fragment. It is attached to this view only between onStartLegacy
     * and onStopLegacy.
     */
    public final AbandonedCartDetailsPresenter presenter = new AbandonedCartDetailsPresenter();
    /**
     * Koin resolves this only on the first getValue() call, which happens in setupLayout.
     */
    public final Lazy<ScreenHistory> lazyPresenter = KoinInjection.injectLazy(ScreenHistory.class);
    /**
     * The view fields stay null until initViews finds them in the inflated layout.
     */
    public RalreLioInfoView infoView;
    public OrderPostalView postalView;
    public OrderItemsView itemsView;
    public OrderSummaryView summaryView;
    public NestedScrollView scrollView;
    public FrameLayout loadingView;
    public View contentView;
    /**
     * Wraps a single WRITE_CONTACTS request along with the contacts-permission alert string.
     * sendEmail runs its action through this requester.
     */
    public final PermissionRequester permissionRequester = new PermissionRequester(
            this,
            new PermissionRequester.PermissionRequest.SinglePermissionRequest("android.permission.WRITE_CONTACTS"),
            new PermissionRequester.ActionOnPermission(Integer.valueOf(R.string.alert_permission_needed_contacts), null, null)
    );

    @Override
    public final void showAddress(FeedbackEvent address) {
        // ButtonBinder applies the event to the customer info view. initViews must already have
        // set infoView.
        ButtonBinder.bind(infoView, address);
    }

    @Override
    public final void onStartLegacy() {
        // Binding is paired with unbind in onStopLegacy, so the presenter only sees this
        // view between start and stop.
        presenter.bind(this);
    }

    @Override
    public final void onStopLegacy() {
        // The presenter is unbound before the rows are cleaned up, mirroring bind in
        // onStartLegacy.
        presenter.unbind();

        OrderItemsView items = this.itemsView;
        // Only the children that pass OrderProductItemPredicate are kept. The cast below depends
        // on that filter returning OrderProductItemView rows and nothing else.
        Iterator iterator = SequencesKt.filter(ViewGroupKt.getChildren(items), OrderProductItemPredicate.INSTANCE)
                .iterator();

        while (iterator.hasNext()) {
            OrderProductItemView componentsView = (OrderProductItemView) iterator.next();
            // When no icon load is in flight the row reports null, so only an existing load gets
            // disposed. Disposing these stops image loads from running on after the screen has
            // stopped.
            Disposable it = componentsView.getIconLoader().getPendingLoad();
            if (it != null) {
                it.dispose();
            }
        }
    }

    @Override
    public final void initViews() {
        View view = getView();

        // Without an inflated view the method returns early and every view field stays null. Any
        // later callback would then throw on the first field it touches.
        if (view == null) {
            return;
        }
        // These ids must exist in the layout returned by getLayoutResId, or the fields end up
        // null.
        scrollView = view.findViewById(R.id.fragment_abandoned_cart_details_root_scroll_view);
        infoView = (RalreLioInfoView) view.findViewById(R.id.info_view);
        postalView = (OrderPostalView) view.findViewById(R.id.postal_view);
        itemsView = view.findViewById(R.id.items_view);
        summaryView = view.findViewById(R.id.summary_view);
        loadingView = (FrameLayout) view.findViewById(R.id.abandoned_cart_frame_layout_loading);
        contentView = view.findViewById(R.id.abandoned_cart_content);
    }

    @Override
    public final int getLayoutResId() {
        // The layout that initViews searches for the ids above.
        return R.layout.abandoned_cart_details;
    }

    @Override
    public final void onStateRestored() {
        // Each handler gets a presenter holder rather than the presenter itself. This method reads
        // infoView, itemsView, summaryView and postalView, so initViews must have set all four.
        RalreLioInfoView cartInfoView = this.infoView;
        cartInfoView.dateLongClick = new ShippingLabelResultListener(presenter.syncListenerHolder);
        cartInfoView.customerCommentLongClick = new CustomerCommentLongClick(presenter.syncListenerHolder);
        cartInfoView.customerEmailLongClick = new ErrorInfoCallback(presenter.syncListenerHolder);
        cartInfoView.dateLongClick = new ShippingLabelResultListener(presenter.syncListenerHolder);
        cartInfoView.customerNameLongClick = new StoreAuthCallback(presenter.syncListenerHolder);
        cartInfoView.customerPhoneLongClick = new CustomerPhoneLongClick(presenter.syncListenerHolder);
        // Item long clicks go back to this fragment, not to a presenter holder.
        itemsView.onItemLongClick = new AbandonedCartDetailsCallback(this);
        summaryView.setLongClick(new CartTotalsAction(presenter.syncListenerHolder));
        postalView.trackingLongClick = new ShareOrderAction(presenter.syncListenerHolder);
        postalView.transactionLongClick = new ShareSecondaryAction(presenter.syncListenerHolder);
        // showCustomer later passes this billing handler set to showContactMenu, anchored on the
        // billing address.
        OrderPostalView.LongClickHandlers billingHandlers = postalView.billingHandlers;
        billingHandlers.paymentMethodLongClick = new PersonInfoAction(presenter.placeErrorHolder);
        billingHandlers.shippingMethodLongClick = new OrdersMenuAction(presenter.placeErrorHolder, 1);
        billingHandlers.trackingLongClick = new CopyBillingInfoAction(presenter.placeErrorHolder);
        billingHandlers.transactionLongClick = new PersonInfoListener(presenter.placeErrorHolder);
        billingHandlers.billingAddressLongClick = new UpdateBillingStatusAction(presenter.placeErrorHolder);
        billingHandlers.shippingAddressLongClick = new ShowBillingDetailsAction(presenter.syncListenerHolder);
        // showContact later passes this shipping handler set to showContactMenu, anchored on the
        // shipping address.
        OrderPostalView.LongClickHandlers shippingHandlers = postalView.shippingHandlers;
        shippingHandlers.paymentMethodLongClick = new ShowShippingDetailsAction(presenter.ordersHolder);
        shippingHandlers.shippingMethodLongClick = new CopyEmailAction(presenter.ordersHolder);
        shippingHandlers.trackingLongClick = new CopyPersonInfoAction(presenter.ordersHolder);
        shippingHandlers.transactionLongClick = new EditPersonInfoAction(presenter.ordersHolder);
        shippingHandlers.billingAddressLongClick = new UpdatePersonStatusAction(presenter.ordersHolder);
        shippingHandlers.shippingAddressLongClick = new ShowPersonInfoAction(presenter.syncListenerHolder);
        postalView.paymentMethodLongClick = new ShareInfoAction(presenter.syncListenerHolder);
        postalView.shippingMethodLongClick = new ShareFormattedInfoAction(presenter.syncListenerHolder);
    }

    @Override
    public final void setupContent(Bundle extras) {
        // Pads the bottom of the scroll view so the last section can still be reached under the
        // window insets.
        ViewInsetsHelper.applyBottomPadding(scrollView);
    }

    @Override
    public final void showSuccess() {
        UiMessages.showMessage(R.string.product_action_response_contact_create_success);
    }

    @Override
    public final void showLoading() {
        // The dialog has the order-action request text, a Delete confirm button coloured u2_red,
        // and a Cancel button.
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.Factory.newInstance(
                R.string.order_action_request, null, null, R.string.menu_delete,
                R.string.menu_cancel, ColorResources.u2_red, null
        );
        // Only the confirm button is given an action. It runs ReloadCartAction with this fragment.
        dialog.setConfirmAction(new ReloadCartAction(this));
        // The dialog is added under a fixed tag on the child fragment manager, so it belongs to
        // this fragment.
        dialog.show(getChildFragmentManager(), "confirmation_dialog_fragment");
    }

    @Override
    public final void showCartItems(AbandonedCartLoadedEvent model) {
        AbandonedCart cart = model.cart;
        // If the event has no cart, nothing is touched and whatever was shown before stays on
        // screen.
        if (cart == null) {
            return;
        }
        String date = FormatterRegistry.orderDateFormatter.formatOrderDate(cart.date);
        PersonInfo billingPerson = cart.billingPerson;
        PersonInfo shippingPerson = cart.shippingPerson;
        // First non-blank name, billing person before shipping person
        String[] names = {
                billingPerson != null ? billingPerson.getName() : null,
                shippingPerson != null ? shippingPerson.getName() : null
        };
        // For example, a billing name of "  " and a shipping name of "Ann" gives "Ann". When both
        // are null or blank, customer stays null.
        String customer = null;
        for (String name : names) {
            if (name != null && !StringsKt.isBlank(name)) {
                customer = name;
                break;
            }
        }
        String customerPhoneNumber = OrderSummaryFormatter.firstNonBlankEmail(billingPerson, shippingPerson);
        infoView.setDate(date);
        infoView.setCustomer(customer);
        infoView.setCustomerComment(cart.orderComments);
        infoView.setCustomerEmail(cart.email);
        infoView.setCustomerPhoneNumber(customerPhoneNumber);
        // The click listeners are built again on every load. Each one takes this fragment and an
        // integer argument.
        infoView.setOnPlaceListener(new CartActionClickListener(this, 1));
        infoView.setOnViewListener(new ActionClickListener(this, 0));
        infoView.setOnDeleteListener(new TaxDto(this, 1));
        infoView.setOnCustomerMailClickListener(new OrderUpdateCallback(this, 1));
        infoView.setOnCustomerPhoneClickListener(new FragmentClickListener(this, 2));



        // The address and method sections are bound first. The visibility checks below read the
        // state these bindings leave behind.
        TextViewSectionWidget it = postalView.shippingAddress;
        TextBinder.bindText(it == null ? null : it, OrderSummaryFormatter.AddressText.INSTANCE.format(shippingPerson));
        TextViewSectionWidget it1 = postalView.shippingMethod;
        TextBinder.bindText(it1 == null ? null : it1, OrderFormatter.INSTANCE.formatLineDetails(cart.shippingOption, null));
        TextViewSectionWidget it2 = postalView.billingAddress;
        TextBinder.bindText(it2 == null ? null : it2, OrderSummaryFormatter.AddressText.INSTANCE.format(billingPerson));


        // The top separators show when at least one of shipping address, shipping method or
        // billing address is visible. If only the billing address is visible they still show. If
        // none are visible they are hidden.
        boolean shouldShow = false;

        TextViewSectionWidget it3 = postalView.shippingAddress;
        if (ViewUtils.isVisible(it3)) {
            shouldShow = true;
        } else {
            TextViewSectionWidget it4 = postalView.shippingMethod;
            if (ViewUtils.isVisible(it4)) {
                shouldShow = true;
            } else {
                TextViewSectionWidget it5 = postalView.billingAddress;
                if (ViewUtils.isVisible(it5)) {
                    shouldShow = true;
                }
            }
        }

        View[] topSeparators = postalView.topSeparators;

        // Every separator in the array gets the same flag.
        for (int c = 0; c < topSeparators.length; c++) {
            View v = topSeparators[c];
            ViewUtils.setVisible(v, shouldShow);
        }


        TextViewSectionWidget it6 = postalView.paymentMethod;
        TextBinder.bindText(it6 == null ? null : it6, cart.paymentMethod);
        TextViewSectionWidget it7 = postalView.transaction;
        TextBinder.bindText(it7 == null ? null : it7, cart.externalTransactionId);

        // The payment spacer and divider show when either field has non-blank text. With
        // paymentMethod null and externalTransactionId "  " both are hidden. With paymentMethod
        // "Card" both show.
        boolean visible = (cart.paymentMethod != null && !StringsKt.isBlank(cart.paymentMethod)) ||
                (cart.externalTransactionId != null && !StringsKt.isBlank(cart.externalTransactionId));

        HorizontalSpace it8 = postalView.paymentTopSpace;
        ViewUtils.setVisible(it8 == null ? null : it8, visible);
        HorizontalDivider it9 = postalView.paymentDivider;
        ViewUtils.setVisible(it9 == null ? null : it9, visible);

        TextViewSectionWidget it10 = postalView.tracking;
        TextBinder.bindText(it10 == null ? null : it10, cart.trackingNumber);
        // The tracking spacer and divider follow the tracking number alone and use the same
        // non-blank rule.
        boolean trackingInfoVisible = cart.trackingNumber != null && !StringsKt.isBlank(cart.trackingNumber);

        HorizontalSpace it11 = postalView.trackingTopSpace;
        ViewUtils.setVisible(it11 == null ? null : it11, trackingInfoVisible);
        HorizontalDivider it12 = postalView.trackingTopDivider;
        ViewUtils.setVisible(it12 == null ? null : it12, trackingInfoVisible);

        summaryView.setSubtotal(cart.subtotal);
        summaryView.setHandlingFee(cart.handlingFee);


        // itemsTaxes is read with no null check, so the loaded event must always carry it.
        ItemsTaxes itemsTaxes = model.itemsTaxes;
        Map<?, ?> taxes = itemsTaxes.taxes;
        boolean shouldShowTaxes = true;

        // Taxes are shown when there are per-item taxes or a non-zero tax total
        if (taxes == null ? shouldShowTaxes : taxes.isEmpty()) {
            if (NumberUtils.toDoubleOrZero(cart.tax) == 0.0) {
                shouldShowTaxes = false;
            }
        }

        // The flag computed above decides whether the total is shown with its tax split.
        summaryView.setTotal(cart.total, cart.totalWithoutTax, shouldShowTaxes);
        summaryView.setShipping(cart.shippingOption);
        summaryView.setDiscount(cart.discount);
        summaryView.setCoupon(cart.coupon, cart.couponDiscount);
        // The tax details get both the cart's tax value and the per-item taxes.
        summaryView.setTaxDetails(cart.tax, itemsTaxes);

        summaryView.setCustomSurcharges(cart.customSurcharges);

        // The item list is passed as a raw List. The preorders feature flag is read on each load,
        // so a changed flag shows up on the next bind.
        itemsView.setItems((List) cart.items.value, FeatureFlags.INSTANCE.getPreorders().get());

    }


    @Override
    public final void showEmpty() {
        // showEmpty only shows a message. It does not change any section.
        UiMessages.showMessage(R.string.product_action_response_contact_success);
    }

    @Override
    public final void hideLoading() {
        RalreLioInfoView cartInfoView = this.infoView;
        // Hides Place order and shows View order, since 0 is View.VISIBLE. showDeleteConfirm does
        // the opposite.
        MaterialButton it = cartInfoView.placeOrderButton;
        ViewUtils.hide(it == null ? null : it);
        MaterialButton it2 = cartInfoView.viewOrderButton;
        ViewUtils.setVisibility(0, it2 == null ? null : it2);
    }

    @Override
    public final void showCustomer(PersonInfo.PersonInfoCompleteness completeness) {
        // The contact menu is anchored on the billing address and uses the billing long-click
        // handlers.
        TextViewSectionWidget it = postalView.billingAddress;
        postalView.showContactMenu(it == null ? null : it, completeness, postalView.billingHandlers);
    }

    @Override
    public final void refresh() {
        // Hides the content and shows the loading frame. retry reverses this. Both need the fields
        // set in initViews.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void retry() {
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void showFailure() {
        UiMessages.showMessage(R.string.product_action_response_contact_create_fail);
    }

    @Override
    public final void sendEmail(String id, String name, String type) {
        // The id, name and type are bundled into one action, which is handed to the contacts
        // permission requester.
        CartCheckAction action = new CartCheckAction(this, id, name, type);
        permissionRequester.requestPermissions(action);
    }

    @Override
    public final void dismiss() {
        // dismiss only shows an info message. It does not close anything.
        UiMessages.showMessage(R.string.product_action_response_info);
    }

    @Override
    public final void showDeleteConfirm() {
        RalreLioInfoView cartInfoView = this.infoView;
        // Shows Place order and hides View order, the reverse of hideLoading.
        MaterialButton it = cartInfoView.placeOrderButton;
        ViewUtils.setVisibility(0, it == null ? null : it);
        MaterialButton it2 = cartInfoView.viewOrderButton;
        ViewUtils.hide(it2 == null ? null : it2);
    }

    @Override
    public final String getCartTitle() {
        // The fragment must have arguments, or this call throws. If there is no "cart_id" key,
        // Bundle.getString returns null.
        return getArguments().getString("cart_id");
    }

    @Override
    public final void showContact(PersonInfo.PersonInfoCompleteness completeness) {
        // Same menu as showCustomer, but anchored on the shipping address and using the shipping
        // handler set.
        TextViewSectionWidget it = postalView.shippingAddress;
        postalView.showContactMenu(it == null ? null : it, completeness, postalView.shippingHandlers);
    }

    @Override
    public final void setupLayout() {
        // The analytics call comes first. After it, the lazy ScreenHistory is resolved if needed
        // and popped.
        AnalyticsTracker.track();
        lazyPresenter.getValue().pop();
    }
}
