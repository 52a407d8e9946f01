/*
 * Picks the string resource that labels a contact of each type, one fixed resource per type, with
 * no lookup or state.
 */
package app.analytics4

import androidx.annotation.StringRes
import app.contacts.CustomerContact.ContactType
import com.ionos.ecommerce.R

/** The label that a customer's contact is shown under, by its type. */
object ContactTypeLabels {

    /**
     * The when is an expression with no else branch, so it must cover every ContactType; a newly
     * added type fails to compile until it is given a label here.
     */
    @JvmStatic
    @StringRes
    fun labelRes(type: ContactType): Int = when (type) {
        ContactType.EmailKind -> R.string.contact_field_selector_email
        ContactType.PhoneKind -> R.string.contact_field_selector_phone
        ContactType.ContactTypeGroup.WhatsappKind -> R.string.contact_field_selector_whatsapp
        ContactType.ContactTypeGroup.ViberKind -> R.string.contact_field_selector_viber
        ContactType.ContactTypeGroup.TelegramKind -> R.string.contact_field_selector_telegram
        ContactType.ContactTypeGroup.FbMessengerKind -> R.string.contact_field_selector_fb_messenger
        ContactType.SocialKinds.FacebookKind -> R.string.contact_field_selector_facebook
        ContactType.SocialKinds.InstagramKind -> R.string.contact_field_selector_instagram
        ContactType.SocialKinds.TiktokKind -> R.string.contact_field_selector_tiktok
        ContactType.SocialKinds.TwitterKind -> R.string.contact_field_selector_x
        ContactType.SocialKinds.YoutubeKind -> R.string.contact_field_selector_youtube
        ContactType.OtherKinds.UrlKind -> R.string.contact_field_selector_website
        // These two types share one label, so they read the same in the list even though
        // ContactSorting puts them in different groups.
        ContactType.OtherKinds.OtherKind, ContactType.UnknownKind -> R.string.contact_field_selector_other
    }
}
