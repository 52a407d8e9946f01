package com.ecwid.android.catcoupons

import androidx.fragment.app.FragmentActivity
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ionos.ecommerce.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Store jobs 1-10: the discount coupons tab. */
@RunWith(AppTestRunner::class)
class CouponsTest {
    /** The plan check stays in force: a store whose plan lacks DISCOUNT_COUPONS gets the feature stub, and its create button opens no coupon creation. */
    @Test
    fun withoutThePlanTheTabOffersNoCouponCreation() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_discount_coupons)
        AppDriver.click(R.id.create_coupon_stub_button)
        val fragments = (AppDriver.topActivity() as FragmentActivity).supportFragmentManager.fragments
        assertTrue(fragments.none { it.javaClass.simpleName == "CouponCreationFragment" })
    }
}
