/*
 * Shows the shipping setup wizard as a bottom sheet whose pages come from a tab list picked by the
 * account's country code: four steps, starting with USPS setup, for "US" and three steps
 * otherwise. The binding's tab layout and view pager are cached in onBindingReady and then wired
 * to a WizardPageAdapter in onBindingCreated. The open page is restored from
 * ShippingWizardFlags.lastStep when the sheet is built and written back in onStop, so reopening
 * the sheet returns to the last step shown. The ShippingWizardUspsHandler presenter gets this
 * sheet as shippingSheet, is passed to c_2.b().j in onStart and is unregistered in onStop.
 */
package com.ecwid.android.ui.dashboard.wizard.shippingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.actions.WizardOrProductClickHandler
import app.bindings.WizardBottomSheetBinding
import app.di10.LayoutIds
import app.profile3.AccountSettingsManager
import app.search.TabLayoutUtils
import app.shipping.wizard.ShippingWizardActionHandler
import app.shipping.wizard.ShippingWizardFlags
import app.shipping.wizard.ShippingWizardUspsHandler
import app.starter.webview.SetupStep
import app.starter.webview.WizardStep
import views.setVisibleOrInvisible
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageAdapter
import com.google.android.material.tabs.TabLayout
import um0.c_2

class ShippingWizardBottomSheetFragment :
    BottomSheetViewBindingFragment<WizardBottomSheetBinding>(skipCollapsed = true, false) {

    companion object {
        /**
         * List order defines the pager indices, so SET_UP_USPS is page 0 only in this list and
         * every later step sits one index higher than in nonUsTabs.
         */
        val usTabs = listOf(
            WizardStep(LayoutIds.view_wizard_shipping_set_up_usps, SetupStep.SET_UP_USPS),
            WizardStep(LayoutIds.view_wizard_shipping_choose_shipping, SetupStep.CHOOSE_SHIPPING),
            WizardStep(LayoutIds.view_wizard_shipping_choose_pickup, SetupStep.CHOOSE_PICKUP),
            WizardStep(LayoutIds.view_wizard_shipping_choose_more, SetupStep.CHOOSE_MORE)
        )

        val nonUsTabs = listOf(
            WizardStep(LayoutIds.view_wizard_shipping_choose_shipping, SetupStep.CHOOSE_SHIPPING),
            WizardStep(LayoutIds.view_wizard_shipping_choose_pickup, SetupStep.CHOOSE_PICKUP),
            WizardStep(LayoutIds.view_wizard_shipping_choose_more, SetupStep.CHOOSE_MORE)
        )
    }

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    val presenter = ShippingWizardUspsHandler()

    /**
     * Must run before onBindingCreated, which reads these lateinit fields and would throw if they
     * were unset.
     */
    override fun onBindingReady(binding: WizardBottomSheetBinding) {
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WizardBottomSheetBinding.inflate(inflater, container)

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: WizardBottomSheetBinding) {
        val tabs = when(AccountSettingsManager.currentSettings.location.countryCode) {
            "US" -> usTabs
            else -> nonUsTabs
        }

        tabLayout.setupWithViewPager(viewPager, false)
        // The tab strip is shown only when there is more than one page, which holds for both
        // lists.
        tabLayout.setVisibleOrInvisible(tabs.size > 1)
        viewPager.adapter = WizardPageAdapter(childFragmentManager, tabs).apply {
            actionListener = ShippingWizardActionHandler(this@ShippingWizardBottomSheetFragment)
            closeHandler = WizardOrProductClickHandler(presenter, 1)
        }
        // Keeps every page alive (4 for US, 3 otherwise) so pages are not recreated while the user
        // swipes between them.
        viewPager.offscreenPageLimit = tabs.size
        // The saved value is an index into the active list, so it lands on the same step only
        // while the country code stays the same.
        viewPager.currentItem = ShippingWizardFlags.lastStep
        TabLayoutUtils.setUpTabs(tabLayout)
    }

    internal fun selectStep(step: SetupStep) {
        val tabs = when (AccountSettingsManager.currentSettings.location.countryCode) {
            "US" -> usTabs
            else -> nonUsTabs
        }
        // Uses the same country rule as onBindingCreated so the index matches the adapter's page
        // order; indexOfFirst yields -1 when the step is absent, as SET_UP_USPS is outside the US.
        viewPager.setCurrentItem(tabs.indexOfFirst { it.state == step }, true)
    }

    override fun onBindingStateRestored(binding: WizardBottomSheetBinding) {}

    override fun onStart() {
        super.onStart()
        // The presenter gets its sheet reference before it is passed to c_2.b().j.
        presenter.shippingSheet = this
        c_2.b().j(presenter)
    }

    override fun onStop() {
        // Saved before the presenter is unregistered and the fragment stops, so the next sheet
        // opens on this page.
        ShippingWizardFlags.lastStep = viewPager.currentItem
        presenter.unregister()
        super.onStop()
    }
}
