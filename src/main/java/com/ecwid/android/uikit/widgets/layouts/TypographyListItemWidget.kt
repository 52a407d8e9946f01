/*
 * A list row inflated from a layout and filled from XML attributes, with a main title, an optional
 * description, an emoji slot and a right-side check icon. Construction reads the styled
 * attributes, inflates the layout into this frame, looks up the child views and then applies the
 * title, description and text color. The public setters write into those looked-up views, so they
 * depend on that sequence having run. Afterwards callers use the setters to change text, colors,
 * the emoji and icon visibility.
 */
package com.ecwid.android.uikit.widgets.layouts

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.ecwid.android.AppResources
import com.ecwid.android.StyleableIds
import com.ecwid.android.utils.extensions.hide
import com.ecwid.android.utils.extensions.invisible
import com.ecwid.android.utils.extensions.show
import com.ecwid.android.utils.extensions.visible
import com.ecwid.android.utils.extensions.visibleOrInvisible
import com.ecwid.android.utils.view.ViewUtils
import com.ionos.ecommerce.R

class TypographyListItemWidget(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private lateinit var textView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var emojiView: TextView
    private lateinit var rightIconView: ImageView

    init {
        init(context, attrs)
    }

    /**
     * Must run after inflateLayout, because the child ids only exist once the layout has been
     * added to this frame.
     */
    private fun findViews() {
        textView = ViewUtils.findView(this, R.id.widget_list_item_text_main) as TextView
        descriptionView = ViewUtils.findView(this, R.id.widget_list_item_text_description) as TextView
        emojiView = ViewUtils.findView(this, R.id.widget_list_item_text_emoji) as TextView
        rightIconView = ViewUtils.findView(this, R.id.widget_list_item_icon_check) as ImageView
    }

    private fun inflateLayout(context: Context): View {
        // Passing this as the root attaches the inflated views as children of this widget.
        val root = inflate(context, R.layout.view_typography_list_item_widget, this)
        return root
    }

    private fun init(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0,
    ) {
        if (attrs == null) return
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            StyleableIds.TypographyListItemWidget,
            defStyleAttr,
            defStyleRes,
        )
        // Inflation and view lookup must come before applyAttributes, which writes into the found
        // views. recycle comes last, so the TypedArray is released only after its values are read.
        inflateLayout(context)
        findViews()
        applyAttributes(context, styledAttrs)
        styledAttrs.recycle()
    }

    private fun applyAttributes(context: Context, attributes: TypedArray) {
        // The indices are positions within StyleableIds.TypographyListItemWidget: color at 0,
        // title at 1 and description at 2. A missing string becomes an empty string.
        val title = attributes.getString(1).orEmpty()
        val description = attributes.getString(2).orEmpty()

        setText(title)
        setDescription(description)

        // The emoji and the check icon start out hidden. setEmoji and setRightIconVisible are the
        // only ways to bring them back.
        emojiView.hide()
        rightIconView.invisible()

        // The color is applied only when the attribute is present; otherwise the text keeps the
        // layout's own color.
        if (attributes.hasValue(0)) {
            val textColor = attributes.getColor(0, ContextCompat.getColor(context, R.color.ecw_black))
            setTextColor(textColor)
        }
    }

    /**
     * Falls back to an empty string when the TextView's text is null, so getText never returns
     * null.
     */
    private val charSequence: CharSequence
        get() = textView.text ?: ""

    val descriptionText: String?
        get() = descriptionView.text?.toString()

    fun getText(): String {
        return charSequence.toString()
    }

    fun setDescription(description: String) {
        // A blank description such as "  " hides the view, but the text is still stored, so
        // descriptionText still returns it.
        descriptionView.visible(description.isNotBlank())
        descriptionView.text = description
    }

    fun setDescriptionColor(@ColorInt descriptionColor: Int) {
        descriptionView.setTextColor(descriptionColor)
    }

    fun setDescriptionColorId(@ColorRes descriptionColorId: Int) {
        // Resolves the color through the app-wide resources rather than through this view's
        // context.
        descriptionView.setTextColor(AppResources.resources.getColor(descriptionColorId))
    }

    fun setEmoji(emoji: CharSequence) {
        emojiView.show()
        emojiView.text = emoji
    }

    fun setRightIconVisible(visible: Boolean) {
        rightIconView.visibleOrInvisible(visible)
    }

    fun setText(@StringRes textId: Int) {
        textView.setText(textId)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        textView.setTextColor(textColor)
    }

    fun setTextColorId(@ColorRes textColorId: Int) {
        textView.setTextColor(AppResources.resources.getColor(textColorId))
    }

    /**
     * A null title clears the text, and getText then returns an empty string through charSequence.
     */
    fun setText(title: String?) {
        textView.text = title
    }

}
