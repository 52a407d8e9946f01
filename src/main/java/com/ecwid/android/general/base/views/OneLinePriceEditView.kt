/*
 * A one-line price input: a price edit field beside a currency label, both recoloured together
 * whenever the value changes. Typing goes through PriceTextWatcher, which reports the new Double
 * through onValueChanged and then refreshes the colours. Focus goes through PriceFocusListener,
 * which swaps the background, shows the keyboard and reports through onFocusChanged. Callers get
 * editor actions either through onEditorActionPerformed, which is registered on the field again
 * each time it is assigned, or through editorActionsObservable, and child state is kept inside
 * this view's own saved state.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ecwid.android.uikit.components.PriceInputEditText
import com.google.android.gms.internal.measurement.y6_2
import compat.DrawableHelpers.ColorResolver
import app.search.EditTextHelper
import io.reactivex.rxjava3.core.Observable
import io.sentry.hints.o_2
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.transition2.AndroidResources
import rxinternal.ActionIdMapper
import rxwidget.EditorActionObservable
import systembar.SimpleTextWatcher
import app.core2.ViewHierarchyState

class OneLinePriceEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        val COLOR_PRIMARY_LABEL = ColorResources.u2_label_primary
        val COLOR_SECONDARY_LABEL = ColorResources.u2_label_secondary
    }

    var onFocusChanged: ((Boolean) -> Unit)? = null
    var onValueChanged: ((Double) -> Unit)? = null
    @JvmField var onClickListener: (() -> Unit)? = null

    private val currencyView: TextView
    @JvmField internal val priceEditText: PriceInputEditText

    private val resourceHelper = AndroidResources(context)
    private var currency: String? = null

    /**
     * Reads through the field on every access; the setter skips an equal value, so setting the
     * current price does not fire the watcher and onValueChanged.
     */
    var value: Double
        get() = priceEditText.getValue().toDouble()
        set(value) {
            if (this.value != value) {
                priceEditText.setValue(value)
            }
        }

    /**
     * Each assignment hands the new callback to the field through EditTextHelper, and a null
     * assignment is handed over as well.
     */
    var onEditorActionPerformed: ((actionId: Int, event: KeyEvent?) -> Unit)? = null
        set(value) {
            field = value
            EditTextHelper.setEditorActionListener(priceEditText, value)
        }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_one_line_price_edit, this)

        val currencyId = IdResources.one_line_price_edit_currency
        val priceViewId = IdResources.one_line_price_edit_price
        currencyView = o_2.a(currencyId, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(currencyId))
        priceEditText = o_2.a(priceViewId, this) as PriceInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(priceViewId))

        setBackgroundResource(ColorResources.u2_background)

        // Sets the colours for the starting value, since the watcher only recolours after a
        // change.
        updateTextColor()

        priceEditText.addTextChangedListener(PriceTextWatcher())
        priceEditText.onFocusChangeListener = PriceFocusListener()

        // Registers the property's starting value, which is null here; later assignments go
        // through the setter.
        EditTextHelper.setEditorActionListener(priceEditText, onEditorActionPerformed)
        setOnClickListener { onClickListener?.invoke() }
    }

    /**
     * Only this view is frozen and thawed, because children of several instances of this layout
     * share ids; their state is handled in onSaveInstanceState and onRestoreInstanceState through
     * ViewHierarchyState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
    }

    /**
     * Returns the last value passed to setCurrency, not the label's current text.
     */
    fun getCurrency(): String? = currency

    /**
     * Each read builds a new observable over the field.
     */
    val editorActionsObservable: Observable<Int>
        get() = EditorActionObservable(priceEditText, ActionIdMapper)

    fun setCurrency(value: String?) {
        // A null value is both stored and shown, which leaves the label empty.
        currency = value
        currencyView.text = value
    }

    fun setEnabledWidget(enabled: Boolean) {
        isEnabled = enabled
        priceEditText.isEnabled = enabled
    }

    // The price and the currency get the same color, so both views look the same.
    fun updateTextColor() {
        // The colour depends on the current value: secondary when the check on it holds, primary
        // otherwise.
        val primaryLabelColor = ColorResolver.getColor(
            resourceHelper.context,
            if (y6_2.c(value)) COLOR_SECONDARY_LABEL else COLOR_PRIMARY_LABEL
        )
        priceEditText.setTextColor(primaryLabelColor)
        currencyView.setTextColor(primaryLabelColor)
    }

    inner class PriceFocusListener : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            setBackgroundResource(
                if (hasFocus) ColorResources.u2_overlay_on_surface
                else ColorResources.u2_background
            )

            // The keyboard request comes before callers are notified.
            if (hasFocus) {
                EditTextHelper.requestFocusAndShow(priceEditText)
            }

            // Reported for both gaining and losing focus.
            onFocusChanged?.invoke(hasFocus)
        }
    }

    inner class PriceTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Reads value after the edit, so listeners get the parsed Double; both labels are then
            // recoloured to match it.
            onValueChanged?.invoke(value)
            updateTextColor()
        }
    }
}
