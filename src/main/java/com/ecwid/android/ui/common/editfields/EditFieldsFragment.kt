/*
 * Shows a single text field in a CardWidget, checks its trimmed value against presenter.names, and
 * either shows an error or posts the value and leaves the screen. On a fresh start, setupContent
 * fills the field from the "initial_value" argument and clears initialValueReady. onStartLegacy
 * then attaches the presenter and checks that value once. onStateRestored wires the back, cancel
 * and done actions and the keyboard Done action, and both paths that call Router.exit first move
 * focus to focusHolder and hide the keyboard. Check results reach the field only through
 * presenter.view, so they show only between attach and detach.
 */
package com.ecwid.android.ui.common.editfields

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.ContextHolder
import app.R
import bindings.FragmentEditFieldsBinding
import events.EventDispatcher
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import delegates.BindingViewDelegate
import focus.FocusChangeHandler
import keyboard.KeyboardUtils as SoftKeyboard
import io.sentry.hints.o_2
import navigation.Router
import app.editfields.callbacks.UspsShippingMethodNamePresenter as EditFieldsPresenter
import app.editfields.callbacks.UspsShippingMethodNameView as EditFieldsView
import keyboard.KeyboardUtils

/**
 * Lets the user edit one text value. A value found in presenter.names shows an error and is
 * never saved; any other value is posted as a ValueSavedEvent.
 */
class EditFieldsFragment : BaseViewBindingFragmentTemplate<FragmentEditFieldsBinding>(), EditFieldsView {

    private val presenter = EditFieldsPresenter()
    /**
     * Each view property reads its view from the binding through BindingViewDelegate and is
     * nullable, so every use in this class goes through a safe call.
     */
    val cardWidget: CardWidget? by BindingViewDelegate<FragmentEditFieldsBinding, CardWidget> { it.cardWidget }
    private val focusHolder: View? by BindingViewDelegate<FragmentEditFieldsBinding, View> { it.focusHolder }
    private val textInputLayout: TextInputLayout? by BindingViewDelegate<FragmentEditFieldsBinding, TextInputLayout> { it.textInputLayout }
    val textInputEditText: TextInputEditText? by BindingViewDelegate<FragmentEditFieldsBinding, TextInputEditText> { it.textInputEditText }
    /**
     * Set to false only on a fresh start (setupContent) so the prefilled value is checked once, in
     * onStartLegacy, after attach has run.
     */
    private var initialValueReady = true

    override fun onStartLegacy() {
        presenter.attach(this)

        // Runs after attach, so the check result can reach this screen through presenter.view.
        if (!initialValueReady) {
            initialValueReady = true
            // orEmpty covers a missing field or text, and trim makes " Ground " match the name
            // "Ground".
            val textValue = textInputEditText?.text?.toString().orEmpty().trim()
            if (textValue in presenter.names) {
                presenter.view?.showError(presenter.alreadyExistsTextRes)
            } else {
                presenter.view?.showHelperText(presenter.noteTextRes)
            }
        }
    }

    override fun onStopLegacy() {
        // Paired with attach in onStartLegacy; nothing is shown through presenter.view while
        // stopped.
        presenter.detach()
    }

    /**
     * Inflates the layout and looks up the three required children. missingId is set before each
     * lookup, so when one returns null the exception names that view's resource. The root
     * CardWidget is passed for both of the binding's first two arguments.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditFieldsBinding {
        val view = inflater.inflate(R.layout.fragment_edit_fields, container, false)
        val widget = view as CardWidget
        var missingId = R.id.fragment_edit_fields_focus_holder
        val focusHolderView = o_2.a<View>(missingId, view)
        if (focusHolderView != null) {
            missingId = R.id.fragment_edit_fields_text_input_edit_text
            val editText = o_2.a(missingId, view) as TextInputEditText?
            if (editText != null) {
                missingId = R.id.fragment_edit_fields_text_input_layout
                val layout = o_2.a(missingId, view) as TextInputLayout?
                if (layout != null) {
                    return FragmentEditFieldsBinding(widget, widget, focusHolderView, editText, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: FragmentEditFieldsBinding) {
        cardWidget?.run {
            // Back and cancel both run setupLayout, which leaves the screen without checking or
            // posting the text; only the done button goes through onDoneButtonClick.
            setOnBackClickListener(this@EditFieldsFragment::setupLayout)
            setOnEditorDoneClickListener(this@EditFieldsFragment::onDoneButtonClick)
            setOnEditorCancelClickListener(this@EditFieldsFragment::setupLayout)
        }

        // Focusing the field again, for example by tapping it after done has collapsed the editor,
        // reopens the editor.
        textInputEditText?.let { editText ->
            editText.onFocusChangeListener = FocusChangeHandler(
                { hasFocus: Boolean ->
                    if (hasFocus) {
                        cardWidget?.showEditor()
                    }
                },
                editText,
                null,
            )
        }

        // The keyboard's Done action acts like the done button. Returning true consumes it, while
        // other actions return false and keep their default handling.
        textInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDoneButtonClick()
                true
            } else {
                false
            }
        }

        textInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit clears a shown error, so the already-exists message lasts only until the
            // next change to the text; the helper text is left as it is.
            override fun afterTextChanged(s: Editable?) {
                textInputLayout?.error = null
            }
        })
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: FragmentEditFieldsBinding,
    ) {
        // Runs only on a fresh start. On restore, the field is not refilled from the arguments and
        // the prefilled check is not rerun.
        if (savedInstanceState == null) {
            initialValueReady = false

            val initialValue = arguments?.getString("initial_value")
            textInputEditText?.setText(initialValue)
            val editText = textInputEditText
            // Opens the editor, focuses the field and shows the keyboard so the user can type at
            // once; the value check waits for onStartLegacy.
            cardWidget?.showEditor()
            editText?.requestFocus()
            if (editText != null) {
                SoftKeyboard.show(editText)
            }
        }
    }

    /**
     * Back and cancel land here. Focus moves to focusHolder first, which takes it off the field
     * before the keyboard is hidden and the screen is closed.
     */
    override fun setupLayout() {
        focusHolder?.requestFocus()
        KeyboardUtils.hide(this)

        Router.exit()
    }

    /**
     * Collapses the editor and hides the keyboard, then checks the trimmed text. Example: with
     * names containing "Priority", " Priority " trims to "Priority", shows the already-exists
     * error and keeps the screen open. "Ground" shows the note text, posts an event carrying
     * "Ground" and exits.
     */
    fun onDoneButtonClick() {
        cardWidget?.hideEditor()
        focusHolder?.requestFocus()

        KeyboardUtils.hide(this)

        val textValue = textInputEditText?.text.toString().trim()
        if (textValue in presenter.names) {
            presenter.view?.showError(presenter.alreadyExistsTextRes)
        } else {
            presenter.view?.showHelperText(presenter.noteTextRes)
        }

        // Only a value not in presenter.names is posted and closes the screen; a duplicate leaves
        // the user on the screen to correct the text.
        if (textValue !in presenter.names) {
            val event = EditFieldsPresenter.UspsEditShippingMethodNameResult(textValue)
            EventDispatcher.getDefault().post(event)
            Router.exit()
        }
    }

    /**
     * message is a string resource id, resolved through ContextHolder.context and set as the
     * layout's error.
     */
    override fun showError(message: Int) {
        textInputLayout?.error = ContextHolder.context.getString(message)
    }

    override fun showHelperText(message: Int) {
        textInputLayout?.helperText = ContextHolder.context.getString(message)
    }

    companion object
}
