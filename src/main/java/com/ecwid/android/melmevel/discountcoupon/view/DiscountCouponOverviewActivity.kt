/*
 * Shows the overview for one discount coupon, identified by an id from the launching intent. The
 * activity registers its fragment router under a fixed name while resumed and removes it on pause.
 */
package com.ecwid.android.melmevel.discountcoupon.view

import android.os.Bundle
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class DiscountCouponOverviewActivity : BaseActivity() {

    private val router = FragmentRouter(this, R.id.container)

    /**
     * Falls back to 0 when the intent carries no coupon id.
     */
    private val couponId: Long
        get() = intent.getLongExtra(EXTRA_COUPON_ID, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        supportFragmentManager.findOrAddFragment(R.id.container, COUPON_FRAGMENT_TAG) {
            DiscountCouponOverviewFragment.newInstance(couponId)
        }
    }

    override fun onPause() {
        // Unregistering before super.onPause() means the router is gone before the fragments
        // pause.
        RouterRegistry.unregister(DISCOUNT_COUPON_ROUTER)
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(DISCOUNT_COUPON_ROUTER, router)
    }

    companion object {

        private const val EXTRA_COUPON_ID = "coupon_id"
        private const val COUPON_FRAGMENT_TAG = "coupon"
        private const val DISCOUNT_COUPON_ROUTER = "discount_coupon_router"
    }
}
