/*
 * Drives the Store tab and the screens reached from it in Robolectric tests, each test against its
 * own TestStore whose JSON "profile" entry the app reads and writes back. Most tests start with
 * openStoreTab, which seeds the profile, launches the app, selects the tab and waits for the
 * status text. They then click through a screen and wait for one of four results: visible text,
 * the URL a web view loaded, the data of an intent sent outside the app, or a substring in the
 * stored profile JSON. Every wait goes through AppDriver.waitFor with a label and a condition, so
 * an assertion runs only after that condition has held.
 */
package com.ecwid.android.store

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ecwid.android.ui.settings.AcknowledgmentsActivity
import app.address.format.AddressFormatter
import app.notifications2.NotificationPreferences
import app.notifications2.NotificationSound
import com.ecwid.android.AppTestRunner
import com.ecwid.android.products.ProductsSupport
import com.ecwid.android.ui.storefront.view.StorefrontActivity
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.b_2
import app.remoteconfig.FirebaseRemoteConfigProvider
import com.ionos.ecommerce.R
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Store tab's jobs, from the launcher with a store signed in, against the store server replacement. */
@RunWith(AppTestRunner::class)
class StoreTabTest {
    /** Opens the Store tab of a new store (its profile first given [profile]) once the tab shows the store's profile. */
    private fun openStoreTab(profile: String? = null): TestStore {
        // Each call makes its own store, so a test sees profile changes only through the store
        // object returned here.
        val store = TestStore.create()
        // The given JSON is stored before launch, so the app reads it from the start; with null,
        // the profile is whatever create() left.
        profile?.let { store.put("profile", it) }
        AppDriver.launch(store)
        // The tab is selected only after launch has shown the launcher.
        AppDriver.click(R.id.item_store)
        // A non-empty status text is taken as the sign that the profile has loaded, since the rows
        // the tests click next depend on it.
        AppDriver.waitFor("the store's status") { AppDriver.find<TextView>(R.id.fragment_store_status).text.isNotEmpty() }
        return store
    }

    /** Types [text] into the field inside the shown widget [widgetId], as the keyboard does. */
    private fun typeIn(widgetId: Int, text: String) {
        // The id passed in is the wrapper widget; the EditText with id content inside it receives
        // the text, and waiting for the wrapper first keeps a screen that is still opening from
        // making findViewById return nothing.
        val field = AppDriver.waitForView<View>(widgetId).findViewById<EditText>(R.id.content)
        // Focus is given before setText, as a user's tap would give it.
        field.requestFocus()
        field.setText(text)
        // Lets the UI settle so the typed text has taken effect before the caller's next step.
        AppDriver.idle()
    }

    /** The control panel page that the shown web view loads. */
    private fun webPage(): String {
        var url: String? = null
        // Robolectric's shadow WebView records the last URL passed to it; the lambda writes it to
        // url, and the wait ends only once it is non-null, so the !! below cannot fail.
        AppDriver.waitFor("a page in the web view") { url = shadowOf(AppDriver.find<WebView>(R.id.fragment_web_view_web_view)).lastLoadedUrl; url != null }
        return url!!
    }

    /**
     * Waits until AppDriver.nextExternalIntent() gives an intent that carries data and returns
     * that data as a string; an intent without data keeps the wait going.
     */
    private fun externalPage(): String {
        var intent: Intent? = null
        AppDriver.waitFor("a page opened outside") { intent = AppDriver.nextExternalIntent(); intent?.data != null }
        return intent!!.data.toString()
    }

    /**
     * The profile lists PaymentTop among the control panel pages; the loaded URL is checked only
     * for containing place=payments, not matched whole.
     */
    @Test
    fun paymentsRowOpensItsControlPanelPage() {
        openStoreTab("""{"accountBilling":{"controlPanelPages":["PaymentTop"]}}""")
        AppDriver.click(R.id.fragment_store_payments_item)
        assertTrue(webPage().contains("place=payments"))
    }

