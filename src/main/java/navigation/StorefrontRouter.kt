package navigation

import app.modal2.NavigatorType
import app.screens.WebViewScreen
import sso.links.SettingsLinks

/** Opens the store settings that the storefront screen links to. */
interface StorefrontRouter {
    fun openStoreEditor()

    fun openStoreLanguage()

    /** The admin's storefront design and storefront-language pages in a web view. */
    object Instance : StorefrontRouter {
        override fun openStoreEditor() {
            Navigator.forType(NavigatorType.MODAL).open(WebViewScreen(SettingsLinks.SettingsScreen.DESIGN))
        }

        override fun openStoreLanguage() {
            Navigator.forType(NavigatorType.MODAL).open(WebViewScreen(SettingsLinks.SettingsScreen.CHANGE_STOREFRONT_LANGUAGE))
        }
    }
}
