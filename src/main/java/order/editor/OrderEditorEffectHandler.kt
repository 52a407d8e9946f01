/*
 * Turns each OpenScreenAction effect into one navigation step. Item creation, item editing,
 * tracking, address and order-detail screens go onto the modal navigator. The blank case pushes
 * product selection onto the main screen stack, and the empty case pops back to the root. The two
 * customer cases do not navigate here; they hand the customer id or the analytics screen name to
 * an injected OrderEditListener. The address map case goes through a lazily created
 * RealmObjectReference.
 */
package order.editor

import analytics.AnalyticsHolder
import core.RealmObjectReference
import injection.injectLazy
import app.modal2.NavigatorType
import mvi.ActionSinkHandler
import navigation.Navigation
import app.order.editor.OrderEditListener
import pelnero.ExistingOrderItemFragmentFactory
import pelnero.OrderItemFragmentFactory
import products.selection.ProductSelectOrderItemFactory
import app.screens.OrderBillingAddressScreen
import app.screens.OrderDetailsPagerScreenFactory
import app.screens.OrderEditorTrackingScreen
import app.screens.OrderShippingAddressScreen

/**
 * Handles [OpenScreenAction] effects by opening the matching screens.
 */
internal class OrderEditorEffectHandler() : ActionSinkHandler<OpenScreenAction>(
    OpenScreenAction::class.java
) {
    /**
     * Obtained through injectLazy and read via .value only in the two customer branches, so other
     * effects never touch it.
     */
    private val paymentDelegate = injectLazy(OrderEditListener::class.java)
    /**
     * Created on the first OpenAddressMap effect and reused for later ones.
     */
    private val notifier by lazy { RealmObjectReference() }

    override fun handleEffect(effect: OpenScreenAction) {
        when (effect) {
            // OpenBlankScreen is a singleton matched by equality, and unlike the other screens it
            // goes on Navigation.screen() rather than the modal navigator.
            OpenScreenAction.OpenBlankScreen -> Navigation.screen().push(ProductSelectOrderItemFactory())

            is OpenScreenAction.OpenOrderItemCreationScreen -> Navigation.navigator(NavigatorType.MODAL).push(
                OrderItemFragmentFactory(
                    effect.productId,
                    effect.variationId
                )
            )

            is OpenScreenAction.OpenOrderItemEditingScreen -> Navigation.navigator(NavigatorType.MODAL).push(
                ExistingOrderItemFragmentFactory(
                    effect.orderItem
                )
            )

            is OpenScreenAction.OpenCustomerDetailsScreen -> paymentDelegate.value
                .onIdChanged(effect.customerId)

            is OpenScreenAction.OpenCustomerSelectionScreen ->
                paymentDelegate.value.onNameChanged(effect.sourceAnalyticsScreenName)

            is OpenScreenAction.OpenEmptyScreen ->
                Navigation.popToRoot()

            is OpenScreenAction.OpenTrackingNumber -> Navigation.navigator(NavigatorType.MODAL).push(
                OrderEditorTrackingScreen(
                    effect.orderId,
                    effect.shippingMethod,
                    effect.trackingNumber
                )
            )

            is OpenScreenAction.OpenBillingAddress ->
                Navigation.navigator(NavigatorType.MODAL).push(OrderBillingAddressScreen(effect.billingAddress))

            is OpenScreenAction.OpenShippingAddress ->
                Navigation.navigator(NavigatorType.MODAL).push(OrderShippingAddressScreen(effect.shippingAddress))

            is OpenScreenAction.OpenAddressMap ->
                notifier.openMap(effect.address)

            is OpenScreenAction.OpenOrderDetails -> {
                // requires the analytics tracker to be initialized
                AnalyticsHolder.tracker
                // Uses pushDetails rather than push, and passes null as the second factory
                // argument.
                Navigation.navigator(NavigatorType.MODAL).pushDetails(
                    OrderDetailsPagerScreenFactory(
                        effect.orderId,
                        null
                    )
                )
            }
        }
    }
}
