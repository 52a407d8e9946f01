package app.settings.store

import app.merchant.ShippingOption2

/**
 * Maps a shipping option to its title, returned typed as Any.
 */
internal object BadgeSelector : (ShippingOption2) -> Any {
    override operator fun invoke(option: ShippingOption2): Any {
        return option.title
    }
}
