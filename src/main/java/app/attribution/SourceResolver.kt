/*
 * Turns an order's UTM source, medium and campaign into a display label for the order's traffic
 * source. Source and medium are lower-cased and tested against fixed value lists in one ordered
 * chain. The first matching rule picks a string resource, which is then resolved through the
 * application context. If no rule matches, the raw UTM source or the campaign is returned instead.
 */
package app.attribution

import app.core2.toLowerCaseLocale
import app.di10.AppResources
import app.orders.model.OrderUtmData
import localization.StringResources

object SourceResolver {

    private val getResponseSources = arrayOf(
        "getresponse",
        "get_response"
    )

    private val googleAdsSources = arrayOf(
        "googleshopping",
        "adwords",
        "adwords-search"
    )

    private val emptyGoogleMediums = arrayOf(
        "",
        "",
        "",
        "",
        ""
    )

    private val facebookSources = arrayOf(
        "facebook",
        "facebookads",
        "facebook_instagram",
        "",
        "",
        "inst"
    )

    private val facebookAdsMediums = arrayOf(
        "paid_social",
        "",
        "",
        "",
        "",
        "social adv",
        "instagram",
        "social-cpc",
        "paid",
        "banner",
        "paidsocial"
    )

    private val messengerSources = arrayOf(
        "messenger",
        "messanger"
    )

    private val emptyFacebookMediums = arrayOf(
        "",
        "",
        "",
        ""
    )

    private val facebookLentaSources = arrayOf(
        "fb-lenta",
        "",
        "{{facebook}}",
        "facebook",
        "facebook.com"
    )

    private val instagramSources = arrayOf(
        "igshopping",
        "instagram",
        "inst",
        ""
    )

    private val emptyYandexMediums = arrayOf(
        "",
        "",
        "",
        ""
    )

    /**
     * Returns null only when no rule matches and both the source and the campaign are blank.
     */
    fun resolveSource(utmData: OrderUtmData): String? {
        // Source and medium are compared lower-cased, so "Facebook" and "facebook" resolve alike.
        // The campaign keeps its case, so the rule that checks it is case-sensitive.
        val source = utmData.source.toLowerCaseLocale()
        val medium = utmData.medium.toLowerCaseLocale()
        val campaign = utmData.campaign


        // Rules are tried top to bottom and order decides overlaps. For example, "inst" appears in
        // both facebookSources and instagramSources: source "inst" with medium "paid" gives
        // Facebook Ads. With medium "cpc" it falls through to Instagram. Likewise "facebook" with
        // medium "messenger" skips Facebook Ads and reaches Messenger.
        val sourceRes = when {
            source == "triggered_email" -> StringResources.OrderDetails_Source_AutomatedEmails

            source == "mailchimp" -> StringResources.OrderDetails_Source_Mailchimp

            source in getResponseSources -> {
                StringResources.OrderDetails_Source_GetResponse
            }

            source in googleAdsSources -> StringResources.OrderDetails_Source_GoogleAds
            source == "google" && medium in emptyGoogleMediums -> {
                StringResources.OrderDetails_Source_GoogleAds
            }

            source in facebookSources && medium in facebookAdsMediums -> {
                StringResources.OrderDetails_Source_FacebookAds
            }

            source == "facebook-shop" -> StringResources.OrderDetails_Source_FacebookShop
            source == "facebook" && medium in messengerSources -> {
                StringResources.OrderDetails_Source_FacebookMessenger
            }

            source in facebookLentaSources && medium !in emptyFacebookMediums -> {
                StringResources.OrderDetails_Source_Facebook
            }

            source in instagramSources -> StringResources.OrderDetails_Source_Instagram
            (source == "yandex" || source.drop(3) == "-yandex") && medium in emptyYandexMediums -> {
                StringResources.OrderDetails_Source_YandexAds
            }

            // All three fields must match at once. The campaign is compared exactly as received.
            source == "regular_email" && campaign == "abandoned_cart_recovery" && medium == "email" -> {
                StringResources.OrderDetails_Source_RalreLio
            }

            else -> null
        }?.let { AppResources.context.getString(it) }

        // The fallback uses the original, non-lowercased source, then the campaign. Each is
        // skipped if blank.
        return sourceRes ?: utmData.source.takeUnless(String::isBlank) ?: campaign.takeUnless(
            String::isBlank
        )
    }
}
