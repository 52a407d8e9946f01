package com.ecwid.android.accountsettings.api.network

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import java.io.IOException
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Sends the answers of the onboarding to the profile of the store that was just created. The session holds neither
 * that store nor its token yet, so both are passed in. The call blocks; a failed request throws an [IOException].
 */
class OnboardingProfileApi {

    @Throws(IOException::class)
    fun updateProfile(
        storeId: Long,
        token: String,
        industry: String?,
        moveToOnline: Boolean?,
        businessArea: String?,
        hasWebsite: Boolean?,
        websitePlatform: String?,
        countryCode: String?,
        currencyCode: String?,
        currencyPrefix: String?,
        currencySuffix: String?,
        storePlatform: String?,
        websiteUrl: String?,
    ): Response = CallExecutor.executeLazily {
        RetrofitHolder.retrofit.create(Service::class.java).update(
            storeId,
            "Bearer $token",
            Request(
                Request.Answers(industry, moveToOnline, businessArea, hasWebsite, websitePlatform, storePlatform, websiteUrl),
                countryCode?.let { Request.Company(it) },
                currencyCode?.let { Request.Currency(it, currencyPrefix, currencySuffix) },
            ),
        )
    }

    /** The answers, the store's country and its currency; a field left null is not sent. */
    data class Request(val registrationAnswers: Answers, val company: Company?, val formatsAndUnits: Currency?) {
        data class Answers(
            val industry: String?,
            val moveToOnline: Boolean?,
            val businessArea: String?,
            val hasWebsite: Boolean?,
            val platform: String?,
            val storePlatform: String?,
            val websiteUrl: String?,
        )

        data class Company(val countryCode: String)

        data class Currency(val currency: String, val currencyPrefix: String?, val currencySuffix: String?)
    }

    /** Whether the server took the update, and how many fields it changed. */
    data class Response(val success: Boolean? = null, val updateCount: Long? = null)

    interface Service {
        @PUT("api/v3/{storeId}/profile")
        fun update(
            @Path("storeId") storeId: Long,
            @Header("Authorization") authorization: String,
            @Body body: Request,
        ): Call<Response>
    }
}
