/*
 * Delivers published values as one-shot state: observeState passes on only non-null values and
 * resets the state to null as each one goes through, so the same value can be published again
 * later.
 */
package app.core2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class StateViewModel<Type> : ViewModel() {

    val state = MutableStateFlow<Type?>(null)

    fun observeState(): Flow<Type> {
        // Without the reset, publishing A twice would emit only once, because StateFlow skips
        // equal values.
        return state.nonNull().onEach {
            state.emit(null)
        }
    }

    fun publish(data: Type) {
        viewModelScope.launch {
            state.emit(data)
        }
    }

    private class NonNullCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // Drops the null written by the reset.
            value ?: return
            collector.emit(value)
        }
    }

    private class NonNullFlow<T>(val flow: Flow<T?>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(NonNullCollector(collector))
        }
    }

    private fun <T> Flow<T?>.nonNull(): Flow<T> {
        return NonNullFlow(this)
    }
}
