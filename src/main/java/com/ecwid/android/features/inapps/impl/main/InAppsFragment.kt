/*
 * Shows the billing plans screen: a collapsing header with details of the current plan, a plan
 * pager linked to tabs, and a purchase button, all driven by InAppsViewModel state. onCreate
 * starts plan loading and analytics. createBinding and initViews build the views and cache them,
 * setupViews wires the pager and tabs, and onStateRestored starts collecting state into render and
 * attaches the click listeners. render animates the loading views, fills the detail cells, and
 * keeps the pager and TabsScroller in step with the account plan and prices. Purchase clicks
 * branch on the payment availability channel, and the billing type saved there is read back in
 * onResume to refresh the screen.
 */
package com.ecwid.android.features.inapps.impl.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.di10.AppResources
import app.billing.resolution.AvailabilityChannel
import app.billing.util.BillingNonFatalReporter
import app.billing.BillingPlans
import app.profile3.AccountSettings
import com.ecwid.android.features.inapps.impl.period.InAppsPeriodScreen
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsPagerAdapter
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.InAppPurchasePlanDetailsCell
import app.features.StoreFeature as UtmSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.search.AlertDialogFactory
import app.dashboard4.ExpiryState
import app.format.FormatterRegistry
import fragmentargs.ArgumentProperty
import arguments.BooleanArgument
import arguments.EnumArgumentDelegate
import app.history.Screen as ScreenEntry
import app.history.ScreenHistory
import app.inapp.layout.InAppPurchaseBinding
import app.inapps.BillingHelpClickListener
import app.inapps.BillingPeriodLabels
import inappsmain.BillingType
import app.inapps.BuyPlanClickListener
import app.inapps.ChangePlanClickListener
import app.inapps.HideViewAction
import app.inapps.InAppsEffect
import app.inapps.InAppsState
import app.inapps.InAppsViewModel
import app.inapps.LoadingState
import app.inapps.PlanDetailsCells
import app.inapps.PlanDetailsClickListener
import app.inapps.PlanSelectionDelay
import app.inapps.TabScrollTask
import app.inapps.PaymentErrorAction
import app.inapps.FullLoadingReducer
import app.inapps.LoadPlansCoroutine
import app.inapps.SetSelectedPlanUpdate
import app.inapps.ShowSubscriptionError
import app.inapps.TabConfigurator
import app.inapps.PlanErrorMessages.actionLabel
import com.ionos.ecommerce.R.anim as AnimRes
import com.ionos.ecommerce.R.color as ColorRes
import com.ionos.ecommerce.R.drawable as DrawableRes
import com.ionos.ecommerce.R.id as IdRes
import com.ionos.ecommerce.R.layout as LayoutRes
import com.ionos.ecommerce.R.menu as MenuRes
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.installation.MenuItemClickListener
import navigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import com.ecwid.android.utils.NonFatalExceptionsManager
import plans.PlanPrice
import ixvivo.IxviVoStorage
import app.core2.StateViewModel
import com.ionos.ecommerce.R.string as StringResources
import app.transition2.TransitionUtils.AnimationEndListener
import app.transition2.ToolbarUtils
import views.applyBottomPadding
import views.applyTopPadding
import androidx.core.view.isVisible
import views.setVisible
import app.views.ViewUtils.setVisibility as updateVisibility
import kotlin.math.abs

class InAppsFragment : BaseMvvmFragment<InAppsState, InAppsEffect, InAppsViewModel, InAppPurchaseBinding>() {

    /**
     * Read from the fragment arguments through the enum's valueOf on the stored name. Together
     * with argAnalyticsSource, it is passed as a creation parameter to the view model.
     */
    private val argTargetAccountPlan: AccountSettings.PricingPlan? by EnumArgumentDelegate(
        ARG_TARGET_ACCOUNT_PLAN,
        AccountSettings.PricingPlan::valueOf
    )
    /**
     * Besides going to the view model, this decides whether onViewCreated and setupLayout push and
     * pop the screen history.
     */
    private val argAnalyticsSource: String? by ArgumentProperty(ARG_ANALYTICS_SOURCE)
    /**
     * May be null when no source was given; getPurchaseSource then falls back to APP.
     */
    private val argUtmSource: UtmSource? by EnumArgumentDelegate(ARG_UTM_SOURCE, UtmSource::valueOf)
    /**
     * Defaults to false when the argument is absent; while it is false, onCreate marks the
     * reminder as hidden after having been visible.
     */
    private val argAfterOnboarding: Boolean by BooleanArgument(ARG_AFTER_ONBOARDING, false)

