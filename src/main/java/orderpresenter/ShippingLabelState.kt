package orderpresenter

/** The shipping label options of the order details, under the name that the order details screen imports. */
typealias ShippingLabelState = ui.orderdetails.StatusOptions
