package com.ecwid.android.store

import android.content.Intent
import android.webkit.WebView
import com.ecwid.android.ui.freeaccount.FreeAccountActivity
import com.ecwid.android.AppTestRunner
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Store tab's jobs, from the launcher with a store signed in, against the store server replacement. */
@RunWith(AppTestRunner::class)
class StoreTabTest {

    private fun openStoreTab(): TestStore {
        val store = TestStore.create()
        AppDriver.launch(store)
        AppDriver.click(R.id.item_store)
        AppDriver.waitForText("Online store")
        return store
    }

    /** The control panel page that the shown web view loads. */
    private fun webPage(): String {
        var url: String? = null
        AppDriver.waitFor("a page in the web view") { url = shadowOf(AppDriver.find<WebView>(R.id.fragment_web_view_web_view)).lastLoadedUrl; url != null }
        return url!!
    }

    private fun externalPage(): String {
        var intent: Intent? = null
        AppDriver.waitFor("a page opened outside") { intent = AppDriver.nextExternalIntent(); intent?.data != null }
        return intent!!.data.toString()
    }

    @Test
    fun billingOpensItsControlPanelPage() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_billing)
        AppDriver.waitForText("Billing and plans")
        assertTrue(webPage().contains("place=billing"))
    }

    @Test
    fun paymentsRowOpensItsControlPanelPage() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_payments_item)
        assertTrue(webPage().contains("place=payments"))
    }

    @Test
    fun linkupRowOpensItsPageInACustomTab() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_linkup)
        assertTrue(externalPage().contains("place=edit-linkup"))
    }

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
        AppDriver.waitFor("the storefront closed on the server") { store.get("profile").contains("\"closed\":true") }
    }

    @Test
    fun helpCenterOpensFromTheStoreTab() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_help_center)
        AppDriver.waitForText("Search the help center")
    }

    @Test
    fun messengerOpensTheMessagesPage() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_messenger)
        assertTrue(externalPage().startsWith("https://m.facebook.com/messages/"))
    }

    @Test
    fun websitesRowListsThePlatforms() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_websites)
        AppDriver.waitForText("site is ready to use")
    }

    @Test
    fun abandonedCartsRowOffersTheUpgrade() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_abandoned_carts)
        AppDriver.waitForText("Upgrade to Business")
    }

    @Test
    fun salesChannelsRowTellsTheChannelIsUnavailable() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_sog)
        assertEquals("This sales channel is unavailable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeInfoOpensTheFreeAccountScreen() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_info)
        AppDriver.waitFor("the free account screen") { AppDriver.topActivity() is FreeAccountActivity }
    }

    @Test
    fun appSettingsOpenThePasscodeSettings() {
        openStoreTab()
        AppDriver.click(R.id.fragment_store_app_settings)
        AppDriver.click(R.id.fragment_app_settings_passcode)
        AppDriver.waitForText("Passcode")
    }
}
