/*
 * Custom FrameLayout that inflates its menu-button layout into itself and exposes the text of that
 * layout's text child as the text property. The binding is created once in init, so the inflated
 * layout must hold the text view or construction fails.
 */
package com.ecwid.android.uikit.widgets.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import bindings.MenuButtonBinding
import io.sentry.hints.ViewFinder
import app.resources.IdResources
import app.resources.LayoutResources

class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Exposed as a plain field to Java callers; it holds the root and the text view looked up in
     * init.
     */
    @JvmField
    val binding: MenuButtonBinding

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_menu_button, this)
        val textId = IdResources.view_menu_button_text
        // A missing text child throws at construction with the resource's name instead of leaving
        // the binding unset.
        val textView = ViewFinder.findChildView(textId, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(textId))
        binding = MenuButtonBinding(this, textView)
    }

    var text: CharSequence
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }
}
