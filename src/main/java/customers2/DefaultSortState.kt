package customers2

import app.mvi.StateViewModel

/**
 * Класс, предоставляющий начальное состояние для [CustomersSortState].
 */
class DefaultSortState() : StateViewModel<CustomersSortState, SendResults>() {
    /**
     * The initial state selects LoadingState.DEFAULT until an update replaces it.
     */
    override fun createInitialState(): CustomersSortState = CustomersSortState()
}
