/*
 * Drives the abandoned carts screens end to end through AppDriver against a TestStore. Each test
 * seeds the store with put and post calls, launches the app, reaches the list from the Store tab,
 * and then checks both the screen and the store's JSON. The helpers nest: openCart calls openCarts
 * and then openRow, so a test that needs a cart's details gets the whole path in one call. Server
 * state is read back with store.get and matched as text with spaces removed, so the checks do not
 * depend on how the store spaces its JSON.
 */
package com.ecwid.android.customers

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.AppTestRunner
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import featureflags.FeatureFlags
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The abandoned carts' jobs, from the Store tab with a store signed in, against the store server replacement. */
@RunWith(AppTestRunner::class)
class AbandonedCartsTest {

    /**
     * Posts one cart of two items at 3 each, a total of 6, and returns the cartId the store
     * answers with, which tests use to read the cart back at carts/<id>.
     */
    private fun cart(store: TestStore): String =
        JsonParser.parseString(store.post("carts", """{"email":"bob@example.com","items":[{"name":"Mug","price":3,"quantity":2}],
            "billingPerson":{"name":"Bob Buyer","phone":"+15550003"}}""")).asJsonObject["cartId"].asString

    /**
     * The feature put into the profile decides which abandoned carts screen the app offers: the
     * default gives the carts list, and autoRecoverySwitchIsSaved passes
     * AUTO_ABANDONED_SALES_RECOVERY to get the recovery switch. The profile is put before launch,
     * so the app's first read of it already has the feature.
     */
    private fun openCarts(store: TestStore, feature: String = "LEGACY_ABANDONED_SALES_VIEW") {
        store.put("profile", """{"account":{"availableFeatures":["$feature"]}}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_store)
        AppDriver.waitForText("Online store")
        // Waiting for the flag keeps the tap below from coming before the app has set it from the
        // profile's features.
        AppDriver.waitFor("the plan's features from the profile") { FeatureFlags.isAbandonedSalesEnabled }
        AppDriver.click(R.id.fragment_store_abandoned_carts)
    }

    private fun openCart(store: TestStore) {
        openCarts(store)
        openRow()
        AppDriver.waitForText("Place order")
    }

    /** A tap on the cart's row opens its details. */
    private fun openRow() {
        AppDriver.waitForText("Bob Buyer")
        AppDriver.clickText("Bob Buyer")
        // Either view proves that the details screen opened, whether the cart is still loading or
        // already shown; callers that need its content wait further, as openCart does for Place
        // order.
        AppDriver.waitFor("the cart's details") {
            listOf(R.id.view_abandoned_cart_info_customer_name, R.id.abandoned_cart_frame_layout_loading).any { runCatching { AppDriver.find<View>(it) }.isSuccess }
        }
    }

    @Test
    fun cartsListFromTheStoreTab() {
        val store = TestStore.create()
        cart(store)
        openCarts(store)
        AppDriver.waitForText("Bob Buyer")
        check(AppDriver.find<Toolbar>(R.id.view_card_list_widget_list_navigation_toolbar).title == "Abandoned carts") { "the list's title" }
    }

    /** The list's back arrow goes back one screen, to the Store tab. */
    @Test
    fun backArrowReturnsToTheStoreTab() {
        val store = TestStore.create()
        cart(store)
        openCarts(store)
        AppDriver.waitForText("Bob Buyer")
        val bar = AppDriver.find<Toolbar>(R.id.view_card_list_widget_list_navigation_toolbar)
        // The toolbar's back arrow is taken as its first ImageButton child, picked by type from
        // the toolbar's children.
        AppDriver.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton })
        AppDriver.waitFor("the Store tab again") { !AppDriver.hasText("Bob Buyer") && AppDriver.shows(R.id.fragment_store_abandoned_carts) }
    }

    @Test
    fun autoRecoverySwitchIsSaved() {
        val store = TestStore.create()
        openCarts(store, "AUTO_ABANDONED_SALES_RECOVERY")
        AppDriver.waitFor("the switch") { AppDriver.find<View>(R.id.fragment_abandoned_carts_switch_recover_abandoned_carts).isEnabled }
        AppDriver.click(R.id.fragment_abandoned_carts_switch_recover_abandoned_carts)
        // The recovery switch's state is saved into the profile, so the profile's JSON is read
        // back and checked for the flag set to true.
        AppDriver.waitFor("the setting on the server") { store.get("profile").replace(" ", "").contains("\"autoAbandonedSalesRecovery\":true") }
    }

    @Test
    fun deletedCartIsHiddenOnTheServer() {
        val store = TestStore.create()
        val id = cart(store)
        openCart(store)
        AppDriver.click(R.id.view_abandoned_cart_info_delete_order_button)
        AppDriver.clickText("Delete")
        // Delete hides the cart instead of removing it: carts/<id> still answers, with hidden set
        // to true.
        AppDriver.waitFor("the cart hidden") { store.get("carts/$id").replace(" ", "").contains("\"hidden\":true") }
    }

    /** A row dragged to the left shows its Delete, which hides the cart on the server and takes the row off the list. */
    @Test
    fun swipedRowDeleteTakesTheCartOffTheList() {
        val store = TestStore.create()
        val id = cart(store)
        openCarts(store)
        AppDriver.waitForText("Bob Buyer")
        val row = AppDriver.find<SwipeLayout>(R.id.view_abandoned_cart_item_swipe_layout)
        // A finger's touch down near the row's right end, its moves to the left, and its lift.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // Eleven events 20 ms apart at the row's vertical middle: x starts at 0.9 of the row's
        // width on the down event (i = 0) and moves left by 0.06 of the width each step to 0.3 on
        // the up event (i = 10). They go through the root view so that the row and its parents
        // handle them as they would a real touch.
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(time, time + i * 20, action, at[0] + row.width * (0.9f - 0.06f * i), at[1] + row.height / 2f, 0).also { row.rootView.dispatchTouchEvent(it) }.recycle()
        }
        // Each frame's draw settles the row as it slides (computeScroll); Robolectric draws no frames.
        AppDriver.waitFor("the row open") { row.computeScroll(); row.openStatus == SwipeLayout.Status.Open }
        AppDriver.click(R.id.view_abandoned_cart_item_delete)
        AppDriver.waitFor("the cart hidden") { store.get("carts/$id").replace(" ", "").contains("\"hidden\":true") }
        AppDriver.waitFor("the row gone from the list") { !AppDriver.hasText("Bob Buyer") }
    }

    @Test
    fun placedCartBecomesAnOrder() {
        val store = TestStore.create()
        cart(store)
        openCart(store)
        AppDriver.click(R.id.view_abandoned_cart_info_place_order_button)
        // The store's order total goes from 0 to 1 once the placed cart has become an order.
        AppDriver.waitFor("an order on the server") { JsonParser.parseString(store.get("orders")).asJsonObject["total"].asInt == 1 }
        AppDriver.waitForText("Recovered")
        AppDriver.waitFor("the recovered order's total in the recovered sales") {
            // The cart's total is 2 × 3 = 6, so the recovered sum must show a 6 and no longer read
            // 0.00.
            AppDriver.find<android.widget.TextView>(R.id.fragment_abandoned_carts_text_view_statistics_total_redeem_sum).text.toString().let { it.contains("6") && !it.contains("0.00") }
        }
        // Back on the list, the carts' sync runs: the cart's details show its order once the synced cart is read again.
        openRow()
        AppDriver.waitFor("the view order button") { AppDriver.find<View>(R.id.view_abandoned_cart_info_view_order_button).isShown }
        AppDriver.click(R.id.view_abandoned_cart_info_view_order_button)
        AppDriver.waitForText("Mug")
    }

    @Test
    fun mailAndCallOpenTheMailAppAndTheDialer() {
        val store = TestStore.create()
        cart(store)
        // A mail app and a dialer on the device.
        val apps = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Each pair registers a made-up activity that answers that action and scheme, so the app's
        // mail and dial intents find an app to resolve to.
        for ((action, scheme) in listOf(Intent.ACTION_SENDTO to "mailto", Intent.ACTION_DIAL to "tel")) {
            val app = ComponentName("org.example.$scheme", "org.example.$scheme.Main")
            apps.addActivityIfNotPresent(app)
            apps.addIntentFilterForActivity(app, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        openCart(store)
        check(AppDriver.find<View>(R.id.view_abandoned_cart_info_customer_name).findViewById<TextWidget>(R.id.section_title).textView.text == "Customer") { "the customer section's title" }
        check(AppDriver.find<Toolbar>(R.id.card_widget_navigation_toolbar).title == "Abandoned carts" && !AppDriver.hasText("Gift card")) { "the card bar's title, no gift card row" }
        AppDriver.click(R.id.view_abandoned_cart_info_customer_email)
        // The mail intent is read from the EXTRA_INTENT of the intent that was sent, while the
        // dial intent below is checked directly by its tel: data.
        val mail = AppDriver.nextExternalIntent()?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        check(mail?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList() == listOf("bob@example.com")) { "mailed $mail" }
        AppDriver.click(R.id.view_abandoned_cart_info_customer_phone)
        val call = AppDriver.nextExternalIntent()
        check(call?.dataString == "tel:+15550003") { "dialed $call" }
    }
}
