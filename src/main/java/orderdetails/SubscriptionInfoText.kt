package orderdetails

/** The part of the order's item line that counts the preordered items. */
typealias SubscriptionInfoText = app.order.details.PreorderedCountLambda