    /**
     * With the default profile, opening in-app purchases shows an offer to upgrade, which is the
     * plans screen of a store that has not paid.
     */
    @Test
    fun inAppPurchasesShowThePlansUnpaid() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_in_app_purchases)
        AppDriver.waitForText("Upgrade to Business")
    }

    @Test
    fun onlineStoreClosesTheStorefront() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_online_store)
        AppDriver.waitForText("Name and address")
        AppDriver.clickMenu(R.id.menu_close_storefront)
        // Passing depends on the server copy: the stored profile must come to hold "closed":true,
        // not merely show it on screen.
        AppDriver.waitFor("the storefront closed on the server") { store.get("profile").contains("\"closed\":true") }
    }

    @Test
    fun paywallOfADowngradedFreeStoreCloses() {
        val store = TestStore.create()
        // A free plan together with a pending downgrade is what makes the launcher itself show the
        // paywall, before any tab is opened.
        store.put("profile", """{"accountBilling":{"pricingPlanName":"free","willDowngradeAt":"2020-01-01 00:00:00 +0000"}}""")
        // Remote config's flag for the new in-app purchases, as it would be given.
        val config = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore.activeSource
        // The built container carries android_billing_new_in_apps_allowed set to true and replaces
        // the active source's container before launch, so the flag is already in place when the
        // launcher decides on the paywall.
        config.container = b_2.c().apply { a.put("android_billing_new_in_apps_allowed", true) }.a()
        try {
            AppDriver.launch(store)
            AppDriver.waitForText("Upgrade your plan")
            AppDriver.click(R.id.fragment_paywall_close_image_view)
            AppDriver.waitFor("the paywall closed") { !AppDriver.hasText("Upgrade your plan") }
        } finally {
            // Reset in finally so the flag does not outlive this test, even when a wait above
            // fails.
            config.container = null
        }
    }

    /**
     * The same check as for payments: Design in controlPanelPages, then the loaded URL must
     * contain place=design.
     */
    @Test
    fun customizeStorefrontOpensTheDesignPage() {
        openStoreTab("""{"accountBilling":{"controlPanelPages":["Design"]}}""")
        AppDriver.click(R.id.fragment_store_online_store)
        AppDriver.clickText("Customize storefront")
        assertTrue(webPage().contains("place=design"))
    }

    @Test
    fun helpCenterOpensAnArticle() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_help_center)
        AppDriver.waitForText("Search the help center")
        AppDriver.click(R.id.fragment_help_center_section_top_articles)
        // Compared whole, so the help centre's base address, language and article path must all
        // match.
        assertEquals("https://example.com/help/en/top-articles", externalPage())
    }

    @Test
    fun messengerOpensTheMessagesPage() {
        // The page id in the profile is carried into the outgoing URL: fbMessengerPageId 42 gives
        // pageID=42 in the query.
        openStoreTab("""{"fbMessengerSettings":{"enabled":true,"fbMessengerPageId":"42"}}""")
        AppDriver.click(R.id.fragment_store_messenger)
        assertEquals("https://m.facebook.com/messages/?pageID=42", externalPage())
    }

    @Test
    fun websitesRowListsThePlatforms() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_websites)
        AppDriver.waitForText("site is ready to use")
    }

    /**
     * Abandoned carts, like in-app purchases, offers the upgrade to a store on the default
     * profile.
     */
    @Test
    fun abandonedCartsRowOffersTheUpgrade() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_abandoned_carts)
        AppDriver.waitForText("Upgrade to Business")
    }

    @Test
    fun salesChannelsRowTellsTheChannelIsUnavailable() {
        // The profile lists only PREORDERS_FEATURE, so the sales-channel row has nothing to open
        // and tells the user so in a toast.
        openStoreTab("""{"account":{"availableFeatures":["PREORDERS_FEATURE"]}}""")
        AppDriver.click(R.id.fragment_store_sog)
        // ShadowToast gives the text of the most recent toast, so a later toast would replace the
        // one checked.
        assertEquals("This sales channel is unavailable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appSettingsOpenThePasscodeSettings() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_app_settings)
        AppDriver.click(R.id.fragment_app_settings_passcode)
        AppDriver.waitForText("Passcode")
    }

    /** "Enter new passcode" is left by its bar's close and by the Back key with nothing set: the passcode screen shows, its switch off. */
    @Test
    fun newPasscodeStepLeftByItsCloseAndByBackSetsNothing() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_app_settings)
        AppDriver.click(R.id.fragment_app_settings_passcode)
        // The toolbar is found as a sibling of the new-passcode stage through its parent, and its
        // first ImageButton child is taken as the bar's close button.
        val close = {
            val bar = (AppDriver.find<View>(R.id.stage_enter_new).parent as View).findViewById<ViewGroup>(R.id.toolbar)
            AppDriver.tap((0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton })
        }
        // Both ways out run the same steps, and each round starts from the passcode screen the
        // previous round left, its switch off.
        for (leave in listOf(close, AppDriver::pressBack)) {
            // Turning the switch on is what opens the new-passcode step, so it is turned on again
            // in every round.
            AppDriver.click(R.id.pass_code_switch)
            AppDriver.waitForView<View>(R.id.stage_enter_new)
            leave()
            AppDriver.waitFor("the passcode screen") { !AppDriver.shows(R.id.stage_enter_new) && AppDriver.shows(R.id.pass_code_switch) }
            assertFalse(AppDriver.find<android.widget.CompoundButton>(R.id.pass_code_switch).isChecked)
        }
        // After both rounds the stored setting is checked as well, not only the switch, so a
        // passcode saved while leaving would fail here.
        assertFalse(app.biometric.LocationChecker().isPassCodeEnabled())
    }

    @Test
    fun storeSummaryShowsTheProfilesAddress() {
        openStoreTab("""{"company":{"city":"Boston","stateOrProvinceCode":"MA","postalCode":"02110","countryCode":"US"}}""")
        // Waits on the city and then checks the postal code in the same text, so both parts of the
        // address must be in the one line.
        AppDriver.waitFor("the address") { AppDriver.find<TextView>(R.id.fragment_store_address).text.contains("Boston") }
        assertTrue(AppDriver.find<TextView>(R.id.fragment_store_address).text.contains("02110"))
    }

    @Test
    fun nameAndAddressSavesTheStoreName() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_online_store)
        AppDriver.clickText("Name and address")
        // Saving goes through the editor bar's primary button; the wait then looks for the exact
        // storeName pair in the stored profile.
        AppDriver.type(R.id.fragment_name_and_address_store_name_edit_text, "Corner Shop")
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        AppDriver.waitFor("the name on the server") { store.get("profile").contains("\"storeName\":\"Corner Shop\"") }
    }

    @Test
    fun businessInfoSavesTheCompanyToTheProfile() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        // typeIn is used because these fields are wrapper widgets around an inner EditText.
        typeIn(R.id.fragment_business_info_edit_text_widget_company_name, "Acme Ltd")
        typeIn(R.id.fragment_business_info_edit_text_widget_company_email, "desk@acme.example")
        typeIn(R.id.fragment_business_info_edit_text_widget_phone, "+1 555 0100")
        AppDriver.clickMenu(R.id.editor_toolbar_menu_item_primary_button)
        // Only the phone is waited on; reading the profile once afterwards expects the company
        // name and email to have arrived by then as well.
        AppDriver.waitFor("the company on the server") { store.get("profile").contains("\"phone\":\"+1 555 0100\"") }
        val company = store.get("profile")
        assertTrue(company.contains("\"companyName\":\"Acme Ltd\"") && company.contains("\"email\":\"desk@acme.example\""))
    }

    @Test
    fun businessInfoCountryPickerSetsTheCountry() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        // The country field has no id of its own here; it is found by its COUNTRY_NAME address
        // token tag inside the address fields section.
        AppDriver.waitForView<ViewGroup>(R.id.fragment_business_info_section_company_address_fields)
            .findViewWithTag<View>(AddressFormatter.AddressToken.COUNTRY_NAME).let(AppDriver::tap)
        AppDriver.waitForText("Albania")
        AppDriver.clickText("Albania")
        // Picking Albania by name must store the code AL.
        AppDriver.waitFor("the country on the server") { store.get("profile").contains("\"countryCode\":\"AL\"") }
    }

    @Test
    fun regionalSettingsSaveTheCurrency() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.click(R.id.fragment_business_info_list_item_widget_regional)
        AppDriver.click(R.id.fragment_regional_settings_text_currency_value)
        AppDriver.waitForText("Afghan Afghani")
        AppDriver.clickText("Afghan Afghani")
        // Picking Afghan Afghani must store the code AFN.
        AppDriver.waitFor("the currency on the server") { store.get("profile").contains("\"currency\":\"AFN\"") }
    }

    @Test
    fun currencySearchFindsTheCurrencyByItsCode() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.click(R.id.fragment_business_info_list_item_widget_regional)
        AppDriver.click(R.id.fragment_regional_settings_text_currency_value)
        AppDriver.waitForText("Afghan Afghani")
        // The search opens from the list's own widget, and the code AFN typed there must still
        // leave the row named Afghan Afghani to click.
        AppDriver.click(R.id.view_card_list_widget_search)
        AppDriver.type(R.id.edit, "AFN")
        AppDriver.clickText("Afghan Afghani")
        AppDriver.waitFor("the currency on the server") { store.get("profile").contains("\"currency\":\"AFN\"") }
    }

    @Test
    fun regionalSettingsSaveTheWeightUnit() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.click(R.id.fragment_business_info_list_item_widget_regional)
        // The spinner's inner text field is what opens the list of units.
        AppDriver.waitForView<View>(R.id.fragment_regional_settings_dropdown_widget_weight_unit)
            .findViewById<View>(R.id.spinner_text_edit_text).let(AppDriver::tap)
        AppDriver.waitForText("ct")
        AppDriver.clickText("ct")
        // The short label ct must be stored as CARAT.
        AppDriver.waitFor("the weight unit on the server") { store.get("profile").contains("\"weightUnit\":\"CARAT\"") }
    }

    @Test
    fun ounceIsReadOutAsOunces() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.click(R.id.fragment_business_info_list_item_widget_regional)
        val unit = AppDriver.waitForView<View>(R.id.fragment_regional_settings_dropdown_widget_weight_unit)
            .findViewById<View>(R.id.spinner_text_edit_text)
        AppDriver.tap(unit)
        AppDriver.clickText("oz")
        // The field shows oz while its content description reads Ounces, so the spoken text is not
        // the shown abbreviation.
        AppDriver.waitFor("the unit read out as ounces") { unit.contentDescription == "Ounces" }
    }

    @Test
    fun regionalSettingsSaveTheWeightFormat() {
        val store = openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.click(R.id.fragment_business_info_list_item_widget_regional)
        AppDriver.waitForView<View>(R.id.fragment_regional_settings_dropdown_widget_weight_format)
            .findViewById<View>(R.id.spinner_text_edit_text).let(AppDriver::tap)
        // The format 1.999,99 uses a dot to group thousands, so weightGroupSeparator must become
        // "."
        AppDriver.clickText("1.999,99")
        AppDriver.waitFor("the weight format on the server") { store.get("profile").contains("\"weightGroupSeparator\":\".\"") }
        // Changing the weight format must not write a currency separator into the profile.
        assertFalse(store.get("profile").contains("currencyGroupSeparator"))
    }

    @Test
    fun storefrontPreviewShowsTheProductsPage() {
        // Promote is offered for a product with media, a description and files.
        val store = TestStore.create()
        val id = ProductsSupport.addProduct(store, """{"name":"Blue mug","price":12.5,"description":"A mug"}""")
        // The image is given by an externalUrl query parameter and the file by its name only, each
        // posted with an empty JSON body.
        store.post("products/$id/image?externalUrl=http://127.0.0.1/mug.jpg", "{}")
        store.post("products/$id/files?fileName=guide.pdf", "{}")
        ProductsSupport.openDetails(store, "Blue mug")
        AppDriver.scrollAndClick(R.id.fragment_product_details_button_widget_promote)
        AppDriver.click(R.id.fragment_product_promote_text_widget_visit_storefront)
        // The preview opens as its own activity, so the wait is on the top activity, not on a
        // view.
        AppDriver.waitFor("the storefront") { AppDriver.topActivity() is StorefrontActivity }
        var url: String? = null
        AppDriver.waitFor("a page in the storefront") { url = shadowOf(AppDriver.find<WebView>(R.id.web_view)).lastLoadedUrl; url != null }
        // The storefront page must end with the product's path; for an id of 7 that is /p/7.
        assertTrue(url!!.endsWith("/p/$id"))
    }

    /** The state picker lists the country's states (the texts download that the launcher queues brings them); the one picked is saved and shown. */
    @Test
    fun businessInfoStatePickerSavesTheState() {
        // A US company gives the address section a state picker to use.
        val store = openStoreTab("""{"company":{"countryCode":"US"}}""")
        AppDriver.click(R.id.fragment_store_business_info)
        // Finds the first shown dropdown tagged STATE_NAME among the direct children of the
        // address section, looked up afresh on each call instead of kept in a val.
        fun statePicker() = AppDriver.find<ViewGroup>(R.id.fragment_business_info_section_company_address_fields).let { fields ->
            (0 until fields.childCount).map(fields::getChildAt).filterIsInstance<com.ecwid.android.uikit.widgets.dropdown.DropdownWidget>()
                .first { it.tag == AddressFormatter.AddressToken.STATE_NAME && it.isShown }
        }
        AppDriver.waitFor("the state picker") { statePicker().isShown }
        AppDriver.tap(statePicker())
        AppDriver.waitForText("Alaska")
        AppDriver.clickText("Alaska")
        // Picking Alaska by name must store the code AK.
        AppDriver.waitFor("the state on the server") { store.get("profile").contains("\"stateOrProvinceCode\":\"AK\"") }
        // Also checks that the picker then shows the chosen state.
        AppDriver.waitFor("the state shown") { statePicker().getText() == "Alaska" }
    }

    /** Each item of the sections bar shows its word and its icon, the unselected ones too. */
    @Test
    fun sectionsBarShowsEachItemsWordAndIcon() {
        AppDriver.launch(TestStore.create())
        val bar = AppDriver.waitForView<BottomNavigationView>(R.id.fragment_sections_navigation_bottom_navigation_bar)
        // The bar's first child holds one view per item, in the same order as the bar's menu, so
        // index i pairs an item view with its title.
        val items = bar.getChildAt(0) as ViewGroup
        // The bar is expected to have exactly five items.
        assertEquals(5, items.childCount)
        for (i in 0 until items.childCount) {
            val item = items.getChildAt(i)
            val word = bar.menu.getItem(i).title.toString()
            val labels = listOf(MaterialR.id.navigation_bar_item_small_label_view, MaterialR.id.navigation_bar_item_large_label_view)
            // Material lays out a small and a large label for each item; the check passes if
            // either one is shown and holds the menu title, and the title is given as the failure
            // message.
            assertTrue(word, word.isNotBlank() && labels.any { item.findViewById<TextView>(it).let { label -> label.isShown && label.text.toString() == word } })
            assertTrue(word, item.findViewById<ImageView>(MaterialR.id.navigation_bar_item_icon_view).drawable != null)
        }
    }

    /** Business info's fields show their hints, the address fields and the country choice among them. */
    @Test
    fun businessInfoFieldsShowTheirHints() {
        openStoreTab("""{"company":{"countryCode":"US"}}""")
        AppDriver.click(R.id.fragment_store_business_info)
        // Collects hints only from shown views; a TextInputLayout gives its own hint and is not
        // searched further, and any other view that is not a group gives none.
        fun hints(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextInputLayout -> listOfNotNull(view.hint?.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { hints(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The expected words come from string resources through the top activity, so they match
        // the locale the screen is shown in.
        val words = listOf(R.string.account_settings_company_name, R.string.account_settings_email, R.string.account_settings_phone,
            R.string.profile_settings_address, R.string.profile_settings_city, R.string.profile_settings_zip_postal_code,
            R.string.profile_settings_country).map { AppDriver.topActivity().getString(it) }
        AppDriver.waitFor("the hints ${words}") {
            // Searching from the root view counts hints anywhere in the window, not only in the
            // business info section.
            hints(AppDriver.find<View>(R.id.fragment_business_info_section_business_info).rootView).containsAll(words)
        }
    }

    /** The device's Back key in business info goes back one screen: the Store tab shows again. */
    @Test
    fun backKeyFromBusinessInfoShowsTheStoreTab() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_business_info)
        AppDriver.waitFor("business info") { AppDriver.find<View>(R.id.fragment_business_info_section_company_address_fields).isShown }
        AppDriver.pressBack()
        // find is taken to fail once the address fields are gone, so a failed lookup marks
        // business info as closed.
        AppDriver.waitFor("business info closed") { runCatching { AppDriver.find<View>(R.id.fragment_business_info_section_company_address_fields) }.isFailure }
        assertTrue(AppDriver.find<View>(R.id.fragment_store_status).isShown)
    }

    /** The device's Back key leaves name and address, then the online store, and closes the help center: a screen a press. */
    @Test
    fun backKeyLeavesTheOnlineStoreScreensAndTheHelpCenter() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_online_store)
        AppDriver.click(R.id.fragment_website_and_storefront_item_name_and_address)
        AppDriver.waitFor("name and address") { AppDriver.shows(R.id.fragment_name_and_address_store_name_edit_text) }
        AppDriver.pressBack()
        // Both halves are needed: the name field gone and the online store's row shown again, so a
        // single press has gone back exactly one screen.
        AppDriver.waitFor("the online store again") {
            !AppDriver.shows(R.id.fragment_name_and_address_store_name_edit_text) && AppDriver.shows(R.id.fragment_website_and_storefront_item_name_and_address)
        }
        AppDriver.pressBack()
        AppDriver.waitFor("the Store tab again") { !AppDriver.shows(R.id.fragment_website_and_storefront_item_name_and_address) }
        AppDriver.click(R.id.fragment_store_help_center)
        AppDriver.waitForText("Search the help center")
        AppDriver.pressBack()
        AppDriver.waitFor("the help center closed") { !AppDriver.hasText("Search the help center") && AppDriver.shows(R.id.fragment_store_status) }
    }

    /** A store with two languages and an active sales channel names a new product in each language, a row a language. */
    @Test
    fun multilingualStoreNamesANewProductInEachLanguage() {
        val store = TestStore.create()
        // Two enabled languages and an active sales channel are the profile settings that make the
        // name editor offer a row for each language.
        store.put("profile", """{"languages":{"enabledLanguages":["en","fr"],"defaultLanguage":"en"},
            "featureToggles":[{"name":"SALES_CHANNEL_ACTIVE","enabled":true}]}""")
        ProductsSupport.addProduct(store, """{"name":"Blue mug"}""")
        ProductsSupport.openList(store, "Blue mug")
        AppDriver.click(R.id.fragment_products_button_create)
        AppDriver.click(R.id.view_name)
        // French appearing means the name editor has added a row for the second language.
        AppDriver.waitForText("French")
    }

    @Test
    fun systemSoundListsTheSoundsAndKeepsThePickedOne() {
        openStoreTab()
        AppDriver.clickText("App settings")
        AppDriver.clickText("Notifications")
        AppDriver.clickText("System sound")
        AppDriver.tap(ProductsSupport.rowOf(R.id.recycler_view, "Cash register"))
        // The row is looked up again in the wait instead of reusing the tapped view, and it must
        // be a checked CheckedTextView.
        AppDriver.waitFor("Cash register checked") { (ProductsSupport.rowOf(R.id.recycler_view, "Cash register") as CheckedTextView).isChecked }
        // The choice must also be kept in the notification preferences, not only shown as checked.
        assertEquals(NotificationSound.CASH_REGISTER, NotificationPreferences().getSoundPreference())
    }

    @Test
    fun acknowledgmentsShowTheLibrariesAndTheirLicencesAndCloseByTheBackArrow() {
        openStoreTab()
        AppDriver.clickText("App settings")
        AppDriver.clickText("Acknowledgments")
        // Waits for a licence name and then expects a library name on the same screen.
        AppDriver.waitForText("Apache License 2.0")
        assertTrue(AppDriver.hasText("Retrofit"))
        ProductsSupport.backArrow(R.id.fragment_acknowledgement_cardwidget)
        // Closing by the back arrow must leave the acknowledgments activity.
        AppDriver.waitFor("the acknowledgments closed") { AppDriver.topActivity() !is AcknowledgmentsActivity }
    }

    /** A website platform's page shows the back arrow, which closes it to the Websites list, as Back does. */
    @Test
    fun platformPageClosesByItsArrowAndByBack() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_websites)
        AppDriver.clickText("Wix")
        val bar = AppDriver.waitForView<androidx.appcompat.widget.Toolbar>(R.id.fragment_platform_description_toolbar)
        // As in the passcode test, the first ImageButton in the toolbar is taken as the back
        // arrow.
        AppDriver.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton })
        // Both the platform page gone and the Websites list's text shown are needed, so the arrow
        // must return to that list and not further back.
        AppDriver.waitFor("the Websites list") { !AppDriver.shows(R.id.fragment_platform_description_toolbar) && AppDriver.hasText("site is ready to use") }
        AppDriver.clickText("Wix")
        AppDriver.waitForView<View>(R.id.fragment_platform_description_toolbar)
        // The same platform page is opened again to check that the Back key gives the same result
        // as the arrow.
        AppDriver.pressBack()
        AppDriver.waitFor("the Websites list again") { !AppDriver.shows(R.id.fragment_platform_description_toolbar) && AppDriver.hasText("site is ready to use") }
    }
}
