/*
 * Serves as a no-argument callback that either forwards to a wrapped function or saves a Usps
 * shipping method from a ManageUspsFragment. The save path copies the fragment's name and switch
 * into the presenter state, renders it, then calls UspsAddController.addUsps.
 */
package app.flags

import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment

import app.usps.UspsCreationData

class UspsSaveAction private constructor(
    private val kind: Int,
    private val target: Any
) : () -> Unit {

    constructor(receiver: ManageUspsFragment) : this(1, receiver)

    constructor(action: () -> Unit) : this(0, action)

    /**
     * Return the value of calling this function.
     */
    override fun invoke(): Unit {
        // Only the secondary constructors set kind: 0 for a wrapped function, 1 for a fragment.
        when (kind) {
            0 -> {
                // Forwards to the wrapped action.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                val receiver = target as ManageUspsFragment
                val method = receiver.methodNameCell.title
                val enabled = receiver.enableSwitch.isChecked
                val p = receiver.presenter
                val oldState = p.state
                // processing rises by one, e.g. 0 to 1, and the state is stored before rendering,
                // so the view and the request match.
                val newState = oldState.copy(
                    shippingMethodName = method,
                    shippingMethodEnabled = enabled,
                    processing = oldState.processing + 1
                )
                p.state = newState
                val data = UspsCreationData(
                    name = newState.shippingMethodName,
                    available = newState.shippingMethodEnabled
                )
                p.view?.renderState(newState)
                usps.UspsAddController.addUsps(data)
            }
        }
    }
}
