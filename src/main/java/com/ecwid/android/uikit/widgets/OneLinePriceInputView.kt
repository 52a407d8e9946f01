/*
 * Builds a one-line price field from an inflated layout: a title, a price edit text with a
 * currency label, a lock icon and an overlay. Public properties write straight through to those
 * child views. The watcher and focus listener inner classes pass edits and focus changes to the
 * optional callbacks and recolor the text. The color depends first on readOnly and then on the
 * current value, and it is recomputed after every text change and every readOnly assignment. All
 * child views are resolved once in init, so every other member relies on that lookup having
 * succeeded.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.core2.ViewHierarchyState
import app.di10.AppResources
import app.keyboard.KeyboardUtils
import app.orders.filter.ClickHandler
import app.orders.filter.ProductActionClickListener
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.search.EditTextHelper
import app.views.ViewUtils
import com.ecwid.android.uikit.components.PriceInputEditText
import com.google.android.gms.internal.measurement.y6_2
import io.sentry.hints.o_2
import systembar.SimpleTextWatcher

/**
 * Represents an input-like widget.
 */
class OneLinePriceInputView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Not stored here; it is read back from the edit text on every access.
     */
    var value: Double
        get() = priceEditText.getValue().toDouble()
        set(value) {
            setPriceValue(value)
        }

    var maxValue: Double
        get() = priceEditText.maxValue
        set(value) {
            priceEditText.maxValue = value
        }

    var title: String? = null
        set(value) {
            field = value
            titleTextView.text = value
        }

    var currency: String? = null
        set(value) {
            field = value
            currencyTextView.text = value
        }

    var readOnly: Boolean = false
        set(value) {
            field = value
            // Blocking focus and clicks keeps the user from editing, while the container's own
            // click listener stays attached.
            priceEditText.isFocusable = !value
            priceEditText.isClickable = !value
            priceEditText.isLongClickable = !value

            updateTextColors()
        }

    var onEditorActionPerformed: ((Int, KeyEvent?) -> Unit)? = null
        set(value) {
            field = value
            // Rebinds at once, so the handler can be set or replaced at any time after
            // construction.
            EditTextHelper.bindEditorAction(priceEditText, value)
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
    private val currencyTextView: TextView
    private val priceEditText: PriceInputEditText
    private val overlayView: View
    private val lockImageView: ImageView
    //endregion

    // Set once an unchanged value has been re-applied to the input
    private var valueUpdatePending: Boolean = false

    //region View Hierarchy state
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Keeps the children out of the shared container, where views inflated from the same
        // layout would collide on IDs; their state is instead bundled into this view's own state
        // by onSaveInstanceState.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable =
        ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())

    override fun onRestoreInstanceState(state: Parcelable) {
        // The superclass receives whatever restoreHierarchy returns, which mirrors the wrapping
        // done in onSaveInstanceState.
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, state))
    }
    //endregion

    init {
        // Inflation must come first, because every field below, and the title and readOnly
        // setters, touch these child views.
        LayoutInflater.from(context).inflate(LayoutResources.view_one_line_input, this)

        currencyTextView = findRequiredView(IdResources.one_line_price_input_view_currency_text_view)
        // The result is discarded; the call only makes construction fail if the guideline is
        // missing from the layout.
        findRequiredView<Guideline>(IdResources.one_line_price_input_view_guideline_start)
        lockImageView = findRequiredView(IdResources.one_line_price_input_view_lock_image_view)
        priceEditText = findRequiredView(IdResources.one_line_price_input_view_price_edit_text)
        overlayView = findRequiredView(IdResources.one_line_price_input_view_price_edit_text_overlay)
        // The same presence check as for the guideline, here for the spacer.
        findRequiredView<Space>(IdResources.one_line_price_input_view_space_middle)
        titleTextView = findRequiredView(IdResources.one_line_price_input_view_title_text_view)

        setBackgroundResource(ColorResources.u2_background)

        // Set the initial text color
        updateTextColors()

        //region Set listeners
        priceEditText.addTextChangedListener(PriceTextWatcher())
        priceEditText.onFocusChangeListener = PriceFocusListener()
        // onEditorActionPerformed is still null at this point; assigning it later rebinds through
        // its setter.
        EditTextHelper.bindEditorAction(priceEditText, onEditorActionPerformed)

        this.setOnClickListener(ProductActionClickListener(this, 2))
        overlayView.setOnClickListener(ClickHandler(this, 1))
        //endregion

        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableResources.OneLinePriceInputView, defStyleAttr, 0)
        // Assigned through the setters, so the title text, the read-only flags and the colors are
        // all applied here.
        title = styledAttrs.getString(StyleableResources.OneLinePriceInputView_android_title)
        readOnly = styledAttrs.getBoolean(StyleableResources.OneLinePriceInputView_readOnly, false)
        styledAttrs.recycle()
    }

    /**
     * A different value goes to setValue. An equal value is re-applied through applyParsedValue
     * only while valueUpdatePending is false, so only the first such call reaches the input.
     * Example: with value 5.0, setting 5.0 twice applies it once and sets the flag; the second
     * call does nothing.
     */
    private fun setPriceValue(newValue: Double) {
        if (value == newValue) {
            if (!valueUpdatePending) {
                priceEditText.applyParsedValue(newValue)
                valueUpdatePending = true
            }
        } else {
            priceEditText.setValue(newValue)
        }
    }

    fun setInputEnabled(enabled: Boolean) {
        priceEditText.isEnabled = enabled
        // The overlay is visible exactly while input is disabled.
        ViewUtils.setVisible(overlayView, !enabled)
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling or disabling the container does the same to the price input and toggles the
        // overlay.
        super.setEnabled(enabled)
        setInputEnabled(enabled)
    }

    fun updateTextColors() {
        // Colors are resolved through AppResources.context rather than through this view's own
        // context.
        val color = AppResources.context.getColor(
            when {
                // readOnly is checked first, so a read-only field always gets the tertiary color,
                // whatever its value.
                readOnly -> COLOR_LABEL_TERTIARY
                y6_2.c(value) -> COLOR_LABEL_SECONDARY
                else -> COLOR_LABEL_PRIMARY
            }
        )

        priceEditText.setTextColor(color)
        currencyTextView.setTextColor(color)
        // The lock icon depends on readOnly alone.
        ViewUtils.setVisible(lockImageView, readOnly)
    }

    /**
     * Set focus and show the keyboard
     */
    fun focusAndShowKeyboard() {
        val inputEdit = priceEditText

        // Runs even when input is disabled; only the focus and keyboard steps depend on isEnabled.
        onClickListener?.invoke()

        if (inputEdit.isEnabled) {
            inputEdit.requestFocus()
            KeyboardUtils.showKeyboard(inputEdit)
        }
    }

    /**
     * Reports value changes and refreshes the text colors.
     */
    inner class PriceTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // Reports the value read back from the edit text after each change, then recolors to
            // match the new value.
            onValueChanged?.invoke(value)

            updateTextColors()
        }
    }

    inner class PriceFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val drawable = when {
                hasFocus -> ColorResources.u2_overlay_on_surface
                else -> ColorResources.u2_background
            }

            // The background switches to the overlay color while the price field has focus, and
            // back to the plain background when focus is lost.
            setBackgroundResource(drawable)

            if (hasFocus) {
                // onFocusGain runs before the keyboard request; onFocusChanged is reported last,
                // for both gain and loss.
                onFocusGain?.invoke()
                EditTextHelper.requestFocusAndShow(priceEditText)
            }

            onFocusChanged?.invoke(hasFocus)
        }
    }

    private inline fun <reified T : View> findRequiredView(@IdRes id: Int): T {
        val view: View? = o_2.a(id, this)
        // A missing view throws NullPointerException naming the resource; a view of the wrong type
        // fails the cast with ClassCastException instead.
        return view as T? ?: throw NullPointerException("Missing required view with ID: " +
                resources.getResourceName(id)
        )
    }

    companion object {
        @JvmField val COLOR_LABEL_PRIMARY = ColorResources.u2_label_primary
        val COLOR_LABEL_SECONDARY = ColorResources.u2_label_secondary
        val COLOR_LABEL_TERTIARY = ColorResources.u2_label_tertiary
    }
}
