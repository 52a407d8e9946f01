/*
 * A vertical button with an icon above a label and a round tinted underlay. init inflates the
 * layout and requires the icon, text and underlay views, throwing NullPointerException naming any
 * missing id. It then applies the src and text attributes, paints the oval underlay and adds a
 * selectable foreground. Padding is applied later, each time the view is attached.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import compat.DrawableHelpers
import io.sentry.hints.o_2
import app.transition2.AndroidResources
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.views.ViewUtils

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept beyond init because onAttachedToWindow reads its resources.
     */
    private val resourceHelper: AndroidResources

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_icon_button, this)
        // Find the views
        val iconView = o_2.a<ImageView>(IdResources.view_icon_button_icon, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_icon_button_icon)}")
        val textView = o_2.a<TextView>(IdResources.view_icon_button_text, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_icon_button_text)}")
        val underlayView = o_2.a<FrameLayout>(IdResources.view_icon_button_underlay, this) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(IdResources.view_icon_button_underlay)}")
        // Components
        resourceHelper = AndroidResources(context)
        // General setup
        orientation = VERTICAL
        // Read attributes
        context.obtainStyledAttributes(attrs, StyleableResources.IconButton, defStyleAttr, 0).apply {
            // A src of 0 means unset, so the icon that the layout defines stays.
            getResourceId(StyleableResources.IconButton_src, 0).also {
                if (it != 0) iconView.setImageResource(it)
            }
            textView.text = getString(StyleableResources.IconButton_text)
            recycle()
        }
        // Circle
        underlayView.background = GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            it.setColor(DrawableHelpers.getColor(context, ColorResources.icon_button_underlay))
        }
        ViewUtils.applySelectableForeground(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and replaces any padding set earlier, in XML or in code, with
        // small_space on all four sides.
        resourceHelper.resources.getDimensionPixelSize(DimenResources.small_space).also { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }
}
