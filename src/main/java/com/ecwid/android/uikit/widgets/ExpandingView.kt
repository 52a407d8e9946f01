/*
 * A vertical container with a clickable header that shows or hides every other child. Clicking the
 * header calls toggle, which flips isExpanded only while isExpandable is true. The isExpanded
 * setter rotates the chevron, updates its accessibility label, sets child visibility and notifies
 * onExpandedListener. The init block sets the properties from XML before the child views are
 * assigned, so the setters skip view work at that point and init applies the state afterwards.
 * Children added later take their visibility from the current isExpanded.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import app.di10.AppResources
import io.sentry.hints.o_2
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.views.ViewUtils
import localization.StringResources

class ExpandingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected var chevron: ImageView? = null

    protected var headerLayout: RelativeLayout? = null

    protected var titleView: TextView? = null

    /**
     * Called with the new value on every set of isExpanded, including sets that do not change it.
     */
    var onExpandedListener: ((Boolean) -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value
            titleView?.text = value
        }

    /**
     * Whether the header can be clicked to expand or collapse the view.
     */
    var isExpandable = true
        set(expandable) {
            // Setting the same value returns early, so the header is not restyled needlessly.
            if (field == expandable) return
            field = expandable

            if (null != titleView) // views already bound
                updateHeaderState()
        }

    /**
     * Collapses or expands the current view.
     *
     * @see [onExpandedListener]
     */
    var isExpanded = true
        set(displayed) {
            // There is no equality check here, so the listener fires even when the value is
            // unchanged.
            field = displayed

            if (null != chevron) { // views already bound
                updateChevron(displayed)
                setChildrenVisible(displayed)
            }

            onExpandedListener?.invoke(displayed)
        }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_expanding, this)

        var id = IdResources.view_expanding_chevron
        val chevronView = o_2.a(id, this) as ImageView?
        var header: RelativeLayout? = null
        var titleText: TextView? = null
        if (chevronView != null) {
            id = IdResources.view_expanding_header_relative_layout
            header = o_2.a(id, this) as RelativeLayout?
            if (header != null) {
                id = IdResources.view_expanding_title
                titleText = o_2.a(id, this) as TextView?
            }
        }
        // The lookups are nested, so id names the first view that came back null.
        if (chevronView == null || header == null || titleText == null) {
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val a = context.obtainStyledAttributes(
            attrs,
            StyleableResources.ExpandingView,
            defStyleAttr,
            0
        )

        this.orientation = VERTICAL
        this.title = a.getString(StyleableResources.ExpandingView_android_title)
        // At this point chevron and titleView are still null, so these setters only store values.
        // The listener is also still null and does nothing.
        this.isExpanded = a.getBoolean(StyleableResources.ExpandingView_isExpanded, true)
        this.isExpandable = a.getBoolean(StyleableResources.ExpandingView_isExpandable, true)
        a.recycle()

        headerLayout = header
        chevron = chevronView
        titleView = titleText

        // The stored state is applied now that the views are bound. setChevron sets the rotation
        // without animation, so the view does not spin on creation.
        titleView?.text = title
        setChevron(isExpanded)
        setChildrenVisible(isExpanded)
        updateHeaderState()
        headerLayout?.setOnClickListener { toggle(this) }
    }

    /**
     * Each added child, including the inflated header, takes the current isExpanded visibility.
     * isExpanded is already true while the layout inflates because its initializer runs before
     * init.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child != null) {
            ViewUtils.setVisible(child, isExpanded)
        }
    }

    /**
     * Animates the chevron to 180 degrees when expanded or 0 when collapsed, and sets the matching
     * collapse or expand accessibility label.
     */
    fun updateChevron(expanded: Boolean) {
        chevron?.animate()?.rotation(if (expanded) 180.0f else 0.0f)?.start()
        val labelText = AppResources.getString(
            if (expanded) StringResources.order_editor_section_collapse_accessibility_label
            else StringResources.order_editor_section_expand_accessibility_label
        )
        chevron?.contentDescription = labelText
    }

    /**
     * A non-expandable header gets the secondary text color, is disabled and not clickable, and
     * hides its chevron.
     */
    fun updateHeaderState() {
        val textColor = AppResources.getColor(
            if (isExpandable) ColorResources.u2_accent_label
            else ColorResources.u2_label_secondary
        )
        titleView?.setTextColor(textColor)
        headerLayout?.isEnabled = isExpandable
        headerLayout?.isClickable = isExpandable
        ViewUtils.setVisible(chevron, isExpandable)
    }

    private fun setChevron(displayed: Boolean) {
        chevron?.rotation = if (displayed) 180.0f else 0.0f
        chevron?.contentDescription = AppResources.getString(
            if (displayed) StringResources.order_editor_section_collapse_accessibility_label
            else StringResources.order_editor_section_expand_accessibility_label
        )
    }

    private fun setChildrenVisible(visible: Boolean) {
        // The header is skipped so that it stays visible and clickable while collapsed.
        children.filterNot { it == headerLayout }.forEach {
            ViewUtils.setVisible(it, visible)
        }
    }

    companion object {
        @JvmStatic
        fun toggle(view: ExpandingView) {
            if (view.isExpandable) {
                view.isExpanded = !view.isExpanded
                view.updateChevron(view.isExpanded)
                view.setChildrenVisible(view.isExpanded)
            }
        }
    }
}
