package com.ecwid.android.accountsettings.api.network

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import java.io.IOException

/**
 * Loads and updates the store's profile on the server. The calls block, so they run off the main thread; a failed
 * request throws an [IOException].
 */
class AccountSettingsApi {

    /** Sends profile updates; [client] and [profile] are the names that callers use for it. */
    val client = ProfileUpdater()

    val profile: ProfileUpdater
        get() = client

    /** Sends the onboarding's answers to a newly created store's profile. */
    val profileApi = OnboardingProfileApi()

    /** The whole profile, with its extended information. */
    @Throws(IOException::class)
    fun loadProfile(): LoadProfileResponse = CallExecutor.executeLazily { service().load(true) }

    @Throws(IOException::class)
    fun profileUnit(body: ProfileRequestBody): ProfileUpdatedResponse = client.updateProfile(body)

    class ProfileUpdater {

        /** Changes the profile fields that [body] sets and gives the server's answer. */
        @Throws(IOException::class)
        fun updateProfile(body: ProfileRequestBody): ProfileUpdatedResponse =
            CallExecutor.executeLazily { service().update(body) }

        @Throws(IOException::class)
        fun send(body: ProfileRequestBody): ProfileUpdatedResponse = updateProfile(body)

        @Throws(IOException::class)
        fun update(body: ProfileRequestBody): ProfileUpdatedResponse = updateProfile(body)
    }

    companion object {
        @JvmStatic
        fun service(): AccountSettingsService = RetrofitHolder.retrofit.create(AccountSettingsService::class.java)
    }
}
