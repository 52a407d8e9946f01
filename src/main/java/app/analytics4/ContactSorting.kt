package app.analytics4

import app.contacts.CustomerContact.ContactType

/**
 * The order in which a customer's contacts are listed: e-mails, phones, messengers, social profiles, web pages and
 * other contacts, then unknown ones; within a group in the order below.
 */
object ContactSorting {

    private val order: List<ContactType> = listOf(
        ContactType.EmailKind,
        ContactType.PhoneKind,
        ContactType.ContactTypeGroup.WhatsappKind,
        ContactType.ContactTypeGroup.ViberKind,
        ContactType.ContactTypeGroup.TelegramKind,
        ContactType.ContactTypeGroup.FbMessengerKind,
        ContactType.SocialKinds.FacebookKind,
        ContactType.SocialKinds.InstagramKind,
        ContactType.SocialKinds.TiktokKind,
        ContactType.SocialKinds.TwitterKind,
        ContactType.SocialKinds.YoutubeKind,
        ContactType.OtherKinds.UrlKind,
        ContactType.OtherKinds.OtherKind,
        ContactType.UnknownKind,
    )

    /** The group of a type: rows of different groups are set apart in the list. */
    @JvmStatic
    fun groupOf(type: ContactType): Int = when (type) {
        ContactType.EmailKind -> 0
        ContactType.PhoneKind -> 1
        is ContactType.ContactTypeGroup -> 2
        is ContactType.SocialKinds -> 3
        is ContactType.OtherKinds -> 4
        ContactType.UnknownKind -> 5
    }

    @JvmStatic
    fun positionOf(type: ContactType): Int = order.indexOf(type)

    open class TypeComparator : Comparator<ContactType> {
        override fun compare(first: ContactType, second: ContactType): Int =
            compareValuesBy(first, second, ::groupOf, ::positionOf)
    }
}
