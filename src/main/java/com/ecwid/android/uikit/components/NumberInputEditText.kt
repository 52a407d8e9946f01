/*
 * Text field holding a number of type T that reformats itself on every edit. Subclasses supply
 * parsing, formatting, validation and the initial value. NumberTextWatcher parses each edit and
 * hands it to setValue, which detaches the watcher while it writes the formatted text so that
 * write does not re-enter it, and afterwards the cursor is restored by its distance from the end.
 */
package com.ecwid.android.uikit.components

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import kotlin.properties.Delegates
import systembar.SimpleTextWatcher

abstract class NumberInputEditText<T : Number> : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(numberTextWatcher)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        addTextChangedListener(numberTextWatcher)
    }

    abstract fun formatValue(number: T): String
    abstract fun parseValue(input: String): Double?
    abstract fun isValidValue(number: T): Boolean
    abstract fun getInitialValue(): T

    var inputValue: T by Delegates.observable(getInitialValue()) { _, _, _ -> }

    /**
     * Counted from the end because formatting changes the text length; setting clamps into
     * 0..length, so 5 on a 3-character text selects position 0.
     */
    private var cursorPositionFromEnd: Int
        get() = (text?.length ?: 0) - selectionStart
        set(positionFromEnd: Int) {
            text?.let { currentText ->
                val textLength = currentText.length
                setSelection((textLength - positionFromEnd).coerceIn(0, textLength))
            }
        }

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T = (text.toString().takeIf(String::isNotBlank)?.run {
        parseValue(this) ?: inputValue
    } ?: getInitialValue()) as T

    fun setValue(value: T) {
        removeTextChangedListener(numberTextWatcher)
        val v: T? = value.let {
            // An invalid value is dropped: the old inputValue is formatted and kept, which undoes
            // the edit on screen.
            if (isValidValue(it)) {
                it
            } else null
        }
        setText(formatValue(v ?: inputValue))
        inputValue = v ?: inputValue
        addTextChangedListener(numberTextWatcher)
    }

    @Suppress("UNCHECKED_CAST")
    fun applyParsedValue(d: Double?) {
        setValue(d as T)
        cursorPositionFromEnd = 0
    }

    inner class NumberTextWatcher : SimpleTextWatcher() {
        @Suppress("UNCHECKED_CAST")
        override fun afterTextChanged(editable: Editable?) {
            val currentText = editable.toString()
            val cursorPositionFromEnd = this@NumberInputEditText.cursorPositionFromEnd

            val parsedValue: Number =
                (if (currentText.isBlank()) getInitialValue()
                else parseValue(currentText) ?: inputValue)

            setValue(parsedValue as T)

            this@NumberInputEditText.cursorPositionFromEnd = cursorPositionFromEnd

        }

        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // do nothing
        }
    }

    var numberTextWatcher = NumberTextWatcher()
}
