/*
 * Bound function reference: on invoke it casts the bound receiver to SettingsPresenter and calls
 * onDoneAction, throwing ClassCastException for any other receiver type.
 */
package app.profile2

import app.location.ui.SettingsPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

class InvokeDoneActionTwo(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as SettingsPresenter).onDoneAction()
    }
}
