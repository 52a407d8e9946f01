/*
 * Base for screen fragments built on a view-binding template and a StateViewModel. When the view
 * is created, it collects three of the model's streams against the view lifecycle, with STARTED as
 * the minimum state. State goes to render. Each command goes to handleCommand and is followed by
 * dispatchNextCommand. Events go to performHaptic on the root view.
 */
package com.ecwid.android.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.search.performHaptic
import app.mvi.EventFlow
import app.mvi.NonNullFlow
import app.mvi.StateViewModel
import app.mvi.collectInLifecycle
import androidx.viewbinding.ViewBinding as a_2

/** Augments the viewModel interaction logics with the events processing. */
abstract class BaseMvvmFragment<
        ViewState : Any,
        ViewCommand : Any,
        VM : StateViewModel<ViewState, ViewCommand>,
        Binding : a_2
        > : BaseViewBindingFragmentTemplate<Binding>() {

    abstract val viewModel: VM

    /** [viewModel], as most callers ask for it (Java calls the property's getter, which has this name). */
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    abstract fun render(viewState: ViewState)

    open fun handleCommand(command: ViewCommand) {}

    // A subclass that overrides this must call super, or none of the three streams is collected.
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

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

            // Each event is passed to performHaptic on the view given to this method, so
            // subclasses get no callback of their own for events.
            EventFlow(eventFlow).collectInLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
                view::performHaptic
            )
        }
    }

}
