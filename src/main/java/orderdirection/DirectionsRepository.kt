package orderdirection

/** The order directions screen's repository; Koin holds one (di4.KoinModules) for its view model. */
class DirectionsRepository
