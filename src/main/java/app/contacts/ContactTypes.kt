/*
 * Maps each contact type to a fixed uppercase name and back, for turning contact types into
 * strings and reading them again. Both maps are built lazily on first access. The reverse map is
 * derived from the forward one, so adding a pair to the first map is enough to keep the two in
 * step.
 */
package app.contacts

/**
 * Mappings of contact types and their names
 */
object ContactTypes {

    val namesByType: Map<CustomerContact.ContactType, String> by lazy {
        mapOf(
            CustomerContact.ContactType.EmailKind to "EMAIL",
            CustomerContact.ContactType.OtherKinds.OtherKind to "OTHER",
            CustomerContact.ContactType.OtherKinds.UrlKind to "WEBSITE",
            CustomerContact.ContactType.ContactTypeGroup.FbMessengerKind to "FB_MESSENGER",
            CustomerContact.ContactType.ContactTypeGroup.TelegramKind to "TELEGRAM",
            CustomerContact.ContactType.ContactTypeGroup.ViberKind to "VIBER",
            CustomerContact.ContactType.ContactTypeGroup.WhatsappKind to "WHATSAPP",
            CustomerContact.ContactType.PhoneKind to "PHONE",
            CustomerContact.ContactType.SocialKinds.FacebookKind to "FACEBOOK",
            CustomerContact.ContactType.SocialKinds.InstagramKind to "INSTAGRAM",
            CustomerContact.ContactType.SocialKinds.TiktokKind to "TIKTOK",
            CustomerContact.ContactType.SocialKinds.TwitterKind to "TWITTER",
            CustomerContact.ContactType.SocialKinds.YoutubeKind to "YOUTUBE",
            CustomerContact.ContactType.UnknownKind to "UNKNOWN"
        )
    }

    /**
     * The inversion relies on every name being distinct; if two types shared a name, toMap would
     * keep only the last pair for that name.
     */
    val typesByName: Map<String, CustomerContact.ContactType> by lazy {
        namesByType.entries.map { entry -> entry.value to entry.key }.toMap()
    }

}
