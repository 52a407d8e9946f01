package app.orderfilter

/** The orders filter screens' store: one for each screen, handed to their view models by Koin. */
class FilterOrdersStore
