/*
 * Turns contact types, string lists, nullable flags and nullable strings into fixed lowercase text
 * labels through extension functions in the companion object. Each function is static and
 * stateless, so none of them reads the delegate held by an instance.
 */
package app.domain

import app.analytics.Analytics2
import app.contacts.CustomerContact
import app.contacts.CustomerContact.ContactType

class ContactLabels(
    val delegate: Analytics2,
    ) {
    companion object {
        @JvmStatic
        fun CustomerContact.ContactType.channelLabel(): String {
            return with(this) {
                // The when is used as the return value and has no else branch, so a new
                // ContactType kind fails to compile here until it gets a label.
                when (this) {
                    ContactType.PhoneKind -> "phone"
                    ContactType.EmailKind -> "email"
                    ContactType.ContactTypeGroup.WhatsappKind -> "whatsapp"
                    ContactType.ContactTypeGroup.FbMessengerKind -> "facebook_messenger"
                    ContactType.ContactTypeGroup.ViberKind -> "viber"
                    ContactType.ContactTypeGroup.TelegramKind -> "telegram"
                    ContactType.SocialKinds.FacebookKind -> "facebook"
                    ContactType.SocialKinds.InstagramKind -> "instagram"
                    ContactType.SocialKinds.TwitterKind -> "twitter"
                    ContactType.SocialKinds.TiktokKind -> "tiktok"
                    ContactType.SocialKinds.YoutubeKind -> "youtube"
                    ContactType.OtherKinds.OtherKind -> "other"
                    ContactType.OtherKinds.UrlKind -> "website"
                    ContactType.UnknownKind -> "unknown"
                }
            }
        }

        @JvmStatic
        fun List<String>.joinOrNone(): String = joinToString(",").ifBlank { null } ?: "none"

        @JvmStatic
        fun Boolean?.toggleLabel(): String {
            // Keeps an unset flag ("none") apart from an explicit false ("disabled").
            return when (this) {
                null -> "none"
                true -> "enabled"
                false -> "disabled"
            }
        }

        @JvmStatic
        fun String?.hasText(): Boolean = this?.isNotBlank() == true
    }
}
