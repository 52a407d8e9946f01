/*
 * Builds a one-line weight field from an inflated layout: a title, a weight edit text, a unit
 * label and an overlay that is shown while input is disabled. Properties write through to the
 * child views. The inner watcher and focus listener forward edits and focus changes to the
 * optional callbacks and keep the text colors current. The text color gives readOnly precedence
 * over the value check and is recomputed on every text change and every readOnly assignment. All
 * child views are resolved in init, so the layout must contain every required ID.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.di10.AppResources
import app.keyboard.KeyboardUtils
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.search.EditTextHelper
import app.ui.drawables.FocusClickListener
import app.ui.drawables.OverlayClickListener
import app.views.ViewUtils
import com.ecwid.android.uikit.components.WeightInputEditText
import com.google.android.gms.internal.measurement.y6_2
import io.sentry.hints.o_2
import systembar.SimpleTextWatcher

/**
 * Represents an input-like widget.
 */
class OneLineWeightInputView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Not cached; every read parses the current content of the weight edit text.
     */
    var value: Double
        get() = weightEditText.getValue().toDouble()
        set(value) {
            setWeightValue(value)
        }

    var maxValue: Double
        get() = weightEditText.maxValue
        set(value) {
            weightEditText.maxValue = value
        }

    var title: String? = null
        set(value) {
            field = value
            titleTextView.text = value
        }

    var weightUnit: String? = null
        set(value) {
            field = value
            weightUnitTextView.text = value
        }

    var readOnly: Boolean = false
        set(value) {
            field = value
            // Read-only is shown only through the tertiary text color that updateTextColors
            // applies below.
            weightEditText.isFocusable = !value
            weightEditText.isClickable = !value
            weightEditText.isLongClickable = !value

            updateTextColors()
        }

    var onEditorActionPerformed: ((Int, KeyEvent?) -> Unit)? = null
        set(value) {
            field = value
            // Rebinding right away lets the handler change after construction.
            EditTextHelper.bindEditorAction(weightEditText, value)
        }

    //region Callbacks
    /**
     * Triggers when value changed during "afterTextChanged"
     */
    var onValueChanged: ((Double) -> Unit)? = null
    var onFocusChanged: ((hasFocus: Boolean) -> Unit)? = null
    var onFocusGain: (() -> Unit)? = null
    var onClickListener: (() -> Unit)? = null
    //endregion

    //region Fields
    private val titleTextView: TextView
    private val weightUnitTextView: TextView
    private val weightEditText: WeightInputEditText
    private val overlayView: View
    //endregion

    // Set once an unchanged value has been re-applied to the input
    private var valueUpdatePending: Boolean = false

    init {
        // Must precede the lookups and the setters that follow, since all of them use the inflated
        // children.
        LayoutInflater.from(context).inflate(LayoutResources.view_one_line_weight_input, this)

        // These two lookups only verify that the views exist; their results are not kept.
        findRequiredView<Guideline>(IdResources.one_line_weight_input_view_guideline_start)
        findRequiredView<Space>(IdResources.one_line_weight_input_view_space_middle)
        titleTextView = findRequiredView(IdResources.one_line_weight_input_view_title_text_view)
        weightEditText = findRequiredView(IdResources.one_line_weight_input_view_weight_edit_text)
        overlayView = findRequiredView(IdResources.one_line_weight_input_view_weight_edit_text_overlay)
        weightUnitTextView = findRequiredView(IdResources.one_line_weight_input_view_weight_unit_text_view)

        setBackgroundResource(ColorResources.u2_background)

        // Set the initial text color
        updateTextColors()

        //region Set listeners
        weightEditText.addTextChangedListener(WeightTextWatcher())
        weightEditText.onFocusChangeListener = WeightFocusListener()
        // onEditorActionPerformed is still null here; a later assignment rebinds through its
        // setter.
        EditTextHelper.bindEditorAction(weightEditText, onEditorActionPerformed)

        this.setOnClickListener(FocusClickListener(this))
        overlayView.setOnClickListener(OverlayClickListener(this))
        //endregion

        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableResources.OneLineWeightInputView, defStyleAttr, 0)
        // The setters run here, so the title and the read-only state from XML take effect
        // immediately.
        title = styledAttrs.getString(StyleableResources.OneLineWeightInputView_android_title)
        readOnly = styledAttrs.getBoolean(StyleableResources.OneLineWeightInputView_readOnly, false)
        styledAttrs.recycle()
    }

    /**
     * A changed value goes to setValue. An equal value is re-applied with applyParsedValue only
     * while valueUpdatePending is false, after which the flag is set. Example: value 2.5, then two
     * assignments of 2.5: the first reaches the input, the second is ignored.
     */
    private fun setWeightValue(newValue: Double) {
        if (value == newValue) {
            if (!valueUpdatePending) {
                weightEditText.applyParsedValue(newValue)
                valueUpdatePending = true
            }
        } else {
            weightEditText.setValue(newValue)
        }
    }

    fun setInputEnabled(enabled: Boolean) {
        weightEditText.isEnabled = enabled
        // The overlay shows exactly while weight input is disabled.
        ViewUtils.setVisible(overlayView, !enabled)
    }

    override fun setEnabled(enabled: Boolean) {
        // Keeps the input and the overlay in step with the container's enabled state.
        super.setEnabled(enabled)
        setInputEnabled(enabled)
    }

    fun updateTextColors() {
        val color = AppResources.context.getColor(
            when {
                // readOnly wins over the value check; otherwise y6_2.c(value) selects between the
                // secondary and primary colors.
                readOnly -> COLOR_LABEL_TERTIARY
                y6_2.c(value) -> COLOR_LABEL_SECONDARY
                else -> COLOR_LABEL_PRIMARY
            }
        )

        weightEditText.setTextColor(color)
        weightUnitTextView.setTextColor(color)
    }

    /**
     * Set focus and show the keyboard
     */
    fun focusAndShowKeyboard() {
        val inputEdit = weightEditText

        // Invoked regardless of enabled state; only the focus and keyboard steps require
        // isEnabled.
        onClickListener?.invoke()

        if (inputEdit.isEnabled) {
            inputEdit.requestFocus()
            KeyboardUtils.showKeyboard(inputEdit)
        }
    }

    /**
     * Reports value changes and refreshes the text colors.
     */
    inner class WeightTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // Passes on the freshly parsed value, then updates the colors for it.
            onValueChanged?.invoke(value)

            updateTextColors()
        }
    }

    inner class WeightFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val drawable = when {
                hasFocus -> ColorResources.u2_overlay_on_surface
                else -> ColorResources.u2_background
            }

            // Uses the overlay color while focused and the plain background otherwise.
            setBackgroundResource(drawable)

            if (hasFocus) {
                // onFocusGain fires before the keyboard request, and onFocusChanged fires
                // afterwards for both gain and loss.
                onFocusGain?.invoke()
                EditTextHelper.requestFocusAndShow(weightEditText)
            }

            onFocusChanged?.invoke(hasFocus)
        }
    }

    private inline fun <reified T : View> findRequiredView(@IdRes id: Int): T {
        val view: View? = o_2.a(id, this)
        // Null yields a NullPointerException with the resource name; a mismatched type yields a
        // ClassCastException from the cast.
        return view as T? ?: throw NullPointerException("Missing required view with ID: " +
                resources.getResourceName(id)
        )
    }

    /**
     * Private, so these colors are reachable only inside this view.
     */
    private companion object {
        val COLOR_LABEL_PRIMARY = ColorResources.u2_label_primary
        val COLOR_LABEL_SECONDARY = ColorResources.u2_label_secondary
        val COLOR_LABEL_TERTIARY = ColorResources.u2_label_tertiary
    }
}
