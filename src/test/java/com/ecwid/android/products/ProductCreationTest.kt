package com.ecwid.android.products

import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport.addProduct
import com.ecwid.android.products.ProductsSupport.openList
import com.ecwid.android.products.ProductsSupport.typeInto
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import org.junit.Test
import org.junit.runner.RunWith

/** Creating a product from the products tab. */
@RunWith(AppTestRunner::class)
class ProductCreationTest {

    private fun serverProducts(store: TestStore) = JsonParser.parseString(store.get("products")).asJsonObject["items"].asJsonArray.map { it.asJsonObject }

    /** Opens the new product's form from the products list of [store], which holds one product. */
    private fun openCreationForm(store: TestStore) {
        addProduct(store, """{"name":"First pot"}""")
        openList(store, "First pot")
        AppDriver.click(R.id.fragment_products_button_create)
    }

    @Test
    fun createdProductIsSavedAndOpened() {
        val store = TestStore.create()
        openCreationForm(store)
        typeInto(R.id.name, "New pot")
        typeInto(R.id.price, "850")
        AppDriver.click(R.id.accept)
        AppDriver.waitFor("the product on the server") { serverProducts(store).any { it["name"].asString == "New pot" && it["price"].asDouble == 8.5 } }
        AppDriver.waitFor("its details") { AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).isShown }
    }

    /** A store with two languages: the name's editor in each language closes on Done, and the form shows and creates the name. */
    @Test
    fun multilingualNameEditorsDoneBringsTheNameToTheForm() {
        val store = ProductsSupport.multilingualStore()
        openCreationForm(store)
        AppDriver.click(R.id.view_name)
        AppDriver.waitForText("French")
        typeInto(R.id.fragment_multilingual_text_editor_edit_primary_language, "Blue pot")
        ProductsSupport.save()
        AppDriver.waitFor("the form with the name") { "Blue pot" in AppDriverTexts.of(AppDriver.find(R.id.view_name)) && !AppDriver.hasText("French") }
        AppDriver.click(R.id.accept)
        AppDriver.waitFor("the product on the server") { serverProducts(store).any { it["name"].asString == "Blue pot" } }
    }

    /** Back from a new product's details returns to the creation form (the form's presenter leaves the bus on its stop). */
    @Test
    fun backFromTheNewProductsDetailsReturnsToTheForm() {
        val store = TestStore.create()
        openCreationForm(store)
        typeInto(R.id.name, "Back pot")
        AppDriver.click(R.id.accept)
        AppDriver.waitFor("its details") { AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).isShown }
        AppDriver.pressBack()
        AppDriver.waitFor("the form") { AppDriver.find<android.view.View>(R.id.name).isShown }
    }
}
