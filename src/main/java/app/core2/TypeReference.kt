package app.core2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A view model that hands events of one type from one screen to those that observe it. */
abstract class TypeReference<T> : ViewModel() {
    private val eventFlow = MutableSharedFlow<T>(extraBufferCapacity = 16)

    fun events(): Flow<T> = eventFlow

    fun send(event: T) {
        eventFlow.tryEmit(event)
    }
}
