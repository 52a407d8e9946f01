package com.ecwid.android.ui.seldenix

import app.profile3.AccountSettings
import app.ui.seldenix.MviMessage

/**
 * Messages SeldenixPresenter sends into the upsell store.
 */
sealed class SeldenixAction : MviMessage() {
    data class ReceivedUpdatedProfile(val profile: AccountSettings) : SeldenixAction()
}
