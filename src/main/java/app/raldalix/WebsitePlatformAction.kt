/*
 * Actions for the website platform screen; UpdateInitialState carries the platforms to list.
 */
package app.raldalix

import app.profile3.AccountSettings.StorePlatform

sealed class WebsitePlatformAction : PlatformAction() {
    data class UpdateInitialState(val platformTypes: List<StorePlatform>): WebsitePlatformAction()
}
