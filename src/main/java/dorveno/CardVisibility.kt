package dorveno

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the pre-chat card shows (at first it does); [toggle] flips it. */
class CardVisibility {

    private val state = MutableStateFlow(true)

    val visible: StateFlow<Boolean> = state

    fun toggle() {
        state.value = !state.value
    }
}
