/*
 * Changes one product's billing period by turning the chosen period into a single recurring-charge
 * setting, applying it as a product edit, then re-reading and saving the product. It then
 * dispatches the update action, then the idle action, and emits an empty UI event, in that order.
 */
package app.billing.period

import app.product.model.RecurringChargeSettings
import app.product.model.RecurringInterval
import app.product.model.SubscriptionSettings
import app.pricing.PricingFrequency as BillingPeriod
import com.ecwid.android.data.products.objects.ProductEditedData
import mvi.ErrorContext

class ProductPeriodAction(
    private val owner: BillingPeriodMiddleware,
    private val productId: Long,
    private val request: BillingPeriodViewEvent.NewBillingPeriodSelected,
    private val callback: ErrorContext<BillingPeriodAction, BillingPeriodUiEvent>,
) : () -> Unit {
    override fun invoke() {
        // If the billing tracker has no such product, the action stops here, so no idle action is
        // dispatched.
        owner.billingTracker.findProductById(productId) ?: return
        val settings = when (request.selectedBillingPeriod) {
            BillingPeriod.DAILY -> RecurringChargeSettings(RecurringInterval.DayInterval, 1)
            BillingPeriod.WEEKLY -> RecurringChargeSettings(RecurringInterval.WeekInterval, 1)
            // Multi-unit periods are a count on a coarser interval. BIWEEKLY becomes two week
            // intervals, and QUARTERLY becomes three month intervals.
            BillingPeriod.BIWEEKLY -> RecurringChargeSettings(RecurringInterval.WeekInterval, 2)
            BillingPeriod.MONTHLY -> RecurringChargeSettings(RecurringInterval.MonthInterval, 1)
            BillingPeriod.QUARTERLY -> RecurringChargeSettings(RecurringInterval.MonthInterval, 3)
            BillingPeriod.ANNUALLY -> RecurringChargeSettings(RecurringInterval.YearInterval, 1)
            // CUSTOM has no recurring charge, so the action stops without updating or dispatching
            // anything.
            BillingPeriod.CUSTOM -> null
        } ?: return
        val periods = listOf(settings)
        val updateBilling = SubscriptionSettings(recurringChargeSettings = periods)

        val day = ProductEditedData(subscriptionSettings = updateBilling)
        owner.subscriptionTracker.updateProductFields(productId, day)
        // The product is fetched after updateProductFields, so the copy that is saved and
        // dispatched is the one read after the edit.
        val updated = owner.subscriptionTracker.getProduct(productId)
        owner.billingTracker.saveProduct(updated)
        val event = ProductBillingEvent.ProductBillingPeriodUpdated(productId, updated, day)
        callback.onAction(event)
        // Idle comes after the update event and undoes the counter increment made when the update
        // started.
        callback.onAction(SetBillingPeriodAction.SetBillingPeriodIdle.INSTANCE)
        callback.emit(BillingPeriodUiEvent.BillingPeriodUiEventNone.INSTANCE)
    }    
}
