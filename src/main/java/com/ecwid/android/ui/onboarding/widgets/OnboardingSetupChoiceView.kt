/*
 * Builds the answer row in code: an optional icon and a weighted text inside a padded horizontal
 * layout whose background is one GradientDrawable. Changes to selection or premium both go through
 * render, which repaints that drawable and the text from the current flags, so the two states
 * combine. Icon visibility is handled apart, by setIcon alone.
 */
package com.ecwid.android.ui.onboarding.widgets

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.onboarding.OnboardingStep
import app.resources.ColorResources

/**
 * One answer of an onboarding step: an icon and a text in a rounded frame. The selected answer gets an accent
 * frame; the premium one an accent text. A tap runs onClick.
 */
class OnboardingSetupChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    /**
     * Kept as a field so render can restyle the same background in place.
     */
    private val frame = GradientDrawable()

    /** The step that this answer belongs to. */
    var step: OnboardingStep? = null

    /**
     * Read at tap time, so it can be set or replaced after construction; while null a tap does
     * nothing.
     */
    var onClick: (() -> Unit)? = null

    private var premium = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16f)
        setPadding(padding, padding, padding, padding)
        frame.cornerRadius = dp(8f).toFloat()
        background = frame
        // Hidden until setIcon gets a drawable; a GONE view takes no space, its margin included.
        iconView.visibility = GONE
        addView(iconView, LayoutParams(dp(32f), dp(32f)).apply { marginEnd = dp(16f) })
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Zero width with weight 1 gives the text all width left after the icon.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        isClickable = true
        setOnClickListener { onClick?.invoke() }
        render()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        iconView.visibility = if (icon == null) GONE else VISIBLE
    }

    fun setPremium(premium: Boolean) {
        this.premium = premium
        render()
    }

    override fun setSelected(selected: Boolean) {
        // The super call comes first, so render reads the new isSelected value.
        super.setSelected(selected)
        render()
    }

    private fun render() {
        val accent = color(ColorResources.u2_accent_label)
        frame.setColor(color(ColorResources.u2_surface_01))
        // A selected row gets a 2 dp accent stroke; any other row a 1 dp divider stroke.
        frame.setStroke(dp(if (isSelected) 2f else 1f), if (isSelected) accent else color(ColorResources.u2_divider))
        textView.setTextColor(if (premium) accent else color(ColorResources.u2_label_primary))
        textView.setTypeface(null, if (isSelected || premium) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun color(id: Int): Int = ContextCompat.getColor(context, id)

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
