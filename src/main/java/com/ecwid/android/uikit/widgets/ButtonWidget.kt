/*
 * Builds a compound button from XML attributes: it reads the style index, text and icon from the
 * styleable and inflates one of several layouts, chosen by style, as its own child. It then finds
 * the inner Button and colors it from two maps keyed by style. The public setters and the enabled
 * and click overrides all act on that inner Button, so they rely on applyAttributes having run
 * with a non-null AttributeSet. Without one, nothing is inflated and the lateinit buttonView and
 * xmlButtonStyle stay unset, so reading them throws. Only solid styles get a tinted background;
 * every style gets a text color.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ecwid.android.StyleableIds
import app.transition2.AndroidResources as ResourceHelper
import com.ecwid.android.core.util.AppTheme
import com.ecwid.android.ui.tint.TintHelper
import com.ecwid.android.utils.view.ViewUtils
import com.ionos.ecommerce.R

class ButtonWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val resources = ResourceHelper(context)

    private val defaultColorId = R.color.white
    /**
     * Every style has an entry here. For example, FLAT_RED resolves to orange_red and
     * BORDERED_WHITE to white.
     */
    private val textColors: Map<ButtonStyle, Int> = mapOf(
        ButtonStyle.SOLID_BLUE to R.color.solid_button_blue_text_color,
        ButtonStyle.SOLID_GREEN to R.color.white,
        ButtonStyle.SOLID_WHITE to R.color.ecw_black,
        ButtonStyle.SOLID_GREY to R.color.bluish,
        ButtonStyle.BORDERED_BLUE to R.color.bordered_button_text_color,
        ButtonStyle.BORDERED_RED to R.color.bordered_red_button_text_color,
        ButtonStyle.BORDERED_WHITE to R.color.white,
        ButtonStyle.FLAT_RED to R.color.orange_red,
        ButtonStyle.FLAT_BLUE to R.color.bluish,
        ButtonStyle.FLAT_GREEN to R.color.kermit_green,
        ButtonStyle.FLAT_BLACK to R.color.ecw_black,
    )

    /**
     * Only the four solid styles have entries. A bordered or flat style resolves to
     * defaultColorId, but setButtonColor ignores the value for those styles anyway.
     */
    private val backgroundColors: Map<ButtonStyle, Int> = mapOf(
        ButtonStyle.SOLID_BLUE to R.color.solid_button_blue_background_color,
        ButtonStyle.SOLID_GREEN to R.color.kermit_green,
        ButtonStyle.SOLID_WHITE to R.color.white,
        ButtonStyle.SOLID_GREY to R.color.pale_bluey_grey,
    )

    /**
     * Kotlin runs initializers in textual order, so this block must stay below resources and the
     * two color maps, which applyStyle reads during it.
     */
    init {
        applyAttributes(context, attrs, 0, 0)
    }

    /**
     * Looks up the current xmlButtonStyle in backgroundColors. BORDERED_BLUE, for example, has no
     * entry and falls back to white.
     */
    private val Button.widgetBackgroundColor: Int
        get() = getColor(backgroundColors[xmlButtonStyle] ?: defaultColorId)

    private val Button.widgetTextColor: Int
        get() = getColor(this@ButtonWidget.textColors[xmlButtonStyle] ?: defaultColorId)

    private fun getColor(colorId: Int): Int = resources.getColor(colorId)
    private lateinit var xmlButtonStyle: ButtonStyle
    private lateinit var buttonView: Button

    /**
     * Only valid after inflateLayout, because R.id.button_view exists only in the inflated
     * layouts.
     */
    private fun bindButtonView() {
        buttonView = findViewById(R.id.button_view)
    }

    // Attribute 2 of the widget's styleable holds the icon resource
    private fun TypedArray.getIconResId(): Int? =
        if (!hasValue(2)) {
            // Returning null, not 0, when the attribute is unset lets applyStyle skip the icon
            // entirely.
            null
        } else {
            getResourceId(2, 0)
        }


    /**
     * The branch order matters: BORDERED_RED and BORDERED_WHITE are tested before isBordered so
     * they get their own layouts. BORDERED_BLUE falls through to v_bordered_button_widget, and
     * every solid style reaches the else branch.
     */
    private fun ButtonStyle.getLayoutResId(): Int {
        return when {
            isFlat -> R.layout.v_flat_button_widget
            this == ButtonStyle.BORDERED_RED -> R.layout.v_bordered_red_button_widget
            this == ButtonStyle.BORDERED_WHITE -> R.layout.v_bordered_white_button_widget
            isBordered -> R.layout.v_bordered_button_widget
            else -> R.layout.v_solid_button_widget
        }
    }

    private fun Context.inflateLayout(buttonStyle: ButtonStyle) {
        // Passing this widget as the root attaches the inflated layout as its child.
        View.inflate(this, buttonStyle.getLayoutResId(), this@ButtonWidget)
    }

    /**
     * Steps must stay in this order: xmlButtonStyle is set before applyStyle because the color
     * getters read it. Inflation precedes bindButtonView so the Button can be found. The
     * TypedArray is recycled only after all reads.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null) return
        val typeArray =
            context.obtainStyledAttributes(attrs, StyleableIds.ButtonWidget, defStyleAttr, defStyleRes)

        val buttonStyle = typeArray.getStyle()
        xmlButtonStyle = buttonStyle

        val buttonText = typeArray.getText()
        val buttonIconResId = typeArray.getIconResId()

        context.inflateLayout(buttonStyle)

        bindButtonView()
        applyStyle(buttonStyle, buttonText, buttonIconResId)
        typeArray.recycle()
    }

    private fun TypedArray.getStyle(): ButtonStyle =
        ButtonStyle.fromAttributes(this)


    // Attribute 0 of the widget's styleable holds the button text
    private fun TypedArray.getText(): String? =
        getString(0)

    private fun applyStyle(
        buttonStyle: ButtonStyle,
        buttonText: String?,
        buttonIconResId: Int?
    ) {
        buttonView.apply {
            setTextColor(widgetTextColor)
            setButtonColor(widgetBackgroundColor)
            // A missing text attribute becomes an empty string.
            text = buttonText.orEmpty()
            buttonIconResId?.let { setButtonIcon(buttonIconResId) }
        }
    }

    val text: String
        get() = buttonView.text.toString()

    /**
     * Reports the inner Button's state, not this layout's own enabled flag.
     */
    override fun isEnabled(): Boolean =
        buttonView.isEnabled == true

    fun setButtonColor(@ColorInt buttonColor: Int) {
        // For bordered and flat styles the takeIf yields null, so the call does nothing.
        buttonView.takeIf { xmlButtonStyle.isSolid }?.let { TintHelper.tintBackground(it, buttonColor) }
    }

    fun setButtonColorId(@ColorRes buttonColorId: Int) =
        setButtonColor(getColor(buttonColorId))


    fun setButtonIcon(@DrawableRes buttonIconResId: Int) {
        // If the drawable cannot be resolved, neither the icon nor the padding changes.
        resources.getDrawable(buttonIconResId)?.let { iconDrawable ->
            AppTheme.setIconDrawable(buttonView, iconDrawable)
            buttonView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.xxlarge_space)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner Button is enabled or disabled; this layout's own flag stays as it was.
        buttonView.isEnabled = enabled
        ViewUtils.applyEnabledState(buttonView, enabled)
    }

    /**
     * The listener goes to the inner Button only, not to this layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) =
        buttonView.setOnClickListener(listener)

    fun setText(textId: Int) =
        buttonView.setText(textId)

    fun setTextColor(@ColorInt textColor: Int) =
        buttonView.setTextColor(textColor)

    fun setTextColorId(@ColorRes textColorId: Int) =
        setTextColor(getColor(textColorId))

    fun setText(text: String?) {
        buttonView.text = text.orEmpty()
    }

    /**
     * index holds the integer read from the style attribute, and fromIndex matches on it.
     */
    private enum class ButtonStyle(val index: Int) {
        SOLID_BLUE(1),
        SOLID_GREEN(2),
        SOLID_WHITE(11),
        SOLID_GREY(12),
        BORDERED_BLUE(4),
        BORDERED_RED(9),
        BORDERED_WHITE(10),
        FLAT_BLUE(5),
        FLAT_GREEN(6),
        FLAT_RED(7),
        FLAT_BLACK(8);

        val isSolid: Boolean get() = isSolidStyle(this)
        val isFlat: Boolean get() = isFlatStyle(this)
        val isBordered: Boolean get() = isBorderedStyle(this)

        companion object {
            fun isSolidStyle(shapeStyle: ButtonStyle): Boolean =
                shapeStyle in listOf(SOLID_BLUE, SOLID_GREEN, SOLID_WHITE, SOLID_GREY)

            fun isBorderedStyle(borderedStyle: ButtonStyle): Boolean =
                borderedStyle in listOf(BORDERED_BLUE, BORDERED_RED, BORDERED_WHITE)

            fun isFlatStyle(flatStyle: ButtonStyle): Boolean =
                flatStyle in listOf(FLAT_BLUE, FLAT_GREEN, FLAT_RED, FLAT_BLACK)

            // Attribute 1 of the widget's styleable holds the style index
            fun fromAttributes(typeArray: TypedArray): ButtonStyle {
                // An unset attribute yields 0, which no style uses, so fromIndex returns
                // SOLID_BLUE.
                val styleIndex = typeArray.getInt(1, 0)
                return fromIndex(styleIndex)
            }

            // Unknown indices fall back to SOLID_BLUE. For example, 3 matches no entry, so it
            // returns SOLID_BLUE.
            fun fromIndex(index: Int): ButtonStyle = values().firstOrNull { style -> style.index == index }
                ?: SOLID_BLUE
        }
    }
}
