/*
 * Turns a CustomerUpdate into the request body sent to the customer API. It first settles the
 * email, then builds billing info from name and phone. Next it creates default contact entries for
 * email and phone and copies the shipping addresses. Finally it maps the free-form contacts,
 * flagging the first one of each of three contact kinds as default. The email and phone entries
 * are put ahead of the other contacts, and an empty contact list is sent as null.
 */
package com.ecwid.android.data.customers.api.network.objects;

import com.ecwid.android.data.orders.objects.PersonInfo;

import app.layout.NotificationEmailFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.contacts.CustomerContact;
import app.contacts.CustomerUpdate;
import contacts2.ContactTypeLabels;

public final class CustomerRequestBodyMapper {

    public static final CustomerRequestBody toRequestBody(CustomerUpdate networkEntity) {
        String email = networkEntity.email;
        // A blank e-mail is replaced with a generated placeholder address
        if (email != null && StringsKt.isBlank(email)) {
            // Only a non-null blank email is replaced, so a null email stays null. The placeholder
            // is built from the current time in whole seconds plus the two fixed strings. The
            // later non-blank check sees the email after this replacement.
            email = NotificationEmailFactory.generate(
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), "notifications", "@shop.example");
        }

        String phone = networkEntity.phone;

        CustomerRequestBody.AddressInfo billingInfo = null;
        String contactName = networkEntity.name;
        // Billing info is sent only when a name or a phone exists. Only its first slot (name) and
        // tenth slot (phone) are filled, and every other field is null.
        if (contactName != null || phone != null) {
            billingInfo = new CustomerRequestBody.AddressInfo(
                    contactName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    phone,
                    null
            );
        }

        CustomerRequestBody.ContactEntry defaultEmail = null;
        if (email != null && !StringsKt.isBlank(email)) {
            // The label comes from the labelsByType map, and a type without a label is sent as
            // "UNKNOWN". The entry is always flagged as default and carries the email note.
            String emailLabel = (String) ((Map) ContactTypeLabels.labelsByType.getValue())
                    .get(CustomerContact.ContactType.EmailKind.EMAIL_TYPE);
            defaultEmail = new CustomerRequestBody.ContactEntry(
                    email,
                    emailLabel != null ? emailLabel : "UNKNOWN",
                    true,
                    networkEntity.emailNote
            );
        }

        CustomerRequestBody.ContactEntry defaultPhone = null;
        // The same phone value also goes into the billing info above. Here it becomes a default
        // contact with the phone note.
        if (phone != null && !StringsKt.isBlank(phone)) {
            String phoneLabel = (String) ((Map) ContactTypeLabels.labelsByType.getValue())
                    .get(CustomerContact.ContactType.PhoneKind.PHONE_TYPE);
            defaultPhone = new CustomerRequestBody.ContactEntry(
                    phone,
                    phoneLabel != null ? phoneLabel : "UNKNOWN",
                    true,
                    networkEntity.phoneNote
            );
        }

        // Addresses stay null when the update has no address list, but an empty input list gives
        // an empty list. The request can therefore tell "not given" from "none".
        List<CustomerRequestBody.AddressInfo> addresses = null;
        if (networkEntity.shippingAddresses != null) {
            addresses = new ArrayList<>();

            for (PersonInfo shippingAddress : networkEntity.shippingAddresses) {
                // Each shipping address must have a location. The country and region codes prefer
                // the location's values and fall back to the person-level codes. A missing default
                // flag is sent as false.
                addresses.add(new CustomerRequestBody.AddressInfo(
                                shippingAddress.getName(),
                                shippingAddress.getCompanyName(),
                                shippingAddress.getEmail(),
                                shippingAddress.getLocation().getStreet(),
                                shippingAddress.getLocation().getCity(),
                                shippingAddress.getLocation().getCountryCode() != null
                                        ? shippingAddress.getLocation().getCountryCode()
                                        : shippingAddress.getCountryCode(),
                                shippingAddress.getLocation().getPostalCode(),
                                shippingAddress.getLocation().getRegionCode() != null
                                        ? shippingAddress.getLocation().getRegionCode()
                                        : shippingAddress.getStateOrProvinceCode(),
                                shippingAddress.getLocation().getRegionName(),
                                shippingAddress.getPhone(),
                                shippingAddress.getDefaultAddress() != null ? shippingAddress.getDefaultAddress() : false
                        )
                );
            }
        }

        // The first contact of each of these types is marked as default
        CustomerUpdate.ContactEntry taxEntry = null;
        if (networkEntity.contacts != null) {
            for (CustomerUpdate.ContactEntry contact : networkEntity.contacts) {
                // The instanceof checks also match subtypes of each contact kind. At most one
                // entry per kind is picked, because each loop breaks at its first match.
                if (contact.contactType instanceof CustomerContact.ContactType.ContactTypeGroup) {
                    taxEntry = contact;
                    break;
                }
            }
        }
        CustomerUpdate.ContactEntry socialEntry = null;
        if (networkEntity.contacts != null) {
            for (CustomerUpdate.ContactEntry contact : networkEntity.contacts) {
                if (contact.contactType instanceof CustomerContact.ContactType.SocialKinds) {
                    socialEntry = contact;
                    break;
                }
            }
        }
        CustomerUpdate.ContactEntry otherEntry = null;
        if (networkEntity.contacts != null) {
            for (CustomerUpdate.ContactEntry contact : networkEntity.contacts) {
                if (contact.contactType instanceof CustomerContact.ContactType.OtherKinds) {
                    otherEntry = contact;
                    break;
                }
            }
        }
        // The list may hold nulls for kinds with no match. The contains call below compares with
        // equals, so a null slot never flags a real contact.
        List<CustomerUpdate.ContactEntry> defaultContacts = CollectionsKt.listOf(
                taxEntry, socialEntry, otherEntry
        );
        List<CustomerRequestBody.ContactEntry> contacts = new ArrayList<>();
        if (networkEntity.contacts != null) {
            for (CustomerUpdate.ContactEntry contact : networkEntity.contacts) {
                // Each contact value must be non-null. It is trimmed before sending, and its label
                // is looked up by contact type with "UNKNOWN" as the fallback.
                String value = StringsKt.trim(contact.value).toString();
                String label = (String) ((Map) ContactTypeLabels.labelsByType.getValue()).get(contact.contactType);
                contacts.add(new CustomerRequestBody.ContactEntry(
                        value,
                        label != null ? label : "UNKNOWN",
                        defaultContacts.contains(contact),
                        contact.note
                        )
                );
            }
        }
        // Null default entries are dropped and the email and phone entries come first. For
        // example, an email, no phone and two contacts give three entries: the email, then the two
        // contacts in input order.
        List<CustomerRequestBody.ContactEntry> fullContactList = CollectionsKt.plus(
                CollectionsKt.listOfNotNull(defaultEmail, defaultPhone),
                contacts
        );
        // No contacts at all are sent as null rather than as an empty list.
        if (fullContactList.isEmpty()) {
            fullContactList = null;
        }

        // The email passed here is the one after any placeholder replacement and may still be
        // null.
        return new CustomerRequestBody(
                email,
                networkEntity.customerGroupId,
                billingInfo,
                networkEntity.taxExempt,
                networkEntity.acceptMarketing,
                networkEntity.taxId,
                addresses,
                fullContactList
        );
    }
}
