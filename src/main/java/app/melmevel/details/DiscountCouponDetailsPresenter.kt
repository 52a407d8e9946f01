package app.melmevel.details

import app.core2.CallExecutor
import app.coupon.details.CouponDetailsView
import app.couponscreens.CouponScreens
import app.coupons.UpdatedExpirationDate
import app.coupons.callbacks.PromotionsSettingsState
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CustomerType
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.UsesLimit
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import com.ecwid.android.retrofit.RetrofitError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.DiscountCouponMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.math.BigDecimal
import java.util.Date

/**
 * Edits one discount coupon: loads it, keeps the edited copy beside the stored one ([couponState]), takes each
 * change the screen reports, and sends the changed fields to the server when the user is done.
 */
class DiscountCouponDetailsPresenter(@JvmField val couponId: Long) {

    @JvmField
    var view: CouponDetailsView? = null

    @JvmField
    val couponState = CouponPresenterState()

    /** The edit state, under the name that the click listeners read. */
    @JvmField
    val state: CouponPresenterState = couponState

    val settingsRepository: CouponSyncRepository by lazy { GlobalContext.get().get<CouponSyncRepository>() }

    /** Lives from attach to unregister; null while the screen is stopped. */
    var scope: CoroutineScope? = null
        private set

    /** Other subscribers of this screen that are registered on the bus with the presenter; none here. */
    val mediators: List<Any> = emptyList()

    @JvmField
    val noteController = NoteController()

    @JvmField
    val dateListener = ExpiryDateListener()

    @JvmField
    val startDateListener = StartDateListener()

    @JvmField
    val limitsListener = LimitsListener()

    @JvmField
    val shippingListener = DiscountListener()

    fun attach(view: CouponDetailsView) {
        this.view = view
        if (scope == null) scope = MainScope()
    }

    /** Undoes attach and the bus registration of the screen's start. */
    fun unregister() {
        val bus = EventBus.getDefault()
        bus.unregister(this)
        mediators.forEach { bus.unregister(it) }
        scope?.cancel()
        scope = null
        view = null
    }

    fun showCoupon(coupon: DiscountCoupon) {
        view?.showCoupon(coupon)
        noteController.refreshNoteVisibility()
    }

    /** Loads the coupon from the store (the first time, the edit starts from it). */
    suspend fun loadCoupon() {
        val scope = scope ?: return
        LoadCouponCoroutine(this)(scope)
    }

    /** The coupon was changed elsewhere (e.g. its private note): this one is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponUpdated(event: CouponScreens.CouponUpdated) {
        if (event.couponId != couponId) return
        scope?.launch { loadCoupon() }
    }

    /**
     * The user is done with the form: the fields changed since the coupon was loaded are saved. Without changes
     * nothing is sent.
     */
    fun onFormChanged() {
        val coupon = couponState.coupon ?: return
        val previous = couponState.previousCoupon
        if (coupon == previous) return
        val scope = scope ?: return
        val update = updateDataOf(coupon, previous)
        view?.showLoading()
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val repository = settingsRepository
                    CallExecutor.executeCall(
                        repository.couponApi.retrofitApi.updateCoupon(couponId, DiscountCouponMapper.toRequestBody(update)),
                    )
                    repository.syncCoupon(couponId)
                }
                couponState.previousCoupon = coupon
                EventBus.getDefault().post(CouponScreens.CouponUpdated(couponId))
                view?.dispose()
            } catch (error: IOException) {
                view?.dismiss()
                couponState.refreshAction?.invoke()
            } catch (error: RetrofitError) {
                // A code that another coupon has already (HTTP 409) is told as such.
                if (error.getStatusCode() == 409) view?.clearSelection() else view?.dismiss()
                couponState.refreshAction?.invoke()
            }
        }
    }

    /** Only what differs from [previous] goes into the update; an unchanged field stays null. */
    private fun updateDataOf(coupon: DiscountCoupon, previous: DiscountCoupon?): DiscountCouponUpdateData {
        fun <T> changed(pull: (DiscountCoupon) -> T?): T? = CouponPresenterState.resolveChange(coupon, previous, pull)
        return DiscountCouponUpdateData(
            name = changed { it.name },
            code = changed(CouponCodeGetter),
            status = changed(CouponExpiryGetter),
            discountType = changed(CouponDateGetter),
            discount = changed(CouponDiscountGetter),
            launchDate = changed(CouponMinimumGetter),
            expirationDate = if (previous != null && coupon.expirationDate == previous.expirationDate) null
            else UpdatedExpirationDate(coupon.expirationDate),
            totalLimit = changed(CouponLimitGetter),
            usesLimit = changed(CouponUsageGetter),
            applicationLimit = changed(CouponStatusGetter),
            relatedProductIds = changed(CouponCodeListGetter),
            relatedCategoryIds = changed { it.limitations.categoryIds },
        )
    }

    private fun update(change: (DiscountCoupon) -> DiscountCoupon) {
        couponState.updateCoupon(change)
        noteController.refreshNoteVisibility()
    }

    /** Shows the private note row while the coupon has no unsaved edits: the note is saved on its own screen. */
    inner class NoteController {
        val presenter: DiscountCouponDetailsPresenter
            get() = this@DiscountCouponDetailsPresenter

        fun refreshNoteVisibility() {
            val fragment = view as? DiscountCouponDetailsFragment ?: return
            val unchanged = couponState.coupon != null && couponState.coupon == couponState.previousCoupon
            fragment.privateNoteContainer.visibility = if (unchanged) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    /** The expiry date picker: a date picked, or no expiry at all. */
    inner class ExpiryDateListener {
        fun onExpiryDateSelected(date: Date) {
            update { it.copy(expirationDate = date) }
            view?.setEndDate(date)
        }

        fun onDateCleared() {
            update { it.copy(expirationDate = null) }
            view?.setEndDate(null)
        }
    }

    /** The start date picker: a date picked, or today. */
    inner class StartDateListener : ReportsDatePickerDialogFragment.DateSelectionListener {
        override fun onDateSelected(date: Date) {
            update { it.copy(launchDate = date) }
            view?.setStartDate(date)
        }
    }

    inner class LimitsListener {
        fun onUsesLimitSelected(limit: UsesLimit) = update(CouponFlagsUpdater(limit))

        fun onCustomerTypeSelected(type: CustomerType) = update(CouponOptionsUpdater(type))
    }

    /** The discount fields changed: the amount and the kind of discount (amount or percent, free shipping). */
    inner class DiscountListener {
        fun onPriceVisibilityChanged(visible: Boolean, values: PromotionsSettingsState) {
            val coupon = couponState.coupon ?: return
            val type = when {
                values.discountEnabled && values.freeShippingEnabled ->
                    if (values.absolute) DiscountType.ABS_AND_SHIPPING else DiscountType.PERCENT_AND_SHIPPING
                values.discountEnabled -> if (values.absolute) DiscountType.ABS else DiscountType.PERCENT
                else -> DiscountType.SHIPPING
            }
            // A hidden amount field carries no amount.
            val discount = if (visible) values.discount else BigDecimal.ZERO
            update(CouponDiscountUpdater(discount, coupon, type))
        }
    }
}
