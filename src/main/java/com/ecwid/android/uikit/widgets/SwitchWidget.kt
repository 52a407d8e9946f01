/*
 * Combines a text label and a switch from a generated binding into one frame, with the label taken
 * from android:text. The binding is inflated during property initialisation, before either
 * constructor body calls setup, so setup can take labelWidget and switchView from it. Checked
 * listeners, given as a platform listener or a lambda, are wrapped together with this widget
 * before they reach the switch. setChecked lowers suppressListener only while it changes the state
 * from code.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import app.bindings.SwitchWidgetBinding
import app.ui.drawables.LambdaCheckedListener
import app.ui.drawables.ListenerCheckedListener
import com.ecwid.android.general.base.views.TextWidget
import app.resources.StyleableResources

class SwitchWidget : FrameLayout {

    val binding = SwitchWidgetBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays true except while setChecked is changing the switch state.
     */
    internal var suppressListener: Boolean = true

    private lateinit var switchView: SwitchCompat

    private lateinit var labelWidget: TextWidget

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setup(context, attrs, defStyleAttr = 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setup(context, attrs, defStyleAttr)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // switchView is lateinit and assigned in setup, so these setters work only after
        // construction.
        this.switchView.setOnCheckedChangeListener(ListenerCheckedListener(listener, this))
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        this.switchView.setOnCheckedChangeListener(LambdaCheckedListener(listener, this))
    }

    private fun setup(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        labelWidget = binding.titleWidget
        switchView = binding.switchView

        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableResources.SwitchWidget, defStyleAttr, 0)

        val text = typedArray.getString(StyleableResources.SwitchWidget_android_text)
        // A missing android:text gives an empty label.
        this.labelWidget.setText(text ?: "")
        typedArray.recycle()
    }

    fun setChecked(checked: Boolean) {
        this.suppressListener = false
        // The flag is restored right after the assignment, so it is false only during this
        // synchronous state change.
        this.switchView.isChecked = checked
        this.suppressListener = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.switchView.isEnabled = enabled
    }
}
