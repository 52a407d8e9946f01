/*
 * A selectable row with a title and a check image that fades in when the row is selected and fades
 * out when it is not. The init block inflates the layout, looks up both child views and fails fast
 * if either is missing. It then sets a selectable background and a click listener, and reads the
 * title from the android:text attribute.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.sentry.hints.o_2
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import listeners.ItemClickListener
import app.views.ViewUtils

class ChoiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected lateinit var checkImageView: ImageView

    protected lateinit var titleView: TextView

    var title: CharSequence
        get() = titleView.text
        set(value) {
            // The check lets title be set before the views are bound. The getter has no such guard
            // and throws until titleView is assigned.
            if (::titleView.isInitialized) {
                titleView.text = value
            }
        }

    var onItemClicked: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_choice_widget, this)

        // id keeps the last id tried, so the exception message names the view that came back null.
        // The title lookup runs only when the check image was found.
        var id = IdResources.view_choice_widget_check_image_view
        val checkImage = o_2.a(id, this) as ImageView?
        var titleText: TextView? = null
        if (checkImage != null) {
            id = IdResources.view_choice_widget_title_text_view
            titleText = o_2.a(id, this) as TextView?
        }
        if (checkImage == null || titleText == null) {
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        titleView = titleText
        checkImageView = checkImage

        ViewUtils.applySelectableBackground(this)

        this.setOnClickListener(ItemClickListener(this))

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableResources.ChoiceWidget, defStyleAttr, DEFAULT_STATE)
        // A missing text attribute becomes an empty title rather than null.
        this.title = typedArray.getString(StyleableResources.ChoiceWidget_android_text) ?: ""
        typedArray.recycle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Alpha is animated over 200 ms rather than toggling visibility, so the check image keeps
        // its layout space in both states.
        if (selected) {
            checkImageView.animate().alpha(1f).setDuration(200).start()
        } else {
            checkImageView.animate().alpha(0f).setDuration(200).start()
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

}
