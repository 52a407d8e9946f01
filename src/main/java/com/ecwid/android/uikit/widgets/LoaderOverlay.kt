/*
 * A full overlay that inflates the loader layout and fills itself with the overlay color. Because
 * it is clickable and focusable, it takes the touches so the views beneath it do not receive them.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import injection.KoinInjection
import app.transition2.ResourceResolver
import app.resources.ColorResources
import app.resources.LayoutResources

class LoaderOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {
  /**
   * Injected lazily; first resolved when init reads the overlay color.
   */
  private val colorProvider = KoinInjection.injectLazy<ResourceResolver>(ResourceResolver::class.java)
  private val resourceResolver get() = colorProvider.value

  init {
    LayoutInflater.from(context).inflate(LayoutResources.view_loader_overlay, this)
    setBackgroundColor(resourceResolver.getColor(ColorResources.u2_overlay_on_loader))
    isClickable = true
    isFocusable = true
  }
}
