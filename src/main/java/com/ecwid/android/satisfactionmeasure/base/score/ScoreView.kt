package com.ecwid.android.satisfactionmeasure.base.score

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.satisfactionmeasure.data.Score
import com.google.android.material.button.MaterialButton

/**
 * A row of score buttons (0 to 10 or 1 to 5) with a text under each end of the scale. Tapping a button checks it
 * alone and reports its Score; where untapping is allowed, tapping the checked button again unchecks it and reports
 * that nothing is selected.
 */
class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The values of a scale, and how a value reads as a reaction. */
    enum class Scale(val values: IntRange) {
        /** NPS: 0 to 6 negative, 7 and 8 neutral, 9 and 10 positive. */
        ZERO_TO_TEN(0..10),

        /** CSAT: 1 and 2 negative, 3 neutral, 4 and 5 positive. */
        ONE_TO_FIVE(1..5);

        fun reactionOf(value: Int): Score.Reaction = when (this) {
            ZERO_TO_TEN -> when {
                value <= 6 -> Score.Reaction.NEGATIVE
                value <= 8 -> Score.Reaction.NEUTRAL
                else -> Score.Reaction.POSITIVE
            }
            ONE_TO_FIVE -> when {
                value <= 2 -> Score.Reaction.NEGATIVE
                value == 3 -> Score.Reaction.NEUTRAL
                else -> Score.Reaction.POSITIVE
            }
        }
    }

    private val buttonRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val minText = label(Gravity.START)
    private val maxText = label(Gravity.END)

    /** The buttons of the current scale, lowest value first. */
    var buttons: List<MaterialButton> = emptyList()
        private set

    private var scale = Scale.ZERO_TO_TEN
    private var allowUntap = false
    private var onScoreSelected: ((Score) -> Unit)? = null
    private var onUnselected: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(buttonRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(minText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(maxText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setScale(scale)
    }

    private fun label(gravity: Int) = TextView(context).apply {
        this.gravity = gravity
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    fun setScale(scale: Scale) {
        this.scale = scale
        buttonRow.removeAllViews()
        buttons = scale.values.map { value ->
            MaterialButton(context).apply {
                text = value.toString()
                isCheckable = true
                minWidth = 0
                minimumWidth = 0
                setPadding(0, paddingTop, 0, paddingBottom)
                setOnClickListener { onButtonClick(value) }
            }
        }
        buttons.forEach { buttonRow.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setAllowUntap(allowUntap: Boolean) {
        this.allowUntap = allowUntap
    }

    fun setOnScoreSelectedListener(listener: ((Score) -> Unit)?) {
        onScoreSelected = listener
    }

    fun setOnUnselectedListener(listener: (() -> Unit)?) {
        onUnselected = listener
    }

    fun setTextMin(text: String?) {
        minText.text = text
    }

    fun setTextMax(text: String?) {
        maxText.text = text
    }

    /** Checks the button of that score without reporting it. */
    fun setScore(score: Score) {
        buttons.forEachIndexed { index, button -> button.isChecked = scale.values.first + index == score.value }
    }

    private fun scoreOf(value: Int) = Score(value, value.toString(), scale.reactionOf(value))

    private fun onButtonClick(value: Int) {
        val button = buttons[value - scale.values.first]
        // A checkable MaterialButton toggles itself before this listener runs.
        if (!button.isChecked) {
            if (allowUntap) {
                onUnselected?.invoke()
            } else {
                button.isChecked = true
            }
            return
        }
        buttons.forEach { if (it !== button) it.isChecked = false }
        onScoreSelected?.invoke(scoreOf(value))
    }
}
