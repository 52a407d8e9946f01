/*
 * Holds objects for one activity and container id: a new ScreenState and two navigators that
 * Kotlin lazy builds on first read, both using the activity's support fragment manager.
 */
package app.api

import androidx.fragment.app.FragmentActivity
import app.modal2.ModalNavigator
import app.navigation.BaseFragmentNavigator as ProductPagerAdapter

class ScreenComponents(val activity: FragmentActivity, val containerId: Int) {

    val state: ScreenState = ScreenState()

    // Created on first access, then reused.
    val paginationLazy : Lazy<ModalNavigator> = lazy {
        ModalNavigator(
            containerId = containerId,
            activity = activity,
            fragmentManager = activity.supportFragmentManager
        )
    }

    /**
     * Same lazy rule as paginationLazy, and it targets the same containerId.
     */
    val ordersLazy : Lazy<ProductPagerAdapter> = lazy {
        ProductPagerAdapter(
            activity,
            containerId,
            activity.supportFragmentManager
        )
    }


}
