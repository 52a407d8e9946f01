/*
 * Shows the get-paid wizard as a bottom sheet with a single GET_PAID page hosted in a ViewPager.
 * Once the binding is created, the tabs are linked to the pager and a WizardPageAdapter is built
 * from the fixed page list. Closing the page passes the last page's state to
 * WizardController.wizardFinisher.
 */
package com.ecwid.android.ui.dashboard.wizard.getpaidwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageAdapter
import com.google.android.material.tabs.TabLayout
import app.bindings.WizardBottomSheetBinding
import getpaid.WizardController
import androidx.viewbinding.ViewBinding as a_2
import resources.LayoutIds
import app.search.TabLayoutUtils
import app.views.ViewUtils
import app.starter.webview.SetupStep
import app.starter.webview.WizardStep

class GetPaidWizardBottomSheetFragment : BottomSheetViewBindingFragment<a_2>(true, false) {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    val presenter = WizardController(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        return WizardBottomSheetBinding.inflate(inflater, container)
    }

    override fun onBindingReady(binding: a_2) {
        val wizardBinding = binding as WizardBottomSheetBinding
        tabLayout = wizardBinding.tabLayout
        viewPager = wizardBinding.viewPager
    }

    override fun onBindingStateRestored(binding: a_2) {
        // Nothing to do here.
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: a_2) {
        tabLayout.setupWithViewPager(viewPager, false)
        // With one page, pages.size > 1 is false, so the tabs are not set visible.
        ViewUtils.setVisibleOrInvisible(tabLayout, pages.size > 1)

        val adapter = WizardPageAdapter(childFragmentManager, pages)
        adapter.closeHandler = closeHandler@{
            // pages.last() is the GET_PAID step, because the list has a single entry.
            presenter.wizardFinisher(pages.last().state)
        }
        viewPager.adapter = adapter
        // Setting the limit to the page count keeps every page retained while switching; with one
        // page the limit is 1.
        viewPager.offscreenPageLimit = pages.size
        TabLayoutUtils.setUpTabs(tabLayout)
    }

    companion object {
        /**
         * Shared by all instances; the tab visibility, the adapter, the offscreen limit and the
         * finisher all read this list.
         */
        private val pages = listOf(WizardStep(LayoutIds.view_wizard_get_paid, SetupStep.GET_PAID))
    }
}
