package com.ecwid.android.products

import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ionos.ecommerce.R

/** The products tests' steps: products put on the store server, and the products tab and a product reached by taps. */
internal object ProductsSupport {

    /** A new store whose profile enables two languages (English first, French) and has its sales channel active. */
    fun multilingualStore(): TestStore = TestStore.create().also {
        it.put("profile", """{"languages":{"enabledLanguages":["en","fr"],"defaultLanguage":"en"},
            "featureToggles":[{"name":"SALES_CHANNEL_ACTIVE","enabled":true}]}""")
    }

    /** Puts the product [json] on [store]; its id. */
    fun addProduct(store: TestStore, json: String): Long =
        JsonParser.parseString(store.post("products", json)).asJsonObject["id"].asLong

    /** The product [id] as the server holds it. */
    fun product(store: TestStore, id: Long): JsonObject = JsonParser.parseString(store.get("products/$id")).asJsonObject

    /** Launches the app with [store] signed in and taps the Products tab; waits for the row [name]. */
    fun openList(store: TestStore, name: String) {
        freshStart()
        AppDriver.launch(store)
        AppDriver.click(R.id.item_products)
        AppDriver.waitForText(name)
    }

    /** Opens the details of the product [name] from the products tab. */
    fun openDetails(store: TestStore, name: String) {
        openList(store, name)
        AppDriver.clickText(name)
        AppDriver.waitFor("product details") { AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).isShown }
    }

    /** Puts the product [json] on a new store and opens its details; the store and the product's id. */
    fun openNewProduct(json: String): Pair<TestStore, Long> {
        val store = TestStore.create()
        val id = addProduct(store, json)
        openDetails(store, JsonParser.parseString(json).asJsonObject["name"].asString)
        return store to id
    }

    /** The text field that the shown view [id] holds (or is). */
    fun fieldOf(id: Int): android.widget.EditText {
        fun field(view: View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        return field(AppDriver.waitForView(id)) ?: throw AssertionError("No field in $id")
    }

    /** Types [text] into the field that the shown view [id] holds (or is). */
    fun typeInto(id: Int, text: String) {
        val edit = fieldOf(id)
        edit.requestFocus()
        edit.setText(text)
        AppDriver.idle()
    }

    /** Taps the Save of the editor on top (the last shown card editor toolbar's button). */
    fun save() {
        val root = AppDriver.topActivity().window.decorView
        fun buttons(view: View): List<View> = if (!view.isShown) emptyList() else
            listOfNotNull(view.takeIf { it.id == R.id.editor_toolbar_menu_item_primary_button }) +
                ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())
        val button = buttons(root).lastOrNull() ?: throw AssertionError("No Save shown; the screen shows: ${AppDriver.texts()}")
        AppDriver.tap(button)
    }

    /** Taps the button [id] that the row of product [name] reveals when swiped. */
    fun tapInRow(name: String, id: Int) {
        val list = AppDriver.find<androidx.recyclerview.widget.RecyclerView>(R.id.products_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in AppDriverTexts.of(it) }
        row.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /**
     * Drops the product lists, sync state and stored data that an earlier test's store left in the app, as its log-out
     * does (the cache invalidated, the user realm's data deleted), until the test runner does so after each test.
     */
    fun freshStart() {
        app.product.sync.ProductsModel.onCacheInvalidated()
        app.product.sync.ProductsModel.resetSync()
        runCatching { app.realm2.LegacyRealm.writeUserRealm(app.realm2.DeleteAllTypesAction) }
    }

    /** Waits until the server's copy of product [id] meets [check]. */
    fun waitForServer(store: TestStore, id: Long, check: (JsonObject) -> Boolean) =
        AppDriver.waitFor("the product on the server") { check(product(store, id)) }

    /** Taps the back arrow of the card that holds the shown view [id], once no editor's bar (a save going on) covers it. */
    fun backArrow(id: Int) {
        val card = cardOf(id)
        AppDriver.waitFor("the back arrow") { !card.isEditorVisible }
        tapNavigation(card.navigationToolbar)
    }

    /** Taps the close (Cancel) of the editor's bar of the card that holds the shown view [id]. */
    fun cancel(id: Int) = tapNavigation(cardOf(id).editorToolbar)

    private fun cardOf(id: Int) = generateSequence(AppDriver.waitForView<View>(id)) { it.parent as? View }
        .first { it is com.ecwid.android.general.base.BaseCardWidget } as com.ecwid.android.general.base.BaseCardWidget

    private fun tapNavigation(bar: android.view.ViewGroup) =
        AppDriver.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton })

    /** The first row of the shown list [listId] that shows [text], once one does. */
    fun rowOf(listId: Int, text: String): View {
        var row: View? = null
        AppDriver.waitFor("\"$text\" in the list") {
            val list = AppDriver.find<androidx.recyclerview.widget.RecyclerView>(listId)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppDriverTexts.of(it) }
            row != null
        }
        return row!!
    }

    /** From the product's details: opens the edit menu and taps its row [rowId]. */
    fun editMenu(rowId: Int) {
        AppDriver.clickMenu(R.id.menu_product_details_item_edit)
        AppDriver.waitFor("edit menu") { AppDriver.find<android.view.View>(rowId).isShown }
        AppDriver.click(rowId)
    }
}

/** The texts that a view and its children show. */
internal object AppDriverTexts {
    fun of(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        else -> emptyList()
    }
}
