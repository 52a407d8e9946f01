/*
 * Exercises the customers screens through AppDriver against a TestStore that each test seeds with
 * customers, orders, groups or profile features. Most tests enter through openCustomers, which
 * delivers the customers deep link to the already running launcher, and openCustomer then opens
 * one customer's details from the list. Remote config flags are switched on only around a block by
 * withRemoteFlag, so the new customer list or editor shows just for that block. Results are
 * checked on the server by reading the store's JSON back, and on screen with AppDriver's text
 * lookups.
 */
package com.ecwid.android.customers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.address.format.AddressFormatter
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

    /**
     * Posts one customer with a fixed phone and returns the id the store gives it, as a Long for
     * building customers/<id> paths and an order's customerId.
     */
    private fun customer(store: TestStore, name: String, email: String): Long =
        JsonParser.parseString(store.post("customers", """{"email":"$email","billingPerson":{"name":"$name","phone":"+15550002"}}""")).asJsonObject["id"].asLong

    /** The launcher, then the "customers" deep link as the running launcher receives it. */
    private fun openCustomers(store: TestStore) {
        val activity = AppDriver.launch(store)
        // The extras built for DashboardScreen.CUSTOMERS are what turn this launcher intent into a
        // link to the customers list.
        val link = EcwidActivity.createIntent(activity).putExtras(AuthViewModel.createBundle(DashboardScreen.CUSTOMERS))
        // Activity.onNewIntent is protected, so it is called by reflection; this hands the link to
        // the activity that is already running, as a link that arrives while the app is open
        // would, instead of starting a new activity.
        EcwidActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, link)
        AppDriver.idle()
    }

    private fun openCustomer(store: TestStore, name: String) {
        openCustomers(store)
        AppDriver.waitForText(name)
        AppDriver.clickText(name)
        // The details count as open only once the name widget holds the clicked name, that is once
        // the customer has loaded into it, and not merely when the screen appears.
        AppDriver.waitFor("the customer's details") { AppDriver.find<EditWidget>(R.id.details_customer_name).getText() == name }
    }

    @Test
    fun customersListFromTheDeepLinkOpensACustomer() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomer(store, "Ann Customer")
        AppDriver.waitForText("ann@example.com")
        // The customer loaded, the card's loading bar goes.
        AppDriver.waitFor("the loading bar gone") { !AppDriver.shows(R.id.card_widget_horizontal_progress_bar) }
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
        // The search must both keep the match and drop the other customer, so both are checked in
        // one wait.
        AppDriver.waitFor("only Bob") { AppDriver.hasText("Bob Buyer") && !AppDriver.hasText("Ann Customer") }
    }

    @Test
    fun editedNameIsSaved() {
        val store = TestStore.create()
        val id = customer(store, "Ann Customer", "ann@example.com")
        openCustomer(store, "Ann Customer")
        // The text is set on the widget's inner field after it takes focus, as typing would set
        // it, and idle runs before the save button is pressed.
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
        // The store's total for the customers list falls to 0 only once its single customer is
        // gone.
        AppDriver.waitFor("no customer on the server") { JsonParser.parseString(store.get("customers")).asJsonObject["total"].asInt == 0 }
    }

    @Test
    fun customersOrdersOpenFromTheDetails() {
        val store = TestStore.create()
        val id = customer(store, "Ann Customer", "ann@example.com")
        // The order is tied to the customer through customerId, which is why it shows under that
        // customer's orders button, where it is listed as # followed by its id.
        val order = JsonParser.parseString(store.post("orders", """{"customerId":$id,"email":"ann@example.com","items":[{"name":"Mug","price":3,"quantity":1}],
            "billingPerson":{"name":"Ann Customer"}}""")).asJsonObject["id"].asString
        openCustomer(store, "Ann Customer")
        AppDriver.click(R.id.orders_button)
        AppDriver.waitForText("#$order")
        AppDriver.clickText("#$order")
        AppDriver.waitForText("Placed")
    }

    companion object {
        /** Runs [block] with remote config's flag [name] on, as its service would give it. */
        fun withRemoteFlag(name: String, block: () -> Unit) {
            // Takes the active value source of the "firebase" remote config instance and replaces
            // its container with one built to hold only name mapped to true.
            val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
            config.container = b_2.c().apply { a.put(name, true) }.a()
            try {
                block()
            } finally {
                config.container = null
            }
        }
    }

    /**
     * Returns the first of AppDriver's texts that contains any of the names, so it tells which
     * customer comes first in that order, or null when none is shown.
     */
    private fun firstShown(vararg names: String): String? = AppDriver.texts().firstOrNull { t -> names.any { t.contains(it) } }

    @Test
    fun sortSheetReversesTheList() = withRemoteFlag("android_new_customer_list") {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        customer(store, "Bob Buyer", "bob@example.com")
        openCustomers(store)
        // Both names must be shown before the order is compared, so a list that has loaded only
        // one customer cannot pass the check.
        AppDriver.waitFor("Ann above Bob") { AppDriver.hasText("Bob Buyer") && firstShown("Ann Customer", "Bob Buyer") == "Ann Customer" }
        AppDriver.clickMenu(R.id.menu_customer_list_sort)
        AppDriver.waitFor("the sorts' names") { listOf("Name", "Total", "Orders count", "Last order", "First order").all { AppDriver.hasText(it) } }
        // A tap on the Name sort flips the order, from the first customer above the second to the
        // second above the first, as the next wait checks.
        AppDriver.click(R.id.fragment_customers_sort_name)
        AppDriver.waitFor("Bob above Ann") { AppDriver.hasText("Ann Customer") && firstShown("Ann Customer", "Bob Buyer") == "Bob Buyer" }
    }

    @Test
    fun chosenGroupIsSaved() {
        val store = TestStore.create()
        val id = customer(store, "Ann Customer", "ann@example.com")
        // The group's id is kept as a string and then matched as a bare number in the customer's
        // JSON, as customerGroupId.
        val group = JsonParser.parseString(store.post("customer_groups", """{"name":"Wholesale"}""")).asJsonObject["id"].asString
        // CUSTOMER_GROUPS in the profile's features is what brings the group choice onto the
        // details page.
        store.put("profile", """{"account":{"availableFeatures":["CUSTOMER_GROUPS"]}}""")
        openCustomer(store, "Ann Customer")
        AppDriver.waitFor("the group choice") { AppDriver.find<View>(R.id.details_customer_group).isShown }
        // The group list opens from a tap on the choice's inner text field, found inside the group
        // widget.
        AppDriver.tap(AppDriver.find<View>(R.id.details_customer_group).findViewById<View>(R.id.spinner_text_edit_text))
        AppDriver.idle()
        AppDriver.waitForText("Wholesale")
        AppDriver.clickText("Wholesale")
        AppDriver.waitFor("the group on the server") { store.get("customers/$id").replace(" ", "").contains("\"customerGroupId\":$group") }
    }

    @Test
    fun orderEditorsCustomerPickerSetsTheCustomer() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        // The Orders tab offers the create button once the store has an order.
        store.post("orders", """{"email":"bob@example.com","items":[{"name":"Mug","price":3,"quantity":1}]}""")
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        AppDriver.launch(store)
        // Besides ORDER_EDITOR in the profile, the order editor flag is set directly once the app
        // has launched.
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitFor("create button") { AppDriver.find<View>(R.id.fragment_orders_button_create).isShown }
        AppDriver.click(R.id.fragment_orders_button_create)
        AppDriver.click(R.id.fragment_order_editor_add_customer_button)
        AppDriver.waitForText("Ann Customer")
        AppDriver.clickText("Ann Customer")
        AppDriver.waitFor("the customer in the order") {
            (AppDriver.find<ViewGroup>(R.id.fragment_order_editor_cell_customer).getChildAt(0) as TextView).text == "Ann Customer"
        }
    }

    @Test
    fun createdCustomerIsSavedFromTheNewEditor() {
        val store = TestStore.create()
        // A customer already stored, with the store's group "General" (id 0) that the new one gets too.
        customer(store, "Ann Customer", "ann@example.com")
        // The new customer editor is reached only under this flag, so the whole create flow runs
        // inside the block.
        withRemoteFlag("android_new_customer_details") {
            openCustomers(store)
            AppDriver.waitForText("Ann Customer")
            AppDriver.click(R.id.customers_floating_action_button)
            fun field(id: Int) = AppDriver.find<View>(id).findViewById<EditText>(R.id.one_line_edit_value)
            // Each field says what it takes.
            check(field(R.id.fragment_customer_editor_name_editview).hint == "Full name" &&
                field(R.id.fragment_customer_editor_phone_editview).hint == "Phone") { "the fields' hints" }
            field(R.id.fragment_customer_editor_name_editview).apply { requestFocus(); setText("Cat Newcomer") }
            field(R.id.fragment_customer_editor_email_editview).apply { requestFocus(); setText("cat@example.com") }
            AppDriver.idle()
            AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
            // A keyword search on the typed email finds the saved customer, and its JSON must hold
            // the typed name.
            AppDriver.waitFor("the customer on the server") { store.get("customers?keyword=cat@example.com").contains("Cat Newcomer") }
            // The editor's "New customer" title is gone and the name shows, so the app has moved
            // from the editor to the new customer's page.
            AppDriver.waitFor("the new customer's page") { !AppDriver.hasText("New customer") && AppDriver.hasText("Cat Newcomer") }
            // The page's contact buttons are named.
            AppDriver.waitFor("the call and message buttons") { AppDriver.hasText("Call") && AppDriver.hasText("Message") }
        }
    }

    @Test
    fun countryPickedInTheNewEditorShows() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomers(store)
        AppDriver.waitForText("Ann Customer")
        AppDriver.click(R.id.customers_floating_action_button)
        AppDriver.scrollAndClick(R.id.fragment_customer_editor_add_address_button)
        AppDriver.waitForView<ViewGroup>(R.id.fragment_customer_editor_shipping_address_container)
            .findViewWithTag<View>(AddressFormatter.AddressToken.COUNTRY_NAME).performClick()
        AppDriver.waitForText("Albania")
        AppDriver.clickText("Albania")
        AppDriver.waitFor("the country on the editor's address") {
            // The add-contact button showing again means the country picker has closed and the
            // editor is back, now showing the picked country.
            AppDriver.shows(R.id.fragment_customer_editor_add_contact_button) && AppDriver.hasText("Albania")
        }
    }

    @Test
    fun customerSavedWithoutAnEmailShowsNone() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomers(store)
        AppDriver.waitForText("Ann Customer")
        AppDriver.click(R.id.customers_floating_action_button)
        AppDriver.find<View>(R.id.fragment_customer_editor_name_editview).findViewById<EditText>(R.id.one_line_edit_value).apply { requestFocus(); setText("Dan Nomail") }
        AppDriver.idle()
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("the new customer's page") { !AppDriver.hasText("New customer") && AppDriver.hasText("Dan Nomail") && AppDriver.hasText("Call") }
        // A customer saved with no email must show no text containing "notifications", which the
        // check's message ties to a made-up address.
        check(AppDriver.texts().none { it.contains("notifications") }) { "the made-up address on the page: ${AppDriver.texts()}" }
    }

    @Test
    fun messengerContactIsSavedFromTheNewEditor() {
        val store = TestStore.create()
        customer(store, "Ann Customer", "ann@example.com")
        openCustomers(store)
        AppDriver.waitForText("Ann Customer")
        AppDriver.click(R.id.customers_floating_action_button)
        AppDriver.find<View>(R.id.fragment_customer_editor_name_editview).findViewById<EditText>(R.id.one_line_edit_value).apply { requestFocus(); setText("Eve Messenger") }
        AppDriver.idle()
        // A messenger contact gets an input row of its own under the messengers' header.
        AppDriver.scrollAndClick(R.id.fragment_customer_editor_add_contact_button)
        // Choosing WhatsApp adds the contact's input row, which the next line types the number
        // into.
        AppDriver.click(R.id.fragment_contact_field_selector_whatsapp)
        AppDriver.type(R.id.view_customer_contact_input_edit_text, "+15550003")
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("the WhatsApp contact on the server") {
            // The saved contact is matched in the customer's JSON, with spaces removed, by its
            // WHATSAPP type and the typed number.
            store.get("customers?keyword=Eve").replace(" ", "").let { it.contains("\"WHATSAPP\"") && it.contains("+15550003") }
        }
    }
}
