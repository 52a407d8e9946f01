package app.product.files;

/** The analytics of the product files screen; its presenter holds one and tracks through its log sink. */
public final class AnalyticsHelper {
}
