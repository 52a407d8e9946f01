/*
 * A labelled text field that inflates its layout into itself. It then configures the inner field
 * and its TextInputLayout from XML: text, input type, max length, min lines, hint, error state,
 * gravity and an optional right-hand icon. Password input types get a visibility toggle end icon.
 * Hint and error are shown by the input layout, and the plain hint is also kept in a field for
 * getHint. Saved state goes through ViewHierarchyState on this view alone, not per child.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import compat.DrawableHelpers
import app.core2.ViewHierarchyState
import drawables.CompoundDrawables
import app.ui.drawables.DrawablePosition
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.transition2.AndroidResources

class EditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditWidget(context, attrs, defStyleAttr) {

    /**
     * Resolves string ids for setError and supplies the context for loading icon drawables.
     */
    private val resourceWrapper = AndroidResources(context)
    private val inputLayout: TextInputLayout
    /**
     * Holds the hint as given, without extraHint, so getHint returns it unchanged.
     */
    internal var hint: String = ""
    /**
     * setHint joins this after hint and drops it while it is blank.
     */
    private val extraHint: String = ""

    init {
        // The child lookups below must come after inflation, because the children exist only once
        // the layout is attached to this view.
        val rootView = View.inflate(context, LayoutResources.v_edit_text_widget, this)
        editTextField = rootView.findViewById(IdResources.content)
        inputLayout = rootView.findViewById(IdResources.text_input_layout)

        // With animation disabled, the hint label moves without animating.
        inputLayout.isHintAnimationEnabled = false

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableResources.EditTextWidget, defStyleAttr, 0)
        editTextField.setText(typedArray.getString(StyleableResources.EditTextWidget_android_text))

        // Without an inputType attribute, the field is plain text with the no-suggestions flag.
        val inputType =
            typedArray.getInt(StyleableResources.EditTextWidget_android_inputType, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        editTextField.inputType = inputType
        // A bit test on the password variation: TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
        // keeps the bit and selects the toggle icon, while plain text gives no end icon.
        val passwordVisibility = (inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD) > 0
        inputLayout.setEndIconMode(
            if (passwordVisibility) {
                TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else {
                TextInputLayout.END_ICON_NONE
            }
        )
        // The end icon is tinted with the resolved primary label color.
        inputLayout.setEndIconTintList(
            ColorStateList.valueOf(
                DrawableHelpers.ColorResolver.resolve(
                    context,
                    ColorResources.u2_label_primary
                )
            )
        )

        // The default is 0 when the attribute is missing, which setMaxLength treats as no limit.
        setMaxLength(typedArray.getInt(StyleableResources.EditTextWidget_android_maxLength, 0))

        val minLines = typedArray.getInt(StyleableResources.EditTextWidget_android_minLines, 1)
        editTextField.minLines = minLines

        // The stored hint goes straight to the layout here, without the extraHint join that
        // setHint does.
        hint = typedArray.getString(StyleableResources.EditTextWidget_android_hint).orEmpty()
        inputLayout.setHint(hint)
        // Error space is reserved only when the errorEnabled attribute is true.
        val errorEnable = typedArray.getBoolean(StyleableResources.EditTextWidget_errorEnabled, false)
        inputLayout.isErrorEnabled = errorEnable

        editTextField.gravity = typedArray.getInteger(StyleableResources.EditTextWidget_android_gravity, Gravity.CENTER_VERTICAL)
        // The default is 0 when no icon is given, and setIcon ignores 0.
        setIcon(typedArray.getResourceId(StyleableResources.EditTextWidget_icon, 0))

        // Recycled only after every attribute above has been read.
        typedArray.recycle()
    }

    /**
     * Resolves the string and delegates to the String overload.
     */
    fun setError(@StringRes textIdRes: Int) {
        setError(resourceWrapper.resources.getString(textIdRes))
    }

    fun setError(text: String?) {
        // Null or blank text both disable the error, so setError("") clears it. Non-blank text
        // enables it and shows that text.
        inputLayout.isErrorEnabled = !text.isNullOrBlank()
        inputLayout.error = text
    }

    fun getError(): CharSequence? = inputLayout.error

    fun getHint(): String = hint

    /**
     * Children are not thawed by id. Every instance inflates children with the same ids, so the
     * default dispatch would put their states under shared keys.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Unwraps the bundled hierarchy state before handing the rest to the superclass.
     */
    override fun onRestoreInstanceState(ss: Parcelable) {
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, ss))
    }

    override fun onSaveInstanceState(): Parcelable {
        return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
    }

    fun setHint(hint: String?) {
        this.hint = hint.orEmpty()
        // For example, setHint("Name") filters ["Name", ""] down to ["Name"] and shows "Name".
        // Passing null stores "" and leaves the label empty.
        inputLayout.setHint(listOf(this.hint, extraHint).filter { it.isNotBlank() }.joinToString())
    }

    private fun setMaxLength(maxLength: Int) {
        // Zero adds no filter and leaves existing filters in place.
        if (maxLength == 0) {
            return
        }

        // Replaces any filters already on the field with this single length filter.
        editTextField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        if (iconResId == 0) return
        val drawable = DrawableHelpers.DrawableLoader.load(resourceWrapper.context, iconResId)
        // The icon is placed on the right. A drawable that fails to load is skipped silently.
        drawable?.let { CompoundDrawables.setCompoundDrawable(editTextField, DrawablePosition.DRAWABLE_RIGHT, it) }
    }

    fun setValueChangeListener(valueChangeListener: (String) -> Unit) {
        // Each call adds another watcher, and earlier ones stay attached.
        editTextField.addTextChangedListener(TextChangeListener(valueChangeListener))
    }

}
