package screens

/** The order details pager for one order, with the screen it was opened from. */
typealias OrderDetailsScreen = app.screens.OrderDetailsPagerScreenFactory
