package l60

/** The fulfillment type names under the name that the order filter screen imports. */
typealias OrderFulfillmentTypeMapper = fulfillment.OrderFulfillmentTypeMapper
