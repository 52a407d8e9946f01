/*
 * Drives the order payment info screen. A main-thread order-loaded event for the current orderId
 * stores the order in a copied state. If a fragment is attached, it then fills the billing views;
 * in every case it geocodes the billing address on the io scheduler. The state is shared with
 * OrderLocationListener, which writes the found coordinates back, and onBillingMapClick reads them
 * later. The fragment reference is assigned from outside, and unbind drops it and unregisters the
 * presenter from the default EventBus.
 */
package app.orderpayment.listeners

import app.address.format.AddressFormatter

import app.analytics.Analytics2

import binding.Bindable

import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment

import app.auth3.FeatureFlags

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import app.keyvalue.KeyValueAdapter

import app.ui.window.UiMessages

import app.cart3.NetworkClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import orderevents.OrderDetails

import orderfields.OrderInfoItem
import app.orders.model.OrderInfoSection

import app.orders4.OrdersModel

import app.order.payment.PaymentInfoModalController

import res.StringResources

import app.core2.ClipboardUtils
import app.core2.IgnoreError

import app.views.ViewUtils

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import di4.ShippingAddressEvent

class OrderPaymentInfoPresenter(
    internal val ordersSource: OrdersModel,
    @JvmField val paymentRepository: PaymentInfoModalController,
    private val logger: NetworkClient,
    @JvmField val analytics: Analytics2,
    featureFlags: FeatureFlags,
) : Bindable<Any> {
    /**
     * Null whenever no screen is attached. Every view update and the confirmation message check it
     * first.
     */
    @JvmField var paymentInfoFragment: OrderPaymentInfoFragment? = null

    /**
     * Starts empty except for the refund flag, which is read once from featureFlags at
     * construction, so later flag changes aren't seen.
     */
    @JvmField var state = OrderPaymentInfoState(refundButtonAvailable = featureFlags.isRefundOrderButtonEnabled)

    override fun unbind() {
        EventBus.getDefault().unregister(this)
        paymentInfoFragment = null
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, which the view updates below
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderLoaded(details: OrderDetails) {
        // Events for any other order are dropped, so state.orderId has to hold the shown order's
        // id before events arrive.
        if (state.orderId != details.orderId) {
            return
        }
        var updatedState = state.copy(order = details.order)
        state = updatedState
        // The state is updated and geocoding starts even with no fragment; only filling the views
        // needs one.
        val fragment = paymentInfoFragment
        if (fragment != null) {
            val order = updatedState.order
            if (order != null) {
                fragment.viewModel.run {
                    val formattedAddress: String = AddressFormatter.formatPersonInfo(
                        order.billingPerson, AddressFormatter.LineStyle.MULTILINE
                    )
                    // Refund is offered only when the flag is on, the module is "AlleNo" and
                    // the payment isn't already refunded.
                    val refundAvailable = updatedState.refundButtonAvailable
                        && order.paymentModule == "AlleNo"
                        && order.paymentStatus != PaymentStatus.Refunded
                    // A blank formatted address hides the address view, though its text is still
                    // set.
                    val hasAddress = formattedAddress.isNotBlank()
                    val hasPaymentMethodName = !order.paymentMethod.isNullOrBlank()
                    val hasTransactionDetailsUrl = !order.externalTransactionUrl.isNullOrBlank()
                    // A null disableAllCustomerNotifications counts as false.
                    val hasNotificationsDisabled = order.disableAllCustomerNotifications ?: false
                    val extraFields: List<OrderInfoItem> = order.getItemsByStatus(OrderInfoSection.BILLING_INFO)
                    val additionalFields = order.paymentParams ?: mapOf()
                    // The extra fields list shows if either billing-info items or payment params
                    // exist. A null paymentParams counts as empty.
                    val hasNewOrderItems = extraFields.isNotEmpty() || additionalFields.isNotEmpty()

                    ViewUtils.setVisible(fragment.extraFieldsView, hasNewOrderItems)

                    fun mapOrderInfoItems(items: List<OrderInfoItem>): List<KeyValueAdapter.KeyValueItem> {
                        return items.map {
                            var newTitle = it.title
                            // Titles containing "_msg_" are resolved to a message, and the raw
                            // title stays if that yields null. requireContext throws when the
                            // fragment has no context.
                            if (newTitle.contains("_msg_")) {
                                newTitle =
                                    OrderInfoItem.resolveMessage(fragment.requireContext(), newTitle)
                                        ?: newTitle
                            }
                            val newValue = it.getDisplayValue(fragment.requireContext())
                            KeyValueAdapter.KeyValueItem(newTitle, newValue)
                        }
                    }

                    val beautifyExtraFields = mapOrderInfoItems(extraFields)
                    val additionalFieldsItems = additionalFields.map {
                        KeyValueAdapter.KeyValueItem(
                            it.key,
                            it.value,
                            KeyValueAdapter.KeyValueItem.Placement.ALWAYS_MULTILINE,
                        )
                    }
                    // Billing-info items keep their order and come first, followed by the payment
                    // params sorted with ValueComparator, each always multiline.
                    val sortedItems = (beautifyExtraFields + additionalFieldsItems.sortedWith(ValueComparator<Any>()))

                    fragment.adapter.apply {
                        // The whole list is replaced, so the adapter is told that everything
                        // changed.
                        items = sortedItems
                        notifyDataSetChanged()
                    }

                    fragment.externalTransactionIdView.setValueText(order.externalTransactionId, null)

                    fragment.paymentMethodView.setValueText(order.paymentMethod, null)
                    ViewUtils.setVisible(fragment.paymentMethodView, hasPaymentMethodName)
                    // The transaction details button needs both a payment method name and an
                    // external transaction URL.
                    ViewUtils.setVisible(
                        fragment.transactionDetailsButton,
                        hasPaymentMethodName && hasTransactionDetailsUrl
                    )
                    ViewUtils.setVisible(fragment.billingAddressView, hasAddress)
                    fragment.billingAddressView.addressText = formattedAddress
                    ViewUtils.setVisible(fragment.refundButton, refundAvailable)
                    // The whole billing section hides only when there is no method name, no
                    // address, no extra fields and no refund.
                    ViewUtils.setVisible(
                        fragment.billingInfoSection,
                        hasPaymentMethodName || hasAddress || hasNewOrderItems || refundAvailable
                    )

                    // The else branch clears any warning left on the same view by an earlier
                    // order.
                    if (hasNotificationsDisabled) {
                        fragment.primarySection.setErrorText(StringResources.order_details_customer_notifications_disabled)
                    } else {
                        fragment.primarySection.setErrorText(null)
                    }
                }
            }
        }
        // Geocoding runs on the io scheduler, and its result reaches OrderLocationListener on the
        // main thread. Any error goes to IgnoreError instead.
        Single.fromCallable(OrderTitleSupplier(details.order)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderLocationListener(this)::invoke) { error ->
                IgnoreError.invoke(error)
            }
    }

    /** A tap on the billing address's map: the address opens on the map screen, without directions. */
    fun onBillingMapClick() {
        // Without a loaded order, nothing is sent.
        val billingPerson = state.order?.billingPerson ?: return
        // The coordinates are whatever geocoding last stored. They may still be null, for example
        // before the first result arrives.
        AnalyticsTracker.forNavigator(NavigatorType.MODAL)
            .send(ShippingAddressEvent(billingPerson, state.billingAddressLocation, false))
    }

    fun showActionResponse(response: String) {
        // The copy happens even without a fragment; only the confirmation message needs one.
        ClipboardUtils.copyToClipboard(response, response)
        if (paymentInfoFragment != null) {
            UiMessages.showMessage(StringResources.product_action_response_info)
        }
    }
}
