package com.ecwid.android.ui.main.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import app.modal2.ModalNavigator
import app.modal2.NavigatorType
import com.ionos.ecommerce.R

/**
 * The root fragment of an activity: its child fragments are the screens of the MODAL (main) router. The router's
 * navigator is set only while this fragment is resumed; commands sent in between wait in the router.
 */
class ModalNavigationFragment : Fragment() {

    private val navigatorName = NavigatorType.MODAL.getName()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = R.id.container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.setNavigator(navigatorName, ModalNavigator(R.id.container, requireActivity(), childFragmentManager))
    }

    override fun onPause() {
        AnalyticsTracker.removeNavigator(navigatorName)
        super.onPause()
    }

    /**
     * Back goes to the previous screen; on the last one the navigator closes the activity.
     */
    fun handleBackPress() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).exit()
    }
}
