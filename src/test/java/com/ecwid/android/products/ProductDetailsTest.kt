/*
 * Drives the product details screen and the screens it opens, under Robolectric. Each test seeds a
 * TestStore with product JSON, opens the product's details through ProductsSupport, and acts
 * through AppDriver clicks, menu items and taps. It then checks the views or the store's JSON
 * through waitForServer. Tests that check the server destructure openNewProduct's result into the
 * store and the product id. Private helpers share setups: addVideoLink for the video flow,
 * openGallery for a two-image product, onADisplay to set a Robolectric property around a test
 * body, and shownProductId to find the visible details fragment.
 */
package com.ecwid.android.products

import android.content.Intent
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport.editMenu
import com.ecwid.android.products.ProductsSupport.openNewProduct
import com.ecwid.android.products.ProductsSupport.waitForServer
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsFragment
import com.google.gson.JsonParser
import com.ecwid.android.testing.AppDriver
import com.ionos.ecommerce.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A product's details screen and its menus: details, enable/disable, copy, delete, menu labels, share, promote (free shipping), more features. */
@RunWith(AppTestRunner::class)
class ProductDetailsTest {

    @Test
    fun detailsShowTheProductsStateAndPrice() {
        // The JSON sets isShippingRequired to false, so the last assertion expects no "Shipping
        // and pickup" text; the price 12.5 is then waited for as the literal text "12.5".
        openNewProduct("""{"name":"Blue mug","price":12.5,"sku":"BM-1","quantity":4,"isShippingRequired":false}""")
        AppDriver.waitForText("12.5")
        // The JSON gives no "enabled" key, and the test expects the availability switch to end up
        // checked anyway.
        AppDriver.waitFor("the product shown as enabled") { AppDriver.find<CompoundButton>(R.id.fragment_product_details_switch_availability).isChecked }
        assertTrue(AppDriver.find<android.view.View>(R.id.fragment_product_details_cell_product_price).isShown)
        assertFalse(AppDriver.hasText("Shipping and pickup"))
    }

    @Test
    fun descriptionShowsItsText() {
        // The description is stored as HTML; the wait below looks for its plain text among the
        // screen's texts.
        openNewProduct("""{"name":"Wool blanket","price":40,"description":"<p>Warm merino, 130 x 170 cm</p>"}""")
        AppDriver.waitFor("the description's text") { "Warm merino, 130 x 170 cm" in AppDriver.texts() }
    }

