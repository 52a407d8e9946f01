/*
 * Base for secondary screens. onCreate sets a layout whose container ID is given as containerId,
 * and once attached to a window that container gets horizontal padding.
 */
package com.ecwid.android.ui.main

import android.os.Bundle
import android.view.View
import app.R
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import app.views.ViewInsetsHelper

abstract class EcwidSecondaryActivity : BaseNavigationActivity() {

    final override val containerId: Int = R.id.activity_ecwid_secondary_container

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The !! throws if the container is absent, so this needs the layout set in onCreate.
        ViewInsetsHelper.applyHorizontalPadding(findViewById<View>(R.id.activity_ecwid_secondary_container)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ecwid_secondary)
    }
}
