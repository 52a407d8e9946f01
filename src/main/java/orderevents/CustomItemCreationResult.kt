package orderevents

import app.orders4.CustomItem

/**
 * Custom item was created.
 */
internal data class CustomItemCreationResult(val customItem: CustomItem,
                                             val requestTag: String?)
