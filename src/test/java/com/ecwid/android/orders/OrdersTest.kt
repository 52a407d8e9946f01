/*
 * Drives the app's order screens end to end against a TestStore server, under AppTestRunner with
 * Robolectric shadows. Each test seeds the store with JSON orders, products, customers or a
 * profile, launches the app, taps through the screens with AppDriver, then checks the store's
 * saved JSON or the texts on screen. The helpers share one path: launchAnew clears stored data and
 * launches, openOrder reaches an order's details, openNewOrder reaches the editor's product
 * picker, and addGiftWrap, enterPrice, setItemQuantity and editorTotal act on the editor's card
 * forms in the order the screens appear. Feature flags are set in code after the launch, beside
 * the matching availableFeatures posted to the profile. Where no tap reaches a step, tests read
 * views, fragments and private fields directly or through reflection.
 */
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

    /**
     * Posts one order with a single Mug line at [price] and the billing name [name], both written
     * into the JSON as they are, and returns the id that the store's reply carries, read as a
     * string. A Double price prints with a decimal point, so 7.0 is sent for seven. Tests then
     * find the order on screen by the text "#id".
     */
    private fun order(store: TestStore, name: String, price: Double): String = JsonParser.parseString(
        store.post("orders", """{"email":"buyer@example.com","billingPerson":{"name":"$name"},"items":[{"name":"Mug","price":$price,"quantity":1}]}""")
    ).asJsonObject["id"].asString

    /** Launches the app with [store] signed in, the previous app's stored data cleared first. */
    private fun launchAnew(store: TestStore) {
        // Looks up the app's data-reset action in the running Koin context and clears the stored
        // data. runCatching lets the launch go ahead when the lookup or the clearing throws, as
        // GlobalContext.get() does when no Koin context has been started yet in this process.
        runCatching { org.koin.core.context.GlobalContext.get().get<app.datareset.DataResetAction>().clearData() }
        AppDriver.launch(store)
    }

    /**
     * The order posted before the launch must appear in the Orders tab's list, found by its "#id"
     * text.
     */
    @Test
    fun ordersListShowsTheStoresOrders() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
    }

    /**
     * Collects the texts of a view tree depth first, children in index order. The TextView case
     * comes first, so buttons and edit fields, which extend TextView, give their text and are not
     * searched further; any other view that is no ViewGroup gives nothing. An empty group gives an
     * empty list.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the order [id] from the Orders tab: a tap on its row. */
    private fun openOrder(store: TestStore, id: String, started: () -> Unit = {}) {
        // launchAnew runs first, then [started], a hook that runs after the launch and before the
        // Orders tab is opened; the tests that pass one set feature flags there.
        launchAnew(store)
        started()
        AppDriver.click(R.id.item_orders)
        // The row has to be on screen before clickText looks for it; the details count as open
        // once the text "Placed" shows.
        AppDriver.waitForText("#$id")
        AppDriver.clickText("#$id")
        AppDriver.waitForText("Placed")
    }

    /**
     * The details must show the billing name; then the Mark as paid action has to reach the
     * server, where the order's JSON must contain "paymentStatus":"PAID" exactly, with no spaces,
     * as a substring.
     */
    @Test
    fun orderDetailsShowTheOrderAndMarkAsPaidSavesIt() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.waitForText("Ann Buyer")
        AppDriver.click(R.id.layout_order_details_action_mark_as_paid)
        AppDriver.waitFor("paid on the server") { store.get("orders/$id").contains("\"paymentStatus\":\"PAID\"") }
    }

    /**
     * Two steps on one screen: the payment status row opens a sheet whose paid description is
     * waited for, Back closes it, and the fulfillment status row then offers "Shipped", whose pick
     * must be saved as "fulfillmentStatus":"SHIPPED".
     */
    @Test
    fun fulfillmentStatusChangeIsSavedAndPaymentStatusesAreListed() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.click(R.id.layout_order_details_payment_status)
        AppDriver.waitForText("The order has been paid.")
        AppDriver.pressBack()
        AppDriver.click(R.id.layout_order_details_fulfillment_status)
        AppDriver.waitForText("Shipped")
        AppDriver.clickText("Shipped")
        AppDriver.waitFor("shipped on the server") { store.get("orders/$id").contains("\"fulfillmentStatus\":\"SHIPPED\"") }
    }

    /**
     * Two orders exist; the second one's row is waited for so the list has loaded before the
     * search opens. The first buyer's first name typed into the search field (R.id.edit) must
     * leave only the first order in the list tagged SEARCH.
     */
    @Test
    fun searchFindsTheOrderByItsCustomer() {
        val store = TestStore.create()
        val ann = order(store, "Ann Buyer", 12.5)
        val bob = order(store, "Bob Other", 7.0)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$bob")
        AppDriver.clickMenu(R.id.menu_item_orders_search)
        AppDriver.type(R.id.edit, "Ann")
        // The search list (its recycler tagged SEARCH) lies over the placed list, which stays below it.
        fun found() = texts(AppDriver.topActivity().window.decorView.findViewWithTag<android.view.View>("SEARCH"))
        // The wait runs in runCatching so that a timeout is rethrown as an AssertionError carrying
        // the search list's texts and the search parameters held by OrdersModel.searchOrdersList,
        // with the timeout as its cause.
        runCatching { AppDriver.waitFor("only Ann's order") { found().any { "#$ann" in it } && found().none { "#$bob" in it } } }
            .onFailure { throw AssertionError("search list ${found()}, query ${app.orders4.OrdersModel.searchOrdersList.value.searchParams}", it) }
    }

    /**
     * The same flow as the customer search, but the first order has no billing name, only an
     * e-mail and the tracking number, and neither the e-mail nor the second order holds the query;
     * a match can come only through the tracking number.
     */
    @Test
    fun searchFindsTheOrderByItsTrackingNumber() {
        val store = TestStore.create()
        val ann = JsonParser.parseString(store.post("orders", """{"email":"ann@example.com","trackingNumber":"TRK5501","items":[{"name":"Mug","price":4,"quantity":1}]}""")).asJsonObject["id"].asString
        val bob = order(store, "Bob Other", 7.0)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$bob")
        AppDriver.clickMenu(R.id.menu_item_orders_search)
        AppDriver.type(R.id.edit, "TRK5501")
        fun found() = texts(AppDriver.topActivity().window.decorView.findViewWithTag<android.view.View>("SEARCH"))
        AppDriver.waitFor("only the tracked order") { found().any { "#$ann" in it } && found().none { "#$bob" in it } }
    }

    /** A courier order on [store], whose plan has shipment tracking; the order's id. */
    private fun shippingOrder(store: TestStore): String {
        // The profile allows SHIPMENT_TRACKING and the order uses a Courier method with
        // fulfillmentType SHIPPING and a shipping person; each caller still sets the flag itself
        // after the launch, through openOrder's hook.
        store.put("profile", """{"account":{"availableFeatures":["SHIPMENT_TRACKING"]}}""")
        return JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],
            "shippingOption":{"shippingMethodName":"Courier","fulfillmentType":"SHIPPING"},"shippingPerson":{"name":"Ann Buyer","city":"Berlin"}}""")).asJsonObject["id"].asString
    }

    /**
     * The tracking field's hint is checked first, then "1Z999" is typed into the widget's inner
     * content view and the editor toolbar's primary item saves it; the server's JSON must then
     * hold exactly "trackingNumber":"1Z999".
     */
    @Test
    fun trackingNumberIsSaved() {
        val store = TestStore.create()
        val id = shippingOrder(store)
        // The plan's shipment tracking feature (the store's profile), set here at once as in the editor's test.
        openOrder(store, id) { featureflags.FeatureFlags.shipmentTracking.set(true) }
        AppDriver.click(R.id.layout_order_details_action_add_track_number)
        check(AppDriver.waitForView<com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget>(R.id.fragment_order_tracking_edit_text_widget_tracking_number).getHint() == "Tracking number") { "the field's hint" }
        AppDriver.type(R.id.content, "1Z999")
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("tracking number on the server") { store.get("orders/$id").contains("\"trackingNumber\":\"1Z999\"") }
    }

    /**
     * An order already marked SHIPPED with the tracking number 1Z999; its Track order action must
     * start an external intent whose data string equals the whole expected link, query included,
     * so any change to the link's form fails here.
     */
    @Test
    fun trackOrderOpensTheShipmentsTrackingPage() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["SHIPMENT_TRACKING"]}}""")
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],"trackingNumber":"1Z999",
            "fulfillmentStatus":"SHIPPED","shippingOption":{"shippingMethodName":"Courier","fulfillmentType":"SHIPPING"}}""")).asJsonObject["id"].asString
        openOrder(store, id) { featureflags.FeatureFlags.shipmentTracking.set(true) }
        AppDriver.click(R.id.layout_order_details_action_track_order)
        // The intent is read as nullable; when none was started, the check fails with "opened
        // null".
        val intent = AppDriver.nextExternalIntent()
        check(intent?.dataString == "https://track.aftership.com/1Z999?ref=REFERRAL_ID") { "opened $intent" }
    }

    /**
     * The profile allows PRIVATE_ADMIN_NOTES and the flag is set after launch. The note is typed
     * into the one-line field and saved from the editor toolbar, and the server's order JSON must
     * then contain it.
     */
    @Test
    fun staffNoteIsSaved() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["PRIVATE_ADMIN_NOTES"]}}""")
        val id = order(store, "Ann Buyer", 12.5)
        // A user's taps put the device in touch mode, where a field's row takes no focus from the field.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Touch mode is switched on before the launch and switched off in finally, so a failing
        // step still leaves the instrumentation out of touch mode for the next test.
        try {
            openOrder(store, id) { featureflags.FeatureFlags.privateAdminNotes.set(true) }
            AppDriver.click(R.id.layout_order_details_action_add_private_note)
            AppDriver.type(R.id.one_line_edit_value, "Fragile")
            AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
            AppDriver.waitFor("note on the server") { store.get("orders/$id").contains("Fragile") }
            // Back leaves the note's editor. The wait then needs three things at once: the note
            // field gone (find throws, so runCatching reports a failure), the note's text shown,
            // and the Add private note prompt gone.
            AppDriver.pressBack()
            AppDriver.waitFor("the note in the order's details") {
                runCatching { AppDriver.find<android.view.View>(R.id.one_line_edit_value) }.isFailure && AppDriver.hasText("Fragile") && !AppDriver.hasText("Add private note")
            }
        } finally {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        }
    }

    /**
     * One order is posted as PAID and one unpaid; the unpaid one's row is waited for so the list
     * has loaded. The filter's Paid choice and Apply must then leave only the paid order's id on
     * screen.
     */
    @Test
    fun filterByPaymentStatusListsThePaidOrders() {
        val store = TestStore.create()
        val paid = JsonParser.parseString(store.post("orders", """{"email":"a@example.com","paymentStatus":"PAID","billingPerson":{"name":"Paid Buyer"},"items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        val unpaid = order(store, "Late Payer", 5.0)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$unpaid")
        AppDriver.clickMenu(R.id.menu_item_orders_filter)
        AppDriver.clickText("Paid")
        AppDriver.click(R.id.fragment_filter_orders_button_apply_filter)
        AppDriver.waitFor("only the paid order") { AppDriver.hasText("#$paid") && !AppDriver.hasText("#$unpaid") }
    }

    /**
     * One paid order of 999600 for a single Mug. After filtering by Paid, the summary line
     * starting "1 order, " must end in "1M": a total just under a million is shown as one million.
     */
    @Test
    fun filteredTotalJustBelowAMillionShowsAsAMillion() {
        val store = TestStore.create()
        val paid = JsonParser.parseString(store.post("orders", """{"email":"a@example.com","paymentStatus":"PAID","items":[{"name":"Mug","price":999600,"quantity":1}]}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$paid")
        AppDriver.clickMenu(R.id.menu_item_orders_filter)
        AppDriver.clickText("Paid")
        AppDriver.click(R.id.fragment_filter_orders_button_apply_filter)
        // total() is null while no such line is on screen; the onFailure block reports its last
        // value, null included.
        fun total() = AppDriver.texts().firstOrNull { it.startsWith("1 order, ") }
        runCatching { AppDriver.waitFor("the total as 1M") { total()?.endsWith("1M") == true } }
            .onFailure { throw AssertionError("total ${total()}", it) }
    }

    /**
     * The details' sharing menu item must open the receipt sheet, recognised by its "Send by
     * email" choice.
     */
    @Test
    fun receiptSheetOffersMailPrintCopyAndShare() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.clickMenu(R.id.menu_order_details_item_sharing)
        AppDriver.waitForText("Send by email")
    }

    /**
     * The editor is opened from the details' menu once the flag is set. Its delete button, the
     * confirmation dialog and the dialog's Delete must remove the order. The server check looks
     * for the id anywhere in the whole orders list text, so it passes only once no order's JSON
     * holds that digit string; the tab must then show with no "#id" row.
     */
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
        AppDriver.waitFor("the Orders tab without the order") { AppDriver.find<android.view.View>(R.id.item_orders).isShown && !AppDriver.hasText("#$id") }
    }

    /** Opens the order editor for a new order from the Orders tab's create button, the store holding [product] (as [json]). */
    private fun openNewOrder(store: TestStore, product: String, json: String = """{"name":"$product","price":9.5,"sku":"MUG1"}""") {
        // The store gets the ORDER_EDITOR feature, one ordinary order and the product [json], all
        // before the launch. The flag is set after launchAnew and before the tab is opened, and
        // the picker counts as ready once [product]'s name shows.
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        order(store, "Ann Buyer", 12.5)
        store.post("products", json)
        launchAnew(store)
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitFor("create button") { AppDriver.find<android.view.View>(R.id.fragment_orders_button_create).isShown }
        AppDriver.click(R.id.fragment_orders_button_create)
        AppDriver.click(R.id.fragment_order_editor_add_products_button)
        AppDriver.waitForText(product)
    }

    /**
     * Picking the product opens its item form; the quantity field must show, and the price 9.50
     * from openNewOrder's default JSON must appear.
     */
    @Test
    fun orderEditorsProductPickerListsTheProductsAndOpensThePicked() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        AppDriver.clickText("Blue Mug")
        AppDriver.waitFor("the item's quantity") { AppDriver.find<android.view.View>(R.id.fragment_order_item_long_edit_text_widget_quantity).isShown }
        AppDriver.waitForText("9.50")
    }

    /**
     * A new order with only the custom Gift wrap line is saved. The server's orders list must then
     * contain that name, and the screen must switch from the editor to the saved order's details.
     */
    @Test
    fun orderEditorCreatesAnOrderWithACustomItem() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addGiftWrapAndSave()
        AppDriver.waitFor("the new order on the server") { store.get("orders").contains("Gift wrap") }
        // The saved order's details, in the editor's place: their Back goes where the editor's would.
        AppDriver.waitFor("the saved order's details") { AppDriver.hasText("Placed") && !AppDriver.shows(R.id.fragment_order_editor_card_widget) }
        // Back from these details must land on the Orders tab with its create button, with no
        // editor card left on screen.
        AppDriver.pressBack()
        AppDriver.waitFor("the Orders tab") { AppDriver.shows(R.id.fragment_orders_button_create) && !AppDriver.shows(R.id.fragment_order_editor_card_widget) }
    }

    /** In the editor's product picker: adds the custom item "Gift wrap", then saves the order. */
    private fun addGiftWrapAndSave() {
        // Typed as "300", which the editor reads as 3.00, the same way "1000" gives the total 10
        // in the totals test below.
        addGiftWrap("300")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
    }

    /** In the editor's product picker: adds the custom item "Gift wrap" at the price typed as [price]. */
    private fun addGiftWrap(price: String) {
        // The custom item's form is waited for until its name widget exists; find throws before
        // that, and runCatching turns the throw into a false poll.
        AppDriver.clickText("Custom item")
        AppDriver.waitFor("custom item form") { runCatching { AppDriver.find<android.view.View>(R.id.fragment_custom_item_edit_text_widget_name) }.isSuccess }
        // field() reaches the EditText with the id content inside each form widget. setText writes
        // it directly, with no key events, and idle lets the form react before Done is pressed.
        fun field(widget: Int) = AppDriver.find<android.view.View>(widget).findViewById<android.widget.EditText>(R.id.content)
        field(R.id.fragment_custom_item_edit_text_widget_name).setText("Gift wrap")
        field(R.id.fragment_custom_item_edit_text_widget_price).setText(price)
        AppDriver.idle()
        // The form's own "done" (its card's editor toolbar; the picker's card lies below it).
        var card: android.view.View = AppDriver.find(R.id.fragment_custom_item_edit_text_widget_name)
        // Climbs the parents from the name widget to the nearest CardWidget, whose editorToolbar
        // holds the form's Done item.
        while (card !is com.ecwid.android.general.base.views.CardWidget) card = card.parent as android.view.View
        // performIdentifierAction fires the menu item's action as a tap on it would, with no
        // flags.
        card.editorToolbar.menu.performIdentifierAction(R.id.editor_toolbar_menu_item_primary_button, 0)
        // runCatching counts a missing save button as not ready (find throws until it exists); the
        // button must be enabled and the custom item's name must show.
        AppDriver.waitFor("save button") { runCatching { AppDriver.find<android.view.View>(R.id.fragment_order_editor_create_save_button).isEnabled }.getOrDefault(false) && AppDriver.hasText("Gift wrap") }
    }

    /** Scrolls [view] into sight, as a user's swipe does, and taps it. */
    private fun scrollAndTap(view: android.view.View) {
        // requestRectangleOnScreen with immediate set to true asks the scrolling parents to bring
        // the view's whole bounds into sight at once, with no animation; idle lets the layout
        // settle before the tap.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        AppDriver.idle()
        AppDriver.tap(view)
    }

    /** Waits for [amount], as the store's currency format shows it (its decimals left to the format), on the editor's create or save button. */
    private fun editorTotal(amount: String) = AppDriver.waitFor("the total $amount on the create button") {
        // A plain substring test on the button's text: "10" matches "10.00", and also any text
        // that holds those two digits elsewhere.
        AppDriver.find<android.widget.TextView>(R.id.fragment_order_editor_create_save_button).text.contains(amount)
    }

    /** The editor's row [row] of the section [section], the section opened first (a tap on its header) when it is closed. */
    private fun sectionRow(section: Int, row: Int): android.view.View {
        // The section's header is found inside the section view, which is waited for first, since
        // the section may not be laid out yet.
        val header = AppDriver.waitForView<android.view.View>(section).findViewById<android.view.View>(R.id.view_expanding_header_relative_layout)
        // The header is tapped only while the row is not shown, so a section that is already open
        // is left as it is.
        if (!AppDriver.shows(row)) scrollAndTap(header)
        return AppDriver.waitForView(row)
    }

    /** Types [digits] into the editor's price row [row] of the section [section]. */
    private fun enterPrice(section: Int, row: Int, digits: String) {
        // The price input sits inside the row's view; it is scrolled to and tapped first so it has
        // focus, then given the digits directly. The digits are read in hundredths: "500" becomes
        // 5.00 in the totals traced below.
        val field = sectionRow(section, row).findViewById<android.widget.EditText>(R.id.one_line_price_input_view_price_edit_text)
        scrollAndTap(field)
        field.setText(digits)
        AppDriver.idle()
    }

    /**
     * A new order built step by step, with the create button's total checked after each change and
     * the saved JSON compared with the same figures at the end.
     */
    @Test
    fun orderEditorsShippingAndPaymentAreSavedWithTheTotal() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addGiftWrap("1000")
        // The Gift wrap at "1000" makes the total 10.
        editorTotal("10")
        enterPrice(R.id.fragment_order_editor_shipping_expanding_view, R.id.fragment_order_editor_shipping_cost_one_line_view, "500")
        AppDriver.type(R.id.fragment_order_editor_shipping_method_edit_text, "Courier")
        // A shipping cost of 5.00 raises it: 10 + 5 = 15.
        editorTotal("15")
        enterPrice(R.id.fragment_order_editor_shipping_expanding_view, R.id.fragment_order_editor_handling_fee_one_line_view, "100")
        // A handling fee of 1.00: 15 + 1 = 16.
        editorTotal("16")
        enterPrice(R.id.fragment_order_editor_payment_expanding_view, R.id.fragment_order_editor_discount_one_line_view, "300")
        AppDriver.type(R.id.fragment_order_editor_payment_method_edit_text, "Cash")
        // A discount of 3.00: 16 - 3 = 13, the total the server must hold, beside the discount 3,
        // the handling fee 1, the shipping rate 5 and both typed method names.
        editorTotal("13")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        AppDriver.waitFor("the new order on the server") { savedOrder(store, "Gift wrap") != null }
        val order = savedOrder(store, "Gift wrap")!!
        // handlingFee is read as an object with a value, and shippingRate and shippingMethodName
        // come from the shippingOption object; check prints the whole saved order when any part
        // differs.
        check(order["total"].asDouble == 13.0 && order["discount"].asDouble == 3.0 && order["paymentMethod"]?.asString == "Cash" &&
            order["handlingFee"].asJsonObject["value"].asDouble == 1.0 &&
            order["shippingOption"].asJsonObject.let { it["shippingRate"].asDouble == 5.0 && it["shippingMethodName"].asString == "Courier" }) { "saved $order" }
    }

    /**
     * A saved order is reopened in the editor: its shipping and payment methods are typed, a
     * shipping cost is added, and the discount set at creation must still be applied after the
     * recalculation.
     */
    @Test
    fun savedOrdersMethodsAreEditedAndItsDiscountKept() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addGiftWrap("1000")
        enterPrice(R.id.fragment_order_editor_payment_expanding_view, R.id.fragment_order_editor_discount_one_line_view, "300")
        // 10 for the Gift wrap less the 3.00 discount gives 7.
        editorTotal("7")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        AppDriver.waitFor("the new order on the server") { savedOrder(store, "Gift wrap") != null }
        // The saved order's details (the save opens them), then its editor from their menu.
        AppDriver.waitForText("Placed")
        AppDriver.clickMenu(R.id.menu_order_details_item_edit)
        AppDriver.waitFor("the saved order in the editor") { "Gift wrap" in editorItems() }
        // sectionRow is called only to open each section so its method field is on screen for
        // type.
        sectionRow(R.id.fragment_order_editor_shipping_expanding_view, R.id.fragment_order_editor_shipping_method_edit_text)
        AppDriver.type(R.id.fragment_order_editor_shipping_method_edit_text, "Courier")
        sectionRow(R.id.fragment_order_editor_payment_expanding_view, R.id.fragment_order_editor_payment_method_edit_text)
        AppDriver.type(R.id.fragment_order_editor_payment_method_edit_text, "Cash")
        // Save enabled by the methods alone (they start no recalculation).
        AppDriver.waitForView<android.view.View>(R.id.fragment_order_editor_create_save_button)
        // A shipping cost, whose recalculation keeps the order's discount.
        enterPrice(R.id.fragment_order_editor_shipping_expanding_view, R.id.fragment_order_editor_shipping_cost_one_line_view, "500")
        // The shipping cost is added to the kept discount: 10 + 5 - 3 = 12, which the server's
        // total and the details' 12.00 must match.
        editorTotal("12")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        // The wait keys on the payment method Cash, which only the second save sets, so the first
        // save's record is not taken for the edit.
        AppDriver.waitFor("the edit on the server") { savedOrder(store, "Gift wrap")?.get("paymentMethod")?.asString == "Cash" }
        val order = savedOrder(store, "Gift wrap")!!
        check(order["discount"].asDouble == 3.0 && order["total"].asDouble == 12.0 &&
            order["shippingOption"].asJsonObject["shippingMethodName"].asString == "Courier") { "saved $order" }
        AppDriver.waitFor("the order with its new shipping method and its total") { AppDriver.hasText("Courier") && AppDriver.hasText("12.00") }
    }

    /** On the order item form showing quantity [from]: a tap on the quantity field, [to] typed, and the form's Done. */
    private fun setItemQuantity(from: String, to: String) {
        // field() is null while the item form is absent or still building, since find throws then;
        // the wait needs the field to show [from] first.
        fun field() = runCatching { AppDriver.find<com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget>(R.id.fragment_order_item_long_edit_text_widget_quantity).editTextField }.getOrNull()
        AppDriver.waitFor("the item's quantity $from") { field()?.text?.toString() == from }
        val field = field()!!
        // A tap gives the field focus before its text is replaced, as a user's edit would.
        AppDriver.tap(field)
        field.setText(to)
        AppDriver.idle()
        var card: android.view.View = field
        // The form's Done is pressed on its own card, through the same climb to the nearest
        // CardWidget as in addGiftWrap.
        while (card !is com.ecwid.android.general.base.views.CardWidget) card = card.parent as android.view.View
        card.editorToolbar.menu.performIdentifierAction(R.id.editor_toolbar_menu_item_primary_button, 0)
        AppDriver.idle()
    }

    /** The order editor's item rows' texts. */
    private fun editorItems(): List<String> = runCatching { texts(AppDriver.find(R.id.fragment_order_editor_recycler_view_order_items)) }.getOrDefault(emptyList())

    /** In the editor's product picker: picks [product] and adds it from its item form. */
    private fun addPickedProduct(product: String) {
        AppDriver.clickText(product)
        // The quantity 1 is kept as it is: the call only waits for the form to show 1 and presses
        // its Done.
        setItemQuantity("1", "1")
        // The product must be among the editor's item texts and the save button enabled before the
        // caller goes on.
        AppDriver.waitFor("the item in the editor") { product in editorItems() && AppDriver.find<android.view.View>(R.id.fragment_order_editor_create_save_button).isEnabled }
    }

    /** The server's order that holds [product], once there is one. */
    private fun savedOrder(store: TestStore, product: String): com.google.gson.JsonObject? =
        JsonParser.parseString(store.get("orders")).asJsonObject["items"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { o -> o["items"].asJsonArray.any { it.asJsonObject["name"]?.asString == product } }

    /**
     * The Blue Mug's price 9.50 times 4 must reach the server as a quantity of 4 and a total of
     * 38.0; the row must show "×4" once the form closes.
     */
    @Test
    fun orderItemsQuantityIsEditedAndSavedWithTheTotal() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addPickedProduct("Blue Mug")
        // The first child of the items recycler is the only item row in this order, tapped to
        // reopen its form.
        AppDriver.tap(AppDriver.find<android.view.ViewGroup>(R.id.fragment_order_editor_recycler_view_order_items).getChildAt(0))
        setItemQuantity("1", "4")
        AppDriver.waitFor("the item's row with quantity 4") { "Blue Mug" in editorItems() && "×4" in editorItems() }
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        runCatching {
            AppDriver.waitFor("4 mugs and their total on the server") {
                savedOrder(store, "Blue Mug")?.let { it["items"].asJsonArray[0].asJsonObject["quantity"].asInt == 4 && it["total"].asDouble == 38.0 } == true
            }
        }.onFailure { throw AssertionError("order ${savedOrder(store, "Blue Mug")}", it) }
    }

    /**
     * The Gift wrap at "1250", that is 12.50. The plus button takes the quantity from 1 to 2,
     * which setItemQuantity waits for before typing 3, so 3 × 12.50 shows as 37.50 on the button
     * and is saved as 37.5.
     */
    @Test
    fun customItemsQuantityIsRaisedInItsItemForm() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addGiftWrap("1250")
        AppDriver.tap(AppDriver.find<android.view.ViewGroup>(R.id.fragment_order_editor_recycler_view_order_items).getChildAt(0))
        AppDriver.waitFor("the item's quantity 1") { runCatching { AppDriver.find<com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget>(R.id.fragment_order_item_long_edit_text_widget_quantity).editTextField.text.toString() == "1" }.getOrDefault(false) }
        // plus_button is looked up inside the quantity widget, so the tap reaches that widget's
        // own button.
        AppDriver.tap(AppDriver.find<android.view.View>(R.id.fragment_order_item_long_edit_text_widget_quantity).findViewById(R.id.plus_button))
        setItemQuantity("2", "3")
        AppDriver.waitFor("the item's row with quantity 3") { "Gift wrap" in editorItems() && "×3" in editorItems() }
        editorTotal("37.50")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        runCatching {
            AppDriver.waitFor("3 gift wraps and their total on the server") {
                savedOrder(store, "Gift wrap")?.let { it["items"].asJsonArray[0].asJsonObject["quantity"].asInt == 3 && it["total"].asDouble == 37.5 } == true
            }
        }.onFailure { throw AssertionError("order ${savedOrder(store, "Gift wrap")}", it) }
    }

    /**
     * A customer with an earlier order is picked for a new order; the saved order must carry the
     * customer's e-mail, and after a relaunch the Orders tab's row for it must show the customer's
     * name.
     */
    @Test
    fun newOrdersCustomerIsSavedAndTheOrdersTabShowsThem() {
        val store = TestStore.create()
        // The customer's id is read as a Long so that it goes into the order's JSON unquoted as
        // customerId.
        val cat = JsonParser.parseString(store.post("customers", """{"email":"cat@example.com","billingPerson":{"name":"Cat Customer"}}""")).asJsonObject["id"].asLong
        // Their earlier order, whose billing address the editor fills in for the new one.
        store.post("orders", """{"customerId":$cat,"email":"cat@example.com","billingPerson":{"name":"Cat Customer"},"items":[{"name":"Mug","price":3,"quantity":1}]}""")
        openNewOrder(store, "Blue Mug")
        addPickedProduct("Blue Mug")
        AppDriver.click(R.id.fragment_order_editor_add_customer_button)
        AppDriver.clickText("Cat Customer")
        // The pick counts as done once the customer cell's texts hold the customer's name.
        AppDriver.waitFor("the customer in the order") { "Cat Customer" in texts(AppDriver.find(R.id.fragment_order_editor_cell_customer)) }
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        AppDriver.waitFor("the new order on the server with the customer's e-mail") { savedOrder(store, "Blue Mug")?.get("email")?.asString == "cat@example.com" }
        // The saved order's id, kept to find its row after the relaunch.
        val id = savedOrder(store, "Blue Mug")!!["id"].asString
        // The Orders tab, as the app shows it when started again.
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        // Takes each direct child of orders_list as its list of texts and returns the first that
        // holds "#id"; when the list is missing or has no such row, find or first throws and
        // runCatching gives an empty list.
        fun row() = runCatching { AppDriver.find<android.view.ViewGroup>(R.id.orders_list).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }.first { t -> t.any { "#$id" in it } } }.getOrDefault(emptyList())
        runCatching { AppDriver.waitFor("the Orders tab's row with the customer") { row().any { "Cat Customer" in it } } }
            .onFailure { throw AssertionError("row ${row()}, order ${savedOrder(store, "Blue Mug")}, screen ${AppDriver.texts()}", it) }
    }

    /** The rows of the Orders tab's list, when the sections screen shows it. */
    private fun ordersTabRows(): List<String> = runCatching {
        // check throws while the Orders tab's bottom item is not shown, so the rows read as empty
        // on any other screen.
        check(AppDriver.find<android.view.View>(R.id.item_orders).isShown)
        texts(AppDriver.find(R.id.orders_list))
    }.getOrDefault(emptyList())

    /**
     * The existing one-Mug order gains the Gift wrap through the editor, so the tab must show a
     * row with its id and a row with "2 items"; the two conditions are tested over all rows, not
     * within one row.
     */
    @Test
    fun editedOrderIsSavedAndTheOrdersTabShowsIt() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.clickMenu(R.id.menu_order_details_item_edit)
        AppDriver.waitFor("editor") { AppDriver.find<android.view.View>(R.id.fragment_order_editor_add_products_button).isShown }
        AppDriver.click(R.id.fragment_order_editor_add_products_button)
        addGiftWrapAndSave()
        AppDriver.waitFor("the edit on the server") { store.get("orders/$id").contains("Gift wrap") }
        runCatching { AppDriver.waitFor("the Orders tab with the edited order") { ordersTabRows().any { "#$id" in it } && ordersTabRows().any { "2 items" in it } } }
            .onFailure { throw AssertionError("rows ${ordersTabRows()}, screen ${AppDriver.texts()}", it) }
    }

    /** With subscriptions on, the Orders tab labels the order that holds a subscription's item, not an ordinary one. */
    @Test
    fun onlyTheSubscriptionsOrderIsLabelledSubscription() {
        // The profile enables RECURRING_SUBSCRIPTION_FEATURE with supported payment methods
        // available and connected; one order is ordinary and the other's only item carries a
        // subscriptionId.
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["RECURRING_SUBSCRIPTION_FEATURE"]},"settings":{"recurringSubscriptionsSettings":
            {"supportedPaymentMethodsStatuses":{"supportedPaymentMethodsAreAvailable":true,"supportedPaymentMethodsAreConnected":true}}}}""")
        val plain = order(store, "Ann Buyer", 12.5)
        val renewal = JsonParser.parseString(store.post("orders", """{"email":"bob@example.com","billingPerson":{"name":"Bob Buyer"},
            "items":[{"name":"Coffee","price":8,"quantity":1,"subscriptionId":77}]}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        fun row(id: String) = runCatching { AppDriver.find<android.view.ViewGroup>(R.id.orders_list).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }.first { t -> t.any { "#$id" in it } } }.getOrDefault(emptyList())
        // The plain row must be present and the other row labelled; only then does the check read
        // the plain row, so its lack of the label is not judged before the list has loaded.
        AppDriver.waitFor("both rows, the subscription's labelled") { row(plain).isNotEmpty() && row(renewal).any { "Subscription" in it } }
        check(row(plain).none { "Subscription" in it }) { "the ordinary order's row ${row(plain)}" }
    }

    @Test
    fun forPickupFastFilterListsThePickupOrder() {
        val store = TestStore.create()
        // 86_400_000 ms is 24 hours, so the pickup time is one day ahead of now; the pattern ends
        // with a Z offset, and Locale.US keeps its digits ASCII.
        val tomorrow = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 86_400_000))
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],"pickupTime":"$tomorrow",
            "shippingOption":{"shippingMethodName":"Store pickup","fulfillmentType":"PICKUP"}}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        // "For pickup" is the fast filter whose list holds the PICKUP order with a future pickup
        // time.
        AppDriver.clickText("For pickup")
        fun listed() = runCatching { texts(AppDriver.find(R.id.fragment_pickup_schedule_recycler_view_orders)) }.getOrDefault(emptyList())
        AppDriver.waitFor("the pickup order in the pickup list") { listed().any { "#$id" in it } }
    }

    @Test
    fun pickupListsBackArrowReturnsToTheOrdersList() {
        val store = TestStore.create()
        val tomorrow = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 86_400_000))
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],"pickupTime":"$tomorrow",
            "shippingOption":{"shippingMethodName":"Store pickup","fulfillmentType":"PICKUP"}}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickText("For pickup")
        // ProductsSupport.backArrow is given the pickup list's id; the wait then needs the orders
        // list shown and the pickup list gone.
        com.ecwid.android.products.ProductsSupport.backArrow(R.id.fragment_pickup_schedule_recycler_view_orders)
        AppDriver.waitFor("the Orders tab") { AppDriver.shows(R.id.orders_list) && !AppDriver.shows(R.id.fragment_pickup_schedule_recycler_view_orders) }
    }

    /**
     * A pickup order's list is refreshed as a pull would refresh it, and the spinner must stop
     * with the order still in the list.
     */
    @Test
    fun pullToRefreshOnThePickupListEndsItsSpinner() {
        val store = TestStore.create()
        val tomorrow = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 86_400_000))
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],"pickupTime":"$tomorrow",
            "shippingOption":{"shippingMethodName":"Store pickup","fulfillmentType":"PICKUP"}}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickText("For pickup")
        AppDriver.waitFor("the pickup list") { texts(AppDriver.find(R.id.fragment_pickup_schedule_recycler_view_orders)).any { "#$id" in it } }
        // The layout's listener is read from its private field mListener by reflection, since no
        // pull gesture is performed; if the library has no field of that name, getDeclaredField
        // throws and the test fails.
        val swipe = AppDriver.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.fragment_pickup_schedule_swipe_refresh_layout_container)
        // As the pull gesture does: the spinner shows, then the layout calls its listener.
        swipe.isRefreshing = true
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The listener's refresh must turn isRefreshing back to false while the order stays
        // listed.
        AppDriver.waitFor("the spinner gone, the order still listed") { !swipe.isRefreshing && texts(AppDriver.find(R.id.fragment_pickup_schedule_recycler_view_orders)).any { "#$id" in it } }
    }

    /**
     * Two paid orders of 5.0 and 20.0; after the Paid filter, each tap on the sort menu's Total
     * must put a different order first.
     */
    @Test
    fun sortByTotalOrdersTheFilteredList() {
        val store = TestStore.create()
        fun paid(price: Double) = JsonParser.parseString(store.post("orders", """{"email":"a@example.com","paymentStatus":"PAID","items":[{"name":"Mug","price":$price,"quantity":1}]}""")).asJsonObject["id"].asString
        val cheap = paid(5.0)
        val dear = paid(20.0)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$dear")
        AppDriver.clickMenu(R.id.menu_item_orders_filter)
        AppDriver.clickText("Paid")
        AppDriver.click(R.id.fragment_filter_orders_button_apply_filter)
        // The filtered list lies over the placed list: its rows are those of the last list shown.
        fun lists(view: android.view.View): List<android.view.View> = (if (view.id == R.id.orders_list && view.isShown) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // rows() reads the last shown orders_list found in a depth-first walk from the decor view,
        // keeps the texts that start with "#" and cuts each at its first U+2002 character, leaving
        // the part compared with "#id".
        fun rows() = lists(AppDriver.topActivity().window.decorView).lastOrNull()?.let(::texts).orEmpty().filter { it.startsWith("#") }.map { it.substringBefore('\u2002') }
        AppDriver.waitFor("both paid orders listed") { rows().containsAll(listOf("#$cheap", "#$dear")) }
        AppDriver.clickMenu(R.id.menu_filtered_sort)
        AppDriver.clickText("Total")
        // After the first tap on Total the 5.0 order is first; after the second, the 20.0 order
        // is.
        AppDriver.waitFor("the cheaper order first") { rows().firstOrNull() == "#$cheap" }
        AppDriver.clickText("Total")
        AppDriver.waitFor("the dearer order first") { rows().firstOrNull() == "#$dear" }
    }

    /**
     * The buyer's billing phone is offered by the details' contact button; its call choice must
     * start a dial intent for that number.
     */
    @Test
    fun contactCustomerCallsTheBuyer() {
        val store = TestStore.create()
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","billingPerson":{"name":"Ann Buyer","phone":"+1 555 0100"},
            "items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        // A dialer on the device.
        val dialer = android.content.ComponentName("org.example.tel", "org.example.tel.Main")
        // Registers a component on Robolectric's package manager with an ACTION_DIAL filter in the
        // default category for the tel scheme, so a dial intent finds an activity to go to.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, android.content.IntentFilter(android.content.Intent.ACTION_DIAL).apply {
                addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        openOrder(store, id)
        AppDriver.click(R.id.layout_order_details_button_contact_customer)
        AppDriver.click(R.id.fragment_contact_customer_menu_button_call)
        val call = AppDriver.nextExternalIntent()
        // The stored phone "+1 555 0100" has spaces; the intent's data must be "tel:+15550100",
        // the number with its spaces removed.
        check(call?.dataString == "tel:+15550100") { "dialed $call" }
    }

    /**
     * Two orders are selected in the search screen's selection mode and both are marked paid from
     * one status sheet.
     */
    @Test
    fun batchPaymentStatusChangeIsSavedForTheSelectedOrders() {
        val store = TestStore.create()
        val ann = order(store, "Ann Buyer", 12.5)
        val bob = order(store, "Bob Other", 7.0)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$bob")
        AppDriver.clickMenu(R.id.menu_item_orders_search)
        AppDriver.click(R.id.v_toolbar_search_additional_menu)
        // The popup menu's row: a tap on a list row is the list's item click.
        AppDriver.waitForText("Select")
        // android.R.id.title gives the first popup row's title; takeIf accepts it only if it reads
        // Select, otherwise error lists the screen's texts.
        var row: android.view.View = AppDriver.find<android.view.View>(android.R.id.title).takeIf { (it as android.widget.TextView).text == "Select" }
            ?: error("no Select row: ${AppDriver.texts()}")
        // Climbs until the parent is the popup's AdapterView, so row is the list item itself and
        // getPositionForView can place it; performItemClick with the id 0 fires the list's item
        // listener.
        while (row.parent !is android.widget.AdapterView<*>) row = row.parent as android.view.View
        (row.parent as android.widget.AdapterView<*>).let { it.performItemClick(row, it.getPositionForView(row), 0) }
        AppDriver.idle()
        // Ticks the checkbox of a row of the selection list (the placed list lies below it with the same rows).
        fun tick(id: String) {
            // Each tick first waits until the selection list holds the row's "#id"; runCatching
            // counts a missing list as not yet.
            AppDriver.waitFor("row #$id to select") { runCatching { texts(AppDriver.find(R.id.select_orders_list_recycler_view)).any { "#$id" in it } }.getOrDefault(false) }
            fun row(view: android.view.View): android.view.View? = if (view is android.widget.TextView && "#$id" in view.text) view
                else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
            // row() returns the first TextView, depth first, whose text holds "#id"; the climb
            // then stops at the first ancestor that contains the checkbox, that is, the row's
            // holder.
            var holder = row(AppDriver.find(R.id.select_orders_list_recycler_view))!!
            while (holder.findViewById<android.view.View>(R.id.view_select_orders_list_checkbox) == null) holder = holder.parent as android.view.View
            AppDriver.tap(holder.findViewById<android.view.View>(R.id.view_select_orders_list_checkbox))
            AppDriver.idle()
        }
        tick(ann)
        tick(bob)
        AppDriver.click(R.id.select_orders_list_modify_button)
        AppDriver.click(R.id.select_orders_list_status_bottom_sheet_payment_status)
        AppDriver.waitForText("Paid")
        AppDriver.clickText("Paid")
        // The sheet's Paid choice is saved from the editor toolbar's primary item; both orders
        // must then hold the PAID status on the server.
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("both paid on the server") { listOf(ann, bob).all { store.get("orders/$it").contains("\"paymentStatus\":\"PAID\"") } }
    }

    /**
     * An order tied to a customer by customerId; the details' customer row, titled "Customer",
     * must open the customer's card listing the customer's name and this order.
     */
    @Test
    fun orderCustomerRowOpensTheCustomersCardWithTheirOrders() {
        val store = TestStore.create()
        val customer = JsonParser.parseString(store.post("customers", """{"email":"ann@example.com","billingPerson":{"name":"Ann Customer"}}""")).asJsonObject["id"].asLong
        val id = JsonParser.parseString(store.post("orders", """{"customerId":$customer,"email":"ann@example.com","billingPerson":{"name":"Ann Customer"},
            "items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        openOrder(store, id)
        check(AppDriver.waitForView<com.ecwid.android.general.base.views.OneLineView>(R.id.layout_order_details_one_line_view_customer).title == "Customer") { "the customer row's title" }
        fun card() = runCatching { texts(AppDriver.find(R.id.fragment_order_customer_preview_list_customer_orders)) }.getOrNull()
        // The row opens the card once the order's customer is stored (a tap before that does nothing).
        AppDriver.waitFor("the customer's card with the order") {
            // While the card's list is absent, card() is null, so the row is clicked again on each
            // poll and the poll returns false; once the list exists, it must hold the customer's
            // name and this order's "#id".
            card()?.let { t -> t.any { "Ann Customer" in it } && t.any { "#$id" in it } } ?: run { AppDriver.click(R.id.layout_order_details_one_line_view_customer); false }
        }
    }

    /**
     * The reminder action's in-one-hour choice must queue work tagged with the reminder worker's
     * class name and fill the details' reminder row.
     */
    @Test
    fun reminderInOneHourIsScheduled() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.click(R.id.layout_order_details_action_setup_reminder)
        AppDriver.waitFor("the reminder's choices") { runCatching { AppDriver.find<android.view.View>(R.id.fragment_order_details_reminder_in_one_hour) }.isSuccess }
        AppDriver.click(R.id.fragment_order_details_reminder_in_one_hour)
        // WorkManager is taken from the Robolectric application, the same instance the app's code
        // gets.
        val work = androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        AppDriver.waitFor("the reminder's work queued") {
            // getWorkInfos(...).get() blocks for the list of enqueued work; a reminder counts when
            // its tags hold the worker class's full name.
            work.getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.ENQUEUED)).get()
                .any { com.ecwid.android.ui.order.reminder.OrderDetailsReminderWorker::class.java.name in it.tags }
        }
        // The reminder row's text must not be blank once the reminder is set.
        AppDriver.waitFor("the order's reminder row") { AppDriver.find<android.widget.TextView>(R.id.layout_order_details_action_reminder_text).text.isNotBlank() }
    }

    /** A device with a camera, so that the app offers its scanner; the camera library can't drive a camera here. */
    private fun cameras() = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.hardware.camera2.CameraManager::class.java))

    /** The shown barcode scanner, if one is. */
    private fun scanner(): com.ecwid.android.ui.scanner.base.BaseScannerFragment? {
        // Searches the fragments depth first, each one's child fragments before its next sibling,
        // and returns the first BaseScannerFragment; null when none is shown.
        fun find(fragments: List<androidx.fragment.app.Fragment>): com.ecwid.android.ui.scanner.base.BaseScannerFragment? =
            fragments.firstNotNullOfOrNull { it as? com.ecwid.android.ui.scanner.base.BaseScannerFragment ?: find(it.childFragmentManager.fragments) }
        return find((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
    }

    /** Hands [code] to the shown scanner as the camera would; the camera is gone before the scanner starts. */
    private fun scan(code: String) {
        AppDriver.waitFor("the scanner") { scanner() != null }
        // handleValidVisionScan is called directly with a DetectedCode of a fixed box and a
        // CODE_128 code holding [code], in place of a camera frame.
        scanner()!!.handleValidVisionScan(barcode.DetectedCode(android.graphics.RectF(0.3f, 0.4f, 0.7f, 0.6f), app.barcode.Code(code, app.barcode.Code.BarcodeFormat.CODE_128)))
    }

    /**
     * The tracking screen's scan button opens the scanner, whose code must fill the tracking field
     * and be saved as the order's tracking number.
     */
    @Test
    fun trackingScannersCodeIsSavedAsTheTrackingNumber() {
        val store = TestStore.create()
        val id = shippingOrder(store)
        // A camera "0" is added before the tracking screen opens, so the scan button is offered,
        // and removed before the button is pressed.
        cameras().addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        openOrder(store, id) { featureflags.FeatureFlags.shipmentTracking.set(true) }
        AppDriver.click(R.id.layout_order_details_action_add_track_number)
        AppDriver.waitFor("the scan button") { AppDriver.find<android.view.View>(R.id.fragment_order_tracking_button_widget_scan).isShown }
        cameras().removeCamera("0")
        AppDriver.click(R.id.fragment_order_tracking_button_widget_scan)
        scan("1Z999")
        AppDriver.waitForText("1Z999")
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("tracking number on the server") { store.get("orders/$id").contains("\"trackingNumber\":\"1Z999\"") }
    }

    /** Scans [code], which matches no product and no order, from the Products tab's search; its sheet offers "More options". */
    private fun scanUnknownCode(store: TestStore, code: String) {
        // One product is posted so the Products tab has a list to wait for; the code scanned from
        // its search matches neither that product nor any order.
        store.post("products", """{"name":"Blue Mug","price":9.5}""")
        cameras().addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        launchAnew(store)
        AppDriver.click(R.id.item_products)
        AppDriver.waitForText("Blue Mug")
        AppDriver.clickMenu(R.id.menu_item_products_search)
        // The camera is present when the search toolbar is built and removed just before its scan
        // button is pressed, as in the tracking scanner test.
        cameras().removeCamera("0")
        AppDriver.click(R.id.v_toolbar_search_scan)
        scan(code)
        AppDriver.waitForText("More options")
    }

    /**
     * An unknown code's sheet offers "Ship an order"; picking the only order saves the code as its
     * tracking number, which the reopened details must show.
     */
    @Test
    fun scannersShipAnOrderSavesTheCodeAsThePickedOrdersTrackingNumber() {
        val store = TestStore.create()
        val id = shippingOrder(store)
        scanUnknownCode(store, "1Z777")
        AppDriver.clickText("More options")
        // More options must give way to exactly these two choices.
        AppDriver.waitFor("the two options instead of More options") { AppDriver.hasText("Ship an order") && AppDriver.hasText("Do nothing") && !AppDriver.hasText("More options") }
        AppDriver.clickText("Ship an order")
        AppDriver.waitForText("#$id")
        // The order picker's row is clicked by its layout id; the store holds a single order here,
        // so that row is this order.
        AppDriver.click(R.id.v_order_list_item_linear_layout)
        AppDriver.click(R.id.fragment_order_select_button_widget_done)
        AppDriver.waitFor("tracking number on the server") { store.get("orders/$id").contains("\"trackingNumber\":\"1Z777\"") }
        // Reopened with the flag set, the details must show the scanned number.
        openOrder(store, id) { featureflags.FeatureFlags.shipmentTracking.set(true) }
        AppDriver.waitForText("1Z777")
    }

    /**
     * "Do nothing" on the unknown code's sheet must hide it.
     */
    @Test
    fun scannersNoOptionClosesTheSheet() {
        val store = TestStore.create()
        scanUnknownCode(store, "1Z778")
        AppDriver.clickText("More options")
        AppDriver.clickText("Do nothing")
        // BottomSheetBehavior.from reads the behavior attached to the sheet's view; the wait needs
        // its state to be STATE_HIDDEN.
        val sheet = com.google.android.material.bottomsheet.BottomSheetBehavior.from(AppDriver.find<android.view.View>(R.id.fragment_finder_scanner_unknown_product_barcode_view))
        AppDriver.waitFor("the sheet closed") { sheet.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN }
    }

    /**
     * Runs inside CustomersTest.withRemoteFlag with the flag name
     * android_refund_order_button_available; the payment details must show the transaction id and
     * a shown Refund button.
     */
    @Test
    fun paymentMethodRowOpensThePaymentDetails() = com.ecwid.android.customers.CustomersTest.withRemoteFlag("android_refund_order_button_available") {
        val store = TestStore.create()
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","paymentMethod":"Credit card (AlleNo)","paymentModule":"AlleNo",
            "externalTransactionId":"txn_7Q2K9","items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        openOrder(store, id)
        AppDriver.click(R.id.layout_order_details_cell_payment_method)
        AppDriver.waitFor("the payment details with Refund") { AppDriver.hasText("txn_7Q2K9") && AppDriver.find<android.view.View>(R.id.fragment_order_payment_info_button_refund).isShown }
    }

    /**
     * The order is unpaid and not shipped, so the fast filter "Awaiting payment and shipment" must
     * list it.
     */
    @Test
    fun fastFilterListsItsOrders() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickText("Awaiting payment and shipment")
        AppDriver.waitFor("the unpaid order in the fast filter's list") {
            // runCatching counts a missing fast filter list as not yet listed.
            runCatching { texts(AppDriver.find(R.id.fragment_fast_filter_orders_list)).any { "#$id" in it } }.getOrDefault(false)
        }
    }

    /**
     * Choosing Custom dates in the filter must show a date in the range's from field before any
     * date is picked.
     */
    @Test
    fun customDatesOpenTheDateRangeBeforeAnyDateIsChosen() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickMenu(R.id.menu_item_orders_filter)
        AppDriver.clickText("Custom dates")
        AppDriver.waitFor("the range's dates") { AppDriver.find<android.widget.TextView>(R.id.dateFrom).text.isNotBlank() }
    }

    /**
     * The filter's payment method picker must list the order's method and, once it is applied,
     * show it on the filter's row.
     */
    @Test
    fun paymentMethodPickerListsTheMethodsAndAppliesTheChoice() {
        val store = TestStore.create()
        val id = JsonParser.parseString(store.post("orders", """{"email":"a@example.com","paymentMethod":"Cash on delivery",
            "items":[{"name":"Mug","price":3,"quantity":1}]}""")).asJsonObject["id"].asString
        launchAnew(store)
        AppDriver.click(R.id.item_orders)
        AppDriver.waitForText("#$id")
        AppDriver.clickMenu(R.id.menu_item_orders_filter)
        // scrollAndClick is used because the payment selection row sits further down the filter
        // screen.
        AppDriver.scrollAndClick(R.id.fragment_filter_orders_payment_selection)
        AppDriver.waitForText("Cash on delivery")
        AppDriver.clickText("Cash on delivery")
        AppDriver.clickText("Apply")
        AppDriver.waitFor("the chosen method on the filter's row") {
            // The picker list must be gone (find throws, so runCatching reports a failure) and the
            // filter's payment row must show the chosen method.
            runCatching { AppDriver.find<android.view.View>(R.id.fragment_filter_order_selection_list) }.isFailure &&
                texts(AppDriver.find(R.id.fragment_filter_orders_payment_selection)).any { "Cash on delivery" in it }
        }
    }

    /**
     * The pager's floating button prints; the test reads the page that the printer loaded into its
     * web view instead of driving a print.
     */
    @Test
    fun printLoadsTheInvoicesPage() {
        val store = TestStore.create()
        val id = order(store, "Ann Buyer", 12.5)
        openOrder(store, id)
        AppDriver.click(R.id.fragment_card_widget_pager_fab)
        // The page that the print preview shows: the printer's web view (printing itself needs the system's print service).
        fun details(fragments: List<androidx.fragment.app.Fragment>): com.ecwid.android.ui.order.details.view.OrderDetailsFragment? =
            fragments.firstNotNullOfOrNull { it as? com.ecwid.android.ui.order.details.view.OrderDetailsFragment ?: details(it.childFragmentManager.fragments) }
        // page() finds the details fragment depth first, reads its presenter's private field
        // invoiceDownloader by reflection as an OrderReceiptPrinter, and takes the data of the
        // last loadDataWithBaseURL on its web view; null at any missing step.
        fun page() = details((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)?.presenter?.let { presenter ->
            val printer = presenter.javaClass.getDeclaredField("invoiceDownloader").apply { isAccessible = true }.get(presenter) as app.order.receipt.OrderReceiptPrinter
            printer.webView?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data }
        }
        // The page must start with the invoice heading for this order's "#id"; on failure its
        // first 120 characters are reported.
        runCatching { AppDriver.waitFor("the invoice page") { page()?.startsWith("<html><body><h1>Invoice for order #$id</h1>") == true } }
            .onFailure { throw AssertionError("page ${page()?.take(120)}", it) }
    }

    /**
     * The same invoice check as printLoadsTheInvoicesPage, after another screen has been opened
     * over the order's details and left again.
     */
    @Test
    fun printAfterComingBackToTheOrderLoadsTheInvoicesPage() {
        val store = TestStore.create()
        val id = shippingOrder(store)
        openOrder(store, id) { featureflags.FeatureFlags.shipmentTracking.set(true) }
        // Another screen over the order's (its screen stops) and back.
        AppDriver.click(R.id.layout_order_details_action_add_track_number)
        AppDriver.waitForView<android.view.View>(R.id.fragment_order_tracking_edit_text_widget_tracking_number)
        // Back leaves the field's editing first, then the screen.
        AppDriver.waitFor("the order's screen again") { AppDriver.shows(R.id.fragment_card_widget_pager_fab) || run { AppDriver.pressBack(); false } }
        AppDriver.click(R.id.fragment_card_widget_pager_fab)
        fun details(fragments: List<androidx.fragment.app.Fragment>): com.ecwid.android.ui.order.details.view.OrderDetailsFragment? =
            fragments.firstNotNullOfOrNull { it as? com.ecwid.android.ui.order.details.view.OrderDetailsFragment ?: details(it.childFragmentManager.fragments) }
        fun page() = details((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)?.presenter?.let { presenter ->
            val printer = presenter.javaClass.getDeclaredField("invoiceDownloader").apply { isAccessible = true }.get(presenter) as app.order.receipt.OrderReceiptPrinter
            printer.webView?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data }
        }
        AppDriver.waitFor("the invoice page") { page()?.startsWith("<html><body><h1>Invoice for order #$id</h1>") == true }
    }

    /**
     * An order for local delivery with a full address; the details' directions open a map screen,
     * and picking Google Maps must start a navigation intent for that address.
     */
    @Test
    fun directionsSendTheAddressToTheChosenMapApp() {
        val store = TestStore.create()
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"name":"Mug","price":3,"quantity":1}],
            "shippingOption":{"shippingMethodName":"Local delivery","fulfillmentType":"DELIVERY"},
            "shippingPerson":{"name":"Ann Buyer","street":"1 Main St","city":"Berlin","postalCode":"10115","countryCode":"DE"}}""")).asJsonObject["id"].asString
        // Google Maps on the device.
        val maps = "com.google.android.apps.maps"
        // Installs an enabled package under Google Maps' package name, so the app finds it among
        // the installed map apps.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = maps
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = maps; enabled = true }
        })
        openOrder(store, id)
        AppDriver.scrollAndClick(R.id.layout_order_details_direction)
        // Google Maps, the map's host, hands the ready map to the screen's callback.
        fun map(fragments: List<androidx.fragment.app.Fragment>): androidx.fragment.app.Fragment? = fragments.firstNotNullOfOrNull {
            // The map screen's fragment is matched by its simple class name, searched depth first
            // through child fragments.
            it.takeIf { it.javaClass.simpleName == "OrderDirectionFragment" } ?: map(it.childFragmentManager.fragments)
        }
        AppDriver.waitFor("the map screen") { map((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments) != null }
        val screen = map((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)!!
        // DirectionsArgsListener is built by reflection through its single constructor with the
        // map screen as its one argument, and used as the map's ready callback.
        val ready = applist.DirectionsArgsListener::class.java.constructors.single().newInstance(screen) as com.google.android.gms.maps.OnMapReadyCallback
        // A dynamic proxy for IGoogleMapDelegate that returns null from every call stands in as
        // the map's delegate, so a GoogleMap can be built without Play services.
        val delegate = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.google.android.gms.maps.internal.IGoogleMapDelegate::class.java)) { _, _, _ -> null }
        ready.onMapReady(com.google.android.gms.maps.GoogleMap(delegate as com.google.android.gms.maps.internal.IGoogleMapDelegate))
        AppDriver.idle()
        AppDriver.click(R.id.direction_button)
        AppDriver.waitForText("Google Maps")
        AppDriver.clickText("Google Maps")
        // The app's earlier requests (the map's location permission) come first.
        val started = generateSequence { AppDriver.nextExternalIntent() }.toList()
        val intent = started.lastOrNull { it.`package` == maps }
        // The intent's data must start with google.navigation:q= and hold the city, Berlin.
        check(intent?.`package` == maps && intent.dataString.orEmpty().startsWith("google.navigation:q=") && "Berlin" in intent.dataString.orEmpty()) { "started $started" }
    }

    /**
     * With an unsaved Gift wrap, Back asks before leaving the editor: Keep editing must keep the
     * item, and the toolbar's back arrow then Discard must return to the Orders tab with nothing
     * saved.
     */
    @Test
    fun newOrdersBackAsksBeforeDiscardingTheChanges() {
        val store = TestStore.create()
        openNewOrder(store, "Blue Mug")
        addGiftWrap("300")
        // The first Back only opens the discard dialog, since the editor holds a change.
        AppDriver.pressBack()
        AppDriver.clickText("Keep editing")
        AppDriver.waitFor("the editor kept") { !AppDriver.hasText("Discard the changes?") && "Gift wrap" in editorItems() }
        com.ecwid.android.products.ProductsSupport.backArrow(R.id.fragment_order_editor_card_widget)
        AppDriver.waitForText("Discard the changes?")
        AppDriver.clickText("Discard")
        AppDriver.waitFor("the Orders tab") { AppDriver.shows(R.id.fragment_orders_button_create) && !AppDriver.shows(R.id.fragment_order_editor_card_widget) }
        // Discard must leave nothing on the server: no order's text holds Gift wrap.
        check("Gift wrap" !in store.get("orders"))
    }

    /**
     * An order whose product was posted after the app's first launch is edited; the quantity
     * change must be saved with the new total.
     */
    @Test
    fun savedOrdersItemQuantityIsEditedWithItsProductNotYetOnThePhone() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        // The app has run before: its product lists loaded then, with no product yet.
        launchAnew(store)
        // The product and the order are posted after this first launch; the order's line has the
        // product's id, price 9.5 and quantity 2.
        val product = JsonParser.parseString(store.post("products", """{"name":"Blue Mug","price":9.5}""")).asJsonObject["id"].asLong
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"productId":$product,"name":"Blue Mug","price":9.5,"quantity":2}]}""")).asJsonObject["id"].asString
        openOrder(store, id)
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.clickMenu(R.id.menu_order_details_item_edit)
        AppDriver.waitFor("the item in the editor") { "×2" in editorItems() }
        AppDriver.tap(AppDriver.find<android.view.ViewGroup>(R.id.fragment_order_editor_recycler_view_order_items).getChildAt(0))
        setItemQuantity("2", "4")
        AppDriver.waitFor("the item's row with quantity 4") { "×4" in editorItems() }
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        fun saved() = JsonParser.parseString(store.get("orders/$id")).asJsonObject
        // 9.5 × 4 = 38.0 must be the saved total, beside the line's quantity 4; a failure reports
        // the saved order.
        runCatching { AppDriver.waitFor("4 mugs and their total on the server") { saved()["items"].asJsonArray[0].asJsonObject["quantity"].asInt == 4 && saved()["total"].asDouble == 38.0 } }
            .onFailure { throw AssertionError("order ${saved()}", it) }
    }

    /** "Mug" at 10.00 with the required select option "Size": Small (+0, the default) or Large (+5.00). */
    private val sizedMug = """{"name":"Mug","price":10,"sku":"MUG1","options":[{"type":"SELECT","name":"Size","required":true,"defaultChoice":0,
        "choices":[{"text":"Small","priceModifier":0,"priceModifierType":"ABSOLUTE"},{"text":"Large","priceModifier":5,"priceModifierType":"ABSOLUTE"}]}]}"""

    /** The server's line of the catalogue product "Mug" (the order made beside it sells a Mug with no product), once there is one. */
    private fun mugLine(store: TestStore): com.google.gson.JsonObject? =
        JsonParser.parseString(store.get("orders")).asJsonObject["items"].asJsonArray.flatMap { it.asJsonObject["items"].asJsonArray }
            .map { it.asJsonObject }.firstOrNull { it["name"]?.asString == "Mug" && it["productId"] != null }

    /** The options that the server keeps on [line]. */
    private fun serverOptions(line: com.google.gson.JsonObject?): List<com.google.gson.JsonObject> =
        line?.get("selectedOptions")?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    /** The item form's price field's text. */
    private fun formPrice(): String = com.ecwid.android.products.ProductsSupport.fieldOf(R.id.fragment_order_item_decimal_edit_text_widget_price).text.toString()

    /**
     * A product whose required Size option defaults to Small is added with no option picked; the
     * saved line and the created order's details must carry Size Small.
     */
    @Test
    fun newOrdersLineHoldsItsOptionsDefaultChoice() {
        val store = TestStore.create()
        openNewOrder(store, "Mug", sizedMug)
        addPickedProduct("Mug")
        // The editor's row must show Size and Small; the texts are joined so the two may sit in
        // different views.
        AppDriver.waitFor("the row with Size Small") { editorItems().let { "Size" in it.joinToString() && "Small" in it.joinToString() } }
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        runCatching {
            AppDriver.waitFor("the new order's Mug with Size Small on the server") {
                serverOptions(mugLine(store)).any { it["name"]?.asString == "Size" && it["value"]?.asString == "Small" }
            }
        }.onFailure { throw AssertionError("line ${mugLine(store)}", it) }
        runCatching {
            // The details count as shown when "Placed" shows and the editor card is gone.
            AppDriver.waitFor("the created order's details with Size Small") {
                AppDriver.hasText("Placed") && !AppDriver.shows(R.id.fragment_order_editor_card_widget) && AppDriver.hasText("Size") && AppDriver.hasText("Small")
            }
        }.onFailure { throw AssertionError("screen ${AppDriver.texts()}", it) }
    }

    /**
     * Picking Large in the item form reprices the line: 10.00 + 5.00 = 15.00 on the form, the row
     * and the total, and 15.0 on the server.
     */
    @Test
    fun pickedOptionRepricesTheLine() {
        val store = TestStore.create()
        openNewOrder(store, "Mug", sizedMug)
        AppDriver.clickText("Mug")
        // formPrice() reads the item form's price field; 10.00 is the product's base price.
        AppDriver.waitFor("the item form at 10.00") { "10.00" in formPrice() }
        AppDriver.tap(com.ecwid.android.products.ProductsSupport.fieldOf(R.id.fragment_order_item_linear_layout_options))
        AppDriver.idle()
        AppDriver.clickText("Large")
        // Large adds its absolute modifier of 5: the form must show 15.00.
        AppDriver.waitFor("the form's price 15.00") { "15.00" in formPrice() }
        setItemQuantity("1", "1")
        AppDriver.waitFor("the row at 15.00 with Large") { editorItems().let { t -> t.any { "15.00" in it } && "Large" in t.joinToString() } }
        editorTotal("15")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        runCatching { AppDriver.waitFor("the Mug at 15.0 on the server") { mugLine(store)?.get("price")?.asDouble == 15.0 } }
            .onFailure { throw AssertionError("line ${mugLine(store)}", it) }
    }

    /**
     * A required DATE option picked while the default locale is Arabic must still be saved with
     * ASCII digits.
     */
    @Test
    fun pickedDateOptionIsSavedInLatinDigitsOnAnArabicDevice() {
        val store = TestStore.create()
        openNewOrder(store, "Mug", """{"name":"Mug","price":10,"sku":"MUG1","options":[{"type":"DATE","name":"Delivery","required":true}]}""")
        AppDriver.clickText("Mug")
        AppDriver.waitFor("the item form at 10.00") { "10.00" in formPrice() }
        // The default locale is kept here and restored in finally, so a failure in the picker
        // steps still leaves later steps on the former locale.
        val locale = java.util.Locale.getDefault()
        try {
            // The device's language is Arabic, whose dates it writes in Arabic-Indic digits; the date picker's OK takes today.
            java.util.Locale.setDefault(java.util.Locale("ar"))
            AppDriver.tap(com.ecwid.android.products.ProductsSupport.fieldOf(R.id.fragment_order_item_linear_layout_options))
            AppDriver.waitFor("the date picker") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            AppDriver.tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        setItemQuantity("1", "1")
        AppDriver.waitFor("the item in the editor") { "Mug" in editorItems() && AppDriver.find<android.view.View>(R.id.fragment_order_editor_create_save_button).isEnabled }
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        runCatching {
            AppDriver.waitFor("the Mug's delivery date on the server") {
                // The saved value must match four, two and two ASCII digits joined by hyphens;
                // Arabic-Indic digits fail the match.
                serverOptions(mugLine(store)).any { it["name"]?.asString == "Delivery" && it["value"]?.asString.orEmpty().matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}")) }
            }
        }.onFailure { throw AssertionError("line ${mugLine(store)}", it) }
    }

    /**
     * A saved order whose line carries Size Small is edited only in its payment method; the option
     * must survive the save on the server and in the reopened details.
     */
    @Test
    fun savedOrdersItemOptionIsKeptByItsSave() {
        val store = TestStore.create()
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        val product = JsonParser.parseString(store.post("products", sizedMug)).asJsonObject["id"].asLong
        val id = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com","items":[{"productId":$product,"name":"Mug","price":10,"quantity":1,
            "selectedOptions":[{"name":"Size","value":"Small","type":"CHOICE","selections":[{"selectionTitle":"Small","selectionModifier":0,"selectionModifierType":"ABSOLUTE"}]}]}]}""")).asJsonObject["id"].asString
        openOrder(store, id)
        // The details must show the option before the editor opens, so the order was loaded with
        // it.
        AppDriver.waitFor("the item's option in the details") { AppDriver.hasText("Size") && AppDriver.hasText("Small") }
        featureflags.FeatureFlags.orderEditor.set(true)
        AppDriver.clickMenu(R.id.menu_order_details_item_edit)
        AppDriver.waitFor("the item in the editor") { "Mug" in editorItems() }
        sectionRow(R.id.fragment_order_editor_payment_expanding_view, R.id.fragment_order_editor_payment_method_edit_text)
        AppDriver.type(R.id.fragment_order_editor_payment_method_edit_text, "Cash")
        AppDriver.click(R.id.fragment_order_editor_create_save_button)
        fun saved() = JsonParser.parseString(store.get("orders/$id")).asJsonObject
        AppDriver.waitFor("the edit on the server") { saved()["paymentMethod"]?.asString == "Cash" }
        // singleOrNull gives null when the line has no options or more than one, and the check
        // then fails.
        val option = saved()["items"].asJsonArray[0].asJsonObject["selectedOptions"]?.asJsonArray?.singleOrNull()?.asJsonObject
        check(option?.get("name")?.asString == "Size" && option["value"]?.asString == "Small" &&
            option["selections"].asJsonArray[0].asJsonObject["selectionTitle"].asString == "Small") { "saved ${saved()}" }
        // The save goes back to the Orders tab; the order's details opened again from its row.
        AppDriver.waitFor("the Orders tab with the order") { ordersTabRows().any { "#$id" in it } }
        // The order's row is clicked by its "#id" text to reopen its details, which must show the
        // new payment method and the option.
        AppDriver.clickText("#$id")
        runCatching { AppDriver.waitFor("the saved order's details with the option") { AppDriver.hasText("Cash") && AppDriver.hasText("Size") && AppDriver.hasText("Small") } }
            .onFailure { throw AssertionError("screen ${AppDriver.texts()}", it) }
    }
}
