/*
 * Empty type with no members; each StorePresenter creates one instance.
 */
package app.settings.store;

public final class StoreAnalytics {}
