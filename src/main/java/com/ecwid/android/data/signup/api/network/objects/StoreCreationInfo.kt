/*
 * Builds the store-creation request from modelClasses sign-up data: init fills a new Merchant,
 * adds a Google login and copies the affiliate partner and profile as they are.
 */
package com.ecwid.android.data.signup.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.signup.model.modelClasses

@Keep
class StoreCreationInfo (signUpData: modelClasses){

    val merchant = Merchant()
    val affiliatePartner : AffiliatePartner
    val profile : ProfileRequestBody

    init {
        merchant.name = signUpData.name().value()
        merchant.email = signUpData.email().value()
        merchant.password = signUpData.password().value()
        addGoogleLogin(signUpData)
        affiliatePartner = signUpData.affiliatePartner()
        profile = signUpData.profile()
    }

    /**
     * When googleToken() returns null, merchant.googleLogin stays null.
     */
    private fun addGoogleLogin(signUpData : modelClasses){
        signUpData.googleToken()?.let {
            merchant.googleLogin = GoogleLogin().apply {
                googleToken = it
            }
        }
    }

    /**
     * Delegates to Merchant, so the password appears only as *** or null.
     */
    override fun toString() : String{
        return merchant.toString()
    }
}
