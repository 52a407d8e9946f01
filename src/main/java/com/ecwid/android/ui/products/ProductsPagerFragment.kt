/*
 * Shows product lists in tabs filtered by stock level. The adapter is created on the first
 * onViewCreated and reused when the view is recreated. Tabs are bound to the pager, and a page
 * listener that knows this fragment is added.
 */
package com.ecwid.android.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.products.list.view.ProductsListFragment
import com.google.android.material.tabs.TabLayout
import di.KoinScopeResolver
import app.product.filter.StockFilter
import hooks.LayoutSetupHook
import localization.StringResources
import app.auth3.PeriodCallback
import productsui.ProductsPageListener
import productsui.ProductsPagerAdapter
import res.LayoutIds
import app.di10.ViewIds

class ProductsPagerFragment : BaseFragment() {
    private lateinit var viewPager: ViewPager
    internal lateinit var tabLayout: TabLayout
    private var adapter: ProductsPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.f_product_pager_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(ViewIds.tabs)
        viewPager = view.findViewById(ViewIds.pager)

        // The adapter outlives the view: the first time, it gets three pages in this order: all,
        // in stock, low stock. Each recreated ViewPager then reuses the same adapter, so the child
        // list fragments are not created again.
        if (adapter == null) {
            adapter = ProductsPagerAdapter(childFragmentManager).apply {
                addFragment(ProductsListFragment.Factory.create(StockFilter.ALL), StringResources.products_all)
                addFragment(ProductsListFragment.Factory.create(StockFilter.IN_STOCK), StringResources.products_in_stock)
                addFragment(ProductsListFragment.Factory.create(StockFilter.LOW_STOCK), StringResources.products_low_stock)
            }
            viewPager.adapter = adapter
        } else {
            viewPager.adapter = adapter
        }

        // Tabs take their count and titles from the adapter's pages, so the tab order follows the
        // order of the addFragment calls.
        tabLayout.setupWithViewPager(viewPager)
        // Added on each onViewCreated, but each time to the ViewPager that was just inflated.
        viewPager.addOnPageChangeListener(ProductsPageListener(this))
    }

    override fun setupLayout() {
        LayoutSetupHook.onLayoutSetup()
    }

    /**
     * Resolved from this fragment's Koin scope on first access. SYNCHRONIZED makes concurrent
     * first reads share one instance.
     */
    private val lazyDependency: PeriodCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolveScope(this).get<PeriodCallback>(PeriodCallback::class, null, null)
    }
}
