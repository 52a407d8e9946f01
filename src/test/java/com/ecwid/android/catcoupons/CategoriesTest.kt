package com.ecwid.android.catcoupons

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.AppDriverTexts
import com.ecwid.android.products.ProductsSupport
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.ui.product.gallery.GalleryImageView
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Products jobs 33-35: the categories screen, reached from the category row at the top of the products tab. */
@RunWith(AppTestRunner::class)
class CategoriesTest {

    /** [store] with the category [category] (holding [inCategory], when given; with the image [image], when given) and the product "Red cup" outside it; its categories screen opened. */
    private fun openCategories(category: String, inCategory: String? = null, store: TestStore = TestStore.create(), image: String? = null): Pair<TestStore, Long> {
        val id = JsonParser.parseString(store.post("categories", """{"name":"$category","enabled":true}""")).asJsonObject["id"].asLong
        if (image != null) store.post("categories/$id/image?externalUrl=$image", "{}")
        ProductsSupport.addProduct(store, """{"name":"Red cup","price":4}""")
        if (inCategory != null) ProductsSupport.addProduct(store, """{"name":"$inCategory","price":5,"categoryIds":[$id]}""")
        ProductsSupport.openList(store, "Red cup")
        AppDriver.clickText("Categories")
        AppDriver.waitFor("the category $category") { listTexts().contains(category) }
        return store to id
    }

    /** The texts of the categories screen's list. */
    private fun listTexts(): List<String> = AppDriverTexts.of(AppDriver.find(R.id.fragment_categories_with_products_list_recycler_view_list))

    /** The screen lists the store's categories, and a category's row opens its products. */
    @Test
    fun categoryRowOpensItsProducts() {
        openCategories("Mugs", "Blue mug")
        AppDriver.clickText("Mugs")
        AppDriver.waitFor("the category's product") { listTexts().contains("Blue mug") }
        assertFalse(listTexts().contains("Red cup"))
    }

    /** The disable button of a product's row in a category disables that product on the server. */
    @Test
    fun categoryProductRowDisableIsSent() {
        val (store, _) = openCategories("Mugs", "Blue mug")
        AppDriver.clickText("Mugs")
        val id = JsonParser.parseString(store.get("products?keyword=Blue")).asJsonObject["items"].asJsonArray[0].asJsonObject["id"].asLong
        ProductsSupport.rowOf(R.id.fragment_categories_with_products_list_recycler_view_list, "Blue mug").findViewById<View>(R.id.product_disable).performClick()
        ProductsSupport.waitForServer(store, id) { !it["enabled"].asBoolean }
    }

    /** The empty category "Mugs" (with the image [image], when given) opened, and its details through its "Edit category" button, loaded. */
    private fun openDetails(image: String? = null): Pair<TestStore, Long> {
        val opened = openCategories("Mugs", image = image)
        AppDriver.clickText("Mugs")
        AppDriver.click(R.id.view_categories_list_placeholder_edit_category_details_button_widget)
        AppDriver.waitFor("the category's name") { field(R.id.fragment_category_details_edit_category_name).text.toString() == "Mugs" }
        return opened
    }

    private fun serverCategory(store: TestStore, id: Long) = JsonParser.parseString(store.get("categories/$id")).asJsonObject

    /** An empty category's "Edit category" opens its details, where a new name is saved on the server. */
    @Test
    fun detailsRenameTheCategory() {
        val (store, id) = openDetails()
        val name = field(R.id.fragment_category_details_edit_category_name)
        name.requestFocus()
        name.setText("Cups")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppDriver.waitFor("the new name on the server") { serverCategory(store, id)["name"].asString == "Cups" }
    }

    /** A tap on the details' status disables the category on the server. */
    @Test
    fun detailsStatusDisablesTheCategory() {
        val (store, id) = openDetails()
        AppDriver.click(R.id.fragment_category_details_view_category_status)
        AppDriver.waitFor("the category disabled on the server") { !serverCategory(store, id)["enabled"].asBoolean }
        assertTrue(AppDriver.hasText("Disabled"))
    }

    /** The status tapped a second time enables the category again, and reads "Enabled". */
    @Test
    fun detailsStatusTappedAgainEnablesTheCategory() {
        val (store, id) = openDetails()
        AppDriver.click(R.id.fragment_category_details_view_category_status)
        AppDriver.waitFor("the category disabled on the server") { !serverCategory(store, id)["enabled"].asBoolean }
        AppDriver.idle(1000)
        AppDriver.click(R.id.fragment_category_details_view_category_status)
        AppDriver.waitFor("the category enabled on the server") { serverCategory(store, id)["enabled"].asBoolean }
        AppDriver.waitFor("the status \"Enabled\"") { "Enabled" in AppDriverTexts.of(AppDriver.find(R.id.fragment_category_details_view_category_status)) }
    }

    /** The details' delete button removes the category from the server and closes; the categories list drops it. */
    @Test
    fun detailsDeleteTheCategory() {
        val (store, _) = openDetails()
        AppDriver.click(R.id.fragment_category_details_button_widget_delete_category)
        AppDriver.waitFor("the category gone from the server") { !store.get("categories").contains("\"name\":\"Mugs\"") }
        AppDriver.waitFor("the products tab") { runCatching { AppDriver.find<View>(R.id.widget) }.isSuccess }
        AppDriver.click(R.id.widget)
        AppDriver.waitForText("No categories yet")
        assertFalse(AppDriver.hasText("Mugs"))
    }

