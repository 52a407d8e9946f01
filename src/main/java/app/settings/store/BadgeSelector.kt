package app.settings.store

import app.merchant.ShippingOption2

/**
 * Maps a shipping option to its title for display.
 */
internal object BadgeSelector : (ShippingOption2) -> String {
    override operator fun invoke(option: ShippingOption2): String {
        return option.title
    }
}
