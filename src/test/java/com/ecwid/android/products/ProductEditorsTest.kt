/*
 * Exercises the product editors reached from a product's details against a TestStore. A test seeds
 * products, and sometimes a store profile, categories, files or combinations, then opens an editor
 * through the edit menu, the more-features menu or a details row. It types with typeInto, confirms
 * with save or a back arrow, and asserts on the store's JSON through waitForServer or
 * ProductsSupport.product. Several tests wait for the editor's own copy of the product to appear
 * before typing. The description editor's page is played through Robolectric's WebView shadow, and
 * option-value tests share defaultValues, which reads the "Default" labels from the visible value
 * rows.
 */
package com.ecwid.android.products

import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport.addProduct
import com.ecwid.android.products.ProductsSupport.backArrow
import com.ecwid.android.products.ProductsSupport.editMenu
import com.ecwid.android.products.ProductsSupport.openDetails
import com.ecwid.android.products.ProductsSupport.openNewProduct
import com.ecwid.android.products.ProductsSupport.rowOf
import com.ecwid.android.products.ProductsSupport.save
import com.ecwid.android.products.ProductsSupport.typeInto
import com.ecwid.android.products.ProductsSupport.waitForServer
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The product editors reached from the details' edit menu: each saves its fields to the server. */
@RunWith(AppTestRunner::class)
class ProductEditorsTest {

