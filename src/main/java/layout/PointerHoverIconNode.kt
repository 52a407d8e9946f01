/*
 * Builds a pointer-input modifier whose press and drag observers read the node's state through a
 * shared lambda, and keeps a handle from handler. b() stores the result of handler.d() as that
 * handle. c() and d() call handler.unsubscribe() only while a handle is held, then clear it, so
 * they do nothing unless b() ran first.
 */
package layout

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

public final class PointerHoverIconNode (
    private final val key: Long,
    private final val handler: r1.y0_2,
    private final val tag: Long,
) : b2.p2_2 {
    public final var state: HoverState
    public final var handle: r1.t_2? = null
    public final val modifier: n2.i_2

    init {
        this.state = HoverState.UNSET
        // The observers read the current state lazily through this provider
        val stateProvider: () -> Any? = { state.layout }
        val dragObserver = DragGestureObserver(stateProvider, handler, key)
        val pressObserver = PressGestureObserver(stateProvider, handler, key)
        val pointerInput = r1.j0_2(pressObserver, dragObserver, null)
        this.modifier = SuspendPointerInputElement(pressObserver, dragObserver, pointerInput, 4)
            .f(PointerHoverIconModifierElement(false))
    }

    public override fun b() {
        val action: () -> Any? = { state.layout }
        val key: () -> Any? = { state.result }
        this.handle = handler.d()
    }

    public override fun c() {
        val handleVal: r1.t_2? = this.handle
        // Clearing the handle makes a repeat call, or a call to the other release method, do
        // nothing.
        if (handleVal != null) {
            handler.unsubscribe()
            this.handle = null
        }
    }

    public override fun d() {
        val handleVal: r1.t_2? = this.handle
        if (handleVal != null) {
            handler.unsubscribe()
            this.handle = null
        }
    }
}
