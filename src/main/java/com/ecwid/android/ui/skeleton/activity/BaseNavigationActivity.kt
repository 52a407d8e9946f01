/*
 * Registers three navigators, keyed by NavigatorType name, in the state of a lazily built
 * ScreenComponents during onCreate. The navigator state is paused in onPause and resumed in
 * onResumeFragments.
 */
package com.ecwid.android.ui.skeleton.activity

import android.os.Bundle
import app.api.AnalyticsTracker
import app.api.ScreenComponents
import app.modal2.DialogCommandHandler
import app.modal2.NavigatorType
import com.ecwid.android.general.base.BaseFragment

abstract class BaseNavigationActivity : BaseActivity() {

    abstract val containerId: Int

    /**
     * Lazy creation means the subclass's abstract containerId is read only at first use in
     * onCreate, not while the base class is being constructed.
     */
    val navigatorHolder = lazy {
        ScreenComponents(this, containerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigatorHolder.value.apply {
            state[NavigatorType.MODAL.getName()] =
                paginationLazy.value

            state[NavigatorType.PUSH.getName()] =
                ordersLazy.value

            state[NavigatorType.DIALOG.getName()] =
                DialogCommandHandler(activity.supportFragmentManager)
        }
    }

    final override fun onPause() {
        // Navigation is paused before super.onPause notifies the shared lifecycle listeners.
        navigatorHolder.value.state.pause()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.value.state.resume()
    }

    /**
     * This override is final. When no visible BaseFragment exists, only an analytics event is
     * recorded, and neither BaseActivity.onBackPressed nor the platform default runs.
     */
    final override fun onBackPressed() {

        val fragment =
            supportFragmentManager
                .fragments.findLast { it.isVisible }

        if (fragment is BaseFragment) {

            fragment.setupLayout()
            return
        }

        AnalyticsTracker.track()
    }
}
