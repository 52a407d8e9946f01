/*
 * Records a state's value at construction and reports whether that value, or any tracked value up
 * the parent chain, now differs.
 */
package app.text.compat;

import state.State;

public final class StateChangeTracker {
    public final State<Object> state;
    public final Object initialValue;
    public final StateChangeTracker parent;

    public StateChangeTracker(State<?> state, StateChangeTracker parent) {
        this.state = (State<Object>) state;
        this.parent = parent;
        this.initialValue = state.getValue();
    }

    public final boolean hasChanged() {
        // Uses reference identity, so an equal but distinct object counts as a change.
        boolean unchangedState = state.getValue() == initialValue;
        if (!unchangedState) {
            return true;
        }

        StateChangeTracker parentTracker = parent;
        if (parentTracker != null) {
            return parentTracker.hasChanged();
        }
        return false;
    }
}
