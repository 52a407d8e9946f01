/*
 * A labelled single-line contact field built from a title, a hint and an EditText inflated from
 * its own layout. Title and hint come from XML attributes or the properties. Text changes, clicks,
 * focus gain and editor actions are passed to optional callbacks. The hint is shown only while the
 * field is unfocused and its text is blank. This rule is checked both when the value is set in
 * code and when focus changes. On focus the row changes its background colour.
 */
package com.ecwid.android.features.customers.editor.impl

import android.content.Context
import android.text.InputType as AndroidInputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import customereditor.R
import design.R as DesignR
import org.koin.java.KoinJavaComponent.inject
import app.search.EditTextHelper
import textinput.TextChangeWatcher
import app.transition2.ResourceResolver
import views.setVisible

internal class CustomerContactInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback is nullable and only runs if it has been set.
     */
    var onClickListener: (() -> Unit)? = null
    var onFocusGain: (() -> Unit)? = null
    var onTextChangedListener: ((String) -> Unit)? = null
    var onEditorActionListener: ((Int, KeyEvent?) -> Unit)? = null

    var hint: CharSequence
        get() = hintView.text
        set(value) { hintView.text = value }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var value: String
        get() = editText.text.toString()
        set(value) {
            // Setting text here also fires the text watcher, so onTextChangedListener sees values
            // set in code too.
            editText.setText(value)
            // Places the caret after the last character.
            editText.setSelection(value.length)

            // this.value reads the text back from editText. For example, setting "" while
            // unfocused shows the hint, and setting "a" hides it.
            val shouldShowHint = editText.hasFocus().not() && this.value.isBlank()
            hintView.setVisible(shouldShowHint)
        }

    fun setInputType(type: InputType) {
        // Maps the view's own input type to Android flags. NONE becomes TYPE_NULL, and URI
        // combines the text class with the URI variation.
        editText.inputType = when (type) {
            InputType.NONE -> AndroidInputType.TYPE_NULL
            InputType.URI -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_URI
            InputType.PHONE -> AndroidInputType.TYPE_CLASS_PHONE
        }
    }

    enum class InputType {
        NONE, URI, PHONE
    }

    /**
     * Declared before init, so the delegate exists while the view is initialised below.
     */
    private val resourceProvider: ResourceResolver by inject(ResourceResolver::class.java)
    /**
     * Exposed as a plain field so Java callers can reach the EditText directly.
     */
    @JvmField val editText: EditText
    private val hintView: TextView
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_customer_contact_input, this)

        // Look up the inflated children; the first one that is missing is reported by its id
        var missingId = R.id.view_customer_contact_input_edit_text
        val foundEditText: EditText? = findViewById(missingId)
        var foundHint: TextView? = null
        var foundTitle: TextView? = null
        if (foundEditText != null) {
            missingId = R.id.view_customer_contact_input_guideline
            if (findViewById<Guideline>(missingId) != null) {
                missingId = R.id.view_customer_contact_input_hint
                foundHint = findViewById(missingId)
                if (foundHint != null) {
                    missingId = R.id.view_customer_contact_input_title
                    foundTitle = findViewById(missingId)
                }
            }
        }
        if (foundEditText == null || foundHint == null || foundTitle == null) {
            // The message names the resource of the first missing view.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        titleView = foundTitle
        hintView = foundHint
        editText = foundEditText

        // The row is never shorter than the design cell height.
        minHeight = resources.getDimensionPixelSize(DesignR.dimen.cell_min_height)

        // DEFAULT_VALUE 0 means no default style resource is used.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomerContactInputView,
            defStyleAttr,
            DEFAULT_VALUE
        ).run {
            titleView.text = getString(R.styleable.CustomerContactInputView_title)
            hintView.text = getString(R.styleable.CustomerContactInputView_hint)
            // The typed array is released only after both attributes have been read.
            recycle()
        }

        editText.onFocusChangeListener = FocusChangeListener()
        // Every text change is forwarded as a String to the current listener, if one is set.
        editText.addTextChangedListener(TextChangeWatcher(editText) { text: String -> onTextChangedListener?.invoke(text) })

        // A click anywhere on the row invokes onClickListener.
        setOnClickListener(View.OnClickListener { onClickListener?.invoke() })
    }

    private inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // The background colour follows focus: overlay while focused, the normal background
            // otherwise.
            setBackgroundResource(
                if (hasFocus) DesignR.color.u2_overlay_on_surface else DesignR.color.u2_background
            )

            val shouldShowHint = hasFocus.not() && value.isBlank()
            hintView.setVisible(shouldShowHint)

            // On gaining focus, the callback runs first, and then the EditText is handed to
            // EditTextHelper.
            if (hasFocus) {
                onFocusGain?.invoke()
                EditTextHelper.requestFocusAndShow(editText)
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
