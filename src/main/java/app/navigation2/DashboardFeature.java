package app.navigation2;

/**
 * What the storefront screen's store takes: its receipt actions and events, screen events and destinations.
 */
public abstract class DashboardFeature {
}
