/*
 * Builds a list row from a fixed layout: initWidget inflates it into this frame, binds the title,
 * description, value, chevron and divider views to lateinit fields, then reads the ListItemWidget
 * styleable attributes to fill the texts and to set the icon, divider, chevron and description
 * line limit. Both constructors call initWidget before returning, so the public setters and text
 * getters can rely on bound views. After construction the setters change text, colors, visibility
 * and the left icon, and the color-resource variants resolve ids through resourceHelper's context.
 */
package com.ecwid.android.uikit.widgets.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ColorIds
import app.resources.DimenResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.search.updateContentDescription
import app.transition2.AndroidResources
import views.setVisibleElseGone
import app.views.setVisibleElseInvisible
import com.ecwid.android.general.base.views.HorizontalDivider
import compat.DrawableHelpers
import io.sentry.hints.o_2

/**
 * A [FrameLayout] showing a list item.
 *
 *  A [ListItemWidget]'s children:
 *  - title [TextView]
 *  - description [TextView]
 *  - value [TextView]
 *  - chevron [ImageView]
 *  - bottom divider [HorizontalDivider]
 */
class ListItemWidget : FrameLayout {

    /**
     * Built from the widget's context; its context resolves colors and drawables, and its
     * resources give pixel sizes for the icon and padding.
     */
    private val resourceHelper = AndroidResources(context)

    /**
     * These lateinit views are bound only inside initWidget, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainText: TextView

    private lateinit var descriptionTextView: TextView

    private lateinit var valueTextView: TextView

    private lateinit var chevronImage: ImageView

    private lateinit var divider: HorizontalDivider

    /**
     * Falls back to an empty string when the title has no text, so text never returns null.
     */
    private val charSequence: CharSequence
        get() = mainText.text ?: ""
    val text: String
        get() = charSequence.toString()

    /**
     * Unlike text, the description and value getters return null when their view's text is null.
     */
    val descriptionText: String?
        get() = descriptionTextView.text?.toString()

    val valueText: String?
        get() = valueTextView.text?.toString()

    /**
     * Both constructors need a non-null AttributeSet, which initWidget passes on to
     * obtainStyledAttributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWidget(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWidget(context, attrs, defStyleAttr)
    }

    fun setText(textId: Int) {
        mainText.setText(textId)
    }

    fun setText(text: String) {
        mainText.setText(text)
    }

    fun setTextColor(textColor: Int) {
        mainText.setTextColor(textColor)
    }

    /**
     * Takes a color resource id and resolves it to a color int through ColorLoader, whereas
     * setTextColor expects a color int that is already resolved.
     */
    fun setTextColorId(@ColorRes textColorId: Int) {
        mainText.setTextColor(DrawableHelpers.ColorLoader.getColor(resourceHelper.context, textColorId))
    }

    fun setValueText(valueTextId: Int) {
        valueTextView.setText(valueTextId)
    }

    fun setDescription(description: String) {
        descriptionTextView.text = description
    }

    /**
     * Gone removes the description from layout, so the row collapses instead of keeping empty
     * space.
     */
    fun setDescriptionVisibility(isVisible: Boolean) {
        descriptionTextView.setVisibleElseGone(isVisible)
    }

    fun setValueTextColor(valueTextColor: Int) {
        valueTextView.setTextColor(valueTextColor)
    }

    fun setValueTextColorId(@ColorRes valueTextColorId: Int) {
        valueTextView.setTextColor(DrawableHelpers.ColorLoader.getColor(resourceHelper.context, valueTextColorId))
    }

    fun setDescriptionColor(descriptionColor: Int) {
        descriptionTextView.setTextColor(descriptionColor)
    }

    fun setDescriptionColorId(@ColorRes descriptionColorId: Int) {
        descriptionTextView.setTextColor(DrawableHelpers.ColorLoader.getColor(resourceHelper.context, descriptionColorId))
    }

    /**
     * Invisible keeps the divider's space, so toggling it does not change the row height.
     */
    fun setDividerVisibleElseInvisible(visible: Boolean) {
        divider.setVisibleElseInvisible(visible)
    }

    /**
     * A null id, or a drawable that fails to load, returns early and leaves any current icon in
     * place. Otherwise the icon replaces all compound drawables and the top, right and bottom ones
     * are cleared.
     */
    fun setLeftIcon(@DrawableRes iconResourceId: Int?) {
        if (iconResourceId == null) return

        val icon = DrawableHelpers.DrawableLoader.getDrawable(resourceHelper.context, iconResourceId) ?: return
        val iconSize = resourceHelper.resources.getDimensionPixelSize(DimenResources.list_item_widget_icon_size)

        // setCompoundDrawables draws at the drawable's own bounds, so they are set first to make
        // the icon a square of list_item_widget_icon_size pixels.
        icon.setBounds(/* left = */ 0, /* top = */ 0, /* right = */ iconSize, /* bottom = */ iconSize)
        mainText.setCompoundDrawables(/* left = */ icon, /* top = */ null, /* right = */ null, /* bottom = */ null)
        mainText.compoundDrawablePadding = resourceHelper.resources.getDimensionPixelSize(DimenResources.xxlarge_space)
    }

