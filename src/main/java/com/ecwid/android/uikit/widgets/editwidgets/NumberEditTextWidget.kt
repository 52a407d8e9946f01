package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import app.resources.ColorResources
import app.resources.IdResources
import systembar.SimpleTextWatcher

/**
 * An edit widget for a number of type [T]: the text is read back by [parseValue] and written by [formatValue].
 * Each edit is formatted again at once (so a value typed digit by digit keeps its format) unless it would pass the
 * upper bound, which undoes it. A value that [isValid] reports as zero is shown in the zero color.
 * The layout ([layoutRes]) holds a TextInputLayout (text_input_layout) around the field (content).
 */
abstract class NumberEditTextWidget<T : Number> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditWidget(context, attrs, defStyleAttr) {

    /** The color of a zero value: BLACK shows it like any other value, GREY dims it. */
    enum class ZeroColor(@ColorRes val colorRes: Int) {
        BLACK(ColorResources.u2_label_primary),
        GREY(ColorResources.u2_label_secondary)
    }

    abstract val layoutRes: Int

    abstract fun parseValue(text: String): T?

    abstract fun formatValue(value: T?): String

    /** Whether the value counts as zero, and is shown in the zero color. */
    abstract fun isValid(value: T?): Boolean

    abstract fun isWithinMax(value: T?): Boolean

    protected val inputLayout: TextInputLayout
    private var zeroColor = ZeroColor.GREY
    private val valueListeners = mutableListOf<(T?) -> Unit>()
    private var previousText = ""
    private var formatting = false
    private var settingText = false

    init {
        val rootView = View.inflate(context, layoutRes, this)
        editTextField = rootView.findViewById(IdResources.content)
        inputLayout = rootView.findViewById(IdResources.text_input_layout)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).run { inputLayout.hint = getString(0); recycle() }
        editTextField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = onTextEdited(s?.toString().orEmpty())
        })
    }

    private fun onTextEdited(text: String) {
        if (formatting) return
        val parsed = parseValue(text)
        val shown = when {
            !isWithinMax(parsed) -> previousText
            text.isEmpty() -> text
            else -> formatValue(parsed)
        }
        if (shown != text) {
            formatting = true
            editTextField.setText(shown)
            editTextField.setSelection(shown.length)
            formatting = false
        }
        previousText = shown
        val value = getValue()
        updateTextColor(value)
        if (!settingText) valueListeners.forEach { it(value) }
    }

    private fun updateTextColor(value: T?) {
        val colorRes = if (isValid(value)) zeroColor.colorRes else ColorResources.u2_label_primary
        editTextField.setTextColor(context.getColor(colorRes))
    }

    /** The number in the field; null while the field holds none. */
    fun getValue(): T? = parseValue(getText())

    val value: T?
        @JvmName("value") get() = getValue()

    open fun setValue(value: T?) {
        setText(formatValue(value))
    }

    /** Text set from code reaches no value listener: they hear of the user's edits only. */
    override fun setText(text: String?) {
        settingText = true
        super.setText(text)
        settingText = false
    }

    fun showValue(value: T?) = setValue(value)

    /** Called with the new value after each edit the user makes (typed, or a step of a subclass's buttons). */
    fun setValueChangedListener(listener: (T?) -> Unit) {
        valueListeners += listener
    }

    fun setZeroColor(color: ZeroColor) {
        zeroColor = color
        updateTextColor(getValue())
    }

    fun setSuffix(suffix: String?) {
        inputLayout.suffixText = suffix
    }

    fun setError(@StringRes textIdRes: Int) = setError(context.getString(textIdRes))

    fun setError(text: String?) {
        // A null or blank error hides the error area.
        inputLayout.isErrorEnabled = !text.isNullOrBlank()
        inputLayout.error = text
    }

    /** Shows [text] under the field; null hides the helper text. */
    fun setHelperText(text: String?) {
        inputLayout.isHelperTextEnabled = text != null
        inputLayout.helperText = text
    }

    /** Gaining focus runs [onGain], losing it runs [onLost]; replaces any focus listener set before. */
    fun setFocusChangeListener(onGain: () -> Unit, onLost: () -> Unit) {
        editTextField.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> if (hasFocus) onGain() else onLost() }
    }
}
