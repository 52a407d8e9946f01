package app.orderstatus

/** An order status's id, as the server and Realm keep it. */
typealias OrderStatusId = String

/** A language code (such as "en") that a translated status name is given for. */
typealias LanguageCode = String
