package orderdetails

/** The contact-customer button: offers the customer's phone, email and name. */
typealias ContactCustomerClickListener = app.order.details.ShareOrderClickListener
