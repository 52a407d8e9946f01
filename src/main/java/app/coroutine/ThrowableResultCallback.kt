package app.coroutine

import app.product.sync.ResultResumeReference

/**
 * Reports a Throwable to the reference as a failed Result.
 */
class ThrowableResultCallback(private val reference: ResultResumeReference) :
    Function1<Throwable, Unit> {

    override fun invoke(value: Throwable) {
        reference.invoke(Result.failure(value))
    }
}
