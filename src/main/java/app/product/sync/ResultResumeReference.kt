package app.product.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the continuation successfully, with the received Result as its value.
internal fun <T> ResultResumeReference(cont: Continuation<Result<T>>): (Result<T>) -> Unit = { it: Result<T> ->
    cont.resume(it)
}
