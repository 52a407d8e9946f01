package com.ecwid.android.products

import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport.addProduct
import com.ecwid.android.products.ProductsSupport.editMenu
import com.ecwid.android.products.ProductsSupport.openDetails
import com.ecwid.android.products.ProductsSupport.openNewProduct
import com.ecwid.android.products.ProductsSupport.save
import com.ecwid.android.products.ProductsSupport.typeInto
import com.ecwid.android.products.ProductsSupport.waitForServer
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ionos.ecommerce.R
import org.junit.Test
import org.junit.runner.RunWith

/** The product editors reached from the details' edit menu: each saves its fields to the server. */
@RunWith(AppTestRunner::class)
class ProductEditorsTest {

    @Test
    fun stockIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Stock mug","price":5,"quantity":3}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_stock_control)
        typeInto(R.id.fragment_product_stock_edit_text_quantity, "12")
        save()
        waitForServer(store, id) { it["quantity"].asLong == 12L }
    }

    @Test
    fun shippingWeightIsSavedAndThePriceKept() {
        val (store, id) = openNewProduct("""{"name":"Heavy mug","price":25,"isShippingRequired":true}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_shipping)
        typeInto(R.id.fragment_product_shipping_decimaledittextwidget_weight, "2.00")
        save()
        waitForServer(store, id) { it["weight"]?.asDouble == 2.0 }
        waitForServer(store, id) { it["price"].asDouble == 25.0 }
    }

    @Test
    fun bulkPriceIsAdded() {
        val (store, id) = openNewProduct("""{"name":"Bulk mug","price":4}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_wholesaleprice)
        typeInto(R.id.fragment_wholesale_price_details_edit_text_quantity, "10")
        typeInto(R.id.fragment_wholesale_price_details_edit_text_price, "3.00")
        save()
        waitForServer(store, id) { it["wholesalePrices"]?.asJsonArray?.any { w -> w.asJsonObject["quantity"].asInt == 10 } == true }
    }

    @Test
    fun variationsAreListed() {
        val store = TestStore.create()
        val id = addProduct(store, """{"name":"Size mug","price":4,"options":[{"type":"SIZE","name":"Size","choices":[{"text":"Large"},{"text":"Small"}]}]}""")
        store.post("products/$id/combinations", """{"options":[{"name":"Size","value":"Large"}],"sku":"SM-L","price":6}""")
        openDetails(store, "Size mug")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_variations)
        AppDriver.waitFor("variations list") { AppDriver.find<android.view.View>(R.id.fragment_product_variations_recyclerview_list).isShown }
        AppDriver.waitForText("Large")
    }

    @Test
    fun nameIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Plain mug","price":5}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_name_and_sku)
        typeInto(R.id.fragment_product_display_edit_text_product_name, "Fancy mug")
        save()
        waitForServer(store, id) { it["name"].asString == "Fancy mug" }
    }

    @Test
    fun priceIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Cheap mug","price":5}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_edit_price)
        typeInto(R.id.fragment_product_pricing_edit_cell_price, "30.00")
        save()
        waitForServer(store, id) { it["price"].asDouble == 30.0 }
    }

    @Test
    fun seoTitleIsSaved() {
        val (store, id) = openNewProduct("""{"name":"Seo mug","price":5}""")
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_seo)
        typeInto(R.id.fragment_product_seo_edit_title, "Best mug")
        save()
        waitForServer(store, id) { it["seoTitle"]?.asString == "Best mug" }
    }
}
