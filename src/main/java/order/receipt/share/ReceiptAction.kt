package order.receipt.share

/** The receipt sheet's commands, under the name the Kotlin commands give. */
typealias ReceiptAction = ShareReceiptAction
