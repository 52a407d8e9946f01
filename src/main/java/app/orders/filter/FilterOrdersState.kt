package app.orders.filter

/** A one-off command of the coupon filter screen, such as the items to show as selected. */
abstract class FilterOrdersState
