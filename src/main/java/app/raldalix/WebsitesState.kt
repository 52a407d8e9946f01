/*
 * By default, lists every platform-flagged StorePlatform except NOT_SPECIFIED, in declaration
 * order.
 */
package app.raldalix

import app.profile3.AccountSettings.StorePlatform

data class WebsitesState(val platformTypes: List<StorePlatform> = StorePlatform.values().filter { it.isPlatform && it != StorePlatform.NOT_SPECIFIED })
