/*
 * Stores a Navigator to delegate to; it is itself a FlingStateSource and a Navigator.
 */
package ui.motion;

public final class DelegatingFlingState implements FlingStateSource, Navigator {
    public final Navigator delegate;

    public DelegatingFlingState(Navigator delegate) {
        this.delegate = delegate;
    }

}
