/*
 * Base for dialog fragments driven by a StateViewModel. Once the view exists, state updates go to
 * render, and each command goes to handleCommand followed by dispatchNextCommand on the model.
 * Both flows are tied to the view lifecycle with CREATED as the minimum state, a lower bar than
 * the STARTED that the bottom sheet and fragment bases use.
 */
package com.ecwid.android.mvvm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.mvi.NonNullFlow
import app.mvi.StateViewModel
import app.mvi.collectInLifecycle

abstract class BaseMvvmDialogFragment<ViewState : Any, ViewCommand : Any, VM : StateViewModel<ViewState, ViewCommand>> :
    DialogFragment() {

    abstract val viewModel: VM

    /** [viewModel], as most callers ask for it (Java calls the property's getter, which has this name). */
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    abstract fun render(viewState: ViewState)

    open fun handleCommand(command: ViewCommand) {}

    /**
     * This runs only when onCreateView returns a view, and viewLifecycleOwner belongs to that
     * view, so a subclass without a view gets no state or commands.
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        with(getViewModel()) {
            stateFlow.collectInLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ) { state -> render(state) }

            NonNullFlow(commandFlow).collectInLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ) { command ->
                handleCommand(command)
                dispatchNextCommand()
            }
        }
    }
}
