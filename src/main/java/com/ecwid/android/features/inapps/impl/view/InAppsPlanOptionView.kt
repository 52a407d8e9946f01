package com.ecwid.android.features.inapps.impl.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import inapps.ColorAnimationListener
import inapps.OptionClickListener

/**
 * One billing period offered on the plan period sheet: a card with the price ([PlanOption.title]),
 * the period ([PlanOption.caption]) and a note ([PlanOption.text]). A tap selects it and tells
 * [onOptionSelected]; the border darkens when the option is selected and lightens when it is not.
 */
class InAppsPlanOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class PlanOption(
        val title: String,
        val caption: String,
        val text: String,
    )

    /** Called with this view when a tap selects it. */
    @JvmField
    var onOptionSelected: ((InAppsPlanOptionView) -> Unit)? = null

    var onSelected: ((InAppsPlanOptionView) -> Unit)?
        get() = onOptionSelected
        set(value) {
            onOptionSelected = value
        }

    var planOption: PlanOption? = null
        set(value) {
            field = value
            titleView.text = value?.title
            captionView.text = value?.caption
            textView.text = value?.text
        }

    private val density = resources.displayMetrics.density
    private val strokeWidth = (2 * density).toInt()
    private val border = GradientDrawable().apply {
        cornerRadius = 8 * density
        setColor(0xFFFFFFFF.toInt())
        setStroke(strokeWidth, grayOf(UNSELECTED_LEVEL))
    }
    private var borderLevel = UNSELECTED_LEVEL
    private var animator: ValueAnimator? = null

    private val captionView = TextView(context)
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTypeface(typeface, Typeface.BOLD)
    }
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * density).toInt()
        setPadding(padding, padding, padding, padding)
        background = border
        addView(captionView)
        addView(titleView)
        addView(textView)
        isClickable = true
        setOnClickListener(OptionClickListener(this))
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        // The constructor of LinearLayout may call this before the fields above exist.
        @Suppress("SENSELESS_COMPARISON")
        if (!changed || border == null) return
        animator?.cancel()
        val target = if (selected) SELECTED_LEVEL else UNSELECTED_LEVEL
        animator = ValueAnimator.ofInt(borderLevel, target).apply {
            duration = ANIMATION_MS
            addUpdateListener(ColorAnimationListener(this@InAppsPlanOptionView, border))
            start()
        }
    }

    /** Draws the border of [background] in [color]. */
    fun applyColor(background: GradientDrawable, color: Int) {
        borderLevel = color and 0xFF
        background.setStroke(strokeWidth, color)
    }

    private companion object {
        const val SELECTED_LEVEL = 0x33
        const val UNSELECTED_LEVEL = 0xDD
        const val ANIMATION_MS = 150L

        fun grayOf(level: Int): Int = 0xFF000000.toInt() or (level shl 16) or (level shl 8) or level
    }
}
