/*
 * Forwards each call to the bound receiver's onBack. The receiver must be a CartPresenter, or the
 * cast throws ClassCastException.
 */
package app.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class OnBackFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        (receiver as CartPresenter).onBack()
    }
}
