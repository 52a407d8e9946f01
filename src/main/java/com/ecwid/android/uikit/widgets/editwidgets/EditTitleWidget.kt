/*
 * A multi-line title field. Each constructor inflates its layout and reads text, hint, input type,
 * max length and a capitalization attribute. The capitalization value is matched by index; a
 * missing or unknown value falls back to sentences. Every capitalization branch sets the Done IME
 * action and replaces the input type with its own raw type. setHint writes to the input layout,
 * while getHint reads the inner field's hint. State saving is inherited from EditWidget.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import search.capCharactersInputType
import search.capSentencesInputType
import search.capWordsInputType

class EditTitleWidget : EditWidget {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        applyAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        applyAttributes(context, attrs, defStyle)
    }

    /**
     * index holds the XML cap attribute value and is not the ordinal. defaultIndex matches no
     * entry, so a missing attribute resolves to defaultCap.
     */
    enum class CapitalizationType(val index: Int) {
        CHARACTERS(1),
        WORDS(2),
        SENTENCES(3);

        companion object {
            val defaultIndex = -1
            val defaultCap = SENTENCES
        }
    }

    /**
     * Assigned in applyAttributes during construction. getError, setError and setHint depend on
     * it.
     */
    private lateinit var inputLayout: TextInputLayout

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflation must come first, because the lookups below find children of the inflated
        // layout.
        View.inflate(context, LayoutResources.v_edit_title_widget, this)
        editTextField = findViewById(IdResources.content)
        inputLayout = findViewById(IdResources.text_input_layout)
        inputLayout.isHintAnimationEnabled = false

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableResources.EditTitleWidget, defStyle, 0)
        editTextField.setText(typedArray.getString(StyleableResources.EditTitleWidget_android_text))
        inputLayout.hint = typedArray.getString(StyleableResources.EditTitleWidget_android_hint)
        // Without the attribute the field is multi-line text. The capitalization branch below
        // overwrites this type.
        editTextField.inputType = typedArray.getInt(
            StyleableResources.EditTitleWidget_android_inputType,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        )
        setMaxLength(typedArray.getInt(StyleableResources.EditTitleWidget_android_maxLength, 0))

        // For example, cap 2 gives WORDS, while cap -1 or 7 matches nothing and gives SENTENCES.
        val cap = typedArray.getInt(StyleableResources.EditTitleWidget_cap, CapitalizationType.defaultIndex)
        when (CapitalizationType.values().firstOrNull { it.index == cap }
            ?: CapitalizationType.defaultCap) {
            CapitalizationType.CHARACTERS -> with(editTextField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // setRawInputType changes only the content type and keeps the field's current key
                // listener.
                setRawInputType(capCharactersInputType)
            }
            CapitalizationType.WORDS -> with(editTextField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(capWordsInputType)
            }
            CapitalizationType.SENTENCES -> with(editTextField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(capSentencesInputType)
            }
        }

        typedArray.recycle()
    }

    private fun setMaxLength(maxLength: Int) {
        if (maxLength == 0) {
            return
        }

        editTextField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun getError(): CharSequence? = inputLayout.error

    /**
     * Reads the inner field's hint and returns an empty string when it is null.
     */
    fun getHint(): String = editTextField.hint?.toString().orEmpty()

    fun setError(text: String?) {
        // Null or blank text disables the error. Other text enables it and shows it.
        inputLayout.isErrorEnabled = !text.isNullOrBlank()
        inputLayout.error = text
    }

    fun setHint(hint: String?) {
        inputLayout.hint = hint
    }

    fun setValueChangeListener(valueChangeListener: (String?) -> Unit) {
        // The callback receives null when the Editable is null. Each call adds another watcher.
        editTextField.addTextChangedListener(TitleTextChangeListener(valueChangeListener))
    }
}
