/*
 * Base for bottom sheets driven by a StateViewModel. Once the view exists, it collects the model's
 * state flow into render and its command flow into handleCommand, with the view lifecycle as owner
 * and STARTED as the minimum state. Subclasses supply viewModel and render. handleCommand does
 * nothing unless overridden, and dispatchNextCommand is called on the model after every command.
 */
package com.ecwid.android.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import app.mvi.NonNullFlow
import app.mvi.StateViewModel
import app.mvi.collectInLifecycle
import androidx.viewbinding.ViewBinding as a_2

abstract class BaseMvvmBottomSheetFragment<ViewState : Any, ViewCommand : Any, VM : StateViewModel<ViewState, ViewCommand>, Binding : a_2> :
    BottomSheetViewBindingFragment<Binding>() {

    abstract val viewModel: VM

    /** [viewModel], as most callers ask for it (Java calls the property's getter, which has this name). */
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    abstract fun render(viewState: ViewState)

    open fun handleCommand(command: ViewCommand) {}

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // getViewModel reads the abstract viewModel, so a subclass must have it ready by the time
        // onViewCreated runs.
        with(getViewModel()) {
            stateFlow.collectInLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            ) { state -> render(state) }

            NonNullFlow(commandFlow).collectInLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            ) { command ->
                handleCommand(command)
                dispatchNextCommand()
            }
        }
    }
}
