/*
 * Models one customer contact as an immutable data class, plus a sealed hierarchy of contact
 * kinds. The properties after the constructor repeat constructor values under second names. They
 * are not constructor parameters, so equals, hashCode, toString and copy ignore them, but they
 * always match the values they mirror. Each kind is a singleton object that also exposes itself
 * through a @JvmField constant, which Java reads as a static field.
 */
package app.contacts

import java.util.Date

/**
 * One way of reaching a customer: an e-mail, a phone, a messenger, a social profile or a web page. The default
 * contact of a type is the customer's primary one; the note is the label the store gave it.
 */
data class CustomerContact @JvmOverloads constructor(
    val id: Long = 0L,
    val value: String,
    val handle: String? = null,
    val type: ContactType,
    val isDefault: Boolean = false,
    val timestamp: Date? = null,
    val orderBy: Int = 0,
    val note: String? = null,
) {
    /**
     * contact, isPrimary and label are getters over value, isDefault and note, so they hold no
     * copy of their own.
     */
    val contact: String
        get() = value

    @JvmField
    val contactType: ContactType = type

    /** The place the store gave the contact in the customer's list. */
    @JvmField
    val position: Int = orderBy

    val isPrimary: Boolean
        get() = isDefault

    @JvmField
    val primary: Boolean = isDefault

    val label: String?
        get() = note

    /**
     * Sealed, so a Kotlin when over ContactType is exhaustive only if it covers EmailKind,
     * PhoneKind and UnknownKind, plus the three groups, either whole or leaf by leaf.
     */
    sealed class ContactType {

        object EmailKind : ContactType() {
            @JvmField
            val EMAIL_TYPE: EmailKind = this
        }

        object PhoneKind : ContactType() {
            @JvmField
            val PHONE_TYPE: PhoneKind = this
        }

        object UnknownKind : ContactType() {
            @JvmField
            val UNKNOWN_TYPE: UnknownKind = this
        }

        /**
         * A check such as `is SocialKinds` matches all five social networks at once.
         */
        sealed class SocialKinds : ContactType() {
            object FacebookKind : SocialKinds() {
                @JvmField
                val FACEBOOK_TYPE: FacebookKind = this
            }

            object InstagramKind : SocialKinds() {
                @JvmField
                val INSTAGRAM_TYPE: InstagramKind = this
            }

            object TiktokKind : SocialKinds() {
                @JvmField
                val TIKTOK_TYPE: TiktokKind = this
            }

            object TwitterKind : SocialKinds() {
                @JvmField
                val TWITTER_TYPE: TwitterKind = this
            }

            object YoutubeKind : SocialKinds() {
                @JvmField
                val YOUTUBE_TYPE: YoutubeKind = this
            }
        }

        sealed class OtherKinds : ContactType() {
            object UrlKind : OtherKinds() {
                @JvmField
                val URL_TYPE: UrlKind = this
            }

            object OtherKind : OtherKinds() {
                @JvmField
                val OTHER_TYPE: OtherKind = this
            }
        }

        /** The messengers. */
        sealed class ContactTypeGroup : ContactType() {
            object WhatsappKind : ContactTypeGroup() {
                @JvmField
                val WHATSAPP: WhatsappKind = this
            }

            object ViberKind : ContactTypeGroup() {
                @JvmField
                val VIBER: ViberKind = this
            }

            object TelegramKind : ContactTypeGroup() {
                @JvmField
                val TELEGRAM: TelegramKind = this
            }

            object FbMessengerKind : ContactTypeGroup() {
                @JvmField
                val FACEBOOK_MESSENGER: FbMessengerKind = this
            }
        }
    }
}
