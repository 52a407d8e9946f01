/*
 * Builds a list row from a layout inflated straight into this RelativeLayout, containing a title
 * TextView, a chevron ImageView and a HorizontalDivider. The init block requires all three views
 * and throws with the missing resource name otherwise. It then applies hint, text and divider
 * visibility from XML attributes. After construction, the text property rewrites the title and
 * setVisibleDivider toggles the divider.
 */
package com.ecwid.android.ui.onboarding.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.resources.StyleableResources
import views.setVisible
import com.ecwid.android.general.base.views.HorizontalDivider
import io.sentry.hints.o_2

class OnboardingFinalItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val divider: HorizontalDivider

    /**
     * Each assignment both stores the value and writes it to titleView.
     */
    var text: String = ""
        set(text) {
            field = text
            titleView.text = text
        }

    fun setVisibleDivider(isShow: Boolean) {
        divider.setVisible(isShow)
    }

    init {
        // Passing this as root attaches the inflated views here, which is why the lookups below
        // search this rather than a separate root view.
        LayoutInflater.from(context).inflate(LayoutIds.view_onboarding_final_item, this)

        divider =
            o_2.a(ViewIds.view_onboarding_final_item_divider, this) as HorizontalDivider?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources.getResourceName(
                            ViewIds.view_onboarding_final_item_divider
                        )
                    )
                )

        // The chevron is not kept in a field; this lookup only enforces that the layout contains
        // it.
        o_2.a(ViewIds.view_onboarding_final_item_image_view_chevron, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(
                        ViewIds.view_onboarding_final_item_image_view_chevron
                    )
                )
            )
        titleView = o_2.a(ViewIds.view_onboarding_final_item_text_view_title, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(
                        ViewIds.view_onboarding_final_item_text_view_title
                    )
                )
            )

        val a = context.obtainStyledAttributes(
            attrs, StyleableResources.OnboardingFinalItem, defStyleAttr, 0
        )

        // A missing hint or text attribute falls back to an empty string rather than null.
        titleView.hint = a.getString(StyleableResources.OnboardingFinalItem_android_hint) ?: ""
        titleView.text = a.getString(StyleableResources.OnboardingFinalItem_android_text) ?: ""
        // The divider is shown unless hasDivider is set to false in XML or a style.
        divider.setVisible(
            a.getBoolean(
                StyleableResources.OnboardingFinalItem_hasDivider,
                true
            )
        )

        a.recycle()
    }
}
