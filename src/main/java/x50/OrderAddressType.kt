package x50

/** Which of an order's addresses a screen edits, under the name that the address screen imports. */
typealias OrderAddressType = orderaddress.OrderAddressType
