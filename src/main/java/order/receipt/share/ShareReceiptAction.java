package order.receipt.share;

/**
 * A one-off command that the receipt screen's view model posts to its sheet: cancel, none, copy, share or mail.
 */
public interface ShareReceiptAction {
}