    /** The source that purchases made on this screen are credited to: the one given, else APP. */
    fun getPurchaseSource(): UtmSource = argUtmSource ?: UtmSource.APP

    private val screenHistory: ScreenHistory by inject()

    /**
     * Koin builds the view model with the analytics source and the target plan as parameters, in
     * that order.
     */
    override val viewModel: InAppsViewModel by viewModel { parametersOf(argAnalyticsSource, argTargetAccountPlan) }

    /**
     * There is one TabsScroller per fragment, shared by the pager's page callbacks and by render,
     * which writes its lastPosition, selectedPlan and prices.
     */
    private val pagerChangeListener by lazy { TabsScroller() }
    /**
     * Scoped to the activity, so any other code in the same activity that asks for this class gets
     * the same instance.
     */
    private val planStateViewModel by lazy { ViewModelProvider(requireActivity())[PlanStateViewModel::class] }
    /**
     * render sends PlanDataLoaded to this view model each time the account plan is known.
     */
    internal val planDetailsViewModel: PlanDetailsViewModel by viewModel()

    /**
     * Assigned in setupViews. onPurchaseButtonClicked and TabsScroller index its plans by pager
     * position, so they fail if they run before it is set.
     */
    lateinit var planDetailsAdapter: PlanDetailsPagerAdapter

    /**
     * These hold views copied from the binding in initViews, so listeners, render and TabsScroller
     * can reach them without the binding.
     */
    lateinit var toolbar: MaterialToolbar
    lateinit var loadingIndicator: CircularProgressIndicator
    lateinit var statusText: TextView
    lateinit var secondLoadingIndicator: CircularProgressIndicator
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    lateinit var tabLayout: TabLayout
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var contentContainer: FrameLayout
    lateinit var planCells: PlanDetailsCells
    lateinit var pager: ViewPager2
    lateinit var appBar: AppBarLayout
    lateinit var purchaseButton: MaterialButton

    /**
     * Must run before render or any listener touches these fields, because reading an unassigned
     * lateinit property throws. planCells wraps the whole binding rather than a single view.
     */
    override fun initViews(binding: InAppPurchaseBinding): Unit = with(binding) {
        this@InAppsFragment.toolbar = toolbar
        this@InAppsFragment.loadingIndicator = loadingIndicator
        this@InAppsFragment.statusText = statusText
        this@InAppsFragment.secondLoadingIndicator = secondLoadingIndicator
        this@InAppsFragment.collapsingToolbar = collapsingToolbar
        this@InAppsFragment.tabLayout = tabLayout
        this@InAppsFragment.coordinatorLayout = coordinatorLayout
        this@InAppsFragment.contentContainer = contentContainer
        planCells = PlanDetailsCells(this)
        this@InAppsFragment.pager = pager
        this@InAppsFragment.appBar = appBar
        this@InAppsFragment.purchaseButton = purchaseButton
    }

