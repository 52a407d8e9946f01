package com.ecwid.android.ui.seldenix

import app.profile3.AccountSettings
import app.ui.seldenix.MviMessage

/**
 * Messages UpsellPresenter sends into the upsell store.
 */
sealed class UpsellAction : MviMessage() {
    data class ReceivedUpdatedProfile(val profile: AccountSettings) : UpsellAction()
}
