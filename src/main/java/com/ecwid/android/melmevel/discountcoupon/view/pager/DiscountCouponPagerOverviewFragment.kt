/*
 * Builds the discount coupon pager screen. A lazily chosen pager source feeds the base card widget
 * pager, and setupContent configures the card menu and the edit button. onEntitySelected reacts to
 * each selected coupon by storing its details state, setting the card title and pushing a screen
 * entry to history. The source choice reads two fragment arguments and a feature flag on first
 * access, so it stays fixed for the fragment's lifetime.
 */
package com.ecwid.android.melmevel.discountcoupon.view.pager

import android.os.Bundle
import arguments.BooleanArgument
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import app.ContextHolder
import core.R
import actions.CouponsViewModel
import melmevel.ActiveCouponOverviewFactory
import melmevel.CouponListStore
import melmevel.DiscountCouponLoader
import melmevel.OutstandingCouponListStore
import melmevel.OutstandingCouponOverviewFactory
import actions.CouponDetailsState
import featureflags.FeatureFlags
import app.history.Screen
import app.history.ScreenHistory
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import bindings.CardWidgetPagerBinding
import app.paging2.PagerSource
import viewutils.hide
import viewutils.setVisibility
import icons.R as IconsR
import strings.R as StringsR

/**
 * Shows discount coupons in a card widget pager.
 *
 * Depending on [argIsList] and the coupon settings, the pager is backed either by the coupon list
 * source or by a source built from the initial item id.
 */
internal class DiscountCouponPagerOverviewFragment : CardWidgetPagerFragment<DiscountCoupon, Long>() {

    private val couponDataSource: CouponsViewModel = get()

    /**
     * Computed once, on first read. When argIsList and the swipe-details flag are both true, the
     * shared CouponListStore.instance is used. Otherwise a store is built around a
     * DiscountCouponLoader for the initial entity id, with the outstanding or active overview
     * factory picked by argIsOutstanding. In that branch a null initial id makes the whole source
     * null.
     */
    private val dataSource: PagerSource<DiscountCoupon, Long>? by lazy {
        val itemId: Long? = initialEntityId()
        val isList = argIsList
        val isListModeEnabled = FeatureFlags.isSwipeDetailsEnabled

        if (isList && isListModeEnabled) {

            CouponListStore.instance
        } else {

            itemId?.let {
                OutstandingCouponListStore(DiscountCouponLoader(it),
                    if (argIsOutstanding) OutstandingCouponOverviewFactory.instance else ActiveCouponOverviewFactory.instance)
            }
        }
    }

    private val analytics: ScreenHistory by inject()

    /**
     * Both arguments default to false when their key is absent, so a fragment started without them
     * takes the non-list, active-coupon path.
     */
    private val argIsOutstanding: Boolean by BooleanArgument("is_outstanding", false)

    private val argIsList: Boolean by BooleanArgument("arg_is_list", false)

    companion object {}

    override fun setupContent(savedInstanceState: Bundle?, binding: CardWidgetPagerBinding) {
        super.setupContent(savedInstanceState, binding)

        cardWidget2?.run {

            setupNavigationMenu(
                R.menu.menu_discount_coupon,
                R.id.menu_discount_coupon_item_sharing,
                R.id.menu_discount_coupon_item_delete
            )
        }

        // The button is first made visible and then hidden again for outstanding coupons, so only
        // active coupons keep the edit action.
        actionButton2?.run {
            setVisibility(0, this)
            setImageResource(IconsR.drawable.vec_edit_primary_icon)

            contentDescription =
                ContextHolder.context.getString(StringsR.string.discount_coupon_edit_accessibility_label)

            if (argIsOutstanding) {
                hide(this)
            }
        }
    }

    /**
     * A null provider gives the base pager no source.
     */
    override fun pagerSource(): PagerSource<DiscountCoupon, Long>? = dataSource

    /**
     * A null selection is ignored. Otherwise the details state is stored under the coupon's
     * couponId in the view model, and the same id is pushed to screen history after the title is
     * set.
     */
    override fun onEntitySelected(item: DiscountCoupon?) {

        item?.let { coupon ->

            val state =
                CouponDetailsState(coupon)

            val itemId = coupon.couponId

            couponDataSource.putCouponDetails(itemId, state)

            cardWidget2?.apply {

                setTitle(coupon.name)
            }

            analytics.push(Screen.ScreenName.DISCOUNT_COUPON, itemId)
        }
    }
}