    /**
     * The layout is inflated without attaching it to container, and its root is cast to
     * ConstraintLayout for the binding. id is updated before each lookup, so on failure it names
     * the view that was missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InAppPurchaseBinding {
        val view = inflater.inflate(LayoutRes.fragment_in_apps, container, false)
        var id = IdRes.fragment_in_apps_amount_cell
        // Every required child view is looked up in turn; the first missing one is reported below.
        run missingId@{
            // Each result is cast to its expected type. A null result leaves the labelled block at
            // once and skips every later lookup, while a view of another type throws
            // ClassCastException instead.
            val amountCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_amount_cell_loader
            val amountCellLoader = o_2.a(id, view) as CircularProgressIndicator? ?: return@missingId
            id = IdRes.fragment_in_apps_app_bar
            val appBar = o_2.a(id, view) as AppBarLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_bottom_button_accent
            val bottomButton = o_2.a(id, view) as MaterialButton? ?: return@missingId
            id = IdRes.fragment_in_apps_charge_cell
            val chargeCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_collapsing_toolbar_layout
            val collapsingToolbar = o_2.a(id, view) as CollapsingToolbarLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_content_coordinator_layout
            val coordinatorLayout = o_2.a(id, view) as CoordinatorLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_footer_frame_layout
            val footer = o_2.a(id, view) as FrameLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_loader_progress_bar
            val loaderProgressBar = o_2.a(id, view) as CircularProgressIndicator? ?: return@missingId
            id = IdRes.fragment_in_apps_loader_progress_hint
            val loaderProgressHint = o_2.a(id, view) as TextView? ?: return@missingId
            id = IdRes.fragment_in_apps_payment_status_cell
            val paymentStatusCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_plan_cell
            val planCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_plan_cell_plan_info_content
            val planInfoContent = o_2.a(id, view) as ConstraintLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_plan_expiry_date_cell
            val expiryDateCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_plan_info_guideline
            // The guideline and the space are only checked for presence; neither is passed to the
            // binding.
            o_2.a(id, view) as Guideline? ?: return@missingId
            id = IdRes.fragment_in_apps_plan_info_space_top
            o_2.a(id, view) as Space? ?: return@missingId
            id = IdRes.fragment_in_apps_tab_layout
            val tabLayout = o_2.a(id, view) as TabLayout? ?: return@missingId
            id = IdRes.fragment_in_apps_test_drive_cell
            val testDriveCell = o_2.a(id, view) as InAppPurchasePlanDetailsCell? ?: return@missingId
            id = IdRes.fragment_in_apps_toolbar
            val toolbar = o_2.a(id, view) as MaterialToolbar? ?: return@missingId
            id = IdRes.fragment_in_apps_view_pager
            val pager = o_2.a(id, view) as ViewPager2? ?: return@missingId
            // This is a non-local return that leaves createBinding itself, so the code after the
            // block runs only after a failed lookup.
            return InAppPurchaseBinding(
                view as ConstraintLayout, amountCell,
                amountCellLoader, appBar, bottomButton, chargeCell,
                collapsingToolbar, coordinatorLayout, footer, loaderProgressBar,
                loaderProgressHint, paymentStatusCell, planCell, planInfoContent, expiryDateCell,
                tabLayout, testDriveCell, toolbar, pager
            )
        }
        // id still holds the last ID tried; for example, if only the toolbar lookup failed, the
        // message names the toolbar's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: InAppPurchaseBinding): Unit = with(binding) {
        // This clears any insets listener on the collapsing toolbar, leaving top insets to the
        // toolbar padding applied in setupViews.
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
        // Collected in the fragment lifecycle's coroutine scope, so every emitted state is
        // rendered until that lifecycle is destroyed.
        lifecycle.coroutineScope.launch { viewModel.stateFlow.collect { render(it) } }
        val stateViewModel = planStateViewModel
        // The emitted Boolean is ignored; every emission of the activity-scoped state makes the
        // view model start observing state again.
        lifecycle.coroutineScope.launch { stateViewModel.observeState().collect { viewModel.startObservingState() } }

        // Swaps the tab background between a flat colour and a rounded shape as the header
        // collapses and expands.
        appBar.addOnOffsetChangedListener(AppBarOffsetListener())
        // Each of these listeners is built with the fragment itself, so they can call back into
        // it, for example into onPurchaseButtonClicked.
        toolbar.setNavigationOnClickListener(BillingHelpClickListener(this@InAppsFragment))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this@InAppsFragment))
        purchaseButton.setOnClickListener(PlanDetailsClickListener(this@InAppsFragment))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: InAppPurchaseBinding): Unit = with(binding) {
        ToolbarUtils.setupToolbarMenu(toolbar, MenuRes.menu_in_apps, IdRes.menu_in_apps_button_get_help)

        // The adapter must be set before TabLayoutMediator.attach below, which throws
        // IllegalStateException when the ViewPager2 has no adapter.
        planDetailsAdapter = PlanDetailsPagerAdapter(this@InAppsFragment)
        pager.run {
            adapter = planDetailsAdapter
            registerOnPageChangeCallback(pagerChangeListener)
        }

        TabLayoutMediator(tabLayout, pager, TabConfigurator(this@InAppsFragment)).attach()
        // ViewPager2 does not save or restore its own current page; render moves the pager to
        // visiblePlanTab instead.
        pager.isSaveEnabled = false
        toolbar.applyTopPadding()
        contentContainer.applyBottomPadding()
    }

    /**
     * Holds a Boolean state shared through the activity; this fragment only observes it, in
     * onStateRestored.
     */
    class PlanStateViewModel : StateViewModel<Boolean>()

