/*
 * Builds signed single-sign-on URLs that open a settings screen or an order action in a web
 * control panel for the current store. Each screen maps to a path string in screenPaths, and each
 * order action maps to a pattern that formatActionUrl fills in. Either string becomes the "place"
 * parameter of buildUrl. buildUrl signs the store id, store name, a timestamp and the session
 * secret, then appends the language, an optional token, per-screen hide flags and UTM parameters
 * read from a cached preference store. screenForPath turns a place back into a screen so that
 * buildUrl can choose which hide flags to send.
 */
package sso.links

import android.net.Uri
import app.account2.StoreStateHolder
import app.core2.DateUtils2
import app.di10.FeatureFlags
import app.di10.RemoteFlags
import app.features.StoreFeature
import org.apache.commons.codec.digest.DigestUtils as CheckSum
import hg.StringResources
import java.util.EnumMap
import java.util.Locale
import r30.PreferenceStore

object SettingsLinks {

    enum class SettingsScreen {
        DASHBOARD,
        BILLING,
        PAYMENTS,
        SHIPPING_SETUP,
        WIZARD_SHIPPING_METHOD,
        WIZARD_PICKUP_METHOD,
        EDIT_STARTER_SITE,
        DESIGN,
        SALES_CHANNEL_FACEBOOK,
        SALES_CHANNEL_INSTAGRAM,
        SALES_CHANNEL_TIKTOK,
        SALES_CHANNEL_VK,
        CHANGE_STOREFRONT_LANGUAGE,
        STORE_FINANCE,
        LIGHTSPEED_PAYMENTS_PROMO,
        LIGHTSPEED_PAYMENTS_LOWER_RATE_PROMO,
        LINKUP,
    }

    /**
     * Holds string resource ids for screen titles. DASHBOARD and the two payments promo screens
     * have no entry, so get returns null for them.
     */
    @JvmField
    val screenTitles = EnumMap<SettingsScreen, Int>(SettingsScreen::class.java).apply {
        putAll(
            arrayOf(
                SettingsScreen.BILLING to StringResources.account_settings_billing_and_plans,
                SettingsScreen.PAYMENTS to StringResources.account_settings_payments_setup,
                SettingsScreen.SHIPPING_SETUP to StringResources.account_settings_shipping_setup,
                SettingsScreen.EDIT_STARTER_SITE to StringResources.menu_edit_started_site,
                SettingsScreen.DESIGN to StringResources.online_store_settings_change_look,
                SettingsScreen.SALES_CHANNEL_FACEBOOK to StringResources.sales_channels_facebook_title,
                SettingsScreen.SALES_CHANNEL_INSTAGRAM to StringResources.sales_channels_instagram_title,
                SettingsScreen.SALES_CHANNEL_TIKTOK to StringResources.TikTok_Sales_channels_title,
                SettingsScreen.SALES_CHANNEL_VK to StringResources.sales_channels_vk_title,
                SettingsScreen.WIZARD_SHIPPING_METHOD to StringResources.shipping_wizard_choose_shipping_sso_title,
                SettingsScreen.WIZARD_PICKUP_METHOD to StringResources.shipping_wizard_choose_pickup_sso_title,
                SettingsScreen.CHANGE_STOREFRONT_LANGUAGE to StringResources.online_store_settings_open_change_lang_storefront,
                SettingsScreen.STORE_FINANCE to StringResources.settings_finance,
                SettingsScreen.LINKUP to StringResources.Linkup_Sales_channels_title,
            )
        )
    }

    /**
     * Does a linear search for an exact value match. A place with extra or filled-in parameters,
     * such as "order-refund:order_id=5", matches no screen and returns null.
     */
    fun screenForPath(path: String): SettingsScreen? = screenPaths.entries.find { it.value == path }?.key

    enum class OrderAction {
        REFUND_ORDER,
        EDIT_USPS_SHIPPING_METHOD,
        SWITCH_TO_NEW_PLAN,
        SHIPPING_LABELS_DETAILS,
        SHIPPING_LABELS_PAYMENT,
    }

    @JvmField
    val actionDefaults = EnumMap<OrderAction, String?>(OrderAction::class.java).apply {
        putAll(
            arrayOf(
                OrderAction.EDIT_USPS_SHIPPING_METHOD to null,
            )
        )
    }

