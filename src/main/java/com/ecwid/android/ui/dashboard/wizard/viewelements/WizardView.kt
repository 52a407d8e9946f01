/*
 * Compound view that inflates a wizard layout into itself and shows a title, a description and two
 * pairs of buttons. In each pair, an accent variant and a plain variant share one label and one
 * callback. The init block reads the starting texts from XML attributes, and the setters change
 * them later. Children added with the one-argument addView go into an inner container, full width
 * and 45% of the display tall, instead of into the frame itself.
 */
package com.ecwid.android.ui.dashboard.wizard.viewelements

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.di10.EmojiStrings
import resources.LayoutIds
import app.di10.ViewIds
import app.resources.StyleableResources

class WizardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * The text views and all four buttons are dereferenced with !! in init, so a layout missing
     * one of their ids throws during construction.
     */
    private val buttonContainer: FrameLayout?
    private val titleView: TextView?
    private val descriptionView: TextView?
    internal val topAccentButton: MaterialButton?
    internal val topButton: MaterialButton?
    internal val bottomAccentButton: MaterialButton?
    internal val bottomButton: MaterialButton?
    private val progressBar: ProgressBar?

    var topButtonAction: (() -> Unit)? = null

    var bottomButtonAction: (() -> Unit)? = null

    /**
     * The action property is read at click time, so a null action does nothing and reassigning it
     * affects the listeners already attached.
     */
    private inner class ActionClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            topButtonAction?.invoke()
        }
    }

    private inner class SecondaryClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            bottomButtonAction?.invoke()
        }
    }

    init {
        // A missing attribute yields null, which leaves the matching view without text.
        val attributes = context.obtainStyledAttributes(attrs, StyleableResources.WizardView, defStyleAttr, 0)
        val text = attributes.getString(StyleableResources.WizardView_android_text)
        val topAction = attributes.getString(StyleableResources.WizardView_first_action)
        val bottomAction = attributes.getString(StyleableResources.WizardView_second_action)
        val title = attributes.getString(StyleableResources.WizardView_android_title)
        // Inflating with this as root attaches the layout's children through the two-argument
        // addView, not the overridden one-argument version below.
        LayoutInflater.from(context).inflate(LayoutIds.view_wizard, this)

        buttonContainer = findViewById(ViewIds.layout_wizard_frame_layout_container)
        titleView = findViewById(ViewIds.layout_wizard_text_view_title)
        descriptionView = findViewById(ViewIds.layout_wizard_text_view_description)
        topAccentButton = findViewById(ViewIds.layout_wizard_button_widget_top_action_accent)
        topButton = findViewById(ViewIds.layout_wizard_button_widget_top_action)
        bottomAccentButton = findViewById(ViewIds.layout_wizard_button_widget_bottom_action_accent)
        bottomButton = findViewById(ViewIds.layout_wizard_button_widget_bottom_action)
        progressBar = findViewById(ViewIds.layout_wizard_progress_bar)
        findViewById<ConstraintLayout>(ViewIds.layout_wizard_constraint_layout_root)

        // Accent and plain variants are wired to the same action, each through its own listener
        // instance.
        topAccentButton!!.setOnClickListener(ActionClickListener())
        topButton!!.setOnClickListener(ActionClickListener())
        bottomButton!!.setOnClickListener(SecondaryClickListener())
        bottomAccentButton!!.setOnClickListener(SecondaryClickListener())

        titleView!!.text = title
        descriptionView!!.text = text
        topAccentButton.text = topAction
        topButton.text = topAction
        bottomButton.text = bottomAction
        bottomAccentButton!!.text = bottomAction
        attributes.recycle()
    }

    fun setDescription(description: Int) {
        setDescription(EmojiStrings.getEmojiFormattedString(description))
    }

    fun setDescription(description: String?) {
        descriptionView!!.text = description
    }

    // Content views take 45% of the screen height
    private fun getContentHeight(): Int {
        // If the context is not an Activity, the display is null, point stays at 0,0 and the
        // height is 0.
        val activity = if (context is Activity) context as Activity else null
        val display = activity?.windowManager?.defaultDisplay
        val point = Point()
        display?.getSize(point)
        // Example: a display 2000 pixels tall gives (2000 * 0.45).toInt() = 900.
        return (point.y * 0.45).toInt()
    }

    /**
     * The child is first removed from the container, which does nothing if it is not there, so
     * re-adding a view already in the container does not throw.
     */
    override fun addView(child: View) {
        buttonContainer!!.removeView(child)
        buttonContainer!!.addView(
            child, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getContentHeight()
            )
        )
    }

    /**
     * Reads the plain bottom button; the setters in this class keep the accent button in step with
     * it.
     */
    fun getBottomButtonText() = bottomButton!!.text.toString()

    /**
     * Only the inner container is searched, so the frame's own inflated children cannot be removed
     * this way.
     */
    override fun removeView(view: View) {
        buttonContainer!!.removeView(view)
    }

    fun setFirstButtonText(name: Int) {
        topAccentButton!!.setText(name)
        topButton!!.setText(name)
    }

    fun setSecondButtonName(name: Int) {
        bottomAccentButton!!.setText(name)
        bottomButton!!.setText(name)
    }

    fun setTitle(resId: Int) {
        titleView!!.setText(resId)
    }
}
