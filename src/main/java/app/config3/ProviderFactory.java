/*
 * Builds a new SectionsNavigationScreenFactory on every createSettings call, never a shared one.
 */
package app.config3;

import app.screens.SectionsNavigationScreenFactory;

public final class ProviderFactory {
    public SectionsNavigationScreenFactory createSettings() {
        return new SectionsNavigationScreenFactory();
    }
}
