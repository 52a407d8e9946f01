package navigation

import app.di4.NameAndAddressScreen
import app.modal2.NavigatorType
import app.screens.WebViewScreen
import sso.links.SettingsLinks

/** Opens the store settings that the storefront screen links to. */
interface StorefrontRouter {
    fun openStoreEditor()

    fun openStoreLanguage()

    /** The store profile editor, and the admin's storefront-language page in a web view. */
    object Instance : StorefrontRouter {
        override fun openStoreEditor() {
            Navigator.forType(NavigatorType.MODAL).open(NameAndAddressScreen(false))
        }

        override fun openStoreLanguage() {
            Navigator.forType(NavigatorType.MODAL).open(WebViewScreen(SettingsLinks.SettingsScreen.CHANGE_STOREFRONT_LANGUAGE))
        }
    }
}
