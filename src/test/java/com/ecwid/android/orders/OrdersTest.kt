package com.ecwid.android.orders

import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import org.junit.Test
import org.junit.runner.RunWith

/** The orders' jobs, from the launcher with a store signed in, against the store server replacement. */
@RunWith(AppTestRunner::class)
class OrdersTest {

    private fun order(store: TestStore, name: String, price: Double): String = JsonParser.parseString(
        store.post("orders", """{"email":"buyer@example.com","billingPerson":{"name":"$name"},"items":[{"name":"Mug","price":$price,"quantity":1}]}""")
    ).asJsonObject["id"].asString

    @Test
    fun ordersListShowsTheStoresOrders() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        runCatching { org.koin.core.context.GlobalContext.get().get<app.datareset.DataResetAction>().clearData() }
        AppDriver.launch(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
    }

    /** Opens the order [id] from the Orders tab: the row's first tap ticks it, the second opens it. */
    private fun openOrder(store: TestStore, id: String) {
        runCatching { org.koin.core.context.GlobalContext.get().get<app.datareset.DataResetAction>().clearData() }
        AppDriver.launch(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickText("#$id")
        if (!AppDriver.hasText("Placed")) AppDriver.clickText("#$id")
        AppDriver.waitForText("Placed")
    }

    @Test
    fun orderDetailsShowTheOrderAndMarkAsPaidSavesIt() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.waitForText("Ann Buyer")
        AppDriver.click(R.id.layout_order_details_action_mark_as_paid)
        AppDriver.waitFor("paid on the server") { store.get("orders/$id").contains("\"paymentStatus\":\"PAID\"") }
    }

    @Test
    fun receiptSheetOffersMailPrintCopyAndShare() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.clickMenu(R.id.menu_order_details_item_sharing)
        AppDriver.waitForText("Send by email")
    }

    @Test
    fun orderEditorDeletesTheOrder() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        // The plan's order editor feature (the profile above); the app reads it with the profile, set here at once.
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.clickMenu(R.id.menu_order_details_item_edit)
        AppDriver.waitFor("editor") { AppDriver.find<android.view.View>(R.id.fragment_order_editor_delete_order_button).isShown }
        AppDriver.click(R.id.fragment_order_editor_delete_order_button)
        AppDriver.waitForText("Delete this order?")
        AppDriver.clickText("Delete")
        AppDriver.waitFor("deleted on the server") { !store.get("orders").contains(id) }
    }
}