    /**
     * Called for each state from viewModel.stateFlow. Because it moves the pager, it can trigger
     * the onPageSelected callback of pagerChangeListener.
     */
    override fun render(viewState: InAppsState): Unit = with(viewState) {
        secondLoadingIndicator.setVisible(isAmountLoading)

        /**
         * Pairs each loading-related view with whether the current loading state wants it shown.
         */
        mapOf(
            toolbar to loadingState.isToolbarVisible,
            coordinatorLayout to loadingState.isContentVisible,
            contentContainer to loadingState.isContentVisible,
            loadingIndicator to loadingState.isProgressBarVisible,
            statusText to loadingState.isProgressHintVisible,
        )
            .filter { (view, isVisible) ->
                val visibilityChanged = view.isVisible != isVisible
                // A view counts as animating while it has an animation attached that has not yet
                // ended.
                val isAnimating = view.animation?.hasEnded()?.not() ?: false
                // Views that are idle and already in the wanted state are skipped, so repeated
                // renders don't restart their animations. A view that is mid-animation is
                // restarted toward the wanted state.
                visibilityChanged || isAnimating
            }
            .forEach { (view, isVisible) ->
                val animRes = if (isVisible) {
                    AnimRes.content_appear
                } else {
                    AnimRes.content_disappear
                }
                val animation = AnimationUtils.loadAnimation(requireContext(), animRes)
                // What happens when the animation ends is handed to HideViewAction, given the view
                // and its target visibility.
                animation.setAnimationListener(AnimationEndListener(HideViewAction(view, isVisible)))
                if (isVisible) {
                    // The view is made visible before the appear animation starts, so the
                    // animation can be seen; nothing is changed here for views that are
                    // disappearing.
                    updateVisibility(View.VISIBLE, view)
                }
                view.startAnimation(animation)
            }

        planCells.run {
            // The plan name is combined with the charge-period label only when the period is
            // defined, the plan is not FREE and a label exists for that period. Otherwise the plan
            // name alone is used, for example for a FREE plan, and no plan info gives null.
            PlanDetailsCells.setOptionalValue(
                cell4, accountPlanInfo?.let { info ->
                    val chargePeriodName = info
                        .takeIf { it.chargePeriod != AccountSettings.BillingPeriod.UNDEFINED }
                        ?.takeIf { it.accountPlan != AccountSettings.PricingPlan.FREE }
                        ?.let { BillingPeriodLabels.BILLING_PERIOD_LABELS[it.chargePeriod] as Int? }
                        ?.let { AppResources.getString(it) }
                    val planName = info.accountPlanName

                    chargePeriodName?.let {
                        AppResources.stringFormatter.format(
                            StringResources.in_app_purchase_current_plan_info,
                            "plan_name" to planName,
                            "charge_period_name" to chargePeriodName
                        )
                    } ?: planName
                }
            )

            // The charge date is formatted only for a paid plan that is not in a dated trial. Any
            // check that fails yields null for setOptionalValue.
            PlanDetailsCells.setOptionalValue(
                cell2, accountPlanInfo
                    ?.chargeDate
                    ?.takeIf { accountPlanInfo?.accountPlan != AccountSettings.PricingPlan.FREE }
                    ?.takeIf { accountPlanInfo?.trialState !is ExpiryState.DatedExpiry }
                    ?.run { FormatterRegistry.orderDateFormatter.formatOrderDate(this) }
            )

            cell3.run {
                // While the amount is loading, the cell stays shown with an empty value, and
                // secondLoadingIndicator is turned on at the top of render.
                if (isAmountLoading) {
                    updateVisibility(View.VISIBLE, this)
                    setValue("")
                } else {
                    PlanDetailsCells.setOptionalValue(this, accountPlanInfo?.chargeAmountFormatted)
                }
            }

            // Only a dated grace period produces text; an empty or any other expiry state gives
            // null.
            PlanDetailsCells.setOptionalValue(
                cell1, when (val state = accountPlanInfo?.gracePeriod) {
                    ExpiryState.EmptyExpiry.INSTANCE -> null
                    is ExpiryState.DatedExpiry -> FormatterRegistry.orderDateFormatter.formatOrderDate(state.date)
                    else -> null
                }
            )

            // The trial cell is shown only during a dated trial; its date is filled into cell5
            // just below.
            cell6.setVisible(
                visible = accountPlanInfo?.trialState is ExpiryState.DatedExpiry
            )
            PlanDetailsCells.setOptionalValue(
                cell5, when (val state = accountPlanInfo?.trialState) {
                    ExpiryState.EmptyExpiry.INSTANCE -> null
                    is ExpiryState.DatedExpiry -> FormatterRegistry.orderDateFormatter.formatOrderDate(state.date)
                    else -> null
                }
            )

            // Runs after every cell above has been updated in this render, so the container is
            // shown exactly when at least one of its cells is VISIBLE; if all are hidden, the
            // container is hidden too.
            container.run {
                var isAnyVisible = false
                for (i in cells.indices) {
                    val view = cells[i]
                    if (view.visibility == View.VISIBLE) {
                        isAnyVisible = true
                        break
                    }
                }
                setVisible(isAnyVisible)
            }

            // PlanDataLoaded is sent only when the account plan is known; prices are passed as
            // they stand in this state.
            val accountPlan = accountPlanInfo?.accountPlan
            if (accountPlan != null) {
                planDetailsViewModel.sendParentEvent(
                    PlanDetailsViewModel.PlanDetailsState.PlanDataLoaded(plansPrices = prices, accountPlan = accountPlan)
                )
            }
            // lastPosition is reset only when the account plan changes, so repeated renders keep
            // it. It becomes the plan's index in BillingPlans.plans, or -1 when the plan is null
            // or not listed, in which case every page updates the button text.
            pagerChangeListener.run {
                if (selectedPlan != accountPlan) {
                    selectedPlan = accountPlan
                    lastPosition = BillingPlans.plans.indexOf(accountPlan)
                }
                // Prices are refreshed on every render, so updateButtonText formats from the
                // latest state.
                prices = viewState.prices
            }

            val position = pager.currentItem
            pagerChangeListener.updateButtonText(position)
            // Posted so the scroll position is applied on a later pass of the main thread, after
            // the current render finishes.
            contentContainer.post(TabScrollTask(pagerChangeListener, position))

            // Jumps without animation to the tab the state asks for, and skips the call when the
            // pager is already there. A visiblePlanTab missing from the list gives index -1.
            val tabIndex = BillingPlans.plans.indexOf(visiblePlanTab)
            if (pager.currentItem != tabIndex) {
                pager.setCurrentItem(tabIndex, false)
            }
        }
    }

