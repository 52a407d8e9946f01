package app.badges

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationBarView

/**
 * Shows a plain dot badge on the bottom navigation item it is run on. [kind] is the tag the
 * caller passes with each badge action.
 */
class ShowBadgeAction(val kind: Int) : (BottomNavigationItemView) -> Unit {
    override fun invoke(item: BottomNavigationItemView) {
        navigationBarOf(item)?.getOrCreateBadge(item.id)?.isVisible = true
    }
}

/** The navigation bar that holds [item]: the item sits in the bar's menu view. */
internal fun navigationBarOf(item: View): NavigationBarView? =
    (item.parent as? View)?.parent as? NavigationBarView
