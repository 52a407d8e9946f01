package app.badges

import com.google.android.material.bottomnavigation.BottomNavigationItemView

/**
 * Removes the badge from the bottom navigation item it is run on. [kind] is the tag the caller
 * passes with each badge action.
 */
class ClearBadgeAction(val kind: Int) : (BottomNavigationItemView) -> Unit {
    override fun invoke(item: BottomNavigationItemView) {
        navigationBarOf(item)?.removeBadge(item.id)
    }
}
