package com.ecwid.android.customers

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.remoteconfig.FirebaseRemoteConfigProvider
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import com.ecwid.android.AppTestRunner
import com.ecwid.android.mainscreen.EcwidActivity
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.uikit.widgets.editwidgets.EditWidget
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.b_2
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import org.junit.Test
import org.junit.runner.RunWith

/** The customers' jobs, from the launcher with a store signed in, against the store server replacement. */
@RunWith(AppTestRunner::class)
class CustomersTest {

    private fun customer(store: TestStore, name: String, email: String): Long =
        JsonParser.parseString(store.post("customers", """{"email":"$email","billingPerson":{"name":"$name","phone":"+15550002"}}""")).asJsonObject["id"].asLong

    /** The launcher, then the "customers" deep link as the running launcher receives it. */
    private fun openCustomers(store: TestStore) {
        val activity = AppDriver.launch(store)
        val link = EcwidActivity.createIntent(activity).putExtras(AuthViewModel.createBundle(DashboardScreen.CUSTOMERS))
        EcwidActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, link)
        AppDriver.idle()
    }

    private fun openCustomer(store: TestStore, name: String) {
        openCustomers(store)
        AppDriver.waitForText(name)
        AppDriver.clickText(name)
        AppDriver.waitFor("the customer's details") { AppDriver.find<EditWidget>(R.id.details_customer_name).getText() == name }
    }

    @Test
    fun customersListFromTheDeepLinkOpensACustomer() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomer(store, "Ann Customer")
        AppDriver.waitForText("ann@example.com")
    }

    @Test
    fun searchShowsOnlyTheMatchingCustomer() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        customer(store, "Bob Buyer", "bob@example.com")
        openCustomers(store)
        AppDriver.waitFor("both customers") { AppDriver.hasText("Ann Customer") && AppDriver.hasText("Bob Buyer") }
        AppDriver.clickMenu(R.id.menu_customer_list_search)
        AppDriver.type(R.id.edit, "Bob")
        AppDriver.waitFor("only Bob") { AppDriver.hasText("Bob Buyer") && !AppDriver.hasText("Ann Customer") }
    }

    @Test
    fun editedNameIsSaved() {
        val store = TestStore.create()
        val id = customer(store, "Ann Customer", "ann@example.com")
        openCustomer(store, "Ann Customer")
        AppDriver.find<EditWidget>(R.id.details_customer_name).editTextField.apply { requestFocus(); setText("Ann Edited") }
        AppDriver.idle()
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("the new name on the server") { store.get("customers/$id").contains("Ann Edited") }
    }

    @Test
    fun deletedCustomerLeavesTheServer() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomer(store, "Ann Customer")
        AppDriver.clickMenu(R.id.menu_customer_details_item_delete)
        AppDriver.clickText("Delete")
        AppDriver.waitFor("no customer on the server") { JsonParser.parseString(store.get("customers")).asJsonObject["total"].asInt == 0 }
    }

    @Test
    fun customersOrdersOpenFromTheDetails() {
        val store = TestStore.create()
        val id = customer(store, "Ann Customer", "ann@example.com")
        val order = JsonParser.parseString(store.post("orders", """{"customerId":$id,"email":"ann@example.com","items":[{"name":"Mug","price":3,"quantity":1}],
            "billingPerson":{"name":"Ann Customer"}}""")).asJsonObject["id"].asString
        openCustomer(store, "Ann Customer")
        AppDriver.click(R.id.orders_button)
        AppDriver.waitForText("#$order")
    }

    @Test
    fun createdCustomerIsSavedFromTheNewEditor() {
        val store = TestStore.create()
        // Remote config's flag of the new customer screens, as its service would give it.
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        config.container = b_2.c().apply { a.put("android_new_customer_details", true) }.a()
        try {
            openCustomers(store)
            AppDriver.click(R.id.customers_floating_action_button)
            fun field(id: Int) = AppDriver.find<View>(id).findViewById<EditText>(R.id.one_line_edit_value)
            field(R.id.fragment_customer_editor_name_editview).apply { requestFocus(); setText("Cat Newcomer") }
            field(R.id.fragment_customer_editor_email_editview).apply { requestFocus(); setText("cat@example.com") }
            AppDriver.idle()
            AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
            AppDriver.waitFor("the customer on the server") { store.get("customers?keyword=cat@example.com").contains("Cat Newcomer") }
        } finally {
            config.container = null
        }
    }
}
