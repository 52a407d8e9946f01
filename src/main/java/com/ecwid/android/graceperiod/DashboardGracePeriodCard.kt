/*
 * Dashboard card that warns about a grace period. It inflates its layout, checks that the
 * description, update button and container views exist, and keeps the first two. setDowngradeDate
 * fills the description with the short-formatted downgrade date.
 * setOnGracePeriodUpdateClickListener forwards update-button taps to a lambda.
 */
package com.ecwid.android.graceperiod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.di10.AppResources
import com.google.android.material.button.MaterialButton
import app.format.FormatterRegistry
import com.ionos.ecommerce.R
import java.util.Date

class DashboardGracePeriodCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_INDEX
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val descriptionView: TextView
    private val updateButton: MaterialButton

    init {
        // Inflated with attachToRoot false so the layout's own root, not this frame, is returned,
        // then added as the single child.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_grace_period_card, this, false)
            .also(::addView)

        val (descriptionView, updateButton) = view.run {

            // Every view of the layout is required; the first missing one is reported
            var missingViewId = R.id.card_grace_period_description
            val descriptionView: TextView? = findViewById(missingViewId)
            if (descriptionView != null) {
                missingViewId = R.id.card_grace_period_update
                val updateButton: MaterialButton? = findViewById(missingViewId)
                if (updateButton != null) {
                    // The layout root must be a CardView; any other root throws ClassCastException
                    // here.
                    this as CardView
                    missingViewId = R.id.view_dashboard_store_view_card_widget_constraint_layout_container
                    // The container is only checked for presence, not kept.
                    if (findViewById<LinearLayout?>(missingViewId) != null) {
                        return@run descriptionView to updateButton
                    }
                }
            }
            // missingViewId holds the last id looked up, which is the first one not found.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        }

        this.descriptionView = descriptionView
        this.updateButton = updateButton
    }

    fun setDowngradeDate(willDowngradeAt: Date) {
        // The formatted date reaches the string resource as its "date" argument.
        val formattedDate = FormatterRegistry.orderDateFormatter.formatDateShort(willDowngradeAt)

        descriptionView.text = AppResources.strings.getStringWithArgs(
            R.string.dashboard_billing_error_description,
            "date" to formattedDate
        )
    }

    fun setOnGracePeriodUpdateClickListener(listener: () -> Unit) {
        updateButton.setOnClickListener { listener.invoke() }
    }
}
