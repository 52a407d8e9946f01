/*
 * Wraps an EditText with a text view at its right edge that shows a unit suffix, inside a
 * constraint layout with an input-cell background. The init block inflates the layout, takes the
 * edit text and suffix view from the generated binding, and attaches a focus listener to the edit
 * text and a click listener to the whole cell, both given this widget. Focus listeners set by
 * callers are stored in focusChangeListener instead of being registered on the container.
 * setSuffix posts a layout runnable after the suffix text changes.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.drawables.SuffixClickListener
import app.ui.drawables.SuffixFocusListener
import app.ui.drawables.SuffixLayoutRunnable
import inputs.SuffixedEditTextBinding
import resources.DrawableIds
import app.resources.LayoutResources

/**
 * Поле для ввода текста с возможностью установить постфикс (unit) в правый край.
 */
class SuffixedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal var suffix = ""

    internal lateinit var editText: EditText

    /**
     * Nullable; when it is null, setSuffix only records the string.
     */
    private val suffixView: TextView?

    internal var focusChangeListener: OnFocusChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_suffixed_edit_text, this)

        SuffixedEditTextBinding.bind(this)
        val binding = SuffixedEditTextBinding.bind(this)
        editText = binding.editText
        suffixView = binding.suffixView

        setBackgroundResource(DrawableIds.sel_input_cell_background)
        editText.onFocusChangeListener = SuffixFocusListener(this)
        setOnClickListener(SuffixClickListener(this))
    }

    fun getEditText(): EditText {
        return editText
    }

    fun getSuffix(): String {
        return suffix
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
    }

    override fun setEnabled(enabled: Boolean) {
        // The enabled state is passed on to the inner edit text, the view that actually takes
        // input.
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        this.focusChangeListener = l
    }

    fun setSuffix(suffix: String) {
        // Setting the same suffix again skips both the text update and the posted runnable.
        if (this.suffix != suffix) {
            this.suffix = suffix
            suffixView?.let {
                it.text = suffix
                post(SuffixLayoutRunnable(this))
            }
        }
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
