/*
 * Builds a domain Customer from one customer in the network response. Missing values are replaced
 * with defaults such as an empty name, epoch dates, zero counts and a "General" group name.
 * Billing and shipping persons go through OrderResponseMapper.mapPersonInfo, and the shipping
 * addresses are sorted first. Contacts are filtered and typed through the typesByLabel map, the
 * reverse direction of the lookup used when building request bodies. Order statistics default to a
 * zero-valued CustomerStats when absent.
 */
package com.ecwid.android.data.customers.api.network.objects;

import com.ecwid.android.data.orders.api.network.OrderResponseMapper;
import com.ecwid.android.data.orders.api.network.OrdersResponse;
import com.ecwid.android.data.orders.objects.PersonInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.contacts.Customer;
import app.contacts.CustomerContact;
import app.contacts.CustomerStats;
import customers.CustomerGroup;
import contacts2.ContactTypeLabels;
import contacts2.ShippingAddressComparator;

import app.core2.NumberUtils;

public final class CustomerResponseMapper {

    public static final Customer toCustomer(CustomersResponse.Customer networkEntity) throws IOException {
        long id = networkEntity.getId();
        // The name is taken from the billing person's wrapped name value. When either the person
        // or the name is missing it ends up as an empty string, while a missing email stays null.
        String name = networkEntity.getBillingPerson() != null && networkEntity.getBillingPerson().getName() != null
                ? networkEntity.getBillingPerson().getName().value
                : null;
        name = name != null ? name : "";
        String email = networkEntity.getActualEmail() != null ? networkEntity.getActualEmail().value : null;
        // Missing registration or update times become the epoch, new Date(0), rather than null.
        Date registeredAt = networkEntity.getRegistered() != null ? networkEntity.getRegistered() : new Date(0);
        Date updatedAt = networkEntity.getUpdated() != null ? networkEntity.getUpdated() : new Date(0);
        long totalOrderCount = networkEntity.getTotalOrderCount() != null ? networkEntity.getTotalOrderCount() : 0;
        long customerGroupId = networkEntity.getCustomerGroupId() != null ? networkEntity.getCustomerGroupId() : 0;
        // A customer with no group data gets group id 0 and the name "General".
        String customerGroupName = networkEntity.getCustomerGroupName() != null
                ? networkEntity.getCustomerGroupName()
                : "General";
        CustomerGroup customerGroup = new CustomerGroup(customerGroupId, customerGroupName);
        PersonInfo billingInfo = OrderResponseMapper.mapPersonInfo(networkEntity.getBillingPerson());
        // The addresses are sorted with ShippingAddressComparator before mapping, so the resulting
        // list follows that order. Any address that mapPersonInfo maps to null is dropped after
        // sorting.
        List<OrdersResponse.PersonInfo> shippingAddresses = CollectionsKt.sortedWith(
                networkEntity.getShippingAddresses(), new ShippingAddressComparator<>());
        List<PersonInfo> shippingAddressList = new ArrayList<>();
        for (OrdersResponse.PersonInfo shippingAddress : shippingAddresses) {
            PersonInfo address = OrderResponseMapper.mapPersonInfo(shippingAddress);
            if (address != null) {
                shippingAddressList.add(address);
            }
        }
        // These three values keep their nullable form, unlike acceptMarketing below, which
        // defaults to false.
        Boolean taxExempt = networkEntity.getTaxExempt();
        Boolean taxIdValid = networkEntity.getTaxIdValid();
        String taxId = networkEntity.getTaxId();

        List<CustomerContact> contacts;
        List<CustomersResponse.Contact> responseContacts = networkEntity.getContacts();
        // A missing contact list yields an empty list, so the Customer never holds null contacts.
        if (responseContacts != null) {
            contacts = new ArrayList<>();
            for (CustomersResponse.Contact contact : responseContacts) {
                CustomerContact mappedContact = null;
                // Contacts without an id or a value are skipped
                if (contact.getId() != null && contact.getContact() != null) {
                    // Unknown or missing type labels fall back to the unknown contact type
                    CustomerContact.ContactType contactType = CustomerContact.ContactType.UnknownKind.UNKNOWN_TYPE;
                    if (contact.getType() != null) {
                        // The response type string is matched against typesByLabel. For example, a
                        // label that is not in the map keeps UNKNOWN_TYPE.
                        CustomerContact.ContactType typeByLabel = (CustomerContact.ContactType)
                                ((Map) ContactTypeLabels.typesByLabel.getValue()).get(contact.getType());
                        if (typeByLabel != null) {
                            contactType = typeByLabel;
                        }
                    }
                    // The handle is optional and a missing default flag becomes false. The order
                    // value is converted with NumberUtils.toIntOrZero.
                    mappedContact = new CustomerContact(
                            contact.getId(),
                            contact.getContact().value,
                            contact.getHandle() != null ? contact.getHandle().value : null,
                            contactType,
                            contact.getDefault() != null ? contact.getDefault() : false,
                            contact.getTimestamp(),
                            NumberUtils.toIntOrZero(contact.getOrderBy()),
                            contact.getNote());

                }
                // mappedContact is null only for contacts skipped for lacking an id or a value.
                if (mappedContact != null) {
                    contacts.add(mappedContact);
                }
            }
        } else {
            contacts = CollectionsKt.emptyList();
        }

        CustomerStats stats;
        if (networkEntity.getStats() != null) {
            stats = new CustomerStats(
                    NumberUtils.toIntOrZero(networkEntity.getStats().getNumberOfOrders()),
                    NumberUtils.toDoubleOrZero(networkEntity.getStats().getSalesValue()),
                    NumberUtils.toDoubleOrZero(networkEntity.getStats().getAverageOrderValue()),
                    networkEntity.getStats().getFirstOrderDate(),
                    networkEntity.getStats().getLastOrderDate()
            );
        } else {
            // Without statistics, the single-argument constructor is called with 0.
            stats = new CustomerStats(0);
        }
        boolean acceptMarketing = networkEntity.getAcceptMarketing() != null ? networkEntity.getAcceptMarketing() : false;
        String privateAdminNotes = networkEntity.getPrivateAdminNotes();
        // acceptMarketing is the last argument, after the private admin notes.
        return new Customer(
                id,
                name,
                email,
                registeredAt,
                updatedAt,
                totalOrderCount,
                customerGroup,
                billingInfo,
                shippingAddressList,
                taxExempt,
                taxIdValid,
                taxId,
                contacts,
                stats,
                privateAdminNotes,
                acceptMarketing
        );
    }

}
