/*
 * The receipt sheet's none command; it holds no fields, so one shared instance serves.
 */
package order.receipt.share;

public final class ShareReceiptNoneAction implements ShareReceiptAction {

    public static final ShareReceiptNoneAction instance = new ShareReceiptNoneAction();
}
