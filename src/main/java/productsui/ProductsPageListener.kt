package productsui

import androidx.viewpager.widget.ViewPager
import com.ecwid.android.ui.products.ProductsPagerFragment

/** Keeps the products screen's tab strip on the page that the pager shows. */
class ProductsPageListener(private val fragment: ProductsPagerFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val tab = fragment.tabLayout.getTabAt(position)
        if (tab != null && !tab.isSelected) tab.select()
    }
}
