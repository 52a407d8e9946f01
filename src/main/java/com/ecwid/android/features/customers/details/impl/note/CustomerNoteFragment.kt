/*
 * A screen for editing a customer's admin note, built on the shared MVVM fragment base. The
 * fragment's view model gets the customer id and initial note from the arguments. The fragment
 * draws the loading state onto the card widget. The done button hands control to a
 * NoteTextSaveLambda built with this fragment. Commands from the view model either publish the
 * saved note through the activity-scoped CustomerDetailsViewModel or show a save-error message.
 */
package com.ecwid.android.features.customers.details.impl.note

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsViewModel
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import customernote.CustomerNoteScreenState
import customernote.CustomerNoteState
import customernote.NoteTextSaveLambda
import app.customer.ids.CustomerIds
import app.customer.ids.CustomerLayouts
import fragmentargs.ArgumentProperty
import fragmentargs.LongArgument
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import viewbinding.CardEditBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import strings.StringResources
import app.ui.window.UiMessages
import viewproperty.LazyViewProperty

class CustomerNoteFragment : BaseMvvmFragment<CustomerNoteState, Any, CustomerNoteScreenState, CardEditBinding>() {

    /**
     * A missing customer id argument defaults to 0.
     */
    private val argCustomerId by LongArgument("customer_id", 0L)

    private val argInitialNote by ArgumentProperty<String?>("initial_note")

    /**
     * The views resolve lazily from the binding and are nullable, which is why every use goes
     * through a safe call.
     */
    private val cardWidgetDelegate = LazyViewProperty { binding: CardEditBinding -> binding.root }

    private val cardWidget by cardWidgetDelegate

    private val editTextDelegate = LazyViewProperty { binding: CardEditBinding -> binding.editText }

    internal val noteEditText by editTextDelegate

    private val noteViewModel by viewModel<CustomerNoteScreenState> {
        parametersOf(argCustomerId, argInitialNote)
    }

    /**
     * Because this model is scoped to the activity, fragments of the same activity get the same
     * instance, and it outlives this fragment.
     */
    private val customerDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CustomerDetailsViewModel::class.java)
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: CardEditBinding,
    ) {
        cardWidget?.showEditor()

        // The preset note is written only on first creation. On recreation the EditText restores
        // its own text, and writing the argument again would discard the user's edits.
        val shouldInitializeWithPresetValues = savedInstanceState == null
        if (shouldInitializeWithPresetValues) {
            noteEditText?.setText(argInitialNote.orEmpty())
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): CardEditBinding {
        val view = layoutInflater.inflate(CustomerLayouts.fragment_customer_note, parent, false)
        val editText = view.findViewById<EditText>(CustomerIds.fragment_customer_note_edit_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(CustomerIds.fragment_customer_note_edit_text)
                )
            )
        // The layout root must be a CardWidget, or this cast throws.
        return CardEditBinding(view as CardWidget, editText)
    }

    override val viewModel: CustomerNoteScreenState
        get() = noteViewModel

    override fun handleCommand(command: Any) {
        // Commands other than the two note events are ignored.
        when (command) {
            is NoteEvent.SetResult -> {
                // This is launched in the activity-scoped model's own scope, so the emission is
                // not tied to this fragment's lifecycle.
                customerDetailsViewModel.viewModelScope.launch {
                    customerDetailsViewModel.emitResult(command.noteResult)
                }
            }

            NoteEvent.ShowSavingError -> {
                UiMessages.showMessage(StringResources.error_order_couldnt_save_changes)
            }
        }
    }

    override fun render(state: CustomerNoteState) {
        with(cardWidget) {
            // While loading, the progress bar shows and done is disabled, which blocks a second
            // save until the state clears.
            this?.setHorizontalProgressBarVisibleElseGone(state.isLoading)
            this?.setEditorDoneButtonEnabled(!state.isLoading)
        }
    }

    override fun setupListeners(binding: CardEditBinding) {
        cardWidget?.apply {
            // Cancel and back both go through the activity's back dispatcher, so any registered
            // back callbacks run as they would for a system back.
            setOnEditorCancelClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setOnBackClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setOnEditorDoneClickListener(NoteTextSaveLambda(this@CustomerNoteFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard are requested on every resume, not only on the first.
        noteEditText?.let { editText ->
            editText.requestFocus()
            KeyboardUtils.showKeyboard(editText)
        }
    }

    override fun setupLayout() {
        // Analytics is tracked only if the note state is not loading when the layout is set up.
        val trackSideEffect = !noteViewModel
            .state
            .isLoading
        if (trackSideEffect) {
            AnalyticsTracker.track()
        }
    }

    companion object
}
