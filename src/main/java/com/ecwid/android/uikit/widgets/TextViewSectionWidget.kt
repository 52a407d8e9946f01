/*
 * Shows a title and a body text, both TextWidget instances inside an inflated section layout that
 * becomes this frame's only child. The init block inflates the layout unattached, adds it, finds
 * both widgets and throws if either is missing, checks that the layout root is a WidgetsGroup, and
 * then applies android:title and android:text from XML. Afterwards the setters and getters pass
 * straight through to the two widgets.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.ecwid.android.general.base.views.TextWidget
import common.LayoutIds
import app.di10.ViewIds
import io.sentry.hints.o_2
import app.resources.StyleableResources

class TextViewSectionWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private val textWidget: TextWidget
    private val titleWidget: TextWidget

    init {
        val contentView = LayoutInflater
            .from(context)
            .inflate(LayoutIds.v_text_view_section_widget, this, false)

        addView(contentView)

        // The title is looked up only if the text widget was found, so the exception names
        // whichever required id is missing first.
        val textWidget = o_2.a(ViewIds.section_text, contentView) as TextWidget?
        val titleWidget = if (textWidget != null) o_2.a(ViewIds.section_title, contentView) as TextWidget? else null

        if (textWidget == null || titleWidget == null) {
            val missingId = if (textWidget == null) ViewIds.section_text else ViewIds.section_title
            val resName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // The root of the section layout is expected to be a WidgetsGroup
        contentView as WidgetsGroup

        this.titleWidget = titleWidget
        this.textWidget = textWidget

        context.obtainStyledAttributes(attrs, StyleableResources.TextViewSectionWidget, defStyleAttr, 0).apply {
            // Attributes that are absent leave the widgets with the text from the layout.
            getString(StyleableResources.TextViewSectionWidget_android_title)?.let(titleWidget::setText)
            getString(StyleableResources.TextViewSectionWidget_android_text)?.let(textWidget::setText)
            recycle()
        }
    }

    fun setText(text: String) {
        this.textWidget.setText(text)
    }

    fun setText(@StringRes textId: Int) {
        this.textWidget.setText(textId)
    }

    fun getText(): String {
        return this.textWidget.text
    }

    fun setTitle(text: String) {
        this.titleWidget.setText(text)
    }

    fun setTitle(@StringRes textId: Int) {
        this.titleWidget.setText(textId)
    }

    fun getTitle(): String {
        return this.titleWidget.text
    }
}
