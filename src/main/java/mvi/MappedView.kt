/*
 * Lets a view render a value derived from store state: Factory wraps the view's mapState and
 * render in an observer that takes raw state.
 */
package mvi

interface MappedView<State, MappedState> : ScreenLifecycle<MappedState> {
    fun mapState(state: State): MappedState

    object Factory {
        fun <State, MappedState> create(
            view: MappedView<State, MappedState>
        ): MappedObserver<State, MappedState> {
            return MappedObserver(view::mapState, view::render)
        }
    }

    class MappedObserver<State, MappedState>(
        private val mapper: (State) -> MappedState,
        private val renderer: (MappedState) -> Unit
    ) : ScreenLifecycle<State> {
        private var lastMapped: MappedState? = null
        override fun render(state: State) {
            val mapped = mapper.invoke(state)
            // Rendering is skipped when the mapped value equals the last one, so a null mapping
            // before any render is skipped too.
            if (lastMapped != mapped) {
                lastMapped = mapped
                renderer.invoke(mapped)
            }
        }
    }
}
