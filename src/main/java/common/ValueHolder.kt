package common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A view model that hands one picked value from a screen to the screen that waits for it, such as
 * the status that a status list picked. Each value is delivered once, to those collecting then.
 */
open class ValueHolder<T> : ViewModel() {

    private val values = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun selectStatus(value: T) {
        values.tryEmit(value)
    }

    fun observe(): Flow<T> = values
}