    /**
     * Only ShowSubscriptionError is handled. Each dialog button appears only when actionLabel
     * returns a label for its resolution action, otherwise it is hidden, and both listeners
     * receive the fragment and this error effect.
     */
    override fun handleCommand(command: InAppsEffect): Unit = with(command) {
        when (this) {
            is ShowSubscriptionError -> AlertDialogFactory.create(requireContext())
                .setTitle(title)
                .setMessage(message)
                .apply {
                    val positiveLabel = actionLabel(positiveResolutionAction)
                    if (positiveLabel != null) {
                        setPositiveButton(positiveLabel, BuyPlanClickListener(this@InAppsFragment, this@with))
                    } else {
                        hidePositiveButton()
                    }

                    val negativeLabel = actionLabel(negativeResolutionAction)
                    if (negativeLabel != null) {
                        setNegativeButton(negativeLabel, ChangePlanClickListener(this@InAppsFragment, this@with))
                    } else {
                        hideNegativeButton()
                    }

                    show()
                }
        }
    }

    /**
     * Works on the plan of the page currently shown. Nothing happens when the account plan is not
     * yet known.
     */
    fun onPurchaseButtonClicked() {
        val selectedPlan = planDetailsAdapter.plans[pager.currentItem]
        val utmSource = getPurchaseSource()
        val viewModel = viewModel
        val activity = requireActivity()
        val accountPlan = viewModel.state.accountPlanInfo?.accountPlan ?: return
        val provider = viewModel.paymentSettings.getAvailability()
        val isCurrentPlan = selectedPlan == accountPlan
        // A channel other than the two in-app ones is reported as a non-fatal issue, and no
        // purchase starts.
        when (provider) {
            AvailabilityChannel.IN_APPS_WITH_GOOGLE -> {
                // For the plan already owned, the Google Play subscriptions page opens in a
                // browser tab. The billing type is kept both on the view model and in saved state
                // so onResume can react on return.
                if (isCurrentPlan) {
                    ChromeTabEcwidAdminHelper.openUrl(
                        activity,
                        "https://play.google.com/store/account/subscriptions"
                    )
                    viewModel.billingType = BillingType.GOOGLE
                    viewModel.savedState["billingOpenedType"] = BillingType.GOOGLE
                } else {
                    val price = viewModel.state.prices[selectedPlan]
                    // When the plan also has a yearly price, a screen for choosing the period is
                    // shown; otherwise the purchase starts directly with the selected plan.
                    if (price != null && price.yearly != null) {
                        AppNavigator.show(InAppsPeriodScreen(price))
                    } else {
                        viewModel.startPurchase(activity, selectedPlan, utmSource, false)
                    }
                }
            }

            AvailabilityChannel.IN_APPS_WITH_WEB -> {
                if (isCurrentPlan) {
                    viewModel.onPurchaseAction(activity, PaymentErrorAction.GO_TO_WEB)
                } else {
                    viewModel.showPlanDialog(selectedPlan, utmSource, false)
                }
                // The WEB type is set in both branches, so onResume reloads the settings and plans
                // after any return from the web flow.
                viewModel.billingType = BillingType.WEB
                viewModel.savedState["billingOpenedType"] = BillingType.WEB
            }

            else -> BillingNonFatalReporter.reportAvailability(NonFatalExceptionsManager, provider)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel

        // Skipped when the screen was opened after onboarding.
        if (argAfterOnboarding.not()) {
            viewModel.storeSettings.settings.reminderState =
                IxviVoStorage.ReminderState.HIDDEN_BEEN_VISIBLE
        }

        // Logged once per fragment creation, tagged with the purchase flow the view model reports.
        val purchaseFlow = viewModel.getPurchaseFlow()
        viewModel.analytics.logEvent("billing_plans_opened", viewModel.analyticsScreen, "purchase_flow" to purchaseFlow)
        // Plan loading runs in viewModelScope, so it is tied to the view model rather than to this
        // fragment's view.
        viewModel.viewModelScope.launch { LoadPlansCoroutine(viewModel).loadPlans() }
        // Clears the set of plans already reported by onPageSelected, so each new fragment reports
        // page selections afresh.
        viewModel.pendingEvents.clear()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // GOOGLE restarts state observation and keeps billingType, so later resumes do so again.
        // WEB is handled once: the type is cleared in both places, a full loading state is shown,
        // and the settings are fetched before the plans are reloaded in the same coroutine. null
        // does nothing.
        when (viewModel.billingType) {
            BillingType.GOOGLE -> viewModel.startObservingState()
            BillingType.WEB -> {
                viewModel.billingType = null
                viewModel.savedState["billingOpenedType"] = null
                viewModel.updateState(FullLoadingReducer)
                viewModel.viewModelScope.launch {
                    viewModel.accountPlanRepository.fetchSettings()
                    LoadPlansCoroutine(viewModel).loadPlans()
                }
            }
            null -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only screens opened without a source or from the store are tracked in the screen history.
        val analyticsSource = argAnalyticsSource
        if (analyticsSource == null || analyticsSource == "store") {
            screenHistory.push(ScreenEntry.ScreenName.BILLING)
        }
    }

    /**
     * Navigates back unless some part of the loading state is full. It then pops the history under
     * the same condition that made onViewCreated push it, which keeps the push and pop paired.
     */
    override fun setupLayout() {
        if (viewModel.state.loadingState.isAnyFull.not()) {
            AppNavigator.back()
        }

        val analyticsSource = argAnalyticsSource
        if (analyticsSource == null || analyticsSource == "store") {
            screenHistory.pop()
        }
    }

    /**
     * Remembers the last collapsed state, so the tab background changes only when the state
     * actually flips.
     */
    inner class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
        private var collapsed = false

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
            if (appBarLayout == null) return

            // With totalScrollRange 300, an offset of -300 counts as collapsed and -299 as
            // expanded; with a range of 0, every offset counts as collapsed.
            val isCollapsed = abs(offset) >= appBarLayout.totalScrollRange
            if (isCollapsed && !collapsed) {
                tabLayout.setBackgroundColor(AppResources.getColor(ColorRes.color_in_apps_background))
                collapsed = true
            } else if (!isCollapsed && collapsed) {
                tabLayout.setBackgroundResource(DrawableRes.shape_tab_background_rounded)
                collapsed = false
            }
        }
    }