    /**
     * Every SettingsScreen has an entry here, so getValue in buildScreenUrl finds a path for every
     * screen. A path is a name, optionally followed by ":" and "&"-separated key=value pairs.
     */
    @JvmField
    val screenPaths = EnumMap<SettingsScreen, String>(SettingsScreen::class.java).apply {
        putAll(
            arrayOf(
                SettingsScreen.DASHBOARD to "dashboard",
                SettingsScreen.BILLING to "billing",
                SettingsScreen.PAYMENTS to "payments",
                SettingsScreen.SHIPPING_SETUP to "shippings",
                SettingsScreen.WIZARD_SHIPPING_METHOD to "shipping:mode=create&type=shipping&step=choose_carrier",
                SettingsScreen.WIZARD_PICKUP_METHOD to "shipping:mode=create&type=pickup",
                SettingsScreen.EDIT_STARTER_SITE to "edit-starter-site",
                SettingsScreen.DESIGN to "design",
                SettingsScreen.SALES_CHANNEL_FACEBOOK to "fb-shops",
                SettingsScreen.SALES_CHANNEL_INSTAGRAM to "instagram",
                SettingsScreen.SALES_CHANNEL_TIKTOK to "tiktok-connect",
                SettingsScreen.SALES_CHANNEL_VK to "vk-market",
                SettingsScreen.CHANGE_STOREFRONT_LANGUAGE to "languages",
                SettingsScreen.STORE_FINANCE to "finance",
                SettingsScreen.LIGHTSPEED_PAYMENTS_PROMO to "payments:scrollTo=PromoCardLSP",
                SettingsScreen.LIGHTSPEED_PAYMENTS_LOWER_RATE_PROMO to "payments:scrollTo=ls-payments-lower-rates-promo",
                SettingsScreen.LINKUP to "edit-linkup",
            )
        )
    }

    /**
     * Each %s is filled in order by formatActionUrl. SHIPPING_LABELS_DETAILS takes two arguments,
     * and every other action takes one.
     */
    val actionPatterns = EnumMap<OrderAction, String>(OrderAction::class.java).apply {
        putAll(
            arrayOf(
                OrderAction.REFUND_ORDER to "order-refund:order_id=%s",
                OrderAction.EDIT_USPS_SHIPPING_METHOD to "shipping:mode=edit&type=shipping&id=%s",
                OrderAction.SWITCH_TO_NEW_PLAN to "billing:view=change-plan&period=monthly&plan=%s",
                OrderAction.SHIPPING_LABELS_DETAILS to "shipment:orderId=%s&shipmentId=%s",
                OrderAction.SHIPPING_LABELS_PAYMENT to "buy-label:orderId=%s",
            )
        )
    }

    enum class HideFlag(val value: String) {
        HIDE_VERTICAL_NAVIGATION_MENU("hide_vertical_navigation_menu"),
        HIDE_UNRESPONSIVE_ELEMENTS("hide_unresponsive_elements"),
        HIDE_POPUP_INTEGRATIONS("hide_popup_integrations"),
        HIDE_SUPPORT_SECTION("hide_support_section"),
        HIDE_PAGE_HEADER("hide_page_header"),
        HIDE_BACK_BUTTON("hide_back_button"),
        HIDE_PREHEADER("hide_preheader"),
        HIDE_HEADER("hide_header"),
        HIDE_FOOTER("hide_footer"),
        HIDE_PROFILE_HEADER("hide_profile_header"),
        HIDE_SAVE_BUTTON("hide_save_button"),
        HIDE_APPBANNER("hide_appbanner")
    }

    @JvmStatic
    fun formatActionUrl(action: OrderAction, vararg args: String): String {
        // All five actions have a pattern, so getValue finds one for every action. For example,
        // REFUND_ORDER with "42" gives "order-refund:order_id=42". Passing too few args makes
        // String.format throw, and extra args are ignored.
        return actionPatterns.getValue(action).format(*args)
    }

    /**
     * Every flag starts as true, in enum declaration order, and is sent in that order. The map is
     * shared, so buildUrl copies it before changing any value.
     */
    val hideFlags = LinkedHashMap<HideFlag, Boolean>().apply {
        HideFlag.values().forEach { put(it, true) }
    }

