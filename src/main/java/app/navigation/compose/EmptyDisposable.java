/*
 * Implements b2.k0_2 with a dispose method that does nothing at all.
 */
package app.navigation.compose;

public final class EmptyDisposable implements b2.k0_2 {
    @Override
    public final void dispose() {
    }
}