    @Test
    fun descriptionIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Plain jug","price":5}""")
        // The description button is reached by scrolling before the click.
        AppDriver.scrollAndClick(R.id.fragment_product_details_button_widget_specify_description)
        AppDriver.waitFor("the editor's page") { AppDriver.find<android.view.View>(R.id.description_editor_web_view).isShown }
        val page = AppDriver.find<android.webkit.WebView>(R.id.description_editor_web_view)
        // The host (the WebView) finishes loading the editor's page; the product's description is pasted into it.
        org.robolectric.Shadows.shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        // Lets the work queued by the progress callback run before Save is pressed.
        AppDriver.idle()
        // Save asks the page for its HTML, which the test then answers through the bridge.
        save()
        // Save asks the page for its HTML; the page's script answers through the app's bridge.
        (org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("MRichEditor") as app.description.editor.DescriptionEditorBridge)
            .returnHtml("<div>Hand made jug</div>")
        // The bridge is handed a div, and the test expects the server to hold the same text as a
        // paragraph.
        waitForServer(store, id) { it["description"]?.asString == "<p>Hand made jug</p>" }
        // Leaving through the editor's back arrow, the details must then show the saved text.
        backArrow(R.id.description_editor_web_view)
        AppDriver.waitForText("Hand made jug")
    }

    /** In the light theme the description editor loads its light page, not the dark one. */
    @Test
    fun descriptionEditorLoadsTheLightPageInTheLightTheme() {
        openNewProduct("""{"name":"Plain jug","price":5}""")
        AppDriver.scrollAndClick(R.id.fragment_product_details_button_widget_specify_description)
        AppDriver.waitFor("the editor's page") { AppDriver.find<android.view.View>(R.id.description_editor_web_view).isShown }
        val page = AppDriver.find<android.webkit.WebView>(R.id.description_editor_web_view)
        // The loaded URL is compared in full, so the page at any other asset path, the dark one
        // included, fails.
        assertEquals("file:///android_asset/htmlEditor/light/richEditor.html", org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
    }

    /** Insert link: the page gets the typed URL as the link's address and the selected text as its text. */
    @Test
    fun insertedLinkTakesTheTypedUrlAndTheSelectedText() {
        openNewProduct("""{"name":"Plain jug","price":5}""")
        AppDriver.scrollAndClick(R.id.fragment_product_details_button_widget_specify_description)
        AppDriver.waitFor("the editor's page") { AppDriver.find<android.view.View>(R.id.description_editor_web_view).isShown }
        val page = org.robolectric.Shadows.shadowOf(AppDriver.find<android.webkit.WebView>(R.id.description_editor_web_view))
        AppDriver.click(R.id.description_editor_insert_link)
        // The page answers the selection's question with the selected text.
        page.lastEvaluatedJavascriptCallback.onReceiveValue("\"Hand made\"")
        typeInto(R.id.fragment_dialog_link_edit_text_widget_url, "https://jugs.example")
        AppDriver.clickText("OK")
        // The expected call passes the typed URL first and the selected text second, each
        // single-quoted, with the quotes of the JSON answer removed.
        AppDriver.waitFor("the link sent to the page") { page.lastEvaluatedJavascript == "javascript:createLink('https://jugs.example','Hand made')" }
    }

    /** A store with two languages: the description's list shows the product's description in each language (not its SKU). */
    @Test
    fun multilingualDescriptionListShowsEachLanguagesDescription() {
        val store = ProductsSupport.multilingualStore()
        // The product has a French description only, given through descriptionTranslated.
        addProduct(store, """{"name":"Plain jug","descriptionTranslated":{"fr":"<p>Fait main</p>"}}""")
        openDetails(store, "Plain jug")
        AppDriver.click(R.id.fragment_product_details_button_widget_specify_description)
        // The French text is looked for inside the multilingual description list only.
        AppDriver.waitFor("the French description") { "Fait main" in AppDriverTexts.of(AppDriver.find(R.id.fragment_multilingual_description_editor_recycler_view_list)) }
        assertFalse("00001" in AppDriverTexts.of(AppDriver.find(R.id.fragment_multilingual_description_editor_recycler_view_list)))
    }

    /** A store with two languages: the name and SKU screen's name row opens the name's editor in each language; once it closes, the screen shows the new name. */
    @Test
    fun multilingualNameIsSavedAndShown() {
        val store = ProductsSupport.multilingualStore()
        val id = addProduct(store, """{"name":"Plain mug","price":5}""")
        openDetails(store, "Plain mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        // Tapping the name row opens the per-language editor, whose "French" label is waited for
        // next.
        AppDriver.click(R.id.fragment_product_display_view_text_product_name)
        AppDriver.waitForText("French")
        typeInto(R.id.fragment_multilingual_text_editor_edit_primary_language, "Fancy mug")
        save()
        // The text typed into the primary language's field is saved as the product's name.
        waitForServer(store, id) { it["name"].asString == "Fancy mug" }
        backArrow(R.id.fragment_multilingual_text_editor_edit_primary_language)
        // The name row must show the new name once the editor is left through its back arrow.
        AppDriver.waitFor("the new name") { "Fancy mug" in AppDriverTexts.of(AppDriver.find(R.id.fragment_product_display_view_text_product_name)) }
    }

    /** Back on a typed name asks first: Keep editing leaves the editor open; Discard closes it unsaved, the server keeping the name. */
    @Test
    fun multilingualNameEditIsKeptThenDiscarded() {
        val store = ProductsSupport.multilingualStore()
        val id = addProduct(store, """{"name":"Plain cup","price":5}""")
        openDetails(store, "Plain cup")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        AppDriver.click(R.id.fragment_product_display_view_text_product_name)
        typeInto(R.id.fragment_multilingual_text_editor_edit_primary_language, "Fancy cup")
        // Back on a typed name raises the discard dialog, whose Keep editing is chosen first.
        AppDriver.pressBack()
        AppDriver.clickText("Keep editing")
        // A fixed wait lets an editor that closes late do so before the assertion, so a late close
        // still fails the test.
        AppDriver.idle(1000)
        assertTrue("The editor stays open", AppDriver.shows(R.id.editor_toolbar_menu_item_primary_button))
        AppDriver.pressBack()
        // The second Back raises the dialog again; Discard closes the editor without saving.
        AppDriver.clickText("Discard")
        backArrow(R.id.fragment_multilingual_text_editor_edit_primary_language)
        AppDriver.waitFor("the name row") { "Plain cup" in AppDriverTexts.of(AppDriver.find(R.id.fragment_product_display_view_text_product_name)) }
        // The fixed wait gives any stray save time to reach the server before the name is read
        // once from it.
        AppDriver.idle(1000)
        assertEquals("Plain cup", ProductsSupport.product(store, id)["name"].asString)
    }

    @Test
    fun stockIsSaved() {
        // The product starts with quantity 3, the value waited for in the stock field before
        // typing.
        val (store, id) = openNewProduct("""{"name":"Stock mug","price":5,"quantity":3}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_stock_control)
        // The field is filled once the screen's copy of the product loads (a load landing later would overwrite the typing).
        AppDriver.waitFor("the product's stock") { "3" in AppDriverTexts.of(AppDriver.find(R.id.fragment_product_stock_edit_text_quantity)) }
        typeInto(R.id.fragment_product_stock_edit_text_quantity, "12")
        // Save sends the typed quantity; the server must then hold 12.
        save()
        waitForServer(store, id) { it["quantity"].asLong == 12L }
    }

    @Test
    fun shippingWeightIsSavedAndThePriceKept() {
        val (store, id) = openNewProduct("""{"name":"Heavy mug","price":25,"isShippingRequired":true}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_shipping)
        // The screen's copy of the product loads after it opens (its bind sets every field): its switch then shows that shipping is required.
        AppDriver.waitFor("the product's shipping") { AppDriver.find<android.widget.CompoundButton>(R.id.fragment_product_shipping_switch_shipping_required).isChecked }
        // The weight is typed only after the switch shows the loaded product.
        typeInto(R.id.fragment_product_shipping_decimaledittextwidget_weight, "2.00")
        save()
        // Two separate waits: the weight must become 2.0 and the price must still be 25.0, so
        // saving the shipping screen must not change the price.
        waitForServer(store, id) { it["weight"]?.asDouble == 2.0 }
        waitForServer(store, id) { it["price"].asDouble == 25.0 }
    }

    @Test
    fun bulkPriceIsAdded() {
        val (store, id) = openNewProduct("""{"name":"Bulk mug","price":4}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        // The bulk price editor opens from the more-features add menu.
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_wholesaleprice)
        typeInto(R.id.fragment_wholesale_price_details_edit_text_quantity, "10")
        typeInto(R.id.fragment_wholesale_price_details_edit_text_price, "3.00")
        save()
        // Any wholesale price with quantity 10 passes; the price typed is not checked.
        waitForServer(store, id) { it["wholesalePrices"]?.asJsonArray?.any { w -> w.asJsonObject["quantity"].asInt == 10 } == true }
    }

    /** A bulk price's delete tapped offline says so; tapped again once online, it deletes the price. */
    @Test
    fun bulkPriceDeleteTappedOfflineWorksOnceOnline() {
        val (store, id) = openNewProduct("""{"name":"Tier jug","price":4,"wholesalePrices":[{"quantity":10,"price":3}]}""")
        // The product's bulk price, quantity 10, is listed as "From 10" and opened by that text.
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_wholesale_prices)
        AppDriver.clickText("From 10")
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val connectivity = org.robolectric.Shadows.shadowOf(manager)
        // The current network info is kept so it can be restored after the offline tap.
        val network = manager.activeNetworkInfo
        // A null active network makes the device look offline to the app.
        connectivity.setActiveNetworkInfo(null)
        AppDriver.click(R.id.fragment_wholesale_price_details_button_delete)
        // The toast is read right after the click, so the offline message must be shown
        // synchronously.
        assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The saved network info is restored, and the same delete button is tapped again.
        connectivity.setActiveNetworkInfo(network)
        AppDriver.click(R.id.fragment_wholesale_price_details_button_delete)
        // An empty wholesale prices array or a missing key both count as deleted.
        waitForServer(store, id) { it["wholesalePrices"]?.asJsonArray?.isEmpty ?: true }
    }

    @Test
    fun variationsAreListed() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Size mug","price":4,"options":[{"type":"SIZE","name":"Size","choices":[{"text":"Large"},{"text":"Small"}]}]}""")
        // One combination, for the option value Large, is posted before the details open.
        store.post("products/$id/combinations", """{"options":[{"name":"Size","value":"Large"}],"sku":"SM-L","price":6}""")
        openDetails(store, "Size mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_variations)
        AppDriver.waitFor("variations list") { AppDriver.find<android.view.View>(R.id.fragment_product_variations_recyclerview_list).isShown }
        // The variations list must show the combination's option value.
        AppDriver.waitForText("Large")
    }

    @Test
    fun nameIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Plain mug","price":5}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        // The name is typed into the name and SKU screen's field directly, with no per-language
        // editor in this store.
        typeInto(R.id.fragment_product_display_edit_text_product_name, "Fancy mug")
        save()
        waitForServer(store, id) { it["name"].asString == "Fancy mug" }
    }

    /** A ribbon colour picked on its own counts as an edit: Back asks first, and Save saves it. */
    @Test
    fun ribbonColourIsSaved() {
        // The profile lists PRODUCT_RIBBONS_FEATURE among the account's available features.
        val store = TestStore.create().also { it.put("profile", """{"account":{"availableFeatures":["PRODUCT_RIBBONS_FEATURE"]}}""") }
        val id = addProduct(store, """{"name":"Ribbon mug","price":5}""")
        openDetails(store, "Ribbon mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        AppDriver.click(R.id.fragment_product_display_button_add_ribbon)
        // The ribbon color picker opened by the add button is left through its back arrow without
        // a choice.
        backArrow(R.id.fragment_ribbon_color_picker_colors_list)
        // The second ribbon colour is then picked on the name screen itself, the only change made.
        AppDriver.click(R.id.fragment_product_display_ribbon_color_two)
        AppDriver.pressBack()
        // Back on that colour alone must raise the discard dialog.
        AppDriver.waitForText("Discard the changes?")
        AppDriver.clickText("Keep editing")
        // Keep editing leaves the screen open; the ribbon name field is tapped before Save.
        AppDriver.tap(ProductsSupport.fieldOf(R.id.fragment_product_display_edit_text_ribbon_name))
        save()
        // Only the presence of a ribbon object on the server is checked, not its colour or name.
        waitForServer(store, id) { it["ribbon"]?.isJsonObject == true }
    }

    @Test
    fun priceIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Cheap mug","price":5}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_price)
        // The price is typed as "30.00" and must reach the server as 30.0.
        typeInto(R.id.fragment_product_pricing_edit_cell_price, "30.00")
        save()
        waitForServer(store, id) { it["price"].asDouble == 30.0 }
    }

    /** The pricing screen's "Set bulk prices" opens the bulk price editor. */
    @Test
    fun pricingSetBulkPricesOpensTheEditor() {
        openNewProduct("""{"name":"Tier mug","price":4}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_price)
        // The pricing screen's "Set bulk prices" text opens the bulk price editor, recognised by
        // its quantity field.
        AppDriver.clickText("Set bulk prices")
        AppDriver.waitFor("the bulk price editor") { AppDriver.find<android.view.View>(R.id.fragment_wholesale_price_details_edit_text_quantity).isShown }
    }

    /** The name and SKU screen's "learn more" row about SKUs opens its article. */
    @Test
    fun nameAndSkuLearnMoreOpensTheArticle() {
        openNewProduct("""{"name":"Help mug","price":4}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        AppDriver.clickText("How to use SKUs")
        // The article is detected by an external intent whose data string ends with
        // "/products/sku"; the safe call keeps the condition false while no intent has been
        // recorded.
        AppDriver.waitFor("the SKU article") { AppDriver.nextExternalIntent()?.dataString?.endsWith("/products/sku") == true }
    }

    @Test
    fun seoTitleIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Seo mug","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        // The SEO editor opens from the more-features add menu, as in the details tests.
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_seo)
        typeInto(R.id.fragment_product_seo_edit_title, "Best mug")
        save()
        waitForServer(store, id) { it["seoTitle"]?.asString == "Best mug" }
    }

    @Test
    fun relatedProductIsSaved() {
        val store = TestStore.create()
        // Side mug is created first so its id is known for the check below.
        val side = addProduct(store, """{"name":"Side mug","price":3}""")
        val id = addProduct(store, """{"name":"Main mug","price":5}""")
        openDetails(store, "Main mug")
        AppDriver.click(R.id.fragment_product_details_button_widget_assign_products)
        // The related product is picked by tapping its row in the selectable list.
        AppDriver.tap(rowOf(R.id.fragment_selectable_list_recycler_view_list, "Side mug"))
        // The picker's own back arrow hands the selection on.
        backArrow(R.id.fragment_selectable_list_recycler_view_list)
        // Side mug's id must appear among Main mug's related product ids.
        waitForServer(store, id) { it["relatedProducts"]?.asJsonObject?.get("productIds")?.asJsonArray?.any { p -> p.asLong == side } == true }
    }

    @Test
    fun relatedCategoryIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Random mug","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        // The add menu is waited for before its related-category entry is clicked.
        AppDriver.waitFor("the add menu") { AppDriver.find<android.view.View>(R.id.fragment_product_details_add_menu_textwidget_add_related_category).isShown }
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_related_category)
        AppDriver.waitFor("related category screen") { AppDriver.find<android.view.View>(R.id.fragment_related_category_switch_category_settings).isShown }
        // A single tap on the switch must set the related category's enabled flag to true on the
        // server.
        AppDriver.click(R.id.fragment_related_category_switch_category_settings)
        waitForServer(store, id) { it["relatedProducts"]?.asJsonObject?.get("relatedCategory")?.asJsonObject?.get("enabled")?.asBoolean == true }
    }

    @Test
    fun brandIsSaved() {
        val store = TestStore.create()
        // The product has UPC and BRAND attributes, with ids 11 and 12, and no values.
        val id = addProduct(store, """{"name":"Brand mug","price":5,"attributes":[{"id":11,"name":"UPC","type":"UPC"},{"id":12,"name":"Brand","type":"BRAND"}]}""")
        openDetails(store, "Brand mug")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.waitFor("the add menu") { AppDriver.find<android.view.View>(R.id.fragment_product_details_add_menu_textwidget_add_attributes).isShown }
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_attributes)
        AppDriver.waitFor("attributes editor") { AppDriver.find<android.view.View>(R.id.fragment_product_attributes_edit_brand).isShown }
        typeInto(R.id.fragment_product_attributes_edit_brand, "Acme")
        save()
        // Any attribute valued "Acme" passes; which attribute holds it is not checked here.
        waitForServer(store, id) { it["attributes"]?.asJsonArray?.any { a -> a.asJsonObject["value"]?.asString == "Acme" } == true }
    }

    /** A new brand is saved and the UPC, not sent, kept: the server holds both, and the details show both. */
    @Test
    fun brandIsSavedAndTheUpcKept() {
        val store = TestStore.create()
        // This time the UPC has a value and the brand has none.
        val id = addProduct(store, """{"name":"Brand mug","price":5,"attributes":[{"id":11,"name":"UPC","type":"UPC","value":"0123456789"},{"id":12,"name":"Brand","type":"BRAND"}]}""")
        openDetails(store, "Brand mug")
        // The editor is opened from the details' UPC row.
        AppDriver.clickText("UPC: 0123456789")
        // The editor's copy of the product loads after it opens (a load landing later would overwrite the typing).
        AppDriver.waitFor("the editor's UPC") { "0123456789" in AppDriver.texts() }
        typeInto(R.id.fragment_product_attributes_edit_brand, "Acme")
        save()
        // Both the new brand and the untouched UPC value must be among the server's attribute
        // values.
        waitForServer(store, id) { p -> p["attributes"].asJsonArray.map { it.asJsonObject["value"]?.asString }.containsAll(listOf("Acme", "0123456789")) }
        // Walks up the parents from the brand field to the nearest BaseCardWidget; first throws if
        // there is none.
        val card = generateSequence(AppDriver.find<android.view.View>(R.id.fragment_product_attributes_edit_brand)) { it.parent as? android.view.View }
            .first { it is com.ecwid.android.general.base.BaseCardWidget } as com.ecwid.android.general.base.BaseCardWidget
        // Back is pressed only after the card's progress bar hides, that is once the save has
        // ended.
        AppDriver.waitFor("the save's progress bar gone") { !card.horizontalProgressBar.isShown }
        AppDriver.pressBack()
        // The details must show both attribute rows after Back.
        AppDriver.waitFor("the details with both") { AppDriver.hasText("Brand: Acme") && AppDriver.hasText("UPC: 0123456789") }
    }

    /** Back on an edited brand asks first; Discard drops the edit and returns to the details, the server keeping the brand. */
    @Test
    fun brandEditIsDiscarded() {
        val store = TestStore.create()
        // The brand already holds "Oakline", which the discarded edit must leave on the server.
        val id = addProduct(store, """{"name":"Pine mug","price":5,"attributes":[{"id":11,"name":"UPC","type":"UPC"},{"id":12,"name":"Brand","type":"BRAND","value":"Oakline"}]}""")
        openDetails(store, "Pine mug")
        AppDriver.clickText("Brand: Oakline")
        typeInto(R.id.fragment_product_attributes_edit_brand, "Hollow Pine")
        AppDriver.pressBack()
        AppDriver.waitForText("Discard the changes?")
        AppDriver.clickText("Discard")
        // The details must be back, with the old brand, once Discard closes the editor.
        AppDriver.waitFor("the details") { !AppDriver.shows(R.id.fragment_product_attributes_edit_brand) && AppDriver.hasText("Brand: Oakline") }
        waitForServer(store, id) { it["attributes"].asJsonArray.any { a -> a.asJsonObject["value"]?.asString == "Oakline" } }
    }

    @Test
    fun textOptionIsAdded() {
        val (store, id) = openNewProduct("""{"name":"Option mug","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        // The add menu's customer input entry is waited for, then clicked.
        AppDriver.waitFor("the add menu") { AppDriver.find<android.view.View>(R.id.fragment_product_details_add_menu_textwidget_option_customer_input).isShown }
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_option_customer_input)
        AppDriver.waitFor("option kinds") { AppDriver.find<android.view.View>(R.id.layout_option_creation_new_input_option_text).isShown }
        // The text kind is chosen among the option kinds shown.
        AppDriver.click(R.id.layout_option_creation_new_input_option_text)
        AppDriver.waitFor("option details") { AppDriver.find<android.view.View>(R.id.fragment_product_option_details_edit_title_widget_name).isShown }
        typeInto(R.id.fragment_product_option_details_edit_title_widget_name, "Engraving")
        save()
        // Any option named "Engraving" on the server passes.
        waitForServer(store, id) { it["options"]?.asJsonArray?.any { o -> o.asJsonObject["name"]?.asString == "Engraving" } == true }
    }

    /** A new option's value screen: the button worded "Set as default" makes the value the default (its message naming the typed name), which the saved option keeps. */
    @Test
    fun optionValueSetAsDefaultIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Size tee","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_option_customer_selection)
        // The size kind opens a new selection option, to which the values below are added.
        AppDriver.click(R.id.layout_option_creation_selection_choices_layout_size)
        // Adds S and then M, each through the add-value button, a typed name and save; only M is
        // made the default.
        for (value in listOf("S", "M")) {
            AppDriver.click(R.id.fragment_product_option_details_button_widget_add_value)
            typeInto(R.id.fragment_product_option_value_edit_title_name, value)
            if (value == "M") {
                val setDefault = R.id.fragment_product_option_value_button_widget_set_default
                // The button's label is read once the view is found and must read exactly "Set as
                // default".
                assertEquals("Set as default", AppDriver.waitForView<android.widget.TextView>(setDefault).text.toString())
                AppDriver.click(setDefault)
                AppDriver.waitFor("the value shown as the default") { AppDriver.shows(R.id.fragment_product_option_value_text_widget_default) }
                // The toast must name the typed value, here "M is set as default".
                assertEquals("M is set as default", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            }
            save()
        }
        // The last save stores the whole option with both values.
        save()
        // singleOrNull requires exactly one option; its defaultChoice must be 1, M's index in [S,
        // M].
        waitForServer(store, id) { it["options"]?.asJsonArray?.singleOrNull()?.asJsonObject?.get("defaultChoice")?.asInt == 1 }
    }

    /** A stored option's value Green, "Set as default", saved: the server's default is Green, "Default" beside it only; Black's Delete drops Black. */
    @Test
    fun storedOptionValueSetAsDefaultAndDeleteAreSaved() {
        // The option starts with defaultChoice 0, Red, among four values.
        val (store, id) = openNewProduct("""{"name":"Hued mug","price":5,"options":[{"type":"SELECT","name":"Colour","required":false,"defaultChoice":0,
            "choices":[{"text":"Red"},{"text":"Green"},{"text":"Blue"},{"text":"Black"}]}]}""")
        AppDriver.click(R.id.fragment_product_details_options_selection)
        AppDriver.tap(rowOf(R.id.fragment_product_options_recycler_view_options_list, "Colour"))
        val values = R.id.fragment_product_option_details_recycler_view_values_list
        // Opens a value by tapping the name view inside its row rather than the row itself.
        fun open(value: String) = AppDriver.tap(rowOf(values, value).findViewById(R.id.view_product_option_details_value_view_name))
        open("Green")
        AppDriver.click(R.id.fragment_product_option_value_button_widget_set_default)
        save()
        // Green's index is 1, so the server's defaultChoice must move from 0 to 1.
        waitForServer(store, id) { it["options"].asJsonArray[0].asJsonObject["defaultChoice"]?.asInt == 1 }
        // Only Green's row may show the default label.
        AppDriver.waitFor("\"Default\" beside Green only") { defaultValues() == listOf("Green") }
        open("Black")
        AppDriver.click(R.id.fragment_product_option_value_button_widget_delete)
        // Deleting Black takes the choices from four to three.
        waitForServer(store, id) { it["options"].asJsonArray[0].asJsonObject["choices"].asJsonArray.size() == 3 }
        AppDriver.waitFor("the values without Black") { AppDriver.shows(values) && "Black" !in AppDriverTexts.of(AppDriver.find(values)) }
    }

    /** A stored option's value Red, "Set as default", then Cancel: Green stays the one default, on the screen and in the next save (Blue deleted). */
    @Test
    fun storedOptionValueSetAsDefaultCancelledKeepsTheDefault() {
        // Green, index 1, is already the default here.
        val (store, id) = openNewProduct("""{"name":"Dyed mug","price":5,"options":[{"type":"SELECT","name":"Colour","required":false,"defaultChoice":1,
            "choices":[{"text":"Red"},{"text":"Green"},{"text":"Blue"},{"text":"Black"}]}]}""")
        AppDriver.click(R.id.fragment_product_details_options_selection)
        AppDriver.tap(rowOf(R.id.fragment_product_options_recycler_view_options_list, "Colour"))
        val values = R.id.fragment_product_option_details_recycler_view_values_list
        AppDriver.tap(rowOf(values, "Red").findViewById(R.id.view_product_option_details_value_view_name))
        val setDefault = R.id.fragment_product_option_value_button_widget_set_default
        AppDriver.click(setDefault)
        // Cancel closes the value screen opened on Red without keeping its set-default change.
        ProductsSupport.cancel(setDefault)
        // The set-default button's absence shows the value screen has closed, and Green must stay
        // the only row labelled default.
        AppDriver.waitFor("\"Default\" beside Green only") { !AppDriver.shows(setDefault) && defaultValues() == listOf("Green") }
        // Blue is deleted so that a save of the option takes place after the cancel.
        AppDriver.tap(rowOf(values, "Blue").findViewById(R.id.view_product_option_details_value_view_name))
        AppDriver.click(R.id.fragment_product_option_value_button_widget_delete)
        waitForServer(store, id) { it["options"].asJsonArray[0].asJsonObject["choices"].asJsonArray.size() == 3 }
        // Blue sits at index 2, after Green, so deleting it leaves Green at index 1 and
        // defaultChoice must still be 1.
        assertEquals(1, ProductsSupport.product(store, id)["options"].asJsonArray[0].asJsonObject["defaultChoice"].asInt)
        AppDriver.waitFor("the values without Blue, Green the default") { defaultValues() == listOf("Green") && "Blue" !in AppDriverTexts.of(AppDriver.find(values)) }
    }

    /** A stored option's value Black (+ $2.50): "%" picked in its price modifier's kind menu, then Cancel: the option's screen still shows + $2.50, and the next save (Blue deleted) keeps ABSOLUTE 2.5. */
    @Test
    fun storedOptionValueModifierKindCancelledKeepsTheAmount() {
        // Black carries an ABSOLUTE modifier of 2.5, shown on the option's screen as "+ $2.50".
        val (store, id) = openNewProduct("""{"name":"Tinted mug","price":5,"options":[{"type":"SELECT","name":"Colour","required":false,"defaultChoice":1,
            "choices":[{"text":"Red"},{"text":"Green"},{"text":"Blue"},{"text":"Black","priceModifier":2.5,"priceModifierType":"ABSOLUTE"}]}]}""")
        AppDriver.click(R.id.fragment_product_details_options_selection)
        AppDriver.tap(rowOf(R.id.fragment_product_options_recycler_view_options_list, "Colour"))
        val values = R.id.fragment_product_option_details_recycler_view_values_list
        // Reads the price modifier text from Black's row in the values list.
        fun blackPrice() = rowOf(values, "Black").findViewById<android.widget.TextView>(R.id.view_product_option_details_value_price_modifier).text.toString()
        assertEquals("+ $2.50", blackPrice())
        AppDriver.tap(rowOf(values, "Black").findViewById(R.id.view_product_option_details_value_view_name))
        val kind = R.id.fragment_product_option_value_dropdown_widget_modifier_type
        AppDriver.tap(ProductsSupport.fieldOf(kind))
        AppDriver.clickText("%")
        // The dropdown must show "%" before Cancel, so the cancel undoes a choice that was really
        // made.
        AppDriver.waitFor("\"%\" picked") { AppDriver.find<com.ecwid.android.uikit.widgets.dropdown.DropdownWidget>(kind).getText() == "%" }
        ProductsSupport.cancel(kind)
        // The wait requires the value screen closed, the option's screen back, and Black still at
        // "+ $2.50".
        AppDriver.waitFor("Black + $2.50 on the option's screen") { !AppDriver.shows(kind) && AppDriver.shows(values) && blackPrice() == "+ $2.50" }
        AppDriver.tap(rowOf(values, "Blue").findViewById(R.id.view_product_option_details_value_view_name))
        AppDriver.click(R.id.fragment_product_option_value_button_widget_delete)
        waitForServer(store, id) { it["options"].asJsonArray[0].asJsonObject["choices"].asJsonArray.size() == 3 }
        // single throws unless exactly one choice is named Black.
        val black = ProductsSupport.product(store, id)["options"].asJsonArray[0].asJsonObject["choices"].asJsonArray.map { it.asJsonObject }.single { it["text"].asString == "Black" }
        assertEquals("ABSOLUTE", black["priceModifierType"].asString)
        // The modifier is compared exactly, with a tolerance of 0.0.
        assertEquals(2.5, black["priceModifier"].asDouble, 0.0)
    }

    /** A gift card's option Amount (25, 50), opened from the product's details, shows without its name field or type menu; its value 25 opens the gift card value screen, where 30 typed and saved names the value "30" at + $30.00 on the option's screen and on the server. */
    @Test
    fun giftCardOptionAmountIsSaved() {
        // The gift card has an Amount option with values 25 and 50, each an ABSOLUTE modifier
        // equal to its amount.
        val (store, id) = openNewProduct("""{"name":"Shop voucher","price":0,"isGiftCard":true,"options":[{"type":"SELECT","name":"Amount","required":false,"defaultChoice":0,
            "choices":[{"text":"25","priceModifier":25,"priceModifierType":"ABSOLUTE"},{"text":"50","priceModifier":50,"priceModifierType":"ABSOLUTE"}]}]}""")
        // The options row leads straight to Amount's details here, since the values list is read
        // next without tapping an option.
        AppDriver.click(R.id.fragment_product_details_options_selection)
        val values = R.id.fragment_product_option_details_recycler_view_values_list
        // Reads a value row's price modifier text; the name defaults to "25".
        fun amount(name: String = "25") = rowOf(values, name).findViewById<android.widget.TextView>(R.id.view_product_option_details_value_price_modifier).text.toString()
        assertEquals("+ $25.00", amount())
        // Neither the option's name field nor its type dropdown may show for a gift card.
        assertFalse(AppDriver.shows(R.id.fragment_product_option_details_edit_title_widget_name) || AppDriver.shows(R.id.fragment_product_option_details_dropdown_widget_choose_selection))
        AppDriver.tap(rowOf(values, "25").findViewById(R.id.view_product_option_details_value_view_name))
        // The value screen here is the gift card one, with only a price field.
        typeInto(R.id.fragment_gift_card_value_edit_text_price, "30.00")
        save()
        // The value is named by its new amount, in the stored values' form.
        waitForServer(store, id) { it["options"].asJsonArray[0].asJsonObject["choices"].asJsonArray[0].asJsonObject.let { c -> c["priceModifier"]?.asDouble == 30.0 && c["text"]?.asString == "30" } }
        // The wait requires the gift card value screen closed and the row named "30" showing "+
        // $30.00".
        AppDriver.waitFor("\"30\" at + $30.00 on the option's screen") { !AppDriver.shows(R.id.fragment_gift_card_value_edit_text_price) && AppDriver.shows(values) && amount("30") == "+ $30.00" }
    }

    /** The names of the shown option values list's rows that show "Default". */
    private fun defaultValues(): List<String> {
        // Only the list's current child views are read, so rows scrolled out of view are not
        // counted; a row counts when its default label is shown.
        val list = AppDriver.find<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_product_option_details_recycler_view_values_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.view_product_option_details_value_text_view_default_value).isShown }
            .map { it.findViewById<android.widget.TextView>(R.id.view_product_option_details_value_view_name).text.toString() }
    }

    /** A new option's value, before the option is saved: its Delete drops it from the values, and the saved option lacks it. */
    @Test
    fun newOptionValueDeleteDropsIt() {
        val (store, id) = openNewProduct("""{"name":"Cut tee","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_option_customer_selection)
        AppDriver.click(R.id.layout_option_creation_selection_choices_layout_size)
        // S and M are added and saved one by one, before the option itself is saved.
        for (value in listOf("S", "M")) {
            AppDriver.click(R.id.fragment_product_option_details_button_widget_add_value)
            typeInto(R.id.fragment_product_option_value_edit_title_name, value)
            save()
        }
        val values = R.id.fragment_product_option_details_recycler_view_values_list
        AppDriver.tap(rowOf(values, "M").findViewById(R.id.view_product_option_details_value_view_name))
        AppDriver.click(R.id.fragment_product_option_value_button_widget_delete)
        // The values list must keep S and lose M before the option is saved.
        AppDriver.waitFor("the values without M") { AppDriver.shows(values) && AppDriverTexts.of(AppDriver.find(values)).let { "S" in it && "M" !in it } }
        save()
        // The server's single option must hold exactly the choices ["S"].
        waitForServer(store, id) { it["options"]?.asJsonArray?.singleOrNull()?.asJsonObject?.get("choices")?.asJsonArray?.map { c -> c.asJsonObject["text"].asString } == listOf("S") }
    }

    /** The add-option screen's Back key, and then its back arrow, each return to the product, creating nothing. */
    @Test
    fun addOptionBackReturnsToTheProduct() {
        val (store, id) = openNewProduct("""{"name":"Back mug","price":5}""")
        val size = R.id.layout_option_creation_selection_choices_layout_size
        // Runs the same flow twice, first with the system Back and then with the screen's back
        // arrow, found by the size layout's id.
        for (back in listOf<() -> Unit>(AppDriver::pressBack, { backArrow(size) })) {
            AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
            AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_option_customer_selection)
            // The add-option screen is recognised by its size layout before going back.
            AppDriver.waitForView<android.view.View>(size)
            back()
            AppDriver.waitFor("the product") { !AppDriver.shows(size) && AppDriver.shows(R.id.fragment_product_details_switch_availability) }
        }
        // A missing options key counts as zero options.
        assertEquals(0, ProductsSupport.product(store, id)["options"]?.asJsonArray?.size() ?: 0)
    }

    /** A variation's Delete, confirmed: the server drops it, and its details close to the variations list, which no longer lists it. */
    @Test
    fun variationDeleteClosesToTheListWithoutIt() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Two mug","price":4,"options":[{"type":"SIZE","name":"Size","choices":[{"text":"Large"},{"text":"Small"}]}]}""")
        // Two combinations, Large and Small, are posted before the details open.
        store.post("products/$id/combinations", """{"options":[{"name":"Size","value":"Large"}],"price":6}""")
        store.post("products/$id/combinations", """{"options":[{"name":"Size","value":"Small"}],"price":5}""")
        openDetails(store, "Two mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_variations)
        val list = R.id.fragment_product_variations_recyclerview_list
        AppDriver.tap(rowOf(list, "Large"))
        // The delete button is reached by scrolling in the variation's details.
        AppDriver.scrollAndClick(R.id.fragment_product_variation_details_button_delete)
        AppDriver.waitForText("Delete variation?")
        AppDriver.clickText("Delete")
        // The server's combinations must drop from two to one.
        waitForServer(store, id) { it["combinations"].asJsonArray.size() == 1 }
        AppDriver.waitFor("the variations list without it") {
            // The variation's delete button must be gone, and the list must keep Small and lose
            // Large.
            !AppDriver.shows(R.id.fragment_product_variation_details_button_delete) && "Small" in AppDriverTexts.of(AppDriver.find(list)) && "Large" !in AppDriverTexts.of(AppDriver.find(list))
        }
    }

    @Test
    fun fileDescriptionIsSaved() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Guide book","price":5}""")
        // One file, guide.pdf, is posted before the details open.
        store.post("products/$id/files?fileName=guide.pdf", "{}")
        openDetails(store, "Guide book")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_files)
        val row = rowOf(R.id.fragment_product_files_recyclerview, "guide.pdf")
        // Finds the row's first EditText depth first, returning null if the row holds none.
        fun edit(view: android.view.View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        val field = edit(row)!!
        field.requestFocus()
        // The description is set on the field directly rather than through typeInto.
        field.setText("The full guide")
        // The keyboard's Done.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // Lets the work started by the Done action run before the server is polled.
        AppDriver.idle()
        // Any file whose description is the typed text passes.
        waitForServer(store, id) { it["files"]?.asJsonArray?.any { f -> f.asJsonObject["description"]?.asString == "The full guide" } == true }
    }

    /** A file's description typed in its row stays there after the row scrolls away and back. */
    @Test
    fun fileDescriptionTypedStaysAfterScrolling() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Manual set","price":5}""")
        // Fifteen files, part1.pdf to part15.pdf, so the list is long enough to scroll its first
        // row away.
        for (i in 1..15) store.post("products/$id/files?fileName=part$i.pdf", "{}")
        openDetails(store, "Manual set")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_files)
        val files = R.id.fragment_product_files_recyclerview
        fun edit(view: android.view.View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // The description is typed into part1.pdf's field without Done or Save, so only the row's
        // own handling keeps it.
        edit(rowOf(files, "part1.pdf"))!!.apply { requestFocus(); setText("First part") }
        AppDriver.idle()
        // Scrolled to the last file and back, the first row is bound anew.
        val list = AppDriver.find<androidx.recyclerview.widget.RecyclerView>(files)
        // Position 14 is the last file's index; scrolling there and back to 0 makes the first row
        // be bound again.
        list.scrollToPosition(14)
        AppDriver.idle()
        list.scrollToPosition(0)
        AppDriver.idle()
        // After rebinding, part1.pdf's field must still hold the typed text.
        assertEquals("First part", edit(rowOf(files, "part1.pdf"))!!.text.toString())
    }

    @Test
    fun categoryIsAssigned() {
        val store = TestStore.create()
        // The category is created on the store and its id read from the response, for the check at
        // the end.
        val category = com.google.gson.JsonParser.parseString(store.post("categories", """{"name":"Mugs","enabled":true}""")).asJsonObject["id"].asLong
        val id = addProduct(store, """{"name":"Loose mug","price":5}""")
        openDetails(store, "Loose mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_categories)
        // The picker's pull to refresh syncs the store's categories.
        val swipe = AppDriver.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.fragment_category_select_swipe_refresh_layout_container)
        // SwipeRefreshLayout's private mListener field is read by reflection and its onRefresh
        // called directly, as a completed pull would; this relies on that field's name.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = R.id.fragment_category_select_recycler_view_categories_list
        // The category is picked by tapping its checkbox container, not the row.
        AppDriver.tap(rowOf(list, "Mugs").findViewById<android.view.View>(R.id.view_selectable_category_item_checkbox_container))
        // The picker's back arrow hands the selection on, as in relatedProductIsSaved.
        backArrow(list)
        // The category's id must be among the product's category ids on the server.
        waitForServer(store, id) { it["categoryIds"]?.asJsonArray?.any { c -> c.asLong == category } == true }
    }

    /**
     * A product [name] whose variation Large has an image: its details, the variation (once loaded: both the image and the
     * add-image cell show until then) and a tap on its image. The product's id.
     */
    private fun openVariationImage(store: TestStore, name: String): Long {
        val id = addProduct(store, """{"name":"$name","price":4,"options":[{"type":"SIZE","name":"Size","choices":[{"text":"Large"},{"text":"Small"}]}]}""")
        // The combination's id is read from the post response so the image can be posted to that
        // combination.
        val combination = com.google.gson.JsonParser.parseString(store.post("products/$id/combinations", """{"options":[{"name":"Size","value":"Large"}],"price":6}""")).asJsonObject["id"].asLong
        store.post("products/$id/combinations/$combination/image?externalUrl=http://127.0.0.1/large.jpg", "{}")
        openDetails(store, name)
        // The variation is opened from the details by its value's text.
        AppDriver.clickText("Large")
        // The add-image cell hiding shows the variation has loaded with its image.
        AppDriver.waitFor("the variation's image") { !AppDriver.shows(R.id.fragment_product_variation_details_add_image_view) }
        AppDriver.click(R.id.fragment_product_variation_details_image_view)
        return id
    }

    /** A variation's image shows in its details; a tap opens the image screen, and Back returns to the variation. */
    @Test
    fun variationImageOpensTheImage() {
        openVariationImage(TestStore.create(), "Pic mug")
        // The image screen is recognised by its "Variation image" text and must not offer a
        // camera.
        AppDriver.waitForText("Variation image")
        assertFalse(AppDriver.hasText("Take a photo"))
        AppDriver.pressBack()
        // Back must close the image screen and show the variation with its image again.
        AppDriver.waitFor("the variation") { !AppDriver.hasText("Variation image") && AppDriver.find<android.view.View>(R.id.fragment_product_variation_details_image_view).isShown }
    }

    /** The image screen's delete: the server's variation loses its image and stays, and its details show no image. */
    @Test
    fun variationImageIsDeleted() {
        val store = TestStore.create()
        val id = openVariationImage(store, "Bare mug")
        // The image screen's delete removes the variation's image.
        AppDriver.click(R.id.gallery_delete_button)
        // single requires the variation to remain; imageUrl must be absent from it, since Gson's
        // get returns null only for a missing key.
        waitForServer(store, id) { it["combinations"].asJsonArray.single().asJsonObject["imageUrl"] == null }
        AppDriver.waitFor("the variation without its image") {
            // The variation's details must show the add-image cell and no image view.
            !AppDriver.hasText("Variation image") && AppDriver.shows(R.id.fragment_product_variation_details_add_image_view) && !AppDriver.shows(R.id.fragment_product_variation_details_image_view)
        }
    }
}
