package app.customerdetails

import app.contacts.Customer

/** Posted when a customer's details have been loaded; CustomerSync keeps the customer in its cache. */
class CustomerDetailsEvent(val customer: Customer)
