package productsui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di10.AppResources

/** The pages of the products screen: one product list a tab, each with the title of its tab. */
class ProductsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<Int>()

    fun addFragment(fragment: Fragment, @StringRes titleRes: Int) {
        fragments.add(fragment)
        titles.add(titleRes)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = AppResources.getString(titles[position])
}
