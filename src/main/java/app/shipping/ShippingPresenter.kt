/*
 * Connects a shipping editor fragment to the product model. It reads widget values into a
 * ProductEditedData update and handles product load, update and update-error events on the main
 * thread, rebinding widgets, toggling progress and showing feedback. The nullable fragment is the
 * shared state: each method checks it and skips its UI work while it is null, so clearing it in
 * detachFragment stops view updates. selectedOption outlives rebinds, because bindProduct resolves
 * it from the product only while it is still null. saveShippingOptions shows progress, and the
 * handlers for a matching ProductUpdated or ProductUpdateError hide it again.
 */
package app.shipping

import app.analytics6.LogSink
import app.api.AnalyticsTracker
import app.auth3.Analytics
import app.di10.AppResources
import app.di.KoinExtensions
import binding.Bindable
import app.product.model.ProductDetails
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.res.StringResources
import app.search.FeedbackEvent
import app.shipping3.ShippingRateOption
import app.ui.window.UiMessages
import app.views.ViewUtils
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.ui.product.shipping.ProductShippingFragment
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

class ShippingPresenter : Bindable<ProductShippingFragment> {
    val productUpdater = ProductsModel
    /**
     * Resolved from the global Koin container when the presenter is constructed, so Koin must
     * already be started by then.
     */
    val configRepository = KoinExtensions.getKoin(GlobalContext).get<Analytics>()
    val dimensionsHelper: AnalyticsTracker =
        AnalyticsTracker
    val screenTracker = LogSink("Product Details / Shipping and Pickup")
    /**
     * The attached view. Every method checks it before touching widgets, and the event handlers
     * also require its product id to match the event.
     */
    var fragment: ProductShippingFragment? = null
    /**
     * The current shipping mode. It is set only by setShippingOption or, while still null, by
     * bindProduct, and it is kept across detach.
     */
    var selectedOption: ShippingRateOption? = null

    /**
     * Builds one ProductEditedData from the four widgets, the per-item price and the option's
     * fixed-rate-only flag, then sends it for the fragment's product id. Any null widget makes the
     * !! calls throw. The steps after the if block also run when fragment is null, but the safe
     * calls turn them into no-ops.
     */
    fun saveShippingOptions() {
        if (null != fragment) {
            val height: Double? =
                fragment!!.heightWidget!!.value
            val length: Double? =
                fragment!!.lengthWidget!!.value
            val width: Double? = fragment!!.rateWidget!!.value
            val weight: Double? =
                fragment!!.weightWidget!!.value
            val price: Double? = ratePerItemPrice
            // With no option selected, this is null and is passed on as null.
            val isFreeShipping: Boolean? = selectedOption?.isFixedShippingRateOnly
            val productChanges = ProductEditedData(
                height = weight, length = length, width = width, weight = height,
                fixedShippingRateOnly = isFreeShipping, fixedShippingRate = price
            )
            productUpdater.updateProduct(fragment!!.getProductId(), productChanges)
        }
        fragment?.closeEditor()
        fragment?.setSwitchEnabled(true)
        // Progress stays visible until a matching update or error event hides it.
        fragment?.setProgressVisible(true)
    }

    override fun detachFragment() {
        // fragment is cleared after this call, so later events and actions find no view and skip
        // their UI work.
        um0.c_2.b().n(this)
        fragment = null
    }

