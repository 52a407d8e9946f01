package com.ecwid.android.accountsettings.api.network

/** The answer to a profile update: how many profiles were updated (1 on success). */
data class ProfileUpdatedResponse(val updateCount: Int? = null)