    inner class TabsScroller : ViewPager2.OnPageChangeCallback() {
        /**
         * Stays -1 until render sets it from the account plan's position in BillingPlans.plans.
         */
        var lastPosition = -1
        var selectedPlan: AccountSettings.PricingPlan? = null
        var prices: Map<AccountSettings.PricingPlan, PlanPrice?>? = null

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scroll(positionOffset, position)
        }

        /**
         * The button text is updated first, then the state receives the newly selected plan before
         * the code decides whether to report it.
         */
        override fun onPageSelected(position: Int) {
            updateButtonText(position)
            val newlySelectedPlan = planDetailsAdapter.plans[position]
            val viewModel = viewModel
            viewModel.updateState(SetSelectedPlanUpdate(newlySelectedPlan))
            val loadedPlans = viewModel.pendingEvents
            // The selection is reported (after PlanSelectionDelay's wait) only for a plan not yet
            // reported, and only when nothing is loading or no plan has been reported yet. Any
            // earlier wait is cancelled, so only the page the user stays on is reported.
            if (!loadedPlans.contains(newlySelectedPlan) &&
                (viewModel.state.loadingState == LoadingState.NONE || loadedPlans.isEmpty())
            ) {
                viewModel.clearJob?.cancel()
                viewModel.clearJob = viewModel.viewModelScope.launch { PlanSelectionDelay(viewModel, newlySelectedPlan).run() }
            }
        }

