/*
 * Wraps one TextView inflated from one of seven layouts chosen by the widget_style attribute, then
 * applies text, line spacing, ellipsize, line limit, strikethrough and color from XML. Both
 * constructors run applyAttributes, which inflates into the widget and binds textView. Later calls
 * go straight to that TextView through the setText overloads, setTextColor and
 * setCustomContentDescription. Saved state passes through ViewHierarchyState, while the framework
 * freeze and thaw are limited to this view itself.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.graphics.Paint
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.core2.ViewHierarchyState
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.search.ContentDescriptions

class TextWidget : FrameLayout {
    /**
     * Assigned in applyAttributes from the inflated layout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView

    /**
     * index is the value matched against widget_style; the seven values run 1 to 7 without gaps.
     */
    enum class TextStyle(val index: Int) {
        TITLE(1),
        SECTION_HEADER(2),
        TEXT(3),
        LARGE_TEXT(4),
        NOTE_TEXT(5),
        COMPACT_NOTE_TEXT(6),
        SINGLE_LINE(7);

        companion object {
            /**
             * Returned by getInt when widget_style is absent; no style has index -1, so the lookup
             * falls back to defaultStyle.
             */
            const val defaultIndex = -1
            val defaultStyle = TEXT

        }
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(this, context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(this, context, attrs, defStyleAttr)
    }

    fun setText(@StringRes textId: Int) {
        textView.setText(textId)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * The elvis fallback keeps text below from ever producing the string null.
     */
    private val charSequence: CharSequence
        get() = textView.text ?: ""

    /**
     * Maps 1 to 4 onto START, MIDDLE, END and MARQUEE; 0, the default read in applyAttributes, or
     * any other value sets null and turns ellipsizing off.
     */
    private fun setEllipsize(ellipsize: Int) {
        val mode = when (ellipsize) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> null
        }

        textView.ellipsize = mode
    }

    /**
     * Adds lineSpacingExtra pixels per line with the multiplier kept at 1, so 4f gives four extra
     * pixels and unchanged scaling.
     */
    private fun setLineSpacing(lineSpacingExtra: Float) {
        textView.setLineSpacing(lineSpacingExtra, 1f)
    }

    /**
     * 0 means the attribute was absent, so the layout's own limit is kept; lines=2 caps the view
     * at two lines.
     */
    private fun setMaxLines(maxLines: Int) {
        if (maxLines != 0) {
            textView.maxLines = maxLines
        }
    }

    /**
     * false leaves the flags untouched, so a strikethrough already set by the layout is not
     * removed.
     */
    private fun setStrikethroughEffect(strikethroughEffect: Boolean) {
        if (strikethroughEffect) {
            // This adds the strikethrough flag to the existing flag set.
            textView.setPaintFlags(textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

    // Children's state is saved and restored together with this widget's own state.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // dispatchThawSelfOnly restores only this view's own entry, so the framework skips
        // textView; onRestoreInstanceState then routes the state through ViewHierarchyState.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Plain String of the current text; any spans are dropped by toString.
     */
    val text: String
        get() = charSequence.toString()

    /**
     * Holds the resolved color int currently drawn, which can be passed back to setTextColor.
     */
    val textColorId: Int
        get() = textView.getCurrentTextColor()

    /**
     * The saved state goes through restoreHierarchy before the superclass sees it, matching the
     * wrapping in onSaveInstanceState.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
    }

    /**
     * Applies to the inner TextView, not to this FrameLayout.
     */
    fun setCustomContentDescription(contentDescription: CharSequence?) {
        ContentDescriptions.set(textView, contentDescription)
    }

    /**
     * Expects a color value, like the one getColor yields in applyAttributes, not a resource id.
     */
    fun setTextColor(textColor: Int) {
        textView.setTextColor(textColor)
    }

    companion object {
        /**
         * Reads the TextWidget styleable with defStyle as the default style attribute, inflates
         * the chosen layout into widget and binds textView, then applies each attribute. The
         * setters must follow inflation because each writes to textView.
         */
        private fun applyAttributes(widget: TextWidget, context: Context, attrs: AttributeSet?, defStyle: Int) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.TextWidget, defStyle, 0)
            val widgetStyle = typedArray.getInt(
                StyleableResources.TextWidget_widget_style,
                TextStyle.defaultIndex
            )
            // An unknown or missing index falls back to TEXT; widget_style 5 picks NOTE_TEXT,
            // while 9 or -1 picks TEXT.
            val textStyle = TextStyle.values().firstOrNull { it.index == widgetStyle } ?: TextStyle.defaultStyle
            // The when is exhaustive over the enum, so a new TextStyle needs a layout here.
            val layout = when (textStyle) {
                TextStyle.TITLE -> LayoutResources.v_title_widget
                TextStyle.SECTION_HEADER -> LayoutResources.v_section_header_widget
                TextStyle.TEXT -> LayoutResources.v_text_widget
                TextStyle.LARGE_TEXT -> LayoutResources.v_text_widget_large_text
                TextStyle.NOTE_TEXT -> LayoutResources.v_text_widget_note_text
                TextStyle.COMPACT_NOTE_TEXT -> LayoutResources.v_text_widget_note_compact_text
                TextStyle.SINGLE_LINE -> LayoutResources.v_text_widget_single_line_text
            }

            View.inflate(context, layout, widget)

            // Each of the seven layouts must hold a TextView with id text_view.
            widget.textView = widget.findViewById<TextView>(IdResources.text_view)
            // A missing android:text sets an empty string, replacing any text from the layout.
            widget.setText(typedArray.getString(StyleableResources.TextWidget_android_text) ?: "")
            widget.setLineSpacing(
                typedArray.getDimensionPixelSize(
                    StyleableResources.TextWidget_android_lineSpacingExtra,
                    0
                ).toFloat()
            )
            widget.setEllipsize(
                typedArray.getInteger(StyleableResources.TextWidget_android_ellipsize, 0)
            )
            // android:lines is applied as a maximum; 0 means absent.
            widget.setMaxLines(typedArray.getInteger(StyleableResources.TextWidget_android_lines, 0))
            widget.setStrikethroughEffect(
                typedArray.getBoolean(StyleableResources.TextWidget_strikethrough, false)
            )

            // The hasValue check keeps the layout's own color when the attribute is missing, since
            // the default 0 would be fully transparent.
            if (typedArray.hasValue(StyleableResources.TextWidget_android_textColor)) {
                widget.setTextColor(
                    typedArray.getColor(StyleableResources.TextWidget_android_textColor, 0)
                )
            }

            // Must be the last use of typedArray; it is not read after recycling.
            typedArray.recycle()
        }
    }

}
