package checkout;

/**
 * A dependency that the application resolves (through Koin) before it hands a Branch deep link to the main screen;
 * the application asks nothing else of it.
 */
public final class CheckoutStep {
}
