/*
 * Shows a free-account screen with a logo and a close button, and starts MultipleAccountService
 * work when created. onCreate is final, so subclasses can change only the logo, through
 * getLogoResource. It inflates the layout by hand and fails fast if either required child is
 * absent. It then sets the inflated root as content and gives the button a bottom inset margin and
 * a close listener.
 */
package com.ecwid.android.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.coroutineScope
import app.account.MultipleAccountService
import app.di10.DrawableIds
import app.core.LayoutIds
import app.di10.ViewIds
import app.resources.CloseButtonListener
import app.views.ViewInsetsHelper
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import io.sentry.hints.o_2
import kotlinx.coroutines.launch

internal open class WhiteLabelFreeAccountActivity : BaseActivity() {
    lateinit var closeButton: AppCompatButton

    val repository = MultipleAccountService.instance

    open fun getLogoResource() = DrawableIds.ic_wl

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(LayoutIds.a_wl_free_account, null, false)
        // childId is reused for both lookups, so each failure message names the view that was
        // actually missing.
        var childId = ViewIds.activity_wl_free_account_close_button
        val closeButton = o_2.a(childId, view) as AppCompatButton?
        if (closeButton == null) {
            val resourceName = view.resources.getResourceName(childId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The layout's root must be a LinearLayout, or this cast throws.
        val rootLayout = view as LinearLayout?
        childId = ViewIds.activity_wl_free_account_logo_image_view
        val logoImageView = o_2.a(childId, view) as ImageView?
        if (logoImageView == null) {
            val resourceName = view.resources.getResourceName(childId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(rootLayout)

        this.closeButton = closeButton
        // getLogoResource runs inside onCreate, so an override must not depend on subclass state
        // that is set up later.
        logoImageView.setImageResource(getLogoResource())

        this.closeButton.let(ViewInsetsHelper::applyBottomMargin)
        this.closeButton.setOnClickListener(CloseButtonListener(this, 0))

        // The coroutine runs in the lifecycle's scope, so it is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            repository.launchSuspend()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
