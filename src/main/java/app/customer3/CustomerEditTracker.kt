/*
 * Sends one customer_edited analytics event whose parameters are all strings. Contact and address
 * flags are always "false", Boolean flags are stringified, and the nullable toggle flags become
 * tri-state labels. It also maps each contact type to a lowercase name for tracking.
 */
package app.customer3

import analytics.Analytics
import app.contacts.CustomerContact

class CustomerEditTracker(val analytics: Analytics) {

    fun trackCustomerEdited(
        noteFilled: Boolean = false,
        noteEdited: Boolean = false,
        marketingEmailsEdited: Boolean? = null,
        taxExemptionEdited: Boolean? = null,
        customerGroupSelected: Boolean = false
    ) {
        // Each parameter is a name-to-value pair. For example, marketingEmailsEdited = true is
        // sent as marketing_emails_edited = "enabled", and the default null is sent as "none".
        analytics.trackGlobalEvent (
            EVENT_CUSTOMER_EDITED,
            CONTACT_FILLED to false.toString(),
            CONTACT_EDITED to false.toString(),
            ADDRESS_FILLED to false.toString(),
            ADDRESS_EDITED to false.toString(),
            NOTE_FILLED to noteFilled.toString(),
            NOTE_EDITED to noteEdited.toString(),
            MARKETING_EMAILS_EDITED to marketingEmailsEdited.toggleStatus(),
            TAX_EXEMPTION_EDITED to taxExemptionEdited.toggleStatus(),
            CUSTOMER_GROUP_SELECTED to customerGroupSelected.toString(),
        )
    }

    /**
     * Maps a nullable flag to three distinct labels, so "not touched" can be told apart from
     * "turned off".
     */
    private fun Boolean?.toggleStatus(): String {
        return when (this) {
            null -> "none"
            true -> "enabled"
            false -> "disabled"
        }
    }

    /**
     * This is a member extension, so callers can use it only inside this class or with a tracker
     * in scope, such as with(tracker). The when has no else branch, so adding a contact type stops
     * compilation here until it gets a name.
     */
    fun CustomerContact.ContactType.getTrackingName(): String {
        return when (this) {
            CustomerContact.ContactType.PhoneKind -> "phone"
            CustomerContact.ContactType.EmailKind -> "email"
            CustomerContact.ContactType.SocialKinds.FacebookKind -> "facebook"
            CustomerContact.ContactType.SocialKinds.TwitterKind -> "twitter"
            CustomerContact.ContactType.SocialKinds.YoutubeKind -> "youtube"
            CustomerContact.ContactType.SocialKinds.TiktokKind -> "tiktok"
            CustomerContact.ContactType.SocialKinds.InstagramKind -> "instagram"
            CustomerContact.ContactType.OtherKinds.UrlKind -> "website"
            CustomerContact.ContactType.OtherKinds.OtherKind -> "other"
            CustomerContact.ContactType.ContactTypeGroup.WhatsappKind -> "whatsapp"
            CustomerContact.ContactType.ContactTypeGroup.ViberKind -> "viber"
            CustomerContact.ContactType.ContactTypeGroup.TelegramKind -> "telegram"
            CustomerContact.ContactType.ContactTypeGroup.FbMessengerKind -> "facebook_messenger"
            CustomerContact.ContactType.UnknownKind -> "unknown"
        }
    }

    /**
     * These constants are the event name and parameter keys used by trackCustomerEdited. Changing
     * one renames the field in every event sent afterward.
     */
    private companion object {
        const val EVENT_CUSTOMER_EDITED = "customer_edited"
        const val CONTACT_FILLED = "contact_filled"
        const val CONTACT_EDITED = "contact_edited"
        const val ADDRESS_FILLED = "address_filled"
        const val ADDRESS_EDITED = "address_edited"
        const val NOTE_FILLED = "note_filled"
        const val NOTE_EDITED = "note_edited"
        const val MARKETING_EMAILS_EDITED = "marketing_emails_edited"
        const val TAX_EXEMPTION_EDITED = "tax_exemption_edited"
        const val CUSTOMER_GROUP_SELECTED = "customer_group_selected"
    }
}
