package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import app.freeaccount.ActionClickListener
import app.freeaccount.NavigationClickListener
import app.resources.IdResources
import app.resources.LayoutResources

/**
 * An edit widget for a whole number (a quantity) with minus and plus buttons beside it: minus steps down to
 * [minValue], plus up to [maxValue]. A quantity may be unlimited, which disables the field and its buttons.
 */
class LongEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NumberEditTextWidget<Long>(context, attrs, defStyleAttr) {

    @JvmField
    var minValue: Long = 0L

    private var maxLimit: Long = Long.MAX_VALUE

    val maxValue: Long
        get() = maxLimit

    /** Run when minus is tapped, before the value is lowered. */
    @JvmField
    var onDecrease: (() -> Unit)? = null

    /** Run when plus is tapped, before the value is raised. */
    @JvmField
    var onIncrease: (() -> Unit)? = null

    var isUnlimited: Boolean = false
        private set

    private val minusButton: View = findViewById(IdResources.minus_button)
    private val plusButton: View = findViewById(IdResources.plus_button)

    init {
        minusButton.setOnClickListener(NavigationClickListener(this, KIND_WIDGET))
        plusButton.setOnClickListener(ActionClickListener(this, KIND_WIDGET))
    }

    override val layoutRes: Int
        get() = LayoutResources.v_long_edit_text_widget

    override fun parseValue(text: String): Long? = text.trim().toLongOrNull()

    /** A null value leaves the field empty. */
    override fun formatValue(value: Long?): String = value?.toString().orEmpty()

    override fun isValid(value: Long?): Boolean = value == 0L

    override fun isWithinMax(value: Long?): Boolean = value == null || value <= maxValue

    /** Whether plus may raise the value; a null value counts as 0. */
    fun canIncrease(): Boolean = (getValue() ?: 0L) < maxValue

    /** Shows the value of a step (minus or plus), which reaches the value listeners like a typed one. */
    fun applyValue(value: Long?) = editTextField.setText(formatValue(value))

    fun setNumber(value: Number?) = setValue(value?.toLong())

    fun setNumberValue(value: Number?) = setNumber(value)

    fun setMaxValue(maxValue: Long) {
        maxLimit = maxValue
    }

    fun setOnMinusButtonClick(onClick: () -> Unit) {
        onDecrease = onClick
    }

    fun setOnPlusButtonClick(onClick: () -> Unit) {
        onIncrease = onClick
    }

    /** Keeps the field to as many digits as the largest value has. */
    fun setFilters() {
        editTextField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxValue.toString().length))
    }

    fun setIsUnlimited(isUnlimited: Boolean?) {
        this.isUnlimited = isUnlimited ?: false
    }

    /** An unlimited quantity can be neither typed nor stepped. */
    fun applyUnlimited() {
        editTextField.isEnabled = !isUnlimited
        minusButton.isEnabled = !isUnlimited
        plusButton.isEnabled = !isUnlimited
    }

    private companion object {
        /** The kind under which the step click listeners take a LongEditTextWidget. */
        const val KIND_WIDGET = 2
    }
}
