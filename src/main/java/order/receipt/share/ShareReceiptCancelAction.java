/*
 * The receipt sheet's cancel command; it carries no data, so one shared instance suffices.
 */
package order.receipt.share;

public final class ShareReceiptCancelAction implements ShareReceiptAction {

    public static final ShareReceiptCancelAction instance = new ShareReceiptCancelAction();
}
