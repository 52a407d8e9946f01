/*
 * Maps each customer contact type to a fixed upper-case label and back again. Both maps are built
 * on the first read of value. The reverse map reads the forward one, so using it builds the
 * forward map first.
 */
package contacts2

import app.contacts.CustomerContact

object ContactTypeLabels {
    @JvmField val labelsByType = lazy {
        mapOf(
            CustomerContact.ContactType.EmailKind.EMAIL_TYPE to "EMAIL",
            CustomerContact.ContactType.OtherKinds.OtherKind.OTHER_TYPE to "OTHER",
            CustomerContact.ContactType.OtherKinds.UrlKind.URL_TYPE to "URL",
            CustomerContact.ContactType.ContactTypeGroup.FbMessengerKind.FACEBOOK_MESSENGER to "FB_MESSENGER",
            CustomerContact.ContactType.ContactTypeGroup.TelegramKind.TELEGRAM to "TELEGRAM",
            CustomerContact.ContactType.ContactTypeGroup.ViberKind.VIBER to "VIBER",
            CustomerContact.ContactType.ContactTypeGroup.WhatsappKind.WHATSAPP to "WHATSAPP",
            CustomerContact.ContactType.PhoneKind.PHONE_TYPE to "PHONE",
            CustomerContact.ContactType.SocialKinds.FacebookKind.FACEBOOK_TYPE to "FACEBOOK",
            CustomerContact.ContactType.SocialKinds.InstagramKind.INSTAGRAM_TYPE to "INSTAGRAM",
            CustomerContact.ContactType.SocialKinds.TiktokKind.TIKTOK_TYPE to "TIKTOK",
            CustomerContact.ContactType.SocialKinds.TwitterKind.TWITTER_TYPE to "TWITTER",
            CustomerContact.ContactType.SocialKinds.YoutubeKind.YOUTUBE_TYPE to "YOUTUBE",
            CustomerContact.ContactType.UnknownKind.UNKNOWN_TYPE to "UNKNOWN",
        )
    }

    /**
     * Swaps each entry's key and value. All fourteen labels are distinct, so no forward entry is
     * lost in the swap. For example, "TIKTOK" maps back to TIKTOK_TYPE, and a label not listed
     * gives null.
     */
    @JvmField val typesByLabel = lazy { labelsByType.value.entries.map { it.value to it.key }.toMap() }
}
