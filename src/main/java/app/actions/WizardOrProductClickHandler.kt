/*
 * Routes a single untyped click callback to one of two handlers, chosen by the kind passed at
 * construction, and casts both receiver and argument to match. The product path stores the clicked
 * product, logs an analytics event, starts a trace kept on the presenter, then opens a modal
 * product-details screen. The wizard path logs the pressed button and either advances the shipping
 * sheet to a later setup step or dismisses it.
 */
package app.actions

import app.analytics.Analytics2
import app.analytics.Screen2
import app.categories.list.CategoriesWithProductsPresenter
import app.modal2.NavigatorType
import app.api.AnalyticsTracker as Navigators
import com.github.terrakok.cicerone.Screen
import monitoring.Messages as Traces
import app.resources.StringResources
import app.screens.ProductDetailsPagerWithDetailScreen as CategoryProductDetailsScreen
import app.screens.ProductDetailsPagerScreen as ProductDetailsScreen
import app.shipping.wizard.ShippingWizardUspsHandler
import app.starter.webview.SetupStep
import com.ecwid.android.data.products.objects.Product
import app.starter.webview.WizardStep

/**
 * Handles product clicks of [CategoriesWithProductsPresenter] when [kind] is 0,
 * otherwise bottom button clicks of [ShippingWizardUspsHandler].
 */
class WizardOrProductClickHandler(
    private val receiver: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Nothing checks the casts against kind: a receiver or argument of the wrong type
            // throws ClassCastException here.
            0 -> onProductClick(receiver as CategoriesWithProductsPresenter, p1 as Product)
            else -> onBottomButtonClick(receiver as ShippingWizardUspsHandler, p1 as WizardStep)
        }
    }

    private fun onProductClick(presenter: CategoriesWithProductsPresenter, product: Product) {
        presenter.syncManager.storeProductDetails(product)
        Analytics2.logEvent(
            "product_details_opened",
            "screen_name" to Screen2.PRODUCTS_LIST_BY_CATEGORY.screenName,
        )
        // A null root category id, including when no view is attached, selects the plain pager
        // screen; otherwise the category-scoped screen is used.
        val categoryId = presenter.view?.rootCategoryId
        val productId = product.productId
        val trace = presenter.productDetailsTrace
        // Product id and the new trace are stored together on the presenter's shared
        // productDetailsTrace object.
        trace.productId = productId
        trace.trace = Traces.startTrace("Product details opened")
        val screen: Screen = if (categoryId == null) {
            ProductDetailsScreen(productId)
        } else {
            CategoryProductDetailsScreen(productId, categoryId)
        }
        Navigators.get(NavigatorType.MODAL).navigateTo(screen)
    }

    private fun onBottomButtonClick(handler: ShippingWizardUspsHandler, step: WizardStep) {
        // Without a shipping sheet the click is ignored, with nothing logged.
        val fragment = handler.shippingSheet ?: return
        val tracker = handler.logger
        // Dispatches on the ordinal of the step the button was pressed on.
        when (step.state.ordinal) {
            7 -> {
                tracker.logButtonClick(StringResources.shipping_wizard_choose_shipping_next_button)
                fragment.selectStep(SetupStep.CHOOSE_SHIPPING)
            }
            // Ordinals 7 and 8 log the same button resource but select different next steps.
            8 -> {
                tracker.logButtonClick(StringResources.shipping_wizard_choose_shipping_next_button)
                fragment.selectStep(SetupStep.CHOOSE_PICKUP)
            }
            9 -> {
                tracker.logButtonClick(StringResources.shipping_wizard_choose_pickup_next_button)
                fragment.selectStep(SetupStep.CHOOSE_MORE)
            }
            10 -> {
                tracker.logButtonClick(StringResources.shipping_wizard_choose_more_done_button)
                fragment.dismissAllowingStateLoss()
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