    // Inflates the layout, binds its children and applies the XML attributes
    private fun initWidget(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // Passing this as the root attaches the layout's views directly under this frame.
        View.inflate(context, LayoutResources.v_list_item_widget, this)

        // The exception names the missing resource, so a broken layout fails at construction with
        // a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        o_2.a(IdResources.linearLayout2, this) as LinearLayout?
            ?: throw missingView(IdResources.linearLayout2)
        val chevronView = o_2.a(IdResources.v_list_item_widget_chevron_image_view, this) as ImageView?
            ?: throw missingView(IdResources.v_list_item_widget_chevron_image_view)
        val dividerView = o_2.a(IdResources.widget_list_item_divider, this) as HorizontalDivider?
            ?: throw missingView(IdResources.widget_list_item_divider)
        val descriptionView = o_2.a(IdResources.widget_list_item_text_description, this) as TextView?
            ?: throw missingView(IdResources.widget_list_item_text_description)
        val mainView = o_2.a(IdResources.widget_list_item_text_main, this) as TextView?
            ?: throw missingView(IdResources.widget_list_item_text_main)
        val valueView = o_2.a(IdResources.widget_list_item_text_value, this) as TextView?
            ?: throw missingView(IdResources.widget_list_item_text_value)

        // Fields are assigned only after every lookup has succeeded.
        mainText = mainView
        descriptionTextView = descriptionView
        valueTextView = valueView
        chevronImage = chevronView
        divider = dividerView

        // A defStyleRes of 0 means no fallback style resource is used.
        val styledAttrs = context.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ StyleableResources.ListItemWidget,
            /* defStyleAttr = */ defStyleAttr,
            /* defStyleRes = */ 0,
        )

        // The default of 0 matches no index, because indices run from 1 to 4. So an absent or
        // unknown value makes fromIndex return null, which becomes DEFAULT. For example, 3 gives
        // VALUE.
        val type = ListItemType.fromIndex(styledAttrs.getInt(StyleableResources.ListItemWidget_listItemType, 0))
            ?: ListItemType.DEFAULT
        val title = styledAttrs.getString(StyleableResources.ListItemWidget_android_text) ?: ""
        val description = styledAttrs.getString(StyleableResources.ListItemWidget_description) ?: ""
        val value = styledAttrs.getString(StyleableResources.ListItemWidget_valueText) ?: ""
        // hasValue separates an absent icon attribute from a set one, and an absent icon stays
        // null so setLeftIcon is skipped.
        val icon = if (styledAttrs.hasValue(StyleableResources.ListItemWidget_icon)) {
            styledAttrs.getResourceId(StyleableResources.ListItemWidget_icon, 0)
        } else {
            null
        }
        // The divider is shown unless the attribute turns it off.
        val showBottomDivider =
            styledAttrs.getBoolean(StyleableResources.ListItemWidget_showListItemWidgetBottomDivider, true)
        // Both the -1 default and 0 become null, which leaves the layout's maxLines in place. For
        // example, 2 becomes maxLines = 2.
        val maxDescriptionLines = styledAttrs.getInt(StyleableResources.ListItemWidget_maxDescriptionLines, -1)
            .takeIf { it > 0 }

        // Empty strings are set even when the attributes are absent, which replaces any text given
        // in the layout.
        setText(title)
        setDescription(description)
        valueTextView.text = value
        valueTextView.updateContentDescription(null)
        if (icon != null) {
            setLeftIcon(icon)
        }
        // DEFAULT hides both views, DESCRIPTION shows only the description, VALUE shows only the
        // value and ALL shows both. The texts are set above even when their views end up hidden.
        descriptionTextView.setVisibleElseGone(type.isDescription || type.isAll)
        valueTextView.setVisibleElseGone(type.isValue || type.isAll)
        setDividerVisibleElseInvisible(showBottomDivider)
        if (maxDescriptionLines != null) {
            descriptionTextView.maxLines = maxDescriptionLines
        }

        // The title color is set only when the attribute is present, otherwise the layout's color
        // stays. defaultColor is only getColor's fallback.
        if (styledAttrs.hasValue(StyleableResources.ListItemWidget_android_textColor)) {
            val defaultColor = DrawableHelpers.ColorLoader.getColor(resourceHelper.context, ColorIds.u2_label_primary)

            setTextColor(
                styledAttrs.getColor(
                    StyleableResources.ListItemWidget_android_textColor,
                    defaultColor,
                ),
            )
        }

        // The chevron stays gone unless withChevron is true.
        val withChevron = styledAttrs.getBoolean(StyleableResources.ListItemWidget_withChevron, false)
        chevronImage.setVisibleElseGone(withChevron)

        // Recycled last, after every attribute read, because a TypedArray must not be used after
        // recycle.
        styledAttrs.recycle()
    }

    /**
     * Each index must equal the integer the listItemType XML attribute supplies, and no type uses
     * 0.
     */
    enum class ListItemType(val index: Int) {
        DEFAULT(1),
        DESCRIPTION(2),
        VALUE(3),
        ALL(4),

        ;

        /**
         * These checks use exact equality, so DEFAULT has all three false.
         */
        val isAll: Boolean
            get() = this == ALL

        val isDescription: Boolean
            get() = this == DESCRIPTION

        val isValue: Boolean
            get() = this == VALUE

        companion object {
            // Type whose index matches the XML attribute value, if any
            fun fromIndex(index: Int): ListItemType? = values().firstOrNull { it.index == index }
        }
    }
}
