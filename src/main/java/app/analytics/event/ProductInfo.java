package app.analytics.event;

/**
 * What a TrackingEvent tells of the product that sent it; the events carry none yet (productInfo stays null).
 */
public final class ProductInfo {
}