        /**
         * Reads the plan from the adapter at position, so position must be a valid page index.
         */
        fun updateButtonText(position: Int) {
            val newlySelectedPlan: AccountSettings.PricingPlan = planDetailsAdapter.plans[position]
            // With lastPosition 1, pages 2 and above get new text, while pages 0 and 1 keep
            // whatever text the button already shows.
            if (position > lastPosition) {
                val price = prices?.get(newlySelectedPlan)

                // Shows the subscribe text with the formatted monthly amount when a price is known
                // and has no yearly option. Otherwise, with no price or with a yearly option, it
                // shows the upgrade text with the plan name.
                purchaseButton.text = if (price != null && price.yearly == null) {
                    AppResources.stringFormatter.format(
                        StringResources.Billing_Plans_Subscribe_Button,
                        "amount" to FormatterRegistry.currencyFormatter.formatWithSettings(price.monthly, price.currency)
                    )
                } else {
                    AppResources.stringFormatter.format(
                        StringResources.Billing_Plans_Upgrade_Button,
                        "planName" to BillingPlans.getPlanName(newlySelectedPlan)
                    )
                }
            }
        }

        fun scroll(positionOffset: Float, position: Int) {
            val height = contentContainer.height
            // For a container 400 px tall, a page before lastPosition gives 400. On lastPosition
            // with offset 0.25 it gives 300, shrinking to 0 as the next page comes in, and later
            // pages give 0.
            val translation = when {
                position < lastPosition -> height.toFloat()
                position == lastPosition -> (1 - positionOffset) * height
                else -> 0.0f
            }
            contentContainer.translationY = translation
        }
    }

    companion object {
        /**
         * These keys name the argument entries read by the delegates at the top of the class.
         */
        private const val ARG_ANALYTICS_SOURCE = "arg_analytics_source"
        private const val ARG_TARGET_ACCOUNT_PLAN = "arg_target_account_plan"
        private const val ARG_UTM_SOURCE = "arg_utm_source"
        private const val ARG_AFTER_ONBOARDING = "arg_after_onboarding"
    }
}
