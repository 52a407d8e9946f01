/*
 * A vertical section made of an optional header (a title, a title action and a top divider), one
 * helper line, and a container that receives the XML children through the addView override. init
 * inflates the layout, requires each inner view, reads the styled attributes, and then applies the
 * title, dividers and padding. The title setters end in updateVisibility, which derives the
 * visibility of the header row and the top divider. The helper, error and action setters all write
 * the same helperView through applyTextStyle. That method colours the view by role and hides it
 * when the text is blank, so the last call wins.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.DrawableIds
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.transition2.AndroidResources
import app.views.ViewUtils

class SectionWithLinearContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The role chooses the text colour of the shared helper line.
     */
    enum class TextRole {
        HELPER,
        ACTION,
        ERROR
    }

    /**
     * A false value suppresses only the XML title and action during init; later setTitle or
     * setTitleAction calls still show the header.
     */
    private val showHeader: Boolean
    /**
     * Keeps the raw XML value even when showHeader is false.
     */
    internal val title: String?
    private val titleAction: String?
    private val paddingTopValue: Int?
    private val paddingBottomValue: Int?

    // true -- always show, false -- always hide, null -- shown together with the title.
    private val showTopDivider: Boolean?
    private val showBottomDivider: Boolean?
    private val divider: Drawable?
    private val dividerMarginStart: Int
    private val resourceHelper: AndroidResources
    /**
     * Public so callers can add rows directly; XML children also end up here.
     */
    val container: LinearLayout
    private val titleDivider: View
    private val bottomDivider: View
    private val titleLayout: ConstraintLayout
    private val helperView: TextView
    private val titleActionView: TextView
    private val titleView: TextView
    /**
     * Read at click time, so replacing it later takes effect without registering a new click
     * listener.
     */
    @JvmField internal var titleActionClick: (() -> Unit)? = null

    fun setActionText(actionText: String) {
        // Each of the three string setters overwrites the text and colour left by the previous
        // one.
        applyTextStyle(TextRole.ACTION) { setText(actionText) }
    }

    fun setErrorText(errorText: String?) {
        applyTextStyle(TextRole.ERROR) { setText(errorText) }
    }

    fun setHelperText(helperText: CharSequence?) {
        applyTextStyle(TextRole.HELPER) { setText(helperText) }
    }

    init {
        // Inflation must happen before any lookup below, and it runs while container is still
        // unassigned.
        LayoutInflater.from(context).inflate(LayoutResources.view_section_header_with_content, this)

        // Each required view that is missing throws a NullPointerException naming its resource id.
        container = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_container, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_container))
        bottomDivider = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_content_divider, this) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_content_divider))
        titleLayout = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_section_title, this) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_section_title))
        helperView = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_text_view_helper, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_text_view_helper))
        titleActionView = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_title_action_button, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_title_action_button))
        titleDivider = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_title_divider, this) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_title_divider))
        titleView = io.sentry.hints.o_2.a(IdResources.view_section_header_with_content_title_text_view, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdResources.view_section_header_with_content_title_text_view))

        resourceHelper = AndroidResources(context)

        // Only the bottom padding defaults to xlarge_space; the other sides keep their current
        // values.
        orientation = VERTICAL
        val padding =
            resourceHelper.resources.getDimensionPixelSize(DimenResources.xlarge_space)
        setPadding(paddingLeft, paddingTop, paddingRight, padding)

        val arr = context.obtainStyledAttributes(
            attrs,
            StyleableResources.SectionWithLinearContentView,
            0,
            0
        )
        // The header is shown unless the attribute says otherwise.
        showHeader = arr.getBoolean(
            StyleableResources.SectionWithLinearContentView_showHeader,
            true
        )
        title = arr.getString(StyleableResources.SectionWithLinearContentView_android_title)
        titleAction =
            arr.getString(StyleableResources.SectionWithLinearContentView_titleAction)
        // hasValue tells a missing attribute apart from an explicit zero: paddingTop="0dp" gives 0
        // and overrides, while leaving it out gives null and keeps the current padding.
        paddingTopValue =
            if (arr.hasValue(StyleableResources.SectionWithLinearContentView_android_paddingTop)) {
                arr.getDimension(
                    StyleableResources.SectionWithLinearContentView_android_paddingTop,
                    0f
                ).toInt()
            } else {
                null
            }
        paddingBottomValue =
            if (arr.hasValue(StyleableResources.SectionWithLinearContentView_android_paddingBottom)) {
                arr.getDimension(
                    StyleableResources.SectionWithLinearContentView_android_paddingBottom,
                    0f
                ).toInt()
            } else {
                null
            }
        showTopDivider =
            if (arr.hasValue(StyleableResources.SectionWithLinearContentView_showTopDivider)) {
                arr.getBoolean(StyleableResources.SectionWithLinearContentView_showTopDivider, false)
            } else {
                null
            }
        // Only an explicit false acts, in the hide below; true and null leave the bottom divider
        // as the layout has it.
        showBottomDivider =
            if (arr.hasValue(StyleableResources.SectionWithLinearContentView_showBottomDivider)) {
                arr.getBoolean(
                    StyleableResources.SectionWithLinearContentView_showBottomDivider,
                    false
                )
            } else {
                null
            }
        val drawable = arr.getDrawable(StyleableResources.SectionWithLinearContentView_android_divider)
        // The horizontal_divider_with_padding drawable is used when the XML gives no divider.
        divider =
            drawable ?: resources.getDrawable(DrawableIds.horizontal_divider_with_padding, context.getTheme())
        // toInt truncates, so 16.7px becomes 16.
        dividerMarginStart =
            arr.getDimension(StyleableResources.SectionWithLinearContentView_marginStartBottomDivider, 0f)
                .toInt()

        // Helper text is applied before error text. If both are set, the error overwrites the
        // helper text and takes the red colour.
        val helper = arr.getString(StyleableResources.SectionWithLinearContentView_helperText)
        if (helper != null) {
            setHelperText(helper)
        }

        val error = arr.getString(StyleableResources.SectionWithLinearContentView_errorText)
        if (error != null) {
            setErrorText(error)
        }

        setTitle(if (showHeader) title else null)
        setTitleAction(if (showHeader) titleAction else null)
        container.setDividerDrawable(divider)
        // The offset is applied as left padding inside the divider view, not as a layout margin.
        bottomDivider.setPadding(dividerMarginStart, 0, 0, 0)
        // A paddingTop or paddingBottom given in XML is applied to that side here.
        if (paddingTopValue != null) {
            setPadding(paddingLeft, paddingTopValue, paddingRight, paddingBottom)
        }
        if (paddingBottomValue != null) {
            // Replaces the xlarge_space default set earlier, for example with paddingBottom="0dp".
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottomValue)
        }
        if (showBottomDivider == false) {
            ViewUtils.hide(bottomDivider)
        }

        helperView.isFocusable = false

        // Recycled only after every attribute has been read; reading from the array after this is
        // not allowed.
        arr.recycle()

        // The lambda reads the current titleActionClick on each click.
        titleActionView.setOnClickListener { titleActionClick?.invoke() }
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(resourceHelper.resources.getString(title))
    }

    fun setTitleAction(@StringRes actionText: Int) {
        setTitleAction(resourceHelper.resources.getString(actionText))
    }

    fun setActionText(@StringRes actionText: Int) {
        applyTextStyle(TextRole.ACTION) { setText(actionText) }
    }

    fun setErrorText(@StringRes errorText: Int) {
        applyTextStyle(TextRole.ERROR) { setText(errorText) }
    }

    fun setHelperText(@StringRes helperText: Int) {
        applyTextStyle(TextRole.HELPER) { setText(helperText) }
    }

    fun setTitle(title: String?) {
        // Blank text such as "  " is still set on the view but hides it.
        val isVisible = !title.isNullOrBlank()
        titleView.text = title
        ViewUtils.setVisible(titleView, isVisible)
        updateVisibility()
    }

    fun setTitleAction(actionText: String?) {
        val isVisible = !actionText.isNullOrBlank()
        titleActionView.text = actionText
        ViewUtils.setVisible(titleActionView, isVisible)
        updateVisibility()
    }

    fun applyTextStyle(role: TextRole, update: TextView.() -> Unit) {
        // Maps the role to a colour resource: secondary label for helper, accent for action, red
        // for error.
        val colorSemanticsAttributeRes = when (role) {
            TextRole.HELPER -> ColorResources.u2_label_secondary
            TextRole.ACTION -> ColorResources.u2_accent_label
            TextRole.ERROR -> ColorResources.u2_red
        }
        helperView.update()
        // The colour is resolved again on every call, after the text update has run.
        helperView.setTextColor(z4.a_2.b_2.a(context, colorSemanticsAttributeRes))
        // Visibility follows the resulting text, so setErrorText(null) or an empty string hides
        // the line.
        ViewUtils.setVisible(helperView, !helperView.text.isNullOrBlank())
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        // Views added while the layout itself is being inflated go to this view; later ones go to the container.
        if (container != null) {
            container.addView(
                child,
                params
            )
        } else {
            super.addView(child, params)
        }
    }

    fun updateVisibility() {
        // The header row shows if either text is visible. For example, a blank title with action
        // "Edit" shows the row, and the top divider appears too unless showTopDivider is false.
        val titlesVisible = titleView.visibility == VISIBLE || titleActionView.visibility == VISIBLE
        val dividerVisible = showTopDivider ?: titlesVisible
        ViewUtils.setVisible(titleLayout, titlesVisible)
        ViewUtils.setVisible(titleDivider, dividerVisible)
    }

    fun getOnTitleActionClick(): (() -> Unit)? {
        return titleActionClick
    }

    /**
     * A direct override; the next applyTextStyle call recomputes visibility from the text.
     */
    fun setHelperTextVisible(isVisible: Boolean) {
        ViewUtils.setVisible(helperView, isVisible)
    }

    fun setOnHelperClickListener(listener: OnClickListener?) {
        helperView.setOnClickListener(listener)
        // The minimum height is raised only when a listener is given; passing null later leaves
        // the raised height in place.
        if (listener != null) {
            helperView.minHeight = resourceHelper.resources.getDimensionPixelSize(
                DimenResources.touch_target_min_size
            )
        }
    }

    fun setOnTitleActionClick(titleActionClick: (() -> Unit)?) {
        this.titleActionClick = titleActionClick
    }

    /**
     * Overrides whatever showBottomDivider set during init.
     */
    fun setVisibilityBottomDivider(isVisible: Boolean) {
        ViewUtils.setVisible(bottomDivider, isVisible)
    }
}
