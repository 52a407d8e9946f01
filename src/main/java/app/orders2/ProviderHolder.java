/*
 * Creates the single StoreSummaryFeature when the class loads and renders its current state before
 * publishing it in instance.
 */
package app.orders2;

public final class ProviderHolder {

    public static final StoreSummaryFeature instance;

    static {
        StoreSummaryFeature storeSummaryFeature = new StoreSummaryFeature();
        storeSummaryFeature.renderCurrentState();
        instance = storeSummaryFeature;
    }
}
