package com.ecwid.android.catcoupons

import android.content.Intent
import actions.CouponsViewModel
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import injection.KoinInjection
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Store jobs 1-10: the discount coupons tab, from the launcher with a store whose plan has (or lacks) the feature. */
@RunWith(AppTestRunner::class)
class CouponsTest {

    /** A store on a plan with discount coupons, its coupons put in, the tab opened. */
    private fun openCoupons(vararg coupons: String): TestStore {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["DISCOUNT_COUPONS"]}}""")
        coupons.forEach { store.post("discount_coupons", it) }
        AppDriver.launch(store)
        AppDriver.click(R.id.item_discount_coupons)
        AppDriver.waitFor("the create button") { AppDriver.find<android.view.View>(R.id.fragment_coupons_button_create).isShown }
        return store
    }

    private fun coupon(name: String, code: String) =
        """{"name":"$name","code":"$code","discountType":"PERCENT","discount":10,"status":"ACTIVE"}"""

    private fun serverCoupon(store: TestStore, code: String) =
        JsonParser.parseString(store.get("discount_coupons?code=$code")).asJsonObject["items"].asJsonArray.firstOrNull()?.asJsonObject

    /** The plan check stays in force: a store whose plan lacks DISCOUNT_COUPONS gets the feature stub, and its create button opens no coupon creation. */
    @Test
    fun withoutThePlanTheTabOffersNoCouponCreation() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_discount_coupons)
        AppDriver.click(R.id.create_coupon_stub_button)
        val fragments = (AppDriver.topActivity() as FragmentActivity).supportFragmentManager.fragments
        assertTrue(fragments.none { it.javaClass.simpleName == "CouponCreationFragment" })
    }

    /** With the plan, the tab's create button makes a coupon on the server and shows its overview. */
    @Test
    fun createButtonMakesAFreeShippingCoupon() {
        val store = openCoupons()
        AppDriver.click(R.id.fragment_coupons_button_create)
        AppDriver.click(R.id.only_free_shipping)
        AppDriver.waitFor("a coupon on the server") { store.get("discount_coupons").contains("\"discountType\":\"SHIPPING\"") }
        AppDriver.waitFor("its overview") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_dropdown_widget_status).isShown }
    }

    /** The list shows the store's coupons, search keeps only the matching one, and the search bar's back arrow or the Back key shows all again. */
    @Test
    fun listShowsTheCouponsAndSearchFindsOne() {
        openCoupons(coupon("Spring sale", "SPRING10"), coupon("Winter sale", "WINTER20"))
        AppDriver.waitForText("SPRING10")
        AppDriver.waitForText("WINTER20")
        AppDriver.clickMenu(R.id.search)
        AppDriver.type(R.id.edit, "WINTER")
        AppDriver.waitFor("only WINTER20") { AppDriver.hasText("WINTER20") && !AppDriver.hasText("SPRING10") }
        AppDriver.click(R.id.back)
        AppDriver.waitFor("both again") { AppDriver.hasText("WINTER20") && AppDriver.hasText("SPRING10") }
        // The device's Back key closes the search too, and the tab stays.
        AppDriver.clickMenu(R.id.search)
        AppDriver.type(R.id.edit, "WINTER")
        AppDriver.waitFor("only WINTER20") { AppDriver.hasText("WINTER20") && !AppDriver.hasText("SPRING10") }
        AppDriver.pressBack()
        AppDriver.waitFor("both after Back") { AppDriver.hasText("WINTER20") && AppDriver.hasText("SPRING10") }
        assertTrue(AppDriver.find<android.view.View>(R.id.fragment_coupons_button_create).isShown)
    }

    /** Once the tab's first sync is over, pull to refresh brings a coupon added on the server into the list. */
    @Test
    fun pullToRefreshShowsACouponAddedOnTheServer() {
        val store = openCoupons(coupon("Spring sale", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        val coupons = KoinInjection.inject<CouponsViewModel>(CouponsViewModel::class.java)
        AppDriver.waitFor("the first sync over") { !coupons.started.get() }
        // The store's update dates count whole seconds, as the store API's do: the new coupon comes a second later, as a
        // user's would (in the same second, the coupons' date would not move, and the refresh would rightly fetch nothing).
        Thread.sleep(1000)
        store.post("discount_coupons", coupon("Winter sale", "WINTER20"))
        val swipe = AppDriver.find<SwipeRefreshLayout>(R.id.swipe_refresh_container)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppDriver.waitForText("WINTER20")
    }


    /** The row's pause button, shown once its swipe layout opens, pauses the coupon on the server and in the row. */
    @Test
    fun rowPauseButtonPausesTheCoupon() {
        val store = openCoupons(coupon("Spring sale", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        val row = AppDriver.find<com.daimajia.swipe.SwipeLayout>(R.id.swipe_layout)
        row.open()
        // Each frame's draw settles the row as it slides (computeScroll); Robolectric draws no frames.
        AppDriver.waitFor("the row open") { row.computeScroll(); row.openStatus == com.daimajia.swipe.SwipeLayout.Status.Open }
        AppDriver.click(R.id.coupon_pause_button)
        AppDriver.waitFor("paused on the server") { serverCoupon(store, "SPRING10")?.get("status")?.asString == "PAUSED" }
        AppDriver.waitFor("the start button") { runCatching { AppDriver.find<android.view.View>(R.id.coupon_start_button) }.isSuccess }
    }

    /** The row's share button hands the coupon's code to another app. */
    @Test
    fun rowShareButtonSharesTheCode() {
        openCoupons(coupon("Spring sale", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        val row = AppDriver.find<com.daimajia.swipe.SwipeLayout>(R.id.swipe_layout)
        row.open()
        AppDriver.waitFor("the row open") { row.computeScroll(); row.openStatus == com.daimajia.swipe.SwipeLayout.Status.Open }
        AppDriver.click(R.id.coupon_share_button)
        AppDriver.waitFor("the code shared") {
            val intent = AppDriver.nextExternalIntent()
            (intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent)?.getStringExtra(Intent.EXTRA_TEXT) == "SPRING10"
        }
    }

    /** The overview's status dropdown pauses the coupon on the server. */
    @Test
    fun overviewStatusPausesTheCoupon() {
        val store = openCoupons(coupon("Spring sale", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        AppDriver.clickText("SPRING10")
        AppDriver.waitFor("the status") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_dropdown_widget_status).isShown }
        AppDriver.tap(ProductsSupport.fieldOf(R.id.fragment_discount_coupon_overview_dropdown_widget_status))
        AppDriver.idle()
        AppDriver.clickText(AppDriver.topActivity().getString(R.string.coupon_status_paused))
        AppDriver.waitFor("paused on the server") { serverCoupon(store, "SPRING10")?.get("status")?.asString == "PAUSED" }
    }

    /** The overview's private note button opens the note, and Done saves it as the coupon's name. */
    @Test
    fun privateNoteIsSaved() {
        val store = openCoupons(coupon("SPRING10", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        AppDriver.clickText("SPRING10")
        AppDriver.waitFor("the overview's private note") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_button_widget_private_note).isShown }
        AppDriver.click(R.id.fragment_discount_coupon_overview_button_widget_private_note)
        ProductsSupport.typeInto(R.id.fragment_discount_coupon_edit_text_widget_private_note, "For regular buyers")
        ProductsSupport.save()
        AppDriver.waitFor("the note on the server") { serverCoupon(store, "SPRING10")?.get("name")?.asString == "For regular buyers" }
    }

    /** The editor saves a new code without a "code exists" message, and back closes it. */
    @Test
    fun editorSavesTheCodeAndBackClosesIt() {
        val store = openCoupons(coupon("Spring sale", "SPRING10"))
        AppDriver.waitForText("SPRING10")
        AppDriver.clickText("SPRING10")
        AppDriver.waitFor("the overview") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_dropdown_widget_status).isShown }
        AppDriver.click(R.id.fragment_card_widget_pager_fab)
        val code = AppDriver.waitForView<android.view.ViewGroup>(R.id.coupon_code).findViewById<android.widget.EditText>(R.id.content)
        // The editor fills its fields when its coupon loads: the code is typed once it has.
        AppDriver.waitFor("the coupon's code in the editor") { code.text.toString() == "SPRING10" }
        code.requestFocus()
        code.setText("SPRING15")
        code.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppDriver.idle()
        AppDriver.waitFor("the new code on the server") { serverCoupon(store, "SPRING15") != null }
        assertFalse(AppDriver.hasText(AppDriver.topActivity().getString(R.string.coupon_code_already_exists_error)))
        AppDriver.pressBack()
        AppDriver.waitFor("the editor closed") { runCatching { AppDriver.find<android.view.View>(R.id.coupon_start_date_section) }.isFailure }
    }

    /** A code that another coupon has is refused with the "code exists" message, and the server keeps the old code. */
    @Test
    fun editorRefusesACodeThatAnotherCouponHas() {
        val store = openCoupons(coupon("Bolt sale", "BOLT5"), coupon("Saw sale", "SAW10"))
        AppDriver.waitForText("BOLT5")
        AppDriver.clickText("BOLT5")
        AppDriver.waitFor("the overview") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_dropdown_widget_status).isShown }
        AppDriver.click(R.id.fragment_card_widget_pager_fab)
        val code = AppDriver.waitForView<android.view.ViewGroup>(R.id.coupon_code).findViewById<android.widget.EditText>(R.id.content)
        AppDriver.waitFor("the coupon's code in the editor") { code.text.toString() == "BOLT5" }
        code.requestFocus()
        code.setText("SAW10")
        code.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppDriver.waitForText(AppDriver.topActivity().getString(R.string.coupon_code_already_exists_error))
        assertTrue(serverCoupon(store, "BOLT5") != null)
        assertEquals(1, JsonParser.parseString(store.get("discount_coupons?code=SAW10")).asJsonObject["items"].asJsonArray.size())
    }

    /** The editor opens with no editor's bar and its arrow leaves at once; a typed discount shows the bar and Save saves it. */
    @Test
    fun editorOpensUnchangedAndSavesATypedDiscount() {
        val store = openCoupons(coupon("Saw sale", "SAW10"))
        fun openEditor(): com.ecwid.android.general.base.BaseCardWidget {
            AppDriver.click(R.id.fragment_card_widget_pager_fab)
            val discount = ProductsSupport.fieldOf(R.id.fragment_discount_coupon_decimal_edit_text_widget_discount_value)
            AppDriver.waitFor("the coupon's discount in the editor") { discount.text.toString() == "10.00" }
            AppDriver.idle()
            return generateSequence<android.view.View>(discount) { it.parent as? android.view.View }
                .first { it is com.ecwid.android.general.base.BaseCardWidget } as com.ecwid.android.general.base.BaseCardWidget
        }
        AppDriver.clickText("SAW10")
        AppDriver.waitFor("the overview") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_dropdown_widget_status).isShown }
        var card = openEditor()
        assertFalse("The editor's bar shows for an unchanged coupon", card.isEditorVisible)
        // One tap on the bar's left corner, the back arrow, leaves the editor.
        AppDriver.tap((0 until card.navigationToolbar.childCount).map { card.navigationToolbar.getChildAt(it) }.first { it is android.widget.ImageButton })
        AppDriver.waitFor("the editor closed") { runCatching { AppDriver.find<android.view.View>(R.id.coupon_start_date_section) }.isFailure }
        card = openEditor()
        ProductsSupport.typeInto(R.id.fragment_discount_coupon_decimal_edit_text_widget_discount_value, "15.00")
        AppDriver.waitFor("the editor's bar") { card.isEditorVisible }
        ProductsSupport.save()
        AppDriver.waitFor("the new discount on the server") { serverCoupon(store, "SAW10")?.get("discount")?.asDouble == 15.0 }
    }


    /** The overview's delete, once confirmed, deletes the coupon on the server, and the list drops it. */
    @Test
    fun overviewDeleteRemovesTheCoupon() {
        val store = openCoupons(coupon("Spring sale", "SPRING10"), coupon("Winter sale", "WINTER20"))
        AppDriver.waitForText("SPRING10")
        AppDriver.clickText("SPRING10")
        val delete = AppDriver.topActivity().getString(R.string.menu_delete)
        // The card's menu takes no taps while the coupon loads: the user taps again.
        AppDriver.waitFor("the confirmation") { AppDriver.hasText(delete) || AppDriver.clickMenu(R.id.menu_discount_coupon_item_delete).let { false } }
        AppDriver.clickText(delete)
        AppDriver.waitFor("deleted on the server") { serverCoupon(store, "SPRING10") == null }
        AppDriver.waitFor("the list without it") { AppDriver.hasText("WINTER20") && !AppDriver.hasText("SPRING10") }
    }

    /** The overview's orders button lists the orders that used the coupon. */
    @Test
    fun ordersButtonListsTheOrdersThatUsedTheCoupon() {
        val store = TestStore.create()
        store.post("orders", """{"email":"ann@example.com","items":[{"name":"Mug","price":3,"quantity":1}],"billingPerson":{"name":"Ann Buyer"},
            "discountCoupon":{"code":"SPRING10","name":"Spring sale"}}""")
        store.put("profile", """{"account":{"availableFeatures":["DISCOUNT_COUPONS"]}}""")
        store.post("discount_coupons", """{"name":"Spring sale","code":"SPRING10","discountType":"PERCENT","discount":10,"status":"ACTIVE","orderCount":1}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_discount_coupons)
        AppDriver.clickText("SPRING10")
        AppDriver.waitFor("the overview's orders") { AppDriver.find<android.view.View>(R.id.fragment_discount_coupon_overview_button_widget_orders).isShown }
        AppDriver.click(R.id.fragment_discount_coupon_overview_button_widget_orders)
        AppDriver.waitForText("Ann Buyer")
    }
}
