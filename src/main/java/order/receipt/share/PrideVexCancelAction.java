package order.receipt.share;

/**
 * Has no fields, so use the shared instance.
 */
public final class PrideVexCancelAction implements PrideVexAction {

    public static final PrideVexCancelAction instance = new PrideVexCancelAction();
}
