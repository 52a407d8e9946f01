package fulfillment

/** A one-off command of the fulfillment status choice, such as the status that was picked. */
abstract class FulfillmentStatusCommand
