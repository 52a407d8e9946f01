package com.ecwid.android.data.customers.objects

/** A page of customers, under the name that the customer storage gives it. */
typealias CustomersPage = app.contacts.CustomersPage
