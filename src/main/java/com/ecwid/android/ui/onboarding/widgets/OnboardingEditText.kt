/*
 * Wraps a Material TextInputLayout and TextInputEditText pair, plus a separate error TextView, all
 * inflated from one layout and added as a child of this LinearLayout. The init block finds the
 * three views and throws if any is missing. It then reads input type, hint, IME options and the
 * isClearedField flag from XML attributes and applies them to the edit text and its end icon.
 * Callers read the text with getText, show or hide an error with setError, and link a label for
 * accessibility. The text watcher and the editor-action listener both receive this view.
 */
package com.ecwid.android.ui.onboarding.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.di10.AppResources
import app.onboarding4.DrawableIds
import app.onboarding4.LayoutIds
import app.onboarding4.StyleableIds
import app.onboarding4.ViewIds
import views.setVisibleOrInvisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.sentry.hints.o_2
import widgetsupport.OnboardingEditorActionListener
import widgetsupport.OnboardingTextWatcher

class OnboardingEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val inputLayout: TextInputLayout
    private val editText: TextInputEditText
    private val errorView: TextView
    /**
     * Both hooks start as null, and nothing in this class invokes them directly.
     */
    var valueChangeListener: ((String) -> Unit)? = null
    var editorActionListener: (() -> Unit)? = null

    fun getText(): String {
        // A null Editable yields an empty string, so callers never receive null.
        return editText.text?.toString() ?: ""
    }

    fun setAccessibilityLabel(labelView: TextView) {
        // Links the label to editText's id, so the edit text needs an id in the layout for the
        // link to resolve.
        labelView.labelFor = editText.id
    }

    fun setError(error: String?) {
        errorView.text = error
        // Only null counts as "no error": an empty string still passes true and shows a blank
        // error line.
        errorView.setVisibleOrInvisible(error != null)
    }

    init {
        // Inflated with attachToRoot false and then added with addView, so the inflated root
        // becomes a child here and the lookups below search inside it.
        val rootView = LayoutInflater.from(context).inflate(
            LayoutIds.view_onboarding_edit_text, this, false
        )
        addView(rootView)

        // Each required view is looked up by ID and cast, and a null result throws with the
        // resource name of the missing ID. The checks run in this order: errorView, editText,
        // inputLayout.
        errorView = o_2.a(ViewIds.errorTV, rootView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(ViewIds.errorTV)
                )
            )
        editText = o_2.a(ViewIds.valueET, rootView) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(ViewIds.valueET)
                )
            )
        inputLayout = o_2.a(ViewIds.valueTIL, rootView) as TextInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(ViewIds.valueTIL)
                )
            )

        // defStyleAttr is passed through, so a theme style can supply values. The fallbacks below
        // apply only when neither XML nor the style sets an attribute.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(
            attrs, StyleableIds.OnboardingEditText, defStyleAttr, 0
        )
        val inputType = styledAttrs.getInt(StyleableIds.OnboardingEditText_android_inputType, 1)
        val hint = styledAttrs.getString(StyleableIds.OnboardingEditText_android_hint)
        val imeOptions = styledAttrs.getInt(
            StyleableIds.OnboardingEditText_android_imeOptions, 6
        )
        val isClearedField = styledAttrs.getBoolean(
            StyleableIds.OnboardingEditText_isClearedField, false
        )

        // Both helpers receive this wrapper view rather than the inner edit text.
        editText.addTextChangedListener(OnboardingTextWatcher(this))
        editText.setOnEditorActionListener(OnboardingEditorActionListener(this))
        editText.setInputType(inputType)
        editText.setImeOptions(imeOptions)
        editText.hint = hint
        // This check runs before the isClearedField check, so when both apply the clear-text icon
        // replaces the password toggle. For example, inputType 129 with isClearedField true ends
        // with END_ICON_CLEAR_TEXT.
        if (inputType == 129 || inputType == 128) {
            inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        if (isClearedField) {
            inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            inputLayout.endIconDrawable = AppResources.getDrawable(
                DrawableIds.vec_onboarding_close_edit_text
            )
        }

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this call.
        styledAttrs.recycle()
    }
}