    /**
     * EventBus delivers this on the main thread, so the view calls here are made from the UI
     * thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductErrorUpdated(event: ProductUpdateError) {
        val productId = event.productId
        // Only errors for the product shown on this screen are handled. Events for other product
        // ids are ignored.
        if (fragment != null && fragment!!.getProductId() == productId) {
            fragment?.setProgressVisible(false)
            if (fragment != null) {
                productUpdater.scheduleDelayedPost(fragment!!.getProductId())
                fragment!!.showMessage(FeedbackEvent.REJECT)
                // MERCHANT_PLAN_RESTRICTION gets only the reject message. Every other error type
                // also shows the network-absent toast.
                when (event.errorType) {
                    ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION -> {
                    }
                    else -> UiMessages.showToast(
                        AppResources.context.getString(
                            StringResources.error_network_absent
                        )
                    )
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductLoaded(event: ProductDetails) {
        val productId = event.productId
        if (fragment != null && fragment!!.getProductId() == productId) {
            // A load event without a product changes nothing, including the progress indicator.
            if (event.product == null) {
                return
            }
            bindProduct(event.product!!)
            fragment?.setProgressVisible(false)
            fragment?.closeEditor()
            fragment?.setSwitchEnabled(true)
            // The option name comes from the fragment arguments under the key shipping_option. It
            // is applied after bindProduct, so it replaces whatever mode bindProduct resolved.
            val option: String? = fragment?.requireArguments()?.getString("shipping_option")
            // This local shadows the field. The field changes only if setShippingOption is called
            // below.
            var selectedOption: ShippingRateOption? = null
            if (option != null) {
                // Case-sensitive lookup of the option passed in the arguments
                for (value in ShippingRateOption.values()) {
                    if (value.name.equals(option, ignoreCase = false)) {
                        selectedOption = value
                        break
                    }
                }
                // For example, "free_shipping" matches nothing. It is recorded as a non-fatal
                // exception, and the field keeps its current value.
                if (null == selectedOption) {
                    NonFatalExceptionsManager.recordNonFatal(
                        SafeEnumUtils.UnknownEnumValueException(
                            ShippingRateOption::class.java, option
                        )
                    )
                }
            }
            if (selectedOption != null) {
                // This sends an update to the model as well as changing the dropdown selection.
                setShippingOption(selectedOption)
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdated(event: ProductUpdated) {
        val productId = event.productId
        // A successful update for this product rebinds the widgets from the event's product and
        // shows the confirm message.
        if (fragment != null && fragment!!.getProductId() == productId) {
            bindProduct(event.product)
            fragment?.setSwitchEnabled(true)
            fragment?.setProgressVisible(false)
            fragment?.showMessage(FeedbackEvent.CONFIRM)
        }
    }

    /**
     * Returns the width widget's value only for a rate-per-item option. Any other option, or none,
     * yields 0.0, and a detached fragment or a missing widget yields null.
     */
    val ratePerItemPrice: Double?
        get() = if (selectedOption?.isRatePerItem == true) {
            fragment?.widthWidget?.value
        } else {
            0.0
        }

    /**
     * Stores the option even while detached, so a later bindProduct keeps it. With a fragment
     * attached, it shows the width widget only for per-item options, selects the dropdown row at
     * optionPosition, and sends the new rate data to the model at once.
     */
    fun setShippingOption(option: ShippingRateOption) {
        selectedOption = option
        if (fragment == null) {
            return
        }
        ViewUtils.setVisible(fragment!!.widthWidget, option.isRatePerItem)
        fragment!!.shippingSettingsDropdown!!.setSelected(option.optionPosition)
        // This is read after the field is set, so it follows the new option: switching to a
        // non-per-item option sends 0.0.
        val price: Double? = ratePerItemPrice
        val data2 = ProductEditedData(
            fixedShippingRate = price,
            fixedShippingRateOnly = option.isFixedShippingRateOnly
        )
        productUpdater.updateProduct(fragment!!.getProductId(), data2)
    }

    fun bindProduct(product: Product) {
        // The mode is resolved from the product only when none is chosen yet, so an earlier
        // setShippingOption choice survives rebinds after updates.
        if (null == selectedOption) {
            selectedOption = ShippingModeResolver.resolveMode(product)
        }
        if (selectedOption != null && fragment != null) {
            ViewUtils.setVisible(fragment!!.widthWidget, selectedOption!!.isRatePerItem)
            fragment!!.shippingSettingsDropdown!!.setSelected(selectedOption!!.optionPosition)
        }
        if (fragment != null) {
            fragment!!.heightWidget!!.setValue(product.weight)
            fragment!!.lengthWidget!!.setValue(product.averageRating)
            fragment!!.rateWidget!!.setValue(product.ratingCount)
            fragment!!.weightWidget!!.setValue(product.reviewScore)
            fragment!!.widthWidget!!.setValue(product.rating)
            fragment!!.shippingRequiredSwitch!!.setCheckedSilently(product.visible)
        }
        if (fragment != null) {
            // The settings container's visibility follows the same product.visible flag as the
            // switch.
            ViewUtils.setVisible(fragment!!.settingsContainer, product.visible)
        }
        // GLOBAL_RATES clears the info text with null. Options not listed here, and a null option,
        // leave the current info unchanged.
        when (selectedOption) {
            ShippingRateOption.GLOBAL_RATES -> fragment?.showRateInfo(null)
            ShippingRateOption.FREE_SHIPPING -> fragment?.showRateInfo(
                StringResources.product_details_shipping_and_pickup_free_shipping_info
            )
            ShippingRateOption.FIXED_RATE_PER_ITEM -> fragment?.showRateInfo(
                StringResources.product_details_shipping_and_pickup_fixed_rate_info
            )
            else -> {}
        }
    }
}
