/*
 * Collects a coupon type and discount in the mutable NewCoupon, then asks the lazily injected
 * CouponsViewModel to create the coupon. Picking free shipping alone submits at once. The other
 * two types only record the choice and show it, and wait for the submit button, which rejects a
 * discount of zero or less for any type with a discount. The outcome arrives as an EventBus event
 * on the main thread, so the presenter must be registered through attachView before a submit for
 * the answer to reach it, and detachView unregisters it. A created coupon's id replaces this
 * screen with its overview, while a failure hides the progress and shows a message.
 */
package presenter

import actions.CouponsViewModel
import app.analytics6.LogSink
import app.api.AnalyticsTracker
import app.coupon3.AmountChangeListener
import app.coupon3.CouponType
import app.coupon3.CouponTypeChangeListener
import app.discount.DiscountCouponDeleteError
import app.discount.DiscountCouponId
import app.modal2.NavigatorType
import app.screens.DiscountCouponOverviewPagerScreen
import app.ui.window.UiMessages
import com.ecwid.android.data.melmevel.objects.NewDiscountCoupon
import com.ecwid.android.melmevel.couponcreation.view.CouponCreationFragment
import com.ionos.ecommerce.R
import injection.KoinInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.SearchButtonStates

/**
 * The coupon creation screen: the type picked, the discount typed in, and the coupon that CouponsViewModel creates
 * from them. Once it exists, its overview replaces this screen.
 */
internal class CouponCreationPresenter(val view: CouponCreationFragment) {

    /** What the form holds so far. */
    class NewCoupon {
        var type = CouponType.TYPE_SELECT
        var isPercent = false
        /**
         * Starts at 0.0, which onSubmitButtonClicked rejects for every type whose withDiscount is
         * true.
         */
        var discount = 0.0
    }

    val coupon = NewCoupon()

    val tracker = LogSink("Coupon Creation")

    /**
     * Resolved through Koin only at the first submit, not when the presenter is built.
     */
    private val coupons: Lazy<CouponsViewModel> = KoinInjection.injectLazy(CouponsViewModel::class.java)

    private val eventBus = EventBus.getDefault()

    fun attachView(view: CouponCreationFragment) {
        // EventBus throws if the same subscriber registers twice, so a repeated attachView is
        // skipped here.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
    }

    fun detachView() = eventBus.unregister(this)

    fun onOnlyDiscountClicked() = selectType(CouponType.DISCOUNT)

    fun onDiscountFreeShippingClicked() = selectType(CouponType.DISCOUNT_AND_FREE_SHIPPING)

    /**
     * Free shipping alone has no amount to enter, so it is sent straight away without the discount
     * check in onSubmitButtonClicked.
     */
    fun onOnlyFreeShippingClicked() {
        coupon.type = CouponType.FREE_SHIPPING
        submit()
    }

    private fun selectType(type: CouponType) {
        coupon.type = type
        view.showCouponType(type)
    }

    fun onDiscountAmountChanged(amount: Double?) = AmountChangeListener(view).invoke(amount)

    fun onDiscountTypeChanged(position: Int) = CouponTypeChangeListener(view).invoke(position)

    /** A coupon with a discount needs one above zero. */
    fun onSubmitButtonClicked() {
        // Example: DISCOUNT with a discount of 0.0 stops here with the error and a disabled
        // button, and nothing is sent. A type whose withDiscount is false skips the check whatever
        // the amount.
        if (coupon.type.withDiscount && coupon.discount <= 0.0) {
            view.discountSizeView?.setError(R.string.coupon_creation_discount_required)
            view.setCreateButtonState(SearchButtonStates.DISABLED)
            return
        }
        submit()
    }

    private fun submit() {
        view.showProgress()
        tracker.log("create ${coupon.type}")
        // The progress shown above stays until onCouponCreated or onCouponCreationFailed handles
        // the answer.
        coupons.value.createCoupon(
            NewDiscountCoupon(coupon.type.withDiscount, coupon.type.freeShipping, coupon.isPercent, coupon.discount)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponCreated(event: DiscountCouponId) {
        // The overview replaces this screen instead of being added on top of it.
        AnalyticsTracker.navigator(NavigatorType.MODAL).replaceScreen(DiscountCouponOverviewPagerScreen(event.couponId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponCreationFailed(event: DiscountCouponDeleteError) {
        view.hideProgress()
        UiMessages.showMessage(R.string.coupon_creation_failed)
    }
}
