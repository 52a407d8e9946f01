/*
 * Drives a coupon details screen from EventBus events. Most handlers compare the event's coupon id
 * with the view's couponId() and drop events for other coupons. Matching events start refresh or
 * load tasks on the interactor's scope, and those tasks report back through further events such as
 * DiscountCouponDetails. onDetailsLoaded caches the coupon that shareCoupon needs. detach
 * unregisters the presenter from the default bus before the base detach runs.
 */
package app.melmevel.details2

import actions.CouponsViewModel
import actions.LoadCouponDetailsTask
import actions.RefreshCouponTask
import app.api.AnalyticsTracker
import app.core2.DateUtils2
import app.coupon.CouponsSyncSucceeded as CouponSyncCompleted
import app.coupon.CouponSyncRequiresNetwork
import app.coupon4.DiscountCouponCatalogLimits
import app.couponscreens.CouponScreens
import app.coupons.DiscountCouponDetails
import app.realm2.AppDispatchers
import app.di10.AppResources
import app.format.FormatterRegistry
import app.modal2.NavigatorType
import app.presenter.BasePresenter
import lambdas.CouponExistsByIdLambda
import app.reporting.CouponErrorReporter
import app.resources.R
import app.screens.DiscountCouponPrivateNoteScreen
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import coupons2.CouponDetailsView
import melmevel.events.CouponDetailsUpdated as DiscountCouponPrivateNoteUpdated
import melmevel.events.CouponListSaved as RelatedCategoriesUpdated
import melmevel.events.RelatedProductsUpdated
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponDetailsPresenter(
    internal val interactor: CouponsViewModel
) : BasePresenter<CouponDetailsView>() {
    private val reporter = CouponErrorReporter()
    private val formatter = CouponDetailsFormatter()

    /**
     * This is set only by onDetailsLoaded for the current coupon. shareCoupon does nothing while
     * it is null.
     */
    internal var coupon: DiscountCoupon? = null

    override fun detach() {
        // Unregistering first stops further events from reaching the handlers during and after the
        // base detach.
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    //region eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCatalogLimits(event: DiscountCouponCatalogLimits) {
        if (isCurrentCoupon(event.couponId)) {
            view?.showCatalogLimits(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponDetailsUpdated(event: CouponScreens.CouponUpdated) {
        // This handler uses the view's id rather than event.couponId, so it reacts to an update
        // for any coupon. It does nothing without a view. The same event type also reaches
        // onCouponFieldRunningUpdate.
        view?.apply {
            val couponId = couponId()

            // Refresh and load run as separate coroutines, so the order in which they finish is
            // not fixed.
            interactor.scope.launch {
                RefreshCouponTask(interactor, couponId).run()
            }

            interactor.scope.launch {
                LoadCouponDetailsTask(interactor, couponId).run()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponFieldRunningUpdate(event: CouponScreens.CouponUpdated) {
        if (isCurrentCoupon(event.couponId)) {
            interactor.scope.launch {
                RefreshCouponTask(interactor, event.couponId).run()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailsLoaded(event: DiscountCouponDetails) {
        val coupon = event.coupon
        // A details event without a coupon is reported as an invalid response and leaves the view
        // unchanged.
        if (coupon == null) {
            AnalyticsTracker.trackInvalidResponse()
            return
        }

        if (!isCurrentCoupon(coupon.couponId)) {
            return
        }

        this.coupon = coupon

        view?.showCoupon(coupon)
        // A missing totalUsed is shown as zero.
        view?.showDetails(coupon, event.totalUsed ?: BigDecimal.ZERO)

        // Validity text is built only when an expiration date exists. Otherwise null goes to
        // showValidPeriod.
        val validityText = coupon.expirationDate?.let { expirationDate ->
            val startTimestamp = Date()
            // A missing launch date becomes the same Date as startTimestamp, so hasLaunched is
            // false. hasLaunched is true only when launchDate lies after now, and hasExpired is
            // true only when expirationDate lies after now.
            val launchDate = coupon.launchDate ?: startTimestamp

            val hasLaunched = launchDate.after(startTimestamp)
            val hasExpired = expirationDate.after(startTimestamp)

            when {
                // For example, a launch date yesterday with expiry in 5 days gives hasLaunched
                // false and hasExpired true. The plural text then uses the day count between now
                // and the expiry date, plus the short expiry date.
                !hasLaunched && hasExpired -> {
                    AppResources.instance.strings
                        .getPluralStringWithArgs(
                            R.plurals.discount_coupon_expires_date_plural,
                            "count",
                            DateUtils2.daysBetween(Date().time, expirationDate.time),
                            "date" to FormatterRegistry.orderDateFormatter.formatDateShort(expirationDate)
                        )
                }
                // For example, a launch date in 2 days with expiry in 10 days makes both flags
                // true. The text then shows the launch and expiry dates as a period. An expiry
                // date already past falls through to null.
                hasLaunched && hasExpired -> {
                    formatter.context.getString(R.string.discount_coupon_valid_period_dates).format(
                        FormatterRegistry.orderDateFormatter.formatDateShort(launchDate),
                        FormatterRegistry.orderDateFormatter.formatDateShort(expirationDate)
                    )
                }
                else -> null
            }
        }

        view?.showValidPeriod(validityText)

        // Called last, after every section has been filled.
        view?.showLoaded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiscountCouponPrivateNoteUpdated(event: DiscountCouponPrivateNoteUpdated) {
        if (isCurrentCoupon(event.details.couponId)) {
            // The id comes from event.details, but a null coupon in those details skips both the
            // note and the refresh.
            val coupon = event.details.coupon
            if (coupon != null) {
                view?.showPrivateNote(coupon)

                interactor.scope.launch {
                    RefreshCouponTask(interactor, coupon.couponId).run()
                }
            }
        }
    }

    // -- related elements

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedCategoriesUpdated(event: RelatedCategoriesUpdated) {
        if (isCurrentCoupon(event.couponId)) {
            interactor.scope.launch {
                LoadCouponDetailsTask(interactor, event.couponId).run()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedProductsUpdated(event: RelatedProductsUpdated) {
        if (isCurrentCoupon(event.limits.couponId)) {
            interactor.scope.launch {
                LoadCouponDetailsTask(interactor, event.limits.couponId).run()
            }
        }
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread, and the check then runs in
     * viewScope. Nothing runs when there is no view or viewScope is null.
     */
    @Subscribe
    internal fun onSyncCompleted(event: CouponSyncCompleted) {
        view?.apply {
            val couponId = couponId()

            // check if coupon is present in local storage
            viewScope?.launch {
                val storage = interactor.couponRepository.couponStorage
                // The lookup runs through executeOnRealmThread and its result is cast to Boolean.
                // A coupon missing after a sync is only reported to analytics, and the view is not
                // told.
                val exists = AppDispatchers.executeOnRealmThread(CouponExistsByIdLambda(storage, couponId)) as Boolean

                if (!exists) {
                    AnalyticsTracker.trackInvalidResponse()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncRequiresNetwork(event: CouponSyncRequiresNetwork) {
        view?.showSyncRequiresNetwork()
    }

    //endregion

    // -- data methods

    private fun isCurrentCoupon(couponId: Long): Boolean {
        // Returns false when no view is attached, since a null id never equals a Long.
        return view?.couponId() == couponId
    }

    // -- actions

    fun shareCoupon() {
        // The modal navigator opens the private note screen for the cached coupon's id.
        coupon?.let { coupon ->
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                .open(DiscountCouponPrivateNoteScreen(coupon.couponId))
        }
    }
}
