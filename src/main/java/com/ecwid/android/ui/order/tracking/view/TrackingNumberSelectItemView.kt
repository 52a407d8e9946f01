/*
 * A FrameLayout row that inflates view_tracking_number_select_item into itself when built, then
 * reads and writes the number text and toggles the divider by looking the child widgets up by id
 * on every access, so no view references are cached.
 */
package com.ecwid.android.ui.order.tracking.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ecwid.android.extensions.view.setVisible
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.general.base.views.TextWidget
import com.ionos.ecommerce.R

@SuppressLint("ViewConstructor")
class TrackingNumberSelectItemView constructor(context: Context) : FrameLayout(context) {

    var text: String
        get() = numberTextWidget().text
        set(text) {
            numberTextWidget().setText(text)
        }

    /**
     * Runs inflation before any caller can reach text or setDividerVisibility, whose id lookups
     * need the inflated children to be present.
     */
    init {
        inflateLayout(context)
    }

    fun setDividerVisibility(isVisible: Boolean) {
        dividerView().setVisible(isVisible)
    }

    private fun dividerView() =
        findViewById<HorizontalDivider>(R.id.view_tracking_number_select_item_horizontal_divider)

    fun inflateLayout(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_tracking_number_select_item, this)
    }

    private fun numberTextWidget() =
        findViewById<TextWidget>(R.id.view_tracking_number_select_item_text_widget_number)

}
