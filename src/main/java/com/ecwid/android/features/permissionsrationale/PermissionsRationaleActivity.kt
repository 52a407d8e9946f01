/*
 * Hosts the permission rationale screen in a bare container activity. onCreate sets the container
 * layout, creates a PermissionsRationaleFragment, and installs it as the root of the modal
 * navigator taken from the injected tracker.
 */
package com.ecwid.android.features.permissionsrationale

import android.os.Bundle
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.permission.PermissionLayouts
import app.permission.PermissionViewIds
import navigation.FragmentScreen
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import org.koin.android.ext.android.inject

class PermissionsRationaleActivity : BaseNavigationActivity() {

    private val navigator: AnalyticsTracker by inject()

    override val containerId = PermissionViewIds.activity_container_frame_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(PermissionLayouts.activity_container)
        // The fragment gets the launching intent's extras as its arguments, so the extras decide
        // whether it shows one permission or all of them.
        val screen = FragmentScreen.create { PermissionsRationaleFragment().apply { arguments = intent.extras } }
        navigator.navigatorFor(NavigatorType.MODAL).newRootScreen(screen)
    }
}
