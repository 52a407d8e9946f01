/*
 * Drives the products tab against a new TestStore in each test. Each test puts products on the
 * store server with addProduct, then openList launches the app on the Products tab and waits for a
 * named row. The test then works the tab by taps: stock tabs, search, filter, row buttons, sample
 * deletion, sharing or scanning. Results are checked in one of two ways: the texts of a tagged
 * list's rows are polled through listNames, or the server's copy of a product is polled with
 * waitForServer until the app's change has arrived. Products are always added before openList,
 * since openList waits for a row that must already exist on the server.
 */
package com.ecwid.android.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport.addProduct
import com.ecwid.android.products.ProductsSupport.openList
import com.ecwid.android.products.ProductsSupport.waitForServer
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ionos.ecommerce.R
import org.junit.Test
import org.junit.runner.RunWith

/** The products tab: stock tabs, search, filter, row actions, stock buttons and sample products. */
@RunWith(AppTestRunner::class)
class ProductListTest {

    /** The texts of the rows of the product list with tag [tag] (its list type's name). */
    private fun listNames(tag: String): List<String> {
        // The search for [tag] starts from the window's root rather than inside products_list, so
        // the tagged list is found wherever it sits; products_list only leads to that root.
        val list = AppDriver.find<View>(R.id.products_list).rootView.findViewWithTag<RecyclerView>(tag)
        // Only the rows the RecyclerView has laid out as children are read, not its whole adapter,
        // and each row may give several strings, because every non-blank TextView in it counts.
        return (0 until list.childCount).flatMap { AppDriverTexts.of(list.getChildAt(it)) }
    }

    @Test
    fun stockTabsShowTheirProducts() {
        val store = TestStore.create()
        addProduct(store, """{"name":"Full jar","quantity":20}""")
        addProduct(store, """{"name":"Empty jar","quantity":0}""")
        // Quantity 1 is below this product's warningLimit of 2, which is why Last jar is the row
        // expected under low stock, while Full jar, at 20, must not be.
        addProduct(store, """{"name":"Last jar","quantity":1,"warningLimit":2}""")
        openList(store, "Full jar")
        // containsAll ignores extra rows such as Last jar; it only needs both the stocked and the
        // out-of-stock product in the ALL list.
        AppDriver.waitFor("all products") { listNames("ALL").containsAll(listOf("Empty jar", "Full jar")) }
        AppDriver.clickText("Products in stock")
        // Empty jar, at quantity 0, is the row that must be missing from IN_STOCK.
        AppDriver.waitFor("in stock") { listNames("IN_STOCK").let { "Full jar" in it && "Empty jar" !in it } }
        AppDriver.clickText("Products low stock")
        AppDriver.waitFor("low stock") { listNames("LOW_STOCK").let { "Last jar" in it && "Full jar" !in it } }
    }

    @Test
    fun searchShowsTheMatchingProducts() {
        val store = TestStore.create()
        addProduct(store, """{"name":"Green teapot"}""")
        addProduct(store, """{"name":"Red kettle"}""")
        openList(store, "Green teapot")
        AppDriver.clickMenu(R.id.menu_item_products_search)
        AppDriver.type(R.id.edit, "kettle")
        // Only "Red kettle" contains the typed "kettle", so the SEARCH list must hold it and not
        // the teapot.
        AppDriver.waitFor("search results") { listNames("SEARCH").let { "Red kettle" in it && "Green teapot" !in it } }
    }

    @Test
    fun filterShowsTheDisabledProducts() {
        val store = TestStore.create()
        addProduct(store, """{"name":"Shown lamp","enabled":true}""")
        addProduct(store, """{"name":"Hidden lamp","enabled":false}""")
        // openList waits for "Hidden lamp", so a disabled product must already appear in the
        // unfiltered list.
        openList(store, "Hidden lamp")
        AppDriver.clickMenu(R.id.menu_item_products_filter)
        // The filter screen opens after the menu tap, so the test waits for the availability
        // dropdown before tapping its text field to open the choices.
        AppDriver.waitFor("filter") { AppDriver.find<DropdownWidget>(R.id.fragment_products_filter_dropdown_widget_availability).isShown }
        AppDriver.tap(ProductsSupport.fieldOf(R.id.fragment_products_filter_dropdown_widget_availability))
        AppDriver.clickText("Disabled")
        AppDriver.click(R.id.fragment_products_filter_button_apply_filter)
        // The "Products filtered" text confirms the filter was applied before the FILTER list is
        // read.
        AppDriver.waitForText("Products filtered")
        AppDriver.waitFor("filtered list") { listNames("FILTER").let { "Hidden lamp" in it && "Shown lamp" !in it } }
    }

    /** The filter for disabled products in stock shows the disabled products that are in stock. */
    @Test
    fun filterShowsTheDisabledProductsInStock() {
        val store = TestStore.create()
        addProduct(store, """{"name":"Stocked lamp","enabled":false,"quantity":3}""")
        // This lamp is disabled too, so only the stock status can keep it out of the result.
        addProduct(store, """{"name":"Sold lamp","enabled":false,"quantity":0}""")
        openList(store, "Stocked lamp")
        AppDriver.clickMenu(R.id.menu_item_products_filter)
        AppDriver.waitFor("filter") { AppDriver.find<DropdownWidget>(R.id.fragment_products_filter_dropdown_widget_availability).isShown }
        AppDriver.tap(ProductsSupport.fieldOf(R.id.fragment_products_filter_dropdown_widget_availability))
        AppDriver.clickText("Disabled")
        // Stock status is set on top of availability, so both conditions narrow the list together.
        AppDriver.tap(ProductsSupport.fieldOf(R.id.fragment_products_filter_dropdown_widget_stock_status))
        AppDriver.clickText("In stock")
        AppDriver.click(R.id.fragment_products_filter_button_apply_filter)
        AppDriver.waitForText("Products filtered")
        AppDriver.waitFor("filtered list") { listNames("FILTER").let { "Stocked lamp" in it && "Sold lamp" !in it } }
    }

