/*
 * Events that request the account profile or deliver an updated profile.
 */
package app.promo2

import app.profile3.AccountSettings

sealed interface ProfileEvent : BannerEvent {
    data class ProfileUpdated(val profile: AccountSettings) : ProfileEvent
    object ProfileRequested : ProfileEvent
}