    @Test
    fun deleteAsksAndRemovesTheProduct() {
        // The store and id are kept so deletion can be checked on the server, not only on screen.
        val (store, id) = openNewProduct("""{"name":"Old mug","price":3}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_delete)
        AppDriver.waitForText("Delete this product?")
        AppDriver.clickText("Delete")
        // Deletion is detected by the request for the product's path failing; runCatching turns
        // that failure into the wait's condition instead of an error.
        AppDriver.waitFor("deletion on the server") { runCatching { store.get("products/$id") }.isFailure }
    }

    @Test
    fun editMenuRowsHaveLabels() {
        openNewProduct("""{"name":"Tea cup","price":2}""")
        // The edit menu opens from the toolbar item, and its rows are checked by their visible
        // labels.
        AppDriver.clickMenu(R.id.menu_product_details_item_edit)
        AppDriver.waitForText("Name and SKU")
        assertTrue(AppDriver.hasText("Copy"))
    }

    @Test
    fun availabilitySwitchDisablesTheProduct() {
        val (store, id) = openNewProduct("""{"name":"Lamp shade","price":9}""")
        AppDriver.click(R.id.fragment_product_details_switch_availability)
        // The server's "enabled" flag must turn false after a single tap on the switch.
        waitForServer(store, id) { !it["enabled"].asBoolean }
    }

    @Test
    fun copyIsMadeAndOpened() {
        val (store, id) = openNewProduct("""{"name":"Twin mug","price":6}""")
        editMenu(R.id.fragment_product_details_edit_menu_textwidget_copy)
        // The copy is counted by the store's "total" reaching 2, the original plus the copy.
        AppDriver.waitFor("the copy on the server") { JsonParser.parseString(store.get("products")).asJsonObject["total"].asInt == 2 }
        // The shown details must belong to a product other than the original, so staying on the
        // original's screen fails; the null check comes first because no details fragment may be
        // visible yet.
        AppDriver.waitFor("the copy's details") { shownProductId() != null && shownProductId() != id }
    }

    @Test
    fun shareShowsTheSharingSheet() {
        openNewProduct("""{"name":"Share mug","price":7}""")
        AppDriver.clickMenu(R.id.menu_product_details_item_sharing)
        // The sharing sheet is detected by its "more" entry becoming visible.
        AppDriver.waitFor("sharing sheet") { AppDriver.find<android.view.View>(R.id.sharing_more).isShown }
        AppDriver.click(R.id.sharing_more)
        // Tapping "more" must hand a chooser intent to outside apps; the safe call keeps the
        // condition false while no external intent has been recorded.
        AppDriver.waitFor("share intent") { AppDriver.nextExternalIntent()?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun shareByMailOpensTheChooserWithTheMail() {
        // A product with no image: the mail goes without one.
        openNewProduct("""{"name":"Mail mug","price":7}""")
        AppDriver.clickMenu(R.id.menu_product_details_item_sharing)
        AppDriver.click(R.id.sharing_mail)
        var chooser: Intent? = null
        // The matching intent is stored in chooser inside the wait's condition, so the lines below
        // read the very intent the condition accepted; takeIf drops intents with any other action.
        AppDriver.waitFor("the mail's chooser") { AppDriver.nextExternalIntent()?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The mail is the intent wrapped in the chooser's EXTRA_INTENT; either !! fails the test
        // if the chooser or its inner intent is missing.
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        org.junit.Assert.assertEquals("Mail mug", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // The pattern accepts "Mail mug - 7" or "Mail mug - $7" at the start of the text, so the
        // dollar sign is optional; the failure message carries the actual text.
        assertTrue("Mail text: $text", Regex("^Mail mug - \\$?7").containsMatchIn(text))
    }

    @Test
    fun moreFeaturesMenuOpensTheSeoEditor() {
        openNewProduct("""{"name":"Feature mug","price":7}""")
        // More features opens the add menu, whose "Add SEO" entry leads to the SEO editor.
        AppDriver.click(R.id.fragment_product_details_button_widget_more_features)
        AppDriver.waitForText("Add SEO")
        AppDriver.click(R.id.fragment_product_details_add_menu_textwidget_add_seo)
        AppDriver.waitFor("SEO editor") { AppDriver.find<android.view.View>(R.id.fragment_product_seo_edit_title).isShown }
    }

    @Test
    fun promoteSetsFreeShipping() {
        // Promote is offered for a product with media, a description and files; free shipping, to one that needs shipping.
        val store = com.ecwid.android.testing.TestStore.create()
        // The JSON gives the description and isShippingRequired true; the image and the file are
        // posted to the store before the details open, so the details load a product that already
        // has all three.
        val id = ProductsSupport.addProduct(store, """{"name":"Promo mug","price":9,"description":"A mug","isShippingRequired":true}""")
        store.post("products/$id/image?externalUrl=http://127.0.0.1/mug.jpg", "{}")
        store.post("products/$id/files?fileName=guide.pdf", "{}")
        ProductsSupport.openDetails(store, "Promo mug")
        // The promote button is reached by scrolling before the click.
        AppDriver.scrollAndClick(R.id.fragment_product_details_button_widget_promote)
        AppDriver.click(R.id.fragment_product_promote_text_widget_enable_free_shipping)
        AppDriver.waitFor("shipping options") { AppDriver.find<android.view.View>(R.id.fragment_product_shipping_option_linerarlayout_free_shipping_container).isShown }
        AppDriver.click(R.id.fragment_product_shipping_option_linerarlayout_free_shipping_container)
        // Free shipping is checked as fixedShippingRateOnly true together with fixedShippingRate
        // 0.0; the safe calls and == true make a missing key read as not yet saved instead of
        // throwing.
        waitForServer(store, id) { it["fixedShippingRateOnly"]?.asBoolean == true && it["fixedShippingRate"]?.asDouble == 0.0 }
    }

    /** On a store whose plan has video, the product [name]'s details: Add media, Add video, the link typed and Next. */
    private fun addVideoLink(name: String): Pair<com.ecwid.android.testing.TestStore, Long> {
        val store = com.ecwid.android.testing.TestStore.create()
        // The profile lists VIDEO_EMBED_IN_GALLERY_FEATURE among the account's available features.
        store.put("profile", """{"account":{"availableFeatures":["VIDEO_EMBED_IN_GALLERY_FEATURE"]}}""")
        val id = ProductsSupport.addProduct(store, """{"name":"$name","price":5}""")
        ProductsSupport.openDetails(store, name)
        // The wait holds back the Add media click until the app's videoEmbedInGallery flag reads
        // true, so the video choice is offered when the sheet opens.
        AppDriver.waitFor("the plan's video feature") { featureflags.FeatureFlags.videoEmbedInGallery.get() }
        AppDriver.clickText("Add media")
        AppDriver.clickText("Add video")
        AppDriver.waitFor("the link field") { AppDriver.find<android.view.View>(R.id.fragment_add_product_video_edit_video_url).isShown }
        ProductsSupport.typeInto(R.id.fragment_add_product_video_edit_video_url, "https://www.youtube.com/watch?v=mug1")
        // Next.
        ProductsSupport.save()
        // Returns the store and the product id as a pair for callers to destructure.
        return store to id
    }

    @Test
    fun videoLinkIsAdded() {
        val (store, id) = addVideoLink("Film mug")
        // The link is matched as a substring of the videos JSON, so any shape holding
        // "watch?v=mug1" passes; missing media or videos keeps the condition false.
        waitForServer(store, id) { it["media"]?.asJsonObject?.get("videos")?.toString()?.contains("watch?v=mug1") == true }
        // After a new start the details show the video's tile, its cover with the play button.
        ProductsSupport.openDetails(store, "Film mug")
        AppDriver.waitFor("the video's tile") {
            // Tiles are tagged "product_image_0", "product_image_1" and so on; the sequence counts
            // up from 0 and stops at the first missing tag, so only the contiguous tiles are cast
            // to GalleryItem and checked for a visible play button.
            val root = AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).rootView
            generateSequence(0) { it + 1 }.map { root.findViewWithTag<android.view.View>("product_image_$it") }.takeWhile { it != null }
                .any { (it as com.ecwid.android.ui.product.gallery.GalleryItem).videoPlayButton.isShown }
        }
    }

    /** The added video's preview: Next on its link, tapped into but not changed, shows the preview again; Save closes it. */
    @Test
    fun videoLinkNextWithoutAChangeShowsThePreview() {
        addVideoLink("Reel mug")
        // The cover button marks the preview: it shows in the preview, hides while the link field
        // is being edited, and shows again after Next with the link unchanged.
        val cover = R.id.fragment_add_product_video_change_cover_button
        AppDriver.waitFor("the video's preview") { AppDriver.shows(cover) }
        AppDriver.click(R.id.fragment_add_product_video_edit_video_url)
        AppDriver.waitFor("the link in edit") { !AppDriver.shows(cover) }
        ProductsSupport.save()
        AppDriver.waitFor("the preview again") { AppDriver.shows(cover) }
        ProductsSupport.save()
        // The second save closes the screen, seen as the link field no longer showing.
        AppDriver.waitFor("the details") { !AppDriver.shows(R.id.fragment_add_product_video_edit_video_url) }
    }

    @Test
    fun galleryMakesTheTappedImageMain() = onADisplay {
        // Index 1 taps the second tile, so the gallery opens at "2 of 2"; making it main must move
        // side.jpg to the front and the counter to "1 of 2".
        val (store, id) = openGallery(1)
        AppDriver.waitForText("2 of 2")
        AppDriver.clickMenu(R.id.menu_product_gallery_image_item_main)
        // The first element of the server's images array is taken as the main image and checked by
        // the end of its original URL.
        waitForServer(store, id) { it["media"].asJsonObject["images"].asJsonArray[0].asJsonObject["imageOriginalUrl"].asString.endsWith("side.jpg") }
        AppDriver.waitForText("1 of 2")
    }

    @Test
    fun galleryOpenedAtTheMainImageShowsItsPlace() = onADisplay {
        openGallery(0)
        AppDriver.waitForText("1 of 2")
        val root = AppDriver.topActivity().window.decorView
        // Collects every Toolbar under the decor view, depth first, by recursing into each
        // ViewGroup's children.
        fun toolbars(view: android.view.View): List<androidx.appcompat.widget.Toolbar> = listOfNotNull(view as? androidx.appcompat.widget.Toolbar) +
            ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())
        // Takes the make-main item from the first toolbar whose menu has it; firstNotNullOf throws
        // if no toolbar does.
        val makeMain = toolbars(root).firstNotNullOf { it.menu.findItem(R.id.menu_product_gallery_image_item_main) }
        // Opened at the image that is already main, the make-main item must be disabled.
        assertFalse(makeMain.isEnabled)
    }

    /** Runs [test] as on a device: the gallery's pager asks its activity for the display, as an activity context gives it. */
    private fun onADisplay(test: () -> Unit) {
        // The property is set only for the test body; finally clears it even when the test throws,
        // so later tests in the same JVM run without it.
        System.setProperty("robolectric.createActivityContexts", "true")
        try { test() } finally { System.clearProperty("robolectric.createActivityContexts") }
    }

    /** Opens the gallery of a product with a main and a second image from the details' tile [index]; the store and the product's id. */
    private fun openGallery(index: Int): Pair<com.ecwid.android.testing.TestStore, Long> {
        val store = com.ecwid.android.testing.TestStore.create()
        val id = ProductsSupport.addProduct(store, """{"name":"Photo mug","price":5}""")
        // front.jpg is posted as the product's image and side.jpg to its gallery, giving tiles 0
        // and 1.
        store.post("products/$id/image?externalUrl=http://127.0.0.1/front.jpg", "{}")
        store.post("products/$id/gallery?externalUrl=http://127.0.0.1/side.jpg", "{}")
        ProductsSupport.openDetails(store, "Photo mug")
        // Waiting for tile 1 ensures both tiles are laid out before the tap on the requested
        // index.
        AppDriver.waitFor("the second image's tile") { AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).rootView.findViewWithTag<android.view.View>("product_image_1") != null }
        AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).rootView.findViewWithTag<android.view.View>("product_image_$index").let(AppDriver::tap)
        return store to id
    }

    @Test
    fun addMediaSheetClosesOnAChoice() {
        openNewProduct("""{"name":"Snap mug","price":5}""")
        AppDriver.clickText("Add media")
        AppDriver.clickText("Choose from gallery")
        // Choosing from the gallery must fire an ACTION_GET_CONTENT intent; the sheet's closing is
        // then seen by its "Take a photo" row disappearing.
        AppDriver.waitFor("the picker") { AppDriver.nextExternalIntent()?.action == Intent.ACTION_GET_CONTENT }
        AppDriver.waitFor("the sheet closed") { !AppDriver.hasText("Take a photo") }
    }

    /** Add media, Take a photo (camera allowed): the photo that the camera app writes to the address it is given is uploaded and shown. */
    @Test
    fun takenPhotoIsUploaded() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Camera permission is granted on the application before the details open, so Take a photo
        // can go straight to the camera intent.
        org.robolectric.Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        val (store, id) = openNewProduct("""{"name":"Camera mug","price":5}""")
        AppDriver.clickText("Add media")
        AppDriver.clickText("Take a photo")
        var camera: Intent? = null
        AppDriver.waitFor("the camera") { AppDriver.nextExternalIntent()?.takeIf { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }?.also { camera = it } != null }
        // The camera intent carries the output Uri in EXTRA_OUTPUT; the next line writes 64 bytes,
        // valued 0 to 63, there as the photo.
        val output = camera!!.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // The camera app writes its photo there (left open: Robolectric cannot close a descriptor on this JVM).
        context.contentResolver.openOutputStream(output)!!.write(ByteArray(64) { it.toByte() })
        // A device's app has one context; here AppResources keeps the first test's, in whose cache the photo is looked up.
        val taken = java.io.File(context.cacheDir, output.lastPathSegment!!)
        // The same file name is resolved in AppResources' context's cache; when it differs from
        // the test's own file the photo is copied there, overwriting any file an earlier test
        // left.
        val lookedUp = java.io.File(app.di10.AppResources.appContext.cacheDir, taken.name)
        if (lookedUp != taken) taken.copyTo(lookedUp, overwrite = true)
        // The top activity receives RESULT_OK for the captured camera intent, as if the camera app
        // had returned; no data intent is given because the photo already sits at the output Uri.
        org.robolectric.Shadows.shadowOf(AppDriver.topActivity()).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        // The upload is counted by the server's images array holding exactly one image.
        waitForServer(store, id) { it["media"]?.asJsonObject?.get("images")?.asJsonArray?.size() == 1 }
        AppDriver.waitFor("the photo's tile") { AppDriver.find<android.view.View>(R.id.fragment_product_details_switch_availability).rootView.findViewWithTag<android.view.View>("product_image_0") != null }
    }

    /** The product id of the product details screen shown, if any. */
    private fun shownProductId(): Long? {
        // Searches depth first: a visible ProductDetailsFragment in this manager wins, else each
        // fragment's child manager is searched in turn; the result is the first hit or null.
        fun details(fm: FragmentManager): ProductDetailsFragment? = fm.fragments.firstNotNullOfOrNull {
            (it as? ProductDetailsFragment)?.takeIf { f -> f.isVisible } ?: details(it.childFragmentManager)
        }
        // The top activity is cast to FragmentActivity to reach its support fragment manager.
        return details((AppDriver.topActivity() as FragmentActivity).supportFragmentManager)?.getProductId()
    }

    @Test
    fun attributesRowShowsNameAndValue() {
        // The attribute gives only an alias and a value; the row is expected to read "Brand:
        // Nordhaus".
        openNewProduct("""{"name":"Brand mug","price":5,"attributes":[{"alias":"BRAND","value":"Nordhaus"}]}""")
        AppDriver.waitForText("Brand: Nordhaus")
    }

    /** Related products that the server holds show in the details on open: their row with the related product's name and the offer of random products, no longer the offer to assign some. */
    @Test
    fun relatedProductsFromTheServerShow() {
        val store = com.ecwid.android.testing.TestStore.create()
        // Side mug is created first so its id can be put into Main mug's related product ids.
        val side = ProductsSupport.addProduct(store, """{"name":"Side mug","price":3}""")
        ProductsSupport.addProduct(store, """{"name":"Main mug","price":5,"relatedProducts":{"productIds":[$side]}}""")
        ProductsSupport.openDetails(store, "Main mug")
        AppDriver.waitForText("Random products from the catalog")
        assertTrue(AppDriver.shows(R.id.fragment_product_details_related_products_list))
        assertFalse(AppDriver.hasText("Assign related products"))
        // The related product's name is looked for inside the related products list view only.
        AppDriver.waitFor("the related product's name") { "Side mug" in AppDriverTexts.of(AppDriver.find(R.id.fragment_product_details_related_products_list)) }
    }

    /** The related category's row opens its screen, whose category opens the categories; Back returns to each screen before, the details last. */
    @Test
    fun relatedCategoryBackReturnsToTheDetails() {
        // The product has an enabled related category with a product count of 4 and no related
        // product ids.
        openNewProduct("""{"name":"Main mug","price":5,"relatedProducts":{"productIds":[],"relatedCategory":{"enabled":true,"productCount":4}}}""")
        val related = R.id.fragment_related_category_switch_category_settings
        AppDriver.scrollAndClick(R.id.fragment_product_details_related_category)
        AppDriver.waitForText("Random products from the catalog")
        AppDriver.click(R.id.fragment_related_category_selected_item_container)
        // Each wait checks both the screen expected and the absence of the one left, so a Back
        // that pops two screens, or none, fails.
        AppDriver.waitFor("the categories") { AppDriver.shows(R.id.fragment_category_select_cardlistwidget) && !AppDriver.shows(related) }
        AppDriver.pressBack()
        AppDriver.waitFor("the related category") { AppDriver.shows(related) && !AppDriver.shows(R.id.fragment_category_select_cardlistwidget) }
        AppDriver.pressBack()
        AppDriver.waitFor("the details") { !AppDriver.shows(related) && AppDriver.shows(R.id.fragment_product_details_switch_availability) }
    }

    /** The options row opens the options list, whose row opens the option's details; Back returns each time. */
    @Test
    fun optionsRowOpensTheListAndItsRowTheOptionsDetails() {
        openNewProduct("""{"name":"Sized mug","price":5,"options":[{"type":"SIZE","name":"Size","choices":[{"text":"Large"},{"text":"Small"}]}]}""")
        AppDriver.click(R.id.fragment_product_details_options_selection)
        // The option's row is found in the options list by its name and tapped.
        AppDriver.tap(ProductsSupport.rowOf(R.id.fragment_product_options_recycler_view_options_list, "Size"))
        // The option's details are recognised by their name field holding "Size".
        AppDriver.waitFor("the option's details") { ProductsSupport.fieldOf(R.id.fragment_product_option_details_edit_title_widget_name).text.toString() == "Size" }
        val list = R.id.fragment_product_options_recycler_view_options_list
        AppDriver.pressBack()
        AppDriver.waitFor("the options list") { !AppDriver.shows(R.id.fragment_product_option_details_edit_title_widget_name) && AppDriver.shows(list) }
        AppDriver.pressBack()
        AppDriver.waitFor("the details") { !AppDriver.shows(list) && AppDriver.shows(R.id.fragment_product_details_options_selection) }
    }

    /** An existing option's details list its values; "Delete option", confirmed, deletes it on the server and closes to the options list. */
    @Test
    fun optionsDetailsListTheValuesAndDeleteTheOption() {
        // Two options: deleting Colour must leave the server's option names exactly ["Length"].
        val (store, id) = openNewProduct("""{"name":"Dyed mug","price":5,"options":[{"type":"SELECT","name":"Colour","choices":[{"text":"Rust"},{"text":"Moss"},{"text":"Fog"}]},
            {"type":"RADIO","name":"Length","choices":[{"text":"150 cm"},{"text":"180 cm"}]}]}""")
        AppDriver.click(R.id.fragment_product_details_options_selection)
        AppDriver.tap(ProductsSupport.rowOf(R.id.fragment_product_options_recycler_view_options_list, "Colour"))
        // Fog, Colour's last value, is reached in the values list before the delete.
        ProductsSupport.rowOf(R.id.fragment_product_option_details_recycler_view_values_list, "Fog")
        AppDriver.click(R.id.fragment_product_option_details_button_widget_delete_option)
        AppDriver.waitForText("Delete this option?")
        AppDriver.clickText("Delete")
        waitForServer(store, id) { it["options"].asJsonArray.map { o -> o.asJsonObject["name"].asString } == listOf("Length") }
        // Length's row is reached in the options list again once the delete has closed the
        // option's details.
        ProductsSupport.rowOf(R.id.fragment_product_options_recycler_view_options_list, "Length")
        AppDriver.waitFor("the options list without Colour") { !AppDriver.shows(R.id.fragment_product_option_details_edit_title_widget_name) && !AppDriver.hasText("Colour") }
    }
}
