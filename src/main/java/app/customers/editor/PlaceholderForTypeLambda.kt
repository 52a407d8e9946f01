/*
 * Picks the placeholder string resource for a contact type. The five listed social kinds each get
 * their own placeholder.
 */
package app.customers.editor

import app.contacts.CustomerContact
import strings.StringResources

internal object PlaceholderForTypeLambda : (CustomerContact.ContactType) -> Int {
  override fun invoke(contactType: CustomerContact.ContactType): Int = when (contactType) {
    CustomerContact.ContactType.SocialKinds.TiktokKind -> StringResources.NewCustomers_SocialMedia_Tiktok_Placeholder
    CustomerContact.ContactType.SocialKinds.TwitterKind -> StringResources.NewCustomers_SocialMedia_Twitter_Placeholder
    CustomerContact.ContactType.SocialKinds.InstagramKind -> StringResources.NewCustomers_SocialMedia_Instagram_Placeholder
    CustomerContact.ContactType.SocialKinds.FacebookKind -> StringResources.NewCustomers_SocialMedia_Facebook_Placeholder
    CustomerContact.ContactType.SocialKinds.YoutubeKind -> StringResources.NewCustomers_SocialMedia_YouTube_Placeholder
    else -> StringResources.NewCustomers_Websites_Placeholder
  }
}
