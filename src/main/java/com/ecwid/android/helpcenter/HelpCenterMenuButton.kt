/*
 * Help center menu button that inflates its layout into itself and routes click listeners to the
 * inner container view.
 */
package com.ecwid.android.helpcenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ionos.ecommerce.R

class HelpCenterMenuButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating into this returns the frame itself, so the search covers the new children.
     */
    private val container: View =
        LayoutInflater.from(context)
            .inflate(R.layout.view_help_center_button, this)
            .findViewById(R.id.view_help_center_button_container)

    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }
}
