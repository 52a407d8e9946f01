package order.receipt.share;

/**
 * Has no fields, so use the shared instance.
 */
public final class PrideVexNoneAction implements PrideVexAction {

    public static final PrideVexNoneAction instance = new PrideVexNoneAction();
}
