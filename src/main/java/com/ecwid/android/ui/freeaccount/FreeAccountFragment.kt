/*
 * Runs the free or trial account screen. createBinding inflates the layout and builds
 * FreeAccountBinding only when every required view is present, and the view properties read from
 * that binding. onStartLegacy links the fragment to its FreeAccountViewModel, registers the view
 * model with the event hub and starts billing coroutines in its scope. It then fills the title,
 * description and toolbar according to whether the plan is a trial, and onStopLegacy calls
 * onCleared on the view model. Between onResume and onPause, the back callback is registered with
 * NavigationRouter under NAVIGATOR_NAME.
 */
package com.ecwid.android.ui.freeaccount

import app.account.MultipleAccountService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.billing.ui.UpgradeScreenLauncher
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.ecwid.android.AppState
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.FreeAccountBinding
import delegates.LazyViewProperty
import drawables.DrawableIds
import app.events.EventHub as Events
import app.features.StoreFeature
import app.freeaccount.BillingAvailabilityWatcher
import app.freeaccount.BillingPollingCoroutine
import app.freeaccount.BillingWaitCoroutine
import app.freeaccount.ClickRouter
import app.freeaccount.ExitMenuListener
import app.freeaccount.FreeAccountViewModel
import app.freeaccount.MenuCountListener
import app.freeaccount.NavigationClickListener
import app.views.ViewInsetsHelper
import io.sentry.hints.o_2
import app.api.BaseRouter
import app.api.NavigationRouter
import app.modal2.NavigatorType
import app.core2.DateUtils2
import app.core2.PlanManager
import app.di10.AppResources
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import app.account2.StoreStateHolder
import strings.StringResources
import kotlinx.coroutines.launch

