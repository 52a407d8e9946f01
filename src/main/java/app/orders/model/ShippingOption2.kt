package app.orders.model

/** An order's shipping option, under the name that its Kotlin users import. */
typealias ShippingOption2 = ShippingOption
