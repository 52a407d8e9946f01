package com.ecwid.android.ui.orders.filterorders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import keyboard.KeyboardUtils
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.core.LayoutIds
import app.di10.ViewIds
import orders.filter.listeners.SaveEditTextEditorActionListener
import orders.filter.listeners.SaveEditTextWatcher

/**
 * Element of the name of the current filter tuning. Used to save the current settings.
 *
 * [editorActionListener] is a handler of the editor action within this input field.
 * [valueChangeListener] is a handler of the text change event within this input field.
 */
class FilterOrdersSaveEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var valueChangeListener: ((String) -> Unit)? = null
    var editorActionListener: (() -> Unit)? = null
    @JvmField
    internal val editText: TextInputEditText
    val errorView: TextView

    /**
     * Never null: the value is an empty string when the field has no editable text.
     */
    val text: String
        get() = editText.text?.toString().orEmpty()

    init {
        // Inflated without attaching, so the layout root is returned, added as the only child and
        // searched for the ids below.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.view_filter_save_edit_text, this, false)

        addView(view)

        val errorTV = ViewBindings.findChildViewById<TextView>(view, ViewIds.errorTV)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.errorTV)
            )
        val valueET = ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.valueET)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.valueET)
            )
        // valueTIL is only checked for presence; no reference to it is kept.
        if (ViewBindings.findChildViewById<TextInputLayout>(view, ViewIds.valueTIL) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.valueTIL)
            )
        }

        editText = valueET
        errorView = errorTV

        // Both listeners receive this view, which holds valueChangeListener and
        // editorActionListener, rather than the callbacks themselves.
        editText.addTextChangedListener(SaveEditTextWatcher(this))

        editText.setOnEditorActionListener(SaveEditTextEditorActionListener(this))
    }

    /**
     * Sets [textView] to be the label for [editText]
     */
    fun setAccessibilityLabel(textView: TextView) {
        // Uses the id editText was found by, valueET, so accessibility services treat textView as
        // its label.
        textView.labelFor = editText.id
    }

    /** Puts the cursor in the field and opens the keyboard. */
    fun focusAndShowKeyboard() {
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText)
    }
}
