/*
 * Groups the SharedPreferences entries behind the lower-rate offer banners under one key prefix.
 * Two instances with different prefixes therefore keep separate state in the same preferences.
 */
package app.promo2

import android.content.SharedPreferences
import app.merchant.PaymentsAccountStatus
import app.prefs2.BooleanPreference
import app.prefs2.DatePreference
import app.prefs2.EnumPreference

internal class LowerRateOfferPrefs(
    preferences: SharedPreferences,
    val prefix: String,
) {
    /**
     * Each value is exposed twice: as the preference object and as a property delegated to it, so
     * assigning isActiveUser writes through to the stored key.
     */
    val isActiveUserPref = BooleanPreference(preferences, "${prefix}_is_active_user", false)
    var isActiveUser by isActiveUserPref
    val paymentsStatusPref = EnumPreference(preferences, "${prefix}_payments_status", PaymentsAccountStatus::valueOf)
    var paymentsAccountStatus by paymentsStatusPref
    val latestLowerRateOfferDatePref = DatePreference(preferences, "${prefix}_latest_lower_rate_offer_date")
    var latestLowerRateOfferDate by latestLowerRateOfferDatePref
    /**
     * One BannerPrefs per banner type except CLOSED, each under its own key. With prefix "x", the
     * new-user flag uses the key "x_new_user".
     */
    val newUserFlag = BannerPrefs(preferences, "${prefix}_new_user")
    val activeUserFlag = BannerPrefs(preferences, "${prefix}_active_user")
    val notConfiguredFlag = BannerPrefs(preferences, "${prefix}_not_configured")
    val lowerRateOfferFlag = BannerPrefs(preferences, "${prefix}_lower_rate_offer")
}
