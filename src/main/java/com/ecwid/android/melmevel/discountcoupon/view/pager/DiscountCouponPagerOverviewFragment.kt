package com.ecwid.android.melmevel.discountcoupon.view.pager

import android.os.Bundle
import arguments.BooleanArgument
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import core.AppContext
import core.CouponSettings
import core.R
import coupondata.CouponDataSource
import couponpresenter.DiscountCouponPresenter
import couponsource.CouponIdQuery
import couponsource.DiscountCouponDataSourceProvider
import couponsource.DiscountCouponDataSources
import couponsource.EmptyMessageListener
import actions.CouponDetailsState
import features.FeatureToggles
import app.history.ScreenHistory
import app.history.ScreenName
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import pagerbinding.CardWidgetPagerBinding
import pagersource.MelmeVelDataSourceProvider
import app.paging2.PagerSource
import views.hideButton
import views.updateVisibility
import icons.R as IconsR
import strings.R as StringsR

/**
 * Shows discount coupons in a card widget pager.
 *
 * Depending on [argIsList] and the coupon settings, the pager is backed either by the coupon list
 * source or by a source built from the initial item id.
 */
class DiscountCouponPagerOverviewFragment : CardWidgetPagerFragment<DiscountCoupon, Long>() {

    private val presenter: DiscountCouponPresenter = DiscountCouponPresenter(get<CouponDataSource>())

    /**
     * The list source is used only when the argument and the list-mode setting are both on.
     * Otherwise the pager shows the initial coupon by id, and with no initial id the provider is
     * null, so the pager gets no source.
     */
    private val dataSource: MelmeVelDataSourceProvider? by lazy {
        val itemId: Long? = initialItemId()
        val isList = argIsList
        val isListModeEnabled = (FeatureToggles.couponSettings.get() as CouponSettings).isListModeEnabled()

        if (isList && isListModeEnabled) {

            DiscountCouponDataSources.LIST
        } else {

            itemId?.let {
                DiscountCouponDataSourceProvider(CouponIdQuery(it), EmptyMessageListener.NONE)
            }
        }
    }

    private val analytics: ScreenHistory by inject()

    private val argIsOutstanding: Boolean by BooleanArgument("is_outstanding", false)

    private val argIsList: Boolean by BooleanArgument("arg_is_list", false)

    companion object

    override fun onPagerViewCreated(savedInstanceState: Bundle?, binding: CardWidgetPagerBinding) {
        super.onPagerViewCreated(savedInstanceState, binding)

        findCardWidget()?.run {

            setupMenu(
                R.menu.menu_discount_coupon,
                R.id.menu_discount_coupon_item_sharing,
                R.id.menu_discount_coupon_item_delete
            )
        }

        findActionButton()?.run {
            updateVisibility(0, this)
            setImageResource(IconsR.drawable.vec_edit_primary_icon)

            contentDescription =
                AppContext.context.getString(StringsR.string.discount_coupon_edit_accessibility_label)

            // Hiding runs after the icon and label are set, so an outstanding coupon's button
            // stays configured but is not shown.
            if (argIsOutstanding) {
                hideButton(this)
            }
        }
    }

    /**
     * A null provider is cast as null, so the base pager receives no source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun provideDataSource(): PagerSource<DiscountCoupon, Long>? =
        dataSource as PagerSource<DiscountCoupon, Long>?

    override fun onItemChanged(item: DiscountCoupon?) {

        // A null item changes nothing: no load, no title update and no report.
        item?.let { coupon ->

            val state =
                CouponDetailsState(coupon)

            val itemId = coupon.id

            // The current coupon's id and a fresh state are passed on every item change, including
            // when paging back to a coupon already seen.
            presenter.couponDataSource.loadMelmeVel(itemId, state)

            findCardWidget()?.apply {

                setTitle(coupon.title)
            }

            // One screen report is requested per item change, keyed by the coupon id.
            analytics.requestReport(ScreenName.Type.DISCOUNT_COUPON, itemId)
        }
    }
}
