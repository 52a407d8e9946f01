package common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model that hands one picked value from a screen to the screen that waits for it, such as
 * the status that a status list picked. The value waits until that screen collects again (it is
 * stopped while the status list lies over it) and is delivered once.
 */
open class ValueHolder<T> : ViewModel() {

    private val values = Channel<T>(Channel.CONFLATED)

    fun selectStatus(value: T) {
        values.trySend(value)
    }

    fun observe(): Flow<T> = values.receiveAsFlow()
}