    /** A tap on the details' image opens the image screen, whose delete removes the image on the server and closes to the details, which show none. */
    @Test
    fun detailsImageOpensTheImageScreenWhoseDeleteRemovesIt() {
        val (store, id) = openDetails(image = "http://127.0.0.1/mugs.jpg")
        AppDriver.waitFor("the category's image") { AppDriver.shows(R.id.v_category_gallery_item_image_view_icon) }
        AppDriver.click(R.id.fragment_category_details_gallery_item)
        AppDriver.waitFor("the image screen") { AppDriver.shows(R.id.fragment_category_image_gallery_image_view) }
        assertFalse(AppDriver.hasText("Take a photo"))
        AppDriver.click(R.id.gallery_delete_button)
        AppDriver.waitFor("the image gone from the server") { !serverCategory(store, id).has("originalImageUrl") }
        AppDriver.waitFor("the details without the image") {
            !AppDriver.shows(R.id.fragment_category_image_gallery_image_view) && AppDriver.shows(R.id.v_category_gallery_item_image_view_add_image)
                && !AppDriver.shows(R.id.v_category_gallery_item_image_view_icon)
        }
    }

    /** The image screen of a category with a real image file shows the picture over the whole screen, its delete button at the bottom. */
    @Test
    fun imageScreenShowsThePicture() {
        val file = File.createTempFile("mugs", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file)
        val (store, id) = openDetails(image = "file://${file.absolutePath}")
        AppDriver.waitFor("the category's image") { AppDriver.shows(R.id.v_category_gallery_item_image_view_icon) }
        AppDriver.click(R.id.fragment_category_details_gallery_item)
        AppDriver.waitFor("the picture loaded") {
            val gallery = AppDriver.find<GalleryImageView>(R.id.fragment_category_image_gallery_image_view)
            gallery.photoView.drawable is BitmapDrawable && gallery.progressBar.visibility == View.GONE && gallery.photoView.height > 0
        }
        val delete = AppDriver.find<View>(R.id.gallery_delete_button)
        val at = IntArray(2).also { delete.getLocationInWindow(it) }
        assertTrue("the delete button at the screen's bottom", at[1] > delete.rootView.height / 2)
        assertEquals("file://${file.absolutePath}", serverCategory(store, id)["originalImageUrl"].asString)
    }

    /** The screen's create button makes a category on the server. */
    @Test
    fun createButtonMakesACategory() {
        val (store, _) = openCategories("Mugs")
        AppDriver.click(R.id.fragment_categories_floating_action_button_create)
        ProductsSupport.typeInto(R.id.fragment_category_creation_edit_category_name, "Plates")
        ProductsSupport.save()
        AppDriver.waitFor("the category on the server") { store.get("categories").contains("\"name\":\"Plates\"") }
    }

    /** A store with two languages: the details' name row opens the name's editor in each language, whose Save renames the category. */
    @Test
    fun multilingualDetailsNameRowOpensTheLanguageEditor() {
        val (store, id) = openCategories("Mugs", store = ProductsSupport.multilingualStore())
        AppDriver.clickText("Mugs")
        AppDriver.click(R.id.view_categories_list_placeholder_edit_category_details_button_widget)
        AppDriver.waitFor("the name row") { "Mugs" in AppDriverTexts.of(AppDriver.find(R.id.fragment_category_details_view_category_name)) }
        AppDriver.click(R.id.fragment_category_details_view_category_name)
        AppDriver.waitForText("French")
        ProductsSupport.typeInto(R.id.fragment_multilingual_text_editor_edit_primary_language, "Cups")
        ProductsSupport.save()
        AppDriver.waitFor("the new name on the server") { serverCategory(store, id)["name"].asString == "Cups" }
    }

    /** A store with two languages: the creation screen's name row opens the name's editor in each language; its Done brings the name back. */
    @Test
    fun multilingualCreationNamesTheCategoryThroughItsNameRow() {
        val (store, _) = openCategories("Mugs", store = ProductsSupport.multilingualStore())
        AppDriver.click(R.id.fragment_categories_floating_action_button_create)
        AppDriver.click(R.id.fragment_category_creation_view_category_name)
        AppDriver.waitForText("French")
        ProductsSupport.typeInto(R.id.fragment_multilingual_text_editor_edit_primary_language, "Plates")
        ProductsSupport.save()
        AppDriver.waitFor("the name row with the name") { "Plates" in AppDriverTexts.of(AppDriver.find(R.id.fragment_category_creation_view_category_name)) }
        ProductsSupport.save()
        AppDriver.waitFor("the category on the server") { store.get("categories").contains("\"name\":\"Plates\"") }
    }

    private fun field(id: Int): EditText = ProductsSupport.fieldOf(id)

    /** The creation form's Save ends by closing the form to the list, which shows the new category. */
    @Test
    fun createdCategoryClosesTheFormToTheList() {
        openCategories("Mugs")
        AppDriver.click(R.id.fragment_categories_floating_action_button_create)
        ProductsSupport.typeInto(R.id.fragment_category_creation_edit_category_name, "Kettles")
        ProductsSupport.save()
        AppDriver.waitFor("the form closed to the list with Kettles", 30_000) {
            !AppDriver.shows(R.id.fragment_category_creation_edit_category_name) && listTexts().contains("Kettles")
        }
    }
}
