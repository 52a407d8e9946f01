/*
 * Row view that shows one tracking number together with a divider. The constructor inflates the
 * row layout into this FrameLayout and resolves both required child views, throwing a
 * NullPointerException that names the missing ID if either one is absent. The setters then update
 * the text and the divider visibility.
 */
package com.ecwid.android.ui.scanner.ordertracking.codeselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.general.base.views.TextWidget
import io.sentry.hints.o_2
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import views.setVisible

internal class TrackingNumberSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val numberText: TextWidget
    private val divider: HorizontalDivider

    init {
        // The layout is inflated without attaching and then added explicitly, so the inflated root
        // sits as the only child.
        val parent = LayoutInflater.from(context)
            .inflate(ScannerLayouts.view_tracking_number_select_item, this, false)
        addView(parent)

        // The divider is checked first, and the number widget is looked up only if the divider was
        // found, so missingId always names the view that failed.
        var missingId = ScannerIds.view_tracking_number_select_item_horizontal_divider
        val dividerView = o_2.a(missingId, parent) as HorizontalDivider?
        var numberView: TextWidget? = null
        if (dividerView != null) {
            missingId = ScannerIds.view_tracking_number_select_item_text_widget_number
            numberView = o_2.a(missingId, parent) as TextWidget?
        }

        if (dividerView == null || numberView == null) {
            val resourceName = parent.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        parent as LinearLayout
        numberText = numberView
        divider = dividerView
    }

    fun getText(): String = numberText.text

    /**
     * Lets the list owner hide the divider, for example on the last row.
     */
    fun setDividerVisibility(isVisible: Boolean) {
        divider.setVisible(isVisible)
    }

    fun setText(text: String) {
        numberText.setText(text)
    }
}