class FreeAccountFragment
    : BaseViewBindingFragmentTemplate<FreeAccountBinding>() {

    // In this file it is used only by navigateTo, which passes the current activity on each call.
    val navigator = UpgradeScreenLauncher(this)

    @JvmField
    val presenter = FreeAccountViewModel(0)
    // Built on first use in onResume, when requireActivity can succeed. NONE skips locking because
    // lifecycle callbacks run on the main thread.
    val backCallback = lazy(LazyThreadSafetyMode.NONE) { FinishActivityCallback(requireActivity(), ViewIds.container) }

    // These view properties are nullable, so every use below goes through ?. or an early return
    // and does nothing when the view is missing.
    val toolbar: Toolbar? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.toolbar }
    val content: ConstraintLayout? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.constraintLayoutContent }
    val title: TextView? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.textViewTitle }
    val description: TextView? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.textViewDescription }
    val upgradeButton: MaterialButtonWithLoader? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.buttonUpgrade }
    val openEcwidButton: MaterialButton? by LazyViewProperty { viewBinding: FreeAccountBinding -> viewBinding.buttonOpenEcwid }

    override fun setupLayout() {
        presenter.navigationFlow.clear()
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FreeAccountBinding {
        // With attachToRoot false, root only supplies layout params, and the returned view is not
        // added to it.
        val view = inflater.inflate(LayoutIds.fragment_free_account, root, false)
        var id = ViewIds.fragment_free_account_button_open_ecwid
        val buttonOpenEcwid = o_2.a(id, view) as MaterialButton?
        if (buttonOpenEcwid != null) {
            id = ViewIds.fragment_free_account_button_upgrade
            val buttonUpgrade = o_2.a(id, view) as MaterialButtonWithLoader?
            if (buttonUpgrade != null) {
                id = ViewIds.fragment_free_account_button_upgrade_loader
                // The loader must exist, but it is not passed into the binding.
                if ((o_2.a(id, view) as CircularProgressIndicator?) != null) {
                    id = ViewIds.fragment_free_account_constraint_layout_content
                    val constraintLayoutContent = o_2.a(id, view) as ConstraintLayout?
                    if (constraintLayoutContent != null) {
                        id = ViewIds.fragment_free_account_emoji_text_view
                        // The emoji text view is also required but not kept in the binding.
                        if ((o_2.a(id, view) as TextView?) != null) {
                            id = ViewIds.fragment_free_account_text_view_description
                            val textViewDescription = o_2.a(id, view) as TextView?
                            if (textViewDescription != null) {
                                id = ViewIds.fragment_free_account_text_view_title
                                val textViewTitle = o_2.a(id, view) as TextView?
                                if (textViewTitle != null) {
                                    id = ViewIds.fragment_free_account_toolbar
                                    val toolbarView = o_2.a(id, view) as Toolbar?
                                    if (toolbarView != null) {
                                        // The cast assumes the layout root is a LinearLayout; any
                                        // other root type throws ClassCastException here.
                                        return FreeAccountBinding(
                                            view as LinearLayout,
                                            buttonOpenEcwid,
                                            buttonUpgrade,
                                            constraintLayoutContent,
                                            textViewDescription,
                                            textViewTitle,
                                            toolbarView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        val resourceName = view.resources.getResourceName(id)
        // For example, if every view up to the title is found but the toolbar is not, id still
        // holds the toolbar id, so the message names the toolbar resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // The upgrade click goes straight to the view model. The toolbar navigation and the open
    // button are handled by listener objects that receive this fragment.
    override fun onStateRestored(viewBinding: FreeAccountBinding) {
        toolbar?.setNavigationOnClickListener(ClickRouter(this, 0))

        upgradeButton?.setOnClickListener { presenter.updateTrialState() }

        openEcwidButton?.setOnClickListener(NavigationClickListener(this, 0))
    }

    override fun onStartLegacy() {
        // Assigned before registration and before any coroutine is launched, so the view model
        // already has the fragment when they start.
        presenter.fragment = this
        Events.getDefault().register(presenter)

        // Each job is added to the view model's jobs list and launched in its scope.
        presenter.jobs.add(presenter.scope.launch { BillingWaitCoroutine(presenter).run() })
        presenter.jobs.add(presenter.scope.launch { BillingAvailabilityWatcher(presenter).run() })

        // Polling is skipped while AppState.testingUi is true.
        if (!AppState.testingUi.get()) {
            presenter.jobs.add(presenter.scope.launch { BillingPollingCoroutine(presenter).run(this) })
        }

        // A missing store id is passed on as 0.
        val storeId = StoreStateHolder.storeIdHolder.storeId ?: 0L
        MultipleAccountService.setStoreId(storeId)

        val isTrialPlan = PlanManager.isTrialPlan()

        if (isTrialPlan) {
            val expirationDate = PlanManager.planStatusChecker.a().expirationDate
            // Days left until the trial expires, never negative
            val trialDays = Math.max(0, DateUtils2.daysBetween(System.currentTimeMillis(), expirationDate.time))

            if (trialDays == 0) {
                presenter.saveTrialExpiresEvent(expirationDate)
            } else {
                presenter.changeTrialDaysLabel(trialDays)
            }

            // In the trial branch only the description is set; the title keeps its layout text.
            description?.text = AppResources.stringFormatter.getStringWithArgs(
                StringResources.trial_upgrade_account_description_wl,
                "brand" to AppResources.getStringResource(StringResources.brand_name),
            )
        } else {
            title?.text = AppResources.stringFormatter.getStringWithArgs(
                StringResources.trial_is_over_wl,
                "mobileAppName" to AppResources.getStringResource(StringResources.application_name),
            )

            description?.text = AppResources.stringFormatter.getStringWithArgs(
                StringResources.free_account_upgrade_account_description_wl,
                "brand" to AppResources.getStringResource(StringResources.brand_name),
            )

            // Read again with the same 0 fallback, this time for the toolbar title.
            val storeId = StoreStateHolder.storeIdHolder.storeId ?: 0L

            toolbar?.title = String.format(getString(StringResources.settings_screen_store_id_format), storeId.toString())

            // The result goes to a MenuCountListener that holds this fragment.
            MultipleAccountService.loadAccountCount(MenuCountListener(this))
        }
    }

    // Only a trial plan gets the back arrow in the toolbar. Insets are applied in both cases.
    override fun setupContent(savedInstanceState: Bundle?, viewBinding: FreeAccountBinding) {
        val isTrialPlan = PlanManager.isTrialPlan()

        if (isTrialPlan) {
            toolbar?.setNavigationIcon(DrawableIds.vec_arrow_back_accent_fg)
        }

        toolbar?.let { toolbar -> ViewInsetsHelper.applyTopPadding(toolbar) }

        content?.let { view -> ViewInsetsHelper.applyBottomMargin(view) }
    }

    override fun onPause() {
        // Unregistered before super.onPause, so the back callback stays registered only while the
        // fragment is resumed.
        NavigationRouter.unregister(NAVIGATOR_NAME)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Registering on each resume pairs with the unregister in onPause; backCallback.value
        // builds the router on the first resume.
        NavigationRouter.register(
            NAVIGATOR_NAME,
            backCallback.value
        )
    }

    override fun onStopLegacy() {
        presenter.onCleared()
    }

    // Launches the upgrade flow from the current activity, passing the tracking name and feature
    // through unchanged.
    fun navigateTo(trackingName: String, feature: StoreFeature) {
        navigator.launchUpgrade(requireActivity(), trackingName, feature)
    }

    fun setupToolbarMenu() {
        // Returns without change when the toolbar is missing.
        val toolbar = toolbar ?: return

        // inflateMenu adds items to the existing menu, so clearing first keeps repeated calls from
        // duplicating entries.
        toolbar.menu.clear()
        toolbar.inflateMenu(MenuIds.menu_free_account_single)

        toolbar.setOnMenuItemClickListener(ExitMenuListener(this))
    }

    // Routes the screen's close action to the activity that hosts this fragment.
    inner class FinishActivityCallback(activity: FragmentActivity, containerId: Int) :
        BaseRouter(activity, containerId) {

        override fun onClose() {
            // Closing finishes the whole activity rather than popping a fragment.
            requireActivity().finish()
        }
    }

    companion object {
        /** The name of this screen's own navigator, under which its presenter's router finds it. */
        @JvmField
        val NAVIGATOR_NAME: String = NavigatorType.MODAL.getName("free_account_navigation")
    }
}
