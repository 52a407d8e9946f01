/*
 * A titled single-field text editor row built on ConstraintLayout. It inflates a layout, looks up
 * the title, edit field and icon, and wires the edit field's focus, editor-action and text-change
 * events to nullable lambda properties that callers may assign at any time. XML attributes supply
 * the label, hint, max length and an input type chosen from OneLineEditView.TextType. Subclasses
 * can supply an optional icon through two open resource getters, which are read once during
 * construction, and react to icon taps by overriding onValueIconClick. Child views skip their own
 * state saving; the row packs the whole hierarchy's state into its own Parcelable.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import compat.DrawableHelpers as ContextResources
import databinding.OneLineTitleEditBinding
import io.sentry.hints.o_2
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.transition2.AndroidResources
import app.core2.ViewHierarchyState
import app.views.ViewUtils
import app.search.EditTextHelper
import widgets.EditTextWatcher

/**
 * defStyleAttr goes both to the superclass and to obtainStyledAttributes, so a default style can
 * also provide the label, hint, max length and type.
 */
open class OneLineTitleEditView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    internal @JvmField val valueView: EditText
    lateinit var valueIconView: ImageView

    /**
     * A null result means no icon, so init hides valueIconView and excludes it from accessibility.
     * The getter runs during superclass construction, so an override must not depend on state that
     * the subclass initializes itself.
     */
    @get:DrawableRes
    open val valueIconResId: Int?
        get() = null

    @get:StringRes
    open val valueIconContentDescriptionResId: Int?
        get() = null

    val binding: OneLineTitleEditBinding

    /**
     * Assigning the title updates titleView at once. Init assigns it from the label attribute, so
     * when that attribute is absent the title is null and the text is cleared.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * The listener properties are read when each event fires rather than captured in init. They
     * can therefore be replaced after construction, and a null value drops the callback.
     */
    var onTextChangedListener: ((String) -> Unit)? = null

    var onEditorActionListener: ((Int, KeyEvent?) -> Unit)? = null

    var onFocusGain: (() -> Unit)? = null

    @JvmField var onClickListener: (() -> Unit)? = null

    /**
     * Switches the whole row's background between the overlay and plain colors as valueView gains
     * or loses focus. On gain it calls onFocusGain before requestFocusAndShow on valueView.
     */
    inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            setBackgroundResource(
                if (hasFocus) {
                    ColorResources.u2_overlay_on_surface
                } else {
                    ColorResources.u2_background
                }
            )
            if (hasFocus) {
                onFocusGain?.invoke()
                EditTextHelper.requestFocusAndShow(valueView)
            }
        }
    }

    init {
        // Inflating with this row as root attaches the layout's children directly to it. The
        // requireView lookups below depend on that and throw if an id is absent.
        LayoutInflater.from(context).inflate(LayoutResources.one_line_title_edit_view, this)
        requireView<Guideline>(IdResources.one_line_value_input_guideline_end)
        requireView<Guideline>(IdResources.one_line_value_input_guideline_start)
        titleView = requireView(IdResources.one_line_value_input_title)
        valueView = requireView(IdResources.one_line_value_input_value)
        valueIconView = requireView(IdResources.one_line_value_input_value_icon)

        binding = OneLineTitleEditBinding(
            this,
            titleView,
            valueView,
            valueIconView,
        )

        val themeHelper = AndroidResources(context)

        valueView.onFocusChangeListener = FocusChangeListener()

        EditTextHelper.setEditorActionListener(valueView) { actionId, keyEvent ->
            onEditorActionListener?.invoke(actionId, keyEvent)
        }
        valueView.addTextChangedListener(
            EditTextWatcher(valueView) { text -> onTextChangedListener?.invoke(text) }
        )

        setOnClickListener { // focus on EditText by click on the whole ViewGroup
            EditTextHelper.requestFocusAndShow(valueView)
        }

        valueIconView.setOnClickListener {
            onValueIconClick()
        }

        setBackgroundResource(ColorResources.u2_background)

        // For example, if valueIconResId is null, valueIcon is null, so the icon is hidden and
        // marked IMPORTANT_FOR_ACCESSIBILITY_NO even if a description resolves.
        val valueIcon = valueIconResId?.let { ContextResources.DrawableLoader.load(context, it) }
        val valueIconDescription =
            valueIconContentDescriptionResId?.let { themeHelper.resources.getString(it) }
        valueIconView.setImageDrawable(valueIcon)
        valueIconView.contentDescription = valueIconDescription
        ViewUtils.setVisible(valueIconView, valueIcon != null)
        valueIconView.importantForAccessibility = if (valueIcon == null) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            StyleableResources.OneLineValueInputView,
            defStyleAttr,
            0
        )

        title = styledAttributes.getString(StyleableResources.OneLineValueInputView_label)

        styledAttributes.getString(StyleableResources.OneLineValueInputView_hint)?.let {
            valueView.hint = it
        }

        // A value of -1 means no limit. A value such as 40 replaces every existing filter on
        // valueView with a single LengthFilter(40).
        val maxLength = styledAttributes.getInt(
            StyleableResources.OneLineValueInputView_maxLength, -1
        )
        if (maxLength != -1) {
            valueView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

        val filterType = styledAttributes.getInt(
            StyleableResources.OneLineValueInputView_type, OneLineEditView.TextType.STRING.value
        )
        // An unknown type value falls back to capitalized text, the same result as STRING, which
        // is also the default when the attribute is missing.
        valueView.inputType = when (filterType) {
            OneLineEditView.TextType.STRING.value ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            OneLineEditView.TextType.MULTILINE_STRING.value ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            OneLineEditView.TextType.AMOUNT.value -> InputType.TYPE_CLASS_NUMBER

            OneLineEditView.TextType.URI.value ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        styledAttributes.recycle()
    }

    /**
     * The setter compares against the current string and calls setText only on a difference, so an
     * unchanged value fires no text-change callback. Assigning null while the field is empty still
     * calls setText, because "" differs from null.
     */
    var value: String?
        get() = valueView.text.toString()
        set(value) {
            if (this.value != value) {
                valueView.setText(value)
            }
        }

    /**
     * Reads back as an empty string when no hint is set.
     */
    var hint: String
        get() = valueView.hint?.toString().orEmpty()
        set(value) {
            valueView.hint = value
        }

    /**
     * Sets the value without notifying [onTextChangedListener].
     *
     * @param newValue new edit text view string value
     */
    fun setValueSilently(newValue: String?) {
        // The watcher lambda reads onTextChangedListener at call time, so clearing it around the
        // assignment mutes the callback. This works only as long as the watcher calls back
        // synchronously within setText.
        val listener = this.onTextChangedListener
        onTextChangedListener = null
        value = newValue
        onTextChangedListener = listener
    }

    /**
     * Enabling the ViewGroup does not change its children, so valueView and titleView are set
     * explicitly.
     */
    fun setEnabledWidget(enabled: Boolean) {
        isEnabled = enabled
        valueView.isEnabled = enabled
        titleView.isEnabled = enabled
    }

    /**
     * Called when the value icon is clicked; subclasses override it to react.
     */
    open fun onValueIconClick() {
    }

    fun setFocusGainListener(listener: (() -> Unit)?) {
        onFocusGain = listener
    }

    @Suppress("UseCheckOrError")
    private inline fun <reified T : View> requireView(id: Int): T {
        return o_2.a(id, this) as T? ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    // child views do not save or restore their own state
    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Since the dispatch methods skip children, child state travels only inside this row's own
     * state. saveHierarchy wraps it, and restoreHierarchy unwraps it before the superclass sees
     * it.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, state))
    }

    final override fun onSaveInstanceState(): Parcelable? {
        return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
    }
}
