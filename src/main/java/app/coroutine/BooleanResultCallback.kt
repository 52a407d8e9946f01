/*
 * Wraps a Boolean in a successful Result and forwards it.
 */
package app.coroutine

class BooleanResultCallback(private val reference: (Result<Boolean>) -> Unit) :
    Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        reference.invoke(Result.success(value))
    }
}
