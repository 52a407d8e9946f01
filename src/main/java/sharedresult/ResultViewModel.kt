package sharedresult

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands a result from one screen to another of the same activity: the screen that is done emits it; the screen that
 * opened it collects [results] and sets it back to null once it is used.
 */
open class ResultViewModel<T> : ViewModel() {

    val results = MutableStateFlow<T?>(null)

    suspend fun emitResult(result: T) = results.emit(result)
}
