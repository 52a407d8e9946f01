/*
 * Shows one ribbon color as a tinted swatch that can be marked as selected, and can optionally be
 * drawn as an ink droplet while unselected. The constructor inflates the layout, looks up four
 * image views and reads the showDroplet attribute. It then calls setRibbonColor once to paint the
 * default ribbon, and callers push each later ribbon and selection state through the same method.
 * Tints are recomputed only when the ribbon or the selection changes, but the visibility of the
 * selection indicator and the droplet border is reapplied on every call.
 */
package com.ecwid.android.features.products.display.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.transition2.AndroidResources
import com.ecwid.android.features.products.common.ribbon.Ribbon
import compat.DrawableHelpers
import io.sentry.hints.o_2
import productdisplay.R
import kotlin.math.sqrt
import views.setVisible

class RibbonColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Color resource IDs, not resolved colors; setRibbonColor turns them into colors through
     * DrawableHelpers.ColorLoader each time it repaints.
     */
    companion object {
        val lightTextColor = products.R.color.ribbon_light_text_color
        val darkTextColor = products.R.color.ribbon_dark_text_color
        val deselectedDropletBackground = productdisplay.R.color.deselected_droplet_background
        val deselectedDroplet = productdisplay.R.color.deselected_droplet
    }

    private val colorResolver = AndroidResources(context)

    var ribbonColor: Ribbon = Ribbon.DEFAULT
        private set

    /**
     * Starts as null so that the first setRibbonColor call from init, made with the default
     * ribbon, differs from it and always paints the tints.
     */
    private var selected: Boolean? = null

    private val elementColorView: ImageView
    private val selectionIndicatorView: ImageView
    private val dropletIconView: ImageView
    private val dropletBorderView: ImageView

    /**
     * Read once from the showDroplet styleable attribute, false when unset, and fixed for the life
     * of the view.
     */
    private val showDroplet: Boolean

    init {
        LayoutInflater.from(context).inflate(productdisplay.R.layout.view_ribbon_color_picker, this)
        dropletBorderView = findRequiredViewById(productdisplay.R.id.view_ribbon_color_picker_droplet_border)
        dropletIconView = findRequiredViewById(productdisplay.R.id.view_ribbon_color_picker_droplet_icon)
        elementColorView = findRequiredViewById(productdisplay.R.id.view_ribbon_color_picker_element_color)
        selectionIndicatorView = findRequiredViewById(productdisplay.R.id.view_ribbon_color_picker_element_selection_indicator)

        val atrs = context.obtainStyledAttributes(attrs, productdisplay.R.styleable.RibbonColorPickerView, defStyleAttr, 0)
        showDroplet = atrs.getBoolean(productdisplay.R.styleable.RibbonColorPickerView_showDroplet, false)
        atrs.recycle()

        setClickable(true)
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        if (showDroplet) {
            dropletIconView.setImageDrawable(DrawableHelpers.DrawableLoader.load(context, productdisplay.R.drawable.vec_ink_droplet))
            dropletBorderView.setImageDrawable(DrawableHelpers.DrawableLoader.load(context, productdisplay.R.drawable.ribbon_color_picker_droplet_border))
        }
        // The droplet icon's visibility is set only here, so with showDroplet false it stays
        // hidden and later tinting of it has no visible effect.
        dropletIconView.setVisible(showDroplet)

        setRibbonColor(ribbonColor, true)
    }

    /**
     * Casts the found view to ImageView and throws NullPointerException naming the resource when
     * the result is null, so a layout lacking any of the four IDs fails in the constructor.
     */
    private fun findRequiredViewById(id: Int): ImageView =
        o_2.a(id, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setRibbonColor(ribbon: Ribbon, isSelected: Boolean) {
        // Droplet mode applies only to an unselected swatch in a view built with showDroplet, and
        // replaces the ribbon color with the fixed deselected-droplet colors.
        val isDroplet = showDroplet && isSelected.not()
        if (ribbonColor != ribbon || selected != isSelected) {
            ribbonColor = ribbon
            selected = isSelected
            val elementColor = if (isDroplet) DrawableHelpers.ColorLoader.getColor(colorResolver.context, deselectedDropletBackground) else ribbon.resolveColor(colorResolver)

            // Perceived brightness decides between the dark and the light indicator color
            val red = Color.red(elementColor) / 255.0
            val green = Color.green(elementColor) / 255.0
            val blue = Color.blue(elementColor) / 255.0
            // Channels are scaled to 0..1 and weighted 0.299/0.587/0.114, so the result lies in
            // 0..1. White gives sqrt(1) = 1, which passes the 200/255 ≈ 0.784 threshold and picks
            // darkTextColor; pure red gives sqrt(0.299) ≈ 0.55 and picks lightTextColor.
            val perceivedBrightness = sqrt(red * red * 0.299 + green * green * 0.587 + blue * blue * 0.114)
            val isLightColor = perceivedBrightness >= 200 / 255.0

            val deselectedDropletIconColor = DrawableHelpers.ColorLoader.getColor(colorResolver.context, deselectedDroplet)
            // In droplet mode the brightness result is ignored, and the indicator and the droplet
            // icon both take the deselected droplet color.
            val elementSelectionIndicatorColor = if (isDroplet) deselectedDropletIconColor  else DrawableHelpers.ColorLoader.getColor(colorResolver.context, if (isLightColor) darkTextColor else lightTextColor)

            val elementColorStateList = ColorStateList.valueOf(elementColor)
            elementColorView.imageTintList = elementColorStateList
            elementColorView.invalidate()

            selectionIndicatorView.imageTintList = ColorStateList.valueOf(elementSelectionIndicatorColor)
            selectionIndicatorView.invalidate()

            dropletIconView.imageTintList = ColorStateList.valueOf(elementSelectionIndicatorColor)
            dropletIconView.invalidate()

            // The border always uses the deselected droplet color, whatever the ribbon is.
            dropletBorderView.imageTintList = ColorStateList.valueOf(deselectedDropletIconColor)
            dropletBorderView.invalidate()
        }
        // Set outside the change check, so visibility is reapplied even when the tints were kept;
        // the border shows only for an unselected swatch in a droplet view.
        selectionIndicatorView.setVisible(isSelected)
        dropletBorderView.setVisible(isSelected.not() && showDroplet)
    }
}