    @Test
    fun rowDisableIsSent() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Desk lamp","enabled":true}""")
        openList(store, "Desk lamp")
        // tapInRow calls performClick on the row's button directly, so no swipe is needed first.
        ProductsSupport.tapInRow("Desk lamp", R.id.product_disable)
        // The change reaches the server asynchronously, so the test polls until the server's copy
        // has enabled set to false.
        waitForServer(store, id) { !it["enabled"].asBoolean }
    }

    @Test
    fun stockButtonsChangeTheStock() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Candle","quantity":5}""")
        openList(store, "Candle")
        ProductsSupport.tapInRow("Candle", R.id.product_increase)
        // 5 plus one tap gives 6.
        waitForServer(store, id) { it["quantity"].asLong == 6L }
        ProductsSupport.tapInRow("Candle", R.id.product_decrease)
        ProductsSupport.tapInRow("Candle", R.id.product_decrease)
        // 6 minus two taps gives 4; only the final value is awaited, so the 5 in between is never
        // checked.
        waitForServer(store, id) { it["quantity"].asLong == 4L }
    }

    @Test
    fun sampleProductsAreDeleted() {
        val store = TestStore.create()
        addProduct(store, """{"name":"Real vase"}""")
        addProduct(store, """{"name":"Sample vase","isSampleProduct":true}""")
        openList(store, "Sample vase")
        AppDriver.click(R.id.delete_button)
        AppDriver.waitForText("Delete all sample products?")
        AppDriver.clickText("Delete")
        // The test reads the server's product list directly: Real vase must remain, so the delete
        // removes only products marked isSampleProduct.
        AppDriver.waitFor("samples gone from the server") { store.get("products").let { "Real vase" in it && "Sample vase" !in it } }
    }

    @Test
    fun rowShareOpensTheSharingSheet() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Gift box","enabled":true}""")
        openList(store, "Gift box")
        ProductsSupport.tapInRow("Gift box", R.id.product_share)
        AppDriver.waitFor("sharing sheet") { AppDriver.find<View>(R.id.sharing_more).isShown }
        AppDriver.click(R.id.sharing_more)
        var chooser: android.content.Intent? = null
        // Any external intent other than a chooser is taken from the queue and skipped; the first
        // chooser is kept in chooser.
        AppDriver.waitFor("share intent") { AppDriver.nextExternalIntent()?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The chooser's text is the product's link.
        val text = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)
        // The wrapped intent's EXTRA_TEXT must end with the product's path, e.g. id 42 gives a
        // text ending in "/p/42".
        org.junit.Assert.assertTrue("Shared text: $text", text?.endsWith("/p/$id") == true)
    }
    @Test
    fun scannedUnknownCodeIsLinkedToThePickedProduct() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Plain cup","price":4}""")
        scan(store, "Plain cup", "4006381333931")
        AppDriver.waitForText("4006381333931")
        AppDriver.clickText("Link to an existing product")
        AppDriver.tap(ProductsSupport.rowOf(R.id.fragment_selectable_list_recycler_view_list, "Plain cup"))
        AppDriver.click(R.id.fragment_selectable_list_buttonwidget_done)
        // Passes once any entry in the product's attributes array has the scanned code as its
        // value.
        waitForServer(store, id) { p -> p["attributes"]?.asJsonArray?.any { it.asJsonObject["value"]?.asString == "4006381333931" } == true }
        AppDriver.waitFor("product details") { AppDriver.find<View>(R.id.fragment_product_details_switch_availability).isShown }
        // Scanned again after a new start, the code opens its product.
        scan(store, "Plain cup", "4006381333931")
        // This time the app must reach product details directly, without the prompt to link the
        // code.
        AppDriver.waitFor("product details") { AppDriver.find<View>(R.id.fragment_product_details_switch_availability).isShown }
    }

    /** Opens the products tab of [store] (its row [name] shown) and scans [code] from the search's scanner. */
    private fun scan(store: TestStore, name: String, code: String) {
        // A device with a camera, so that the search offers the scanner; the camera library can't drive a camera here, so
        // the camera is gone again before the scanner starts, and the scan below is what the scanner would hand on.
        val cameras = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(android.hardware.camera2.CameraManager::class.java))
        cameras.addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        openList(store, name)
        AppDriver.clickMenu(R.id.menu_item_products_search)
        cameras.removeCamera("0")
        AppDriver.click(R.id.v_toolbar_search_scan)
        fun finder(fragments: List<androidx.fragment.app.Fragment>): com.ecwid.android.ui.scanner.finder.FinderScannerFragment? =
            fragments.firstNotNullOfOrNull { it as? com.ecwid.android.ui.scanner.finder.FinderScannerFragment ?: finder(it.childFragmentManager.fragments) }
        fun finder() = finder((AppDriver.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
        AppDriver.waitFor("the scanner") { finder() != null }
        // The test hands a detection to the scanner itself: a box at 0.3–0.7 across and 0.4–0.6
        // down, carrying [code] as a CODE_128 barcode.
        finder()!!.handleValidVisionScan(barcode.DetectedCode(android.graphics.RectF(0.3f, 0.4f, 0.7f, 0.6f), app.barcode.Code(code, app.barcode.Code.BarcodeFormat.CODE_128)))
    }
}