    /**
     * Sends the store name as "token" when the remote auth-headers flag is off or forceToken is
     * true. Uri.Builder percent-encodes each query value, so the ":", "=" and "&" inside place
     * stay within the single place parameter.
     */
    @JvmStatic
    fun buildUrl(place: String, storeFeature: StoreFeature?, forceToken: Boolean): String {
        val service = SessionProvider.current()
        val host = service.host()
        // The id is used both as a path segment (/api/v3/{storeId}/sso) and as the first part of
        // the signed text.
        val storeId = StoreStateHolder.storeIdHolder.storeIdString
        val storeName = StoreStateHolder.storeNameHolder.storeName
        val timestamp = DateUtils2.currentTimeIn(DateUtils2.TIME_UNIT).toString()
        // The signature is the hex SHA-256 of storeId, storeName, timestamp and the secret, joined
        // with no separators. The timestamp is sent in the URL so that the signed text can be
        // rebuilt from it.
        val signature = CheckSum.sha256Hex(storeId + storeName + timestamp + service.secret())
        
        return Uri.Builder().scheme("https").authority(host)
            .apply { arrayOf("api", "v3", storeId, "sso").forEach { appendPath(it) } }
            .appendQueryParameter("timestamp", timestamp)
            .appendQueryParameter("signature", signature)
            .appendQueryParameter("place", place)
            .appendQueryParameter("lang", Locale.getDefault().language)
            .appendQueryParameter("login-source", "ANDROID")
            .also { b -> if (!RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.authHeadersFlagKey) || forceToken) b.appendQueryParameter("token", storeName) }
            .also { b ->
                val hf = when (screenForPath(place)) {
                    // For Facebook and Instagram, a copy is made with the save button and profile
                    // header shown (false). All other flags stay true.
                    SettingsScreen.SALES_CHANNEL_FACEBOOK, 
                    SettingsScreen.SALES_CHANNEL_INSTAGRAM -> hideFlags.toMutableMap().apply { put(HideFlag.HIDE_SAVE_BUTTON, false); put(HideFlag.HIDE_PROFILE_HEADER, false) }
                    // The starter site editor gets every flag set to false, so nothing is hidden.
                    SettingsScreen.EDIT_STARTER_SITE -> LinkedHashMap<HideFlag, Boolean>().apply { hideFlags.keys.forEach { put(it, false) } }
                    else -> hideFlags
                }
                // Each flag is appended as, for example, hide_header=true. Both LinkedHashMap and
                // toMutableMap keep enum order.
                hf.forEach { (k, v) -> b.appendQueryParameter(k.value, v.toString()) }
            }
            .appendQueryParameter("need_redirect_to_partner_domain", false.toString())
            .also { b ->
                // Stored UTM parameters are parsed once from preferences and then cached
                val utmStore = PreferenceStore.utmStore
                // Holding the lock means the stored string is parsed at most once, even when
                // several threads build URLs at the same time. Later calls reuse the cached map.
                val storedValues = synchronized(utmStore.lock) {
                    utmStore.cached ?: utmStore.parse(utmStore.prefs.getString(utmStore.key, null)).also { utmStore.cached = it }
                }
                // A null feature falls back to the store's default feature when choosing the
                // source.
                val src = PreferenceStore.sourceOf(storeFeature ?: PreferenceStore.defaultFeature)
                // For example, a source of "orders" gives the medium "androidapp_orders".
                val med = "androidapp_${src}"
                // The cached map is copied so that the defaults added below never change the
                // shared cache.
                storedValues.toMutableMap().apply {
                    // A stored campaign or source is kept, and only missing keys get the defaults.
                    // The medium is always replaced.
                    if (get("utm_campaign") == null) put("utm_campaign", "androidapp")
                    if (get("utm_source") == null) put("utm_source", src)
                    put("utm_medium", med)
                }.forEach { (k, v) -> b.appendQueryParameter(k, v) }
            }.toString()
    }

    /**
     * Always passes forceToken as true, so screen URLs carry the token whatever the remote flag
     * says.
     */
    fun buildScreenUrl(screen: SettingsScreen, storeFeature: StoreFeature?): String = buildUrl(screenPaths.getValue(screen), storeFeature, true)
}
