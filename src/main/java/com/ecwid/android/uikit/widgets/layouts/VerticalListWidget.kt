/*
 * Turns the child views declared in XML inside this widget into a vertical list under an optional
 * header. init inflates a separate layout without attaching it and applies the header and divider
 * attributes. onFinishInflate then moves every XML child into that layout's content container and
 * adds the inflated root as the only child.
 */
package com.ecwid.android.uikit.widgets.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.FrameBinding
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.ViewIds
import app.resources.DimenResources
import app.resources.StyleableResources
import views.setVisibleElseGone
import io.sentry.hints.o_2

class VerticalListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init and read in onFinishInflate to reach the content container and the root.
     */
    private val views: FrameBinding

    init {
        // With attachToRoot false, the inflated tree is not a child yet, so onFinishInflate does
        // not collect it along with the XML children.
        val view = LayoutInflater.from(context).inflate(LayoutIds.v_vertical_list_widget, this, false)
        val rootFrame = view as FrameLayout

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val headerView = o_2.a(ViewIds.widget_header, view) as TextView?
            ?: throw missingView(ViewIds.widget_header)
        val headerContainer = o_2.a(ViewIds.widget_header_container, view) as FrameLayout?
            ?: throw missingView(ViewIds.widget_header_container)
        val contentLayout = o_2.a(ViewIds.widgets_vertical_container, view) as LinearLayout?
            ?: throw missingView(ViewIds.widgets_vertical_container)

        views = FrameBinding(rootFrame, headerView, headerContainer, contentLayout)

        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableResources.VerticalListWidget, defStyleAttr, 0)
        val header = styledAttrs.getString(StyleableResources.VerticalListWidget_widgetHeader)
            .orEmpty()
        // The default 2 is passed unchanged to the content LinearLayout's showDividers.
        val showDividers = styledAttrs.getInt(StyleableResources.VerticalListWidget_android_showDividers, 2)

        headerView.text = header
        // A header that is empty or only whitespace hides the whole header container.
        headerContainer.setVisibleElseGone(header.isNotBlank())

        contentLayout.showDividers = showDividers
        contentLayout.dividerPadding = context.resources.getDimensionPixelSize(DimenResources.large_space)

        styledAttrs.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The children are copied to a list before removeAllViews, which would otherwise empty the
        // frame while it is being iterated.
        val children = (0 until childCount).map(::getChildAt)

        removeAllViews()
        // The children are added in their XML order, which becomes their vertical order.
        with(views.contentLayout) { children.forEach(::addView) }
        // The root is added after the XML children were removed, so it ends up as this frame's
        // only child.
        addView(views.rootView)
    }
}
