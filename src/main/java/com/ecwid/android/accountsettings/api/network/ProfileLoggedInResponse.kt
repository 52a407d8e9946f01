package com.ecwid.android.accountsettings.api.network

/** The answer to the logged-in notice: how many profiles were updated (1 on success). */
data class ProfileLoggedInResponse(val updateCount: Int? = null)
