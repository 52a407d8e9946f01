/*
 * Shows one line of header text, inflated from a layout into this frame, with its text and an
 * optional text colour taken from XML attributes. Both constructors go through setup. Setup must
 * inflate the layout and look up the text view before setText or setTextColor run, because
 * textView is lateinit. After construction, the setters write straight to that view and getText
 * reads it back as a String.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.di10.AppResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources

class SectionHeaderWidget : FrameLayout {

    private lateinit var textView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs, defStyleAttr = 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    fun setText(@StringRes textId: Int) {
        this.textView.setText(textId)
    }

    fun setText(text: String) {
        this.textView.text = text
    }

    private fun setup(context: Context, attributes: AttributeSet?, defStyleAttr: Int) {
        // The attributes are read against the SectionHeaderWidget styleable with the caller's
        // default style attribute and no default style resource, and the array is recycled at the
        // end of setup.
        val typedArray = context.obtainStyledAttributes(attributes, StyleableResources.SectionHeaderWidget, defStyleAttr, 0)

        inflate(context, LayoutResources.view_section_header_widget, this)

        this.textView = findViewById(IdResources.widget_section_header_text)

        // A missing android:text attribute becomes an empty string, so the view always gets a
        // non-null title.
        val title = typedArray.getString(StyleableResources.SectionHeaderWidget_android_text) ?: ""
        this.setText(title)

        // The colour is applied only when the attribute is present; otherwise the colour set by
        // the inflated layout stays.
        if (typedArray.hasValue(StyleableResources.SectionHeaderWidget_android_textColor)) {
            val textColor = typedArray.getColor(StyleableResources.SectionHeaderWidget_android_textColor, DEFAULT_VALUE)
            this.setTextColor(textColor)
        }

        typedArray.recycle()
    }

    /**
     * A null text from the view is mapped to an empty sequence, so getText returns an empty string
     * instead of failing.
     */
    private val charSequence: CharSequence
        get() = textView.text ?: ""

    fun getText(): String {
        return charSequence.toString()
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun setTextColorId(@ColorRes colorId: Int) {
        // Resolves a colour resource id through AppResources first, whereas setTextColor takes an
        // already resolved colour value.
        textView.setTextColor(AppResources.getColor(colorId))
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
