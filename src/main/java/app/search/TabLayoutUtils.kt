package app.search

import com.google.android.material.tabs.TabLayout

/**
 * Sets up a tab layout that serves as a pager's page indicator (one dot a page): the dots only show the page, so
 * taps on them are not taken; the pager is changed by swiping.
 */
object TabLayoutUtils {

    @JvmStatic
    fun setUpTabs(tabLayout: TabLayout) {
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.view?.isClickable = false
        }
    }

    @JvmStatic
    fun setupTabs(tabLayout: TabLayout) = setUpTabs(tabLayout)

    @JvmStatic
    fun configure(tabLayout: TabLayout) = setUpTabs(tabLayout)
}
