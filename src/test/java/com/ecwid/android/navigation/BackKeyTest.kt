package com.ecwid.android.navigation

import android.view.View
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The device's Back key on screens whose Back closes them, and on a section's tab, from the launcher with a store signed in. */
@RunWith(AppTestRunner::class)
class BackKeyTest {

    /** Back from the order's payment details (opened by its payment method row) shows the order's details again. */
    @Test
    fun backKeyFromThePaymentDetailsShowsTheOrder() {
        val store = TestStore.create()
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","paymentMethod":"Credit card",
            "externalTransactionId":"txn_7Q2K9","items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        AppDriver.launch(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.clickText("#$id")
        AppDriver.waitForText("Placed")
        AppDriver.click(R.id.layout_order_details_cell_payment_method)
        AppDriver.waitFor("the payment details") { AppDriver.hasText("txn_7Q2K9") && AppDriver.shows(R.id.fragment_order_payment_info_cell_payment_method_name) }
        AppDriver.pressBack()
        AppDriver.waitFor("the order's details again") {
            !AppDriver.shows(R.id.fragment_order_payment_info_cell_payment_method_name) && AppDriver.shows(R.id.layout_order_details_cell_payment_method)
        }
    }

    /** Back on the Coupons tab with no search open leaves the app, as on Today, rather than emptying its screen. */
    @Test
    fun backKeyOnTheCouponsTabLeavesTheApp() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["DISCOUNT_COUPONS"]}}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_discount_coupons)
        AppDriver.waitFor("the create button") { AppDriver.find<View>(R.id.fragment_coupons_button_create).isShown }
        val activity = AppDriver.topActivity()
        AppDriver.pressBack()
        assertTrue("the app is left", activity.isFinishing)
    }
}
