/*
 * Pairs a scroll-drag state with a coroutine scope, both fixed at construction, plus a mutable
 * lastIndex that starts null.
 */
package ui.compose;

import kotlinx.coroutines.internal.ContextScope;

import ui.overlay.ScrollDraggableState;

public final class ScopeState {
    public Integer lastIndex;
    public final ScrollDraggableState pointerState;
    public final ContextScope scope;

    public ScopeState(ScrollDraggableState scrollDraggableState, ContextScope contextScope) {
        this.pointerState = scrollDraggableState;
        this.scope = contextScope;
    }
}
