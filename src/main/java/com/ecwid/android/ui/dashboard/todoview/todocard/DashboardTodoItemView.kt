package com.ecwid.android.ui.dashboard.todoview.todocard

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.dashboard2.ActionClickListener
import app.dashboard2.ItemClickListener

import app.di10.AppResources
import app.R
import app.resources.ColorResources
import resources.DrawableIds
import app.resources.StyleableResources
import views.visible
import app.transition2.AndroidResources

import localization.StringResources

import compat.DrawableHelpers

class DashboardTodoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = defaultValue) : ConstraintLayout(context, attrs, defStyleAttr, defaultValue) {

    val titleView: TextView
    val descriptionView: TextView
    val emojiView: TextView
    val actionButton: ImageButton
    val countView: TextView
    val bottomDivider: View

    private val resourceHolder = AndroidResources(context)

    var checkItem: (() -> Unit)? = null

    var cardClick: (() -> Unit)? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableResources.DashboardTodoItemView, defStyleAttr, defaultValue)

        val description = attributes.getString(StyleableResources.DashboardTodoItemView_android_text)
        val title = attributes.getString(StyleableResources.DashboardTodoItemView_android_title)
        // A button_image of 0 means no icon is set, and then the action button stays as the layout
        // leaves it.
        val actionIcon = attributes.getResourceId(StyleableResources.DashboardTodoItemView_button_image, 0)
        // When these attributes are unset, the count text falls back to the primary label color
        // and the background to the surface color.
        val textColor = attributes.getColor(StyleableResources.DashboardTodoItemView_count_text_color, AppResources.getColor(ColorResources.u2_label_primary))
        val background = attributes.getColor(StyleableResources.DashboardTodoItemView_android_background, AppResources.getColor(ColorResources.u2_surface_01))

        LayoutInflater.from(context).inflate(R.layout.view_todo_dashboard_item, this)

        titleView = findViewById(R.id.view_todo_dashboard_item_text_view_title)
        descriptionView = findViewById(R.id.view_todo_dashboard_item_text_view_description)
        emojiView = findViewById(R.id.view_todo_dashboard_item_emoji_text_view)
        actionButton = findViewById(R.id.view_todo_dashboard_item_image_button_action)
        countView = findViewById(R.id.view_todo_dashboard_item_text_view_count)
        bottomDivider = findViewById(R.id.view_todo_dashboard_item_bottom_divider)

        // Clicks on the action button and clicks on the whole row go to two separate listener
        // objects, each built with this row and 0.
        actionButton.setOnClickListener(ItemClickListener(this, 0))
        setOnClickListener(ActionClickListener(this, 0))

        setDescription(description)
        setTitle(title)
        countView.setTextColor(textColor)
        setBackgroundColor(background)
        // The ripple is set as the foreground, so it is drawn over the row's children and over the
        // background color set just before.
        foreground = DrawableHelpers.DrawableLoader.load(context, DrawableIds.uikit_ripple)

        if (actionIcon != 0) {
            actionButton.visible()
            setImage(actionIcon)
        }

        attributes.recycle()
    }

    fun setCount(count: Long) {
        // Visibility of both the row and the count follows count > 0. A count of 3 shows the row
        // with "3". A count of 0 or any negative count makes both not visible, though the text is
        // still set.
        val visible = count > 0
        this.visible(visible)
        countView.visible(visible)
        countView.text = count.toString()
    }

    fun setEmoji(emoji: String?) {
        emojiView.text = emoji
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setImage(resId: Int) {
        // If the loader returns null, the action button keeps its current image.
        DrawableHelpers.DrawableLoader.load(resourceHolder.context, resId)?.let {
            actionButton.setImageDrawable(it)
        }
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }

    fun markChecked() {
        // OR adds the strike-through flag without clearing the other paint flags, so calling this
        // twice leaves the same state.
        titleView.paintFlags = titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        titleView.setTextColor(AppResources.getColor(ColorResources.u2_label_secondary))
        actionButton.setImageDrawable(AppResources.getDrawable(DrawableIds.vec_done_blue))
        val message = StringResources.dashboard_todo_card_widget_uncheck_accessibility_label
        // The accessibility label uses the title text at the moment of the call. A later setTitle
        // does not change the label until the next mark call.
        actionButton.contentDescription = AppResources.strings.stringNamed(message, "title" to titleView.text)
    }

    fun markUnchecked() {
        // AND with the inverted flag clears only the strike-through bit and keeps every other
        // paint flag.
        titleView.paintFlags = titleView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        titleView.setTextColor(AppResources.getColor(ColorResources.u2_label_primary))
        actionButton.setImageDrawable(AppResources.getDrawable(R.drawable.vec_done_medium_emphasis))
        val message = StringResources.dashboard_todo_card_widget_check_accessibility_label
        actionButton.contentDescription = AppResources.strings.stringNamed(message, "title" to titleView.text)
    }

    /** The item's card is all done: the item shows as checked for good. */
    fun markCompleted() {
        // Applies exactly the same styling as markChecked.
        markChecked()
    }

    companion object {
        private const val defaultValue = 0

        /** Read by the item's Java listeners before they act on it. */
        const val stability = 0
    }

}
