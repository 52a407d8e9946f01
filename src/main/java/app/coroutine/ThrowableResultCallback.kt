/*
 * Wraps a thrown error in a failed Result and forwards it.
 */
package app.coroutine

class ThrowableResultCallback(private val reference: (Result<Boolean>) -> Unit) :
    Function1<Throwable, Unit> {

    override fun invoke(value: Throwable) {
        reference.invoke(Result.failure(value))
    }
}
