package app.coroutine

import app.product.sync.ResultResumeReference

/**
 * Reports a Boolean outcome to the reference as a successful Result.
 */
class BooleanResultCallback(private val reference: ResultResumeReference) :
    Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        reference.invoke(Result.success(value))
    }
}
