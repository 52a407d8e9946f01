/*
 * Builds and drives the Today dashboard screen: it inflates the layout, binds its views by id,
 * wires listeners and list adapters, then renders each TodayState into menu items, the title,
 * banners, reports, articles and blog posts. createBinding produces the binding. initViews copies
 * its views into lateinit fields. onStateRestored attaches listeners, and setupContent configures
 * lists and child fragments. onStartLegacy attaches the presenters and event-bus registrations,
 * and onStopLegacy tears them down again. Banner visibility is not set on views directly: callers
 * flip flags on bannerManager, whose callback onRenderBanner maps each banner type to its view.
 */
package com.ecwid.android.ui.dashboard.today

import app.profile3.AccountSettingsManager
import app.auth3.Analytics
import android.animation.LayoutTransition
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.billing.ui.UpgradeScreenLauncher
import app.bindings.DashboardBinding
import bindings.SectionHeaderBinding
import com.ecwid.android.AppState
import com.ecwid.android.feature.customsurveybanners.api.CustomSurveyBannerView
import com.ecwid.android.features.lightspeedpayments.view.LightspeedPaymentsBannerView
import com.ecwid.android.features.sitesettings.ui.sitecard.view.SiteCardView
import com.ecwid.android.graceperiod.DashboardGracePeriodCard
import com.ecwid.android.instagrampromo.DashboardInstagramPromoCard
import com.ecwid.android.performancemonitoring.api.MainScreenSectionsTrace
import com.ecwid.android.satisfactionmeasure.nps.popup.NpsScorePopupFragment
import com.ecwid.android.shopapp.banner.ShopAppBannerView
import com.ecwid.android.ui.blogposts.ArticlesAdapter
import com.ecwid.android.ui.common.webview.WebViewActivity
import com.ecwid.android.ui.dashboard.rate.InquirerDialogView
import com.ecwid.android.ui.dashboard.rate.RateDialogController
import com.ecwid.android.ui.dashboard.todoview.DashboardTodoView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.di10.AnimationIds
import app.di10.AppResources
import core.FeatureFlags
import core.LayoutIds
import core.MenuIds
import app.di10.RemoteFlags
import app.di10.ViewIds
import app.dashboard.today.DashboardPresenter
import app.dashboard.today.HelpMenuSetup
import app.dashboard.today.BackClickReference
import app.dashboard.today.DashboardMenuClickHandler
import app.dashboard.today.InquirerDialogHelper
import app.dashboard.today.initializeSuspend
import app.dashboard.today.collectState
import app.dashboard.today.collectTodo
import app.dashboard.today.AddProductClickListener
import app.dashboard.today.DashboardActionLambda
import app.dashboard.today.GracePeriodHandler
import app.dashboard.today.InstagramPromoTapHandler
import app.dashboard.today.ModalClickListener
import app.dashboard.today.ModalCloseClickListener
import app.dashboard.today.PromoBannerCloseHandler
import app.dashboard.today.PromoCloseOrApiCall
import app.dashboard.today.PromoTapClickListener
import app.dashboard.today.TodayRefreshListener
import app.dashboard.today.ToDoListFragmentFactory
import app.dashboard.today.TodayState
import app.dashboard.today.TodayStateHolder
import app.dashboard.today.TodayView
import app.resources.ColorResources
import app.core2.CameraUtils
import app.core2.PackageManagementUtils
import app.core2.PlanManager
import events.EventDispatcher
import app.dashboard4.ExpiryState
import app.features.StoreFeature
import com.ecwid.android.extensions.fragments.findOrAddFragment
import promo.instagram.InstagramPromoPresenter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.auth3.ActivityLauncher
import sso.links.SettingsLinks
import localization.StringResources
import nps.NpsPresenter
import nps.PopupHost
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import plans.PlanType
import promo.PromoBannerJob
import app.promobanner.PromoBannerState
import provider.ActivityProvider
import inquirer.DialogType as RateDialogType
import reports.ReportType
import app.perf.ScreenTracker
import survey.banner.CustomSurveyBannerData
import survey.CustomSurveyLinkOpener
import app.api.AnalyticsTracker
import views.hide
import views.isVisible
import views.setViewVisibility
import viewext.setVisible

/**
 * Acts as the TodayView for DashboardPresenter and as the PopupHost for NpsPresenter, which
 * receives this fragment in its constructor before any view exists.
 */
class TodayFragment : BaseViewBindingFragmentTemplate<DashboardBinding>(), TodayView, PopupHost {
    /**
     * All lateinit view fields are assigned only in initViews, so reading any of them before that
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var inquirerDialogContainer: FrameLayout
    private lateinit var todoView: DashboardTodoView
    private lateinit var todoContainer: FrameLayout
    private lateinit var cardsContainer: LinearLayout
    private lateinit var blogHeader: ConstraintLayout
    private lateinit var blogHeaderTitle: TextView
    private lateinit var blogHeaderButton: View
    private lateinit var articlesList: RecyclerView
    private lateinit var articlesSection: LinearLayout
    private lateinit var articlesHeader: ConstraintLayout
    private lateinit var blogList: RecyclerView
    /**
     * Takes the binding's errorLayout, which createBinding fills from
     * fragment_today_bottom_popup_container. setupContent places the NPS popup fragment inside it,
     * and hideNpsPopup animates it out.
     */
    internal lateinit var npsPopupContainer: FrameLayout
    private lateinit var createButton: FloatingActionButton
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var rootCard: CardListWidget
    private lateinit var reportsContainer: FragmentContainerView
    private lateinit var blogSection: LinearLayout
    lateinit var customBannersContainer: LinearLayout
    lateinit var gracePeriodCard: DashboardGracePeriodCard
    private lateinit var siteCard: SiteCardView
    lateinit var lightspeedPaymentsBanner: LightspeedPaymentsBannerView
    lateinit var instagramPromoCard: DashboardInstagramPromoCard
    lateinit var shopAppBanner: ShopAppBannerView
    lateinit var inquirerDialog: InquirerDialogView
    /**
     * Created once per fragment instance and reused across start/stop cycles. onStartLegacy
     * attaches it and registers it on the default event bus, and onStopLegacy calls its onDestroy.
     */
    @JvmField
    val presenter: DashboardPresenter = DashboardPresenter()
    private val statisticsPresenter: InstagramPromoPresenter = InstagramPromoPresenter()
    private val npsPresenter = NpsPresenter(this)
    @JvmField
    internal val bannerManager = BannerVisibilityState()
    /**
     * Launches the billing web view in showLoading, which sets pendingCallback before every
     * launch.
     */
    private val webViewLauncher = UpgradeScreenLauncher(this)
    /**
     * Resolved lazily by Koin with the host activity as a parameter, so the first access must
     * happen while the fragment is attached, or requireActivity throws.
     */
    private val customSurveyLinkOpener: CustomSurveyLinkOpener by inject {
        parametersOf(requireActivity())
    }
    /**
     * Despite its name, this holds PromoBannerState. onStartLegacy gives it this fragment as view
     * and launches a PromoBannerJob in its scope, and onStopLegacy calls detach.
     */
    val gracePeriodPresenter: PromoBannerState by inject()
    private val tracker: ActivityLauncher by inject()
    private val performanceTrace: MainScreenSectionsTrace by inject()
    /**
     * Both adapters use the compact view type. showState feeds this one at most 3 articles and
     * blogAdapter at most 5 blog posts.
     */
    private val articlesAdapter: ArticlesAdapter = ArticlesAdapter(ArticlesAdapter.ViewType.COMPACT)
    private val blogAdapter: ArticlesAdapter = ArticlesAdapter(ArticlesAdapter.ViewType.COMPACT)
    /**
     * Read in setupContent, and wired to the inquirer dialog only when AppState.testingUi is set.
     */
    private val rateInquirer = RateDialogController()

    /**
     * Runs on every start, so each registration here has a matching unregister or detach in
     * onStopLegacy.
     */
    override fun onStartLegacy() {
        presenter.attach(this)
        // viewScope is nullable; when it is null, this coroutine and the two collectors below are
        // skipped without error.
        presenter.viewScope?.launch { presenter.initializeSuspend() }
        // initializes the shared today state on first access
        val stateHolder = TodayStateHolder.state
        var state = stateHolder.reference.get()
        // Only the call that finds the reference empty creates the state and fires onInitialized.
        // Later starts, and other readers of TodayStateHolder.state, reuse the stored instance.
        if (state == null) {
            state = stateHolder.initializer.invoke()
            stateHolder.reference.set(state)
            stateHolder.onInitialized.invoke(state)
        }
        EventDispatcher.getDefault().register(presenter)
        presenter.initializeScreen()
        npsPresenter.view = this
        npsPresenter.eventDispatcher.register(npsPresenter)
        // The view is set before onViewAttached, and onStopLegacy clears it again after
        // unregistering.
        npsPresenter.onViewAttached(this)
        val promoState = gracePeriodPresenter
        promoState.view = this
        // The job runs in the presenter's own scope and is kept in its jobs list;
        // gracePeriodPresenter.detach in onStopLegacy is the matching teardown.
        val job = promoState.scope.launch(block = PromoBannerJob(promoState, this, null))
        promoState.jobs.add(job)
        lightspeedPaymentsBanner.attachToModel()
        statisticsPresenter.fragment = this
        EventDispatcher.getDefault().register(statisticsPresenter)
        presenter.viewScope?.launch { presenter.collectState() }
        presenter.viewScope?.launch { presenter.collectTodo() }
        val todoPresenter = todoView.todoPresenter
        EventDispatcher.getDefault().register(todoPresenter)
        todoPresenter.refreshTodoItems()
    }

    override fun onStopLegacy() {
        // remove todo presenter from event bus
        EventDispatcher.getDefault().unregister(todoView.todoPresenter)
        statisticsPresenter.detach()
        lightspeedPaymentsBanner.detachFromModel()
        presenter.onDestroy()
        // The job is nullable, so cancelling is a no-op when the NPS presenter never started one.
        npsPresenter.job?.cancel(null)
        npsPresenter.eventDispatcher.unregister(npsPresenter)
        // With the view cleared, calls that go through npsPresenter.view, such as the one in
        // onNpsPopupClosed, do nothing until the next start.
        npsPresenter.view = null
        gracePeriodPresenter.detach()
    }

    /**
     * Copies each binding property into the field the rest of the fragment uses. Any field left
     * out here would fail on its first access.
     */
    override fun initViews(binding: DashboardBinding) {
        rootCard = binding.cardList
        blogSection = binding.footerLayout
        customBannersContainer = binding.headerLayout
        siteCard = binding.siteCard
        gracePeriodCard = binding.gracePeriodCard
        lightspeedPaymentsBanner = binding.lightspeedPaymentsBanner
        instagramPromoCard = binding.instagramPromoCard
        shopAppBanner = binding.shopAppBanner
        inquirerDialogContainer = binding.screenProgress
        inquirerDialog = binding.inquirerDialog
        todoView = binding.todoView
        reportsContainer = binding.dashboardTodo
        todoContainer = binding.emptyLayout
        cardsContainer = binding.todoLayout
        articlesSection = binding.contentLayout
        blogHeader = binding.cell1.rootView
        articlesHeader = binding.cell2.rootView
        // Both children are looked up by id inside the blog header view; if either id is absent,
        // assigning the result to these non-null fields fails here.
        blogHeaderTitle =
            blogHeader.findViewById(ViewIds.view_blog_articles_header_text_view_title)
        blogHeaderButton =
            blogHeader.findViewById(ViewIds.view_blog_articles_header_button_view)
        articlesList = binding.dashboardTodoList
        blogList = binding.dashboardCardsList
        createButton = binding.addProductButton
        swipeRefresh = binding.swipeRefreshLayout
        npsPopupContainer = binding.errorLayout
    }

    /**
     * Inflates fragment_today and looks up every required child in a fixed order. It returns a
     * DashboardBinding only when all are found; otherwise it throws naming the first missing id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DashboardBinding {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework adds the view itself.
        val view = inflater.inflate(LayoutIds.fragment_today, container, false)
        // holds the id of the view being looked up, so a missing one can be reported
        var missingId = ViewIds.fragment_today_bottom_popup_container
        // Each lookup leaves the run block through return@run when it gets null, and missingId
        // still holds the id that failed. For example, a missing fragment_today_list_blog makes
        // the exception below name that resource.
        run {
            val npsPopupContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_button_create
            val createButton =
                ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_card_widget_grace_period
            val graceCard =
                ViewBindings.findChildViewById<DashboardGracePeriodCard>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_card_widget_instagram_promo
            val instagramCard =
                ViewBindings.findChildViewById<DashboardInstagramPromoCard>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_card_widget_lightspeed_payments_promo
            val lightspeedBanner =
                ViewBindings.findChildViewById<LightspeedPaymentsBannerView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_cards_container_linear_layout
            val cardsContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_container_to_do_list
            val todoContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_custom_banners
            val customBannersContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_list_articles
            val articlesList =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_list_blog
            val blogList =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_reports_container
            val reportsContainer =
                ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_root
            val rootCard =
                ViewBindings.findChildViewById<CardListWidget>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_scroll_view
            // The scroll view is only checked for presence; the binding does not keep it.
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_section_articles
            val articlesSection =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_section_blog
            val blogSection =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_shop_app_banner
            val shopAppBanner =
                ViewBindings.findChildViewById<ShopAppBannerView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_site_card_view
            val siteCard =
                ViewBindings.findChildViewById<SiteCardView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_swipe_refresh_container
            val swipeRefresh =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_view_articles_title
            val articlesHeader =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The header view is bound as a SectionHeaderBinding right after its lookup succeeds.
            val articlesHeaderBinding = SectionHeaderBinding.bind(articlesHeader)
            missingId = ViewIds.fragment_today_view_blog_title
            val blogHeader =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val blogHeaderBinding = SectionHeaderBinding.bind(blogHeader)
            missingId = ViewIds.fragment_today_view_inquirer_dialog
            val inquirerDialog =
                ViewBindings.findChildViewById<InquirerDialogView>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_view_inquirer_dialog_container
            val inquirerDialogContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = ViewIds.fragment_today_view_onboarding_wizards_list
            val todoView =
                ViewBindings.findChildViewById<DashboardTodoView>(view, missingId) ?: return@run
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return DashboardBinding(
                view as FrameLayout,
                npsPopupContainer,
                createButton,
                graceCard,
                instagramCard,
                lightspeedBanner,
                cardsContainer,
                todoContainer,
                customBannersContainer,
                articlesList,
                blogList,
                reportsContainer,
                rootCard,
                articlesSection,
                blogSection,
                shopAppBanner,
                siteCard,
                swipeRefresh,
                articlesHeaderBinding,
                blogHeaderBinding,
                inquirerDialog,
                inquirerDialogContainer,
                todoView
            )
        }
        // Turns the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStateRestored(binding: DashboardBinding) {
        // From here on, bannerManager reports visibility changes to onRenderBanner.
        bannerManager.onVisibilityChanged = ::onRenderBanner
        rootCard.setOnBackClickListener(BackClickReference(this, 0))
        rootCard.setNavigationToolbarMenuItemClickListener(DashboardMenuClickHandler(this))
        gracePeriodCard.setOnGracePeriodUpdateClickListener(GracePeriodHandler(this))
        instagramPromoCard.setOnBackgroundClick(InstagramPromoTapHandler(this))
        instagramPromoCard.setOnLearnMoreClick(DashboardActionLambda(this, 0))
        instagramPromoCard.setOnCloseClick { PromoCloseOrApiCall(this, 0).invoke() }
        lightspeedPaymentsBanner.bannerContentAvailabilityListener = LightspeedToggleAction(this)
        shopAppBanner.setOnClickListener(PromoTapClickListener(this))
        shopAppBanner.setOnCloseClickListener(PromoBannerCloseHandler(this))
        articlesHeader.setOnClickListener(ModalClickListener(this, 0))
        blogHeader.setOnClickListener(ModalCloseClickListener(this, 0))
        // Both article lists open items through the same presenter method.
        blogAdapter.clickHandler = presenter::openBlogPost
        articlesAdapter.clickHandler = presenter::openBlogPost
        createButton.setOnClickListener(AddProductClickListener(this, 0))
        swipeRefresh.setOnRefreshListener(TodayRefreshListener(this))
        rootCard.withNavigationMenuItem(ViewIds.dashboard_get_help, HelpMenuSetup(this))
        // The provider observes the view lifecycle rather than the fragment lifecycle, so it
        // follows the view's lifetime; it is then handed to siteCard.
        ActivityProvider().also {
            it.fragment = this@TodayFragment
            viewLifecycleOwner.lifecycle.addObserver(it)
        }.let {
            siteCard.setActivityProvider(it)
        }
    }

    /**
     * Sets up the navigation menu, both horizontal lists, the to-do and NPS child fragments and,
     * in UI-testing mode only, the rate inquirer dialog.
     */
    override fun setupContent(bundle: Bundle?, binding: DashboardBinding) {
        rootCard.setupNavigationMenu(
            MenuIds.menu_dashboard,
            ViewIds.dashboard_scanner,
            ViewIds.dashboard_shopping_cart,
            ViewIds.dashboard_get_help,
        )
        // prepare list of views
        arrayOf(
            articlesList to articlesAdapter,
            blogList to blogAdapter,
        ).forEach { (recyclerView, adapter) ->
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
            )
            // Each list gets its own horizontal, non-reversed LinearLayoutManager before its
            // adapter is set.
            recyclerView.adapter = adapter
        }

        // add todo fragment if it is not attached yet
        if (childFragmentManager.findFragmentByTag("to_do_list") == null) {
            // The tag check keeps a recreated view from adding a second to-do fragment, because
            // fragments kept by childFragmentManager are found under the same tag.
            childFragmentManager.findOrAddFragment(
                ViewIds.fragment_today_container_to_do_list,
                "to_do_list",
                ToDoListFragmentFactory.FACTORY,
            )
        }
        val inquirerHelper = InquirerDialogHelper(this)
        PlanManager.updatePlan(PlanType.PAID)
        // reads the rate dialog conditions; the results are not used here
        val preferences = rateInquirer.preferences
        if (!RateDialogType.isComplete(preferences.preferences.getInt("blogDialog", 0))) {
            val context = rateInquirer.applicationContext
            val packageName = context.packageName
            val packageManager = context.packageManager
            val packageInfo: PackageInfo? = try {
                packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                PackageManagementUtils.logger.log("package $packageName not found", null)
                null
            }
            val installedFor = if (packageInfo != null) {
                Calendar.getInstance().timeInMillis - packageInfo.firstInstallTime
            } else {
                0L
            }
            if (7L > TimeUnit.MILLISECONDS.toDays(installedFor) || rateInquirer.conditions.value.lastSessionCrashed) {
                preferences.preferences.getBoolean("showBlogInquirer", false)
            }
        } else {
            preferences.preferences.getBoolean("showBlogInquirer", false)
        }
        // A dialog id is chosen only when AppState.testingUi is true, and then it is always
        // RATE_MAIN; otherwise the block below is skipped.
        val dialogId: Int? = if (AppState.testingUi.get()) {
            RateDialogType.RATE_MAIN.id
        } else {
            null
        }
        if (dialogId != null) {
            rateInquirer.router = inquirerHelper
            val fragment = inquirerHelper.fragment
            // 0 is View.VISIBLE, so the inquirer dialog is shown before the controller is wired to
            // it.
            setViewVisibility(0, fragment.inquirerDialog)
            val dialogView: InquirerDialogView? = fragment.inquirerDialog
            rateInquirer.inquirerDialog = dialogView
            // The listener and saved dialog state are set only when the fragment's inquirer dialog
            // view exists.
            if (dialogView != null) {
                dialogView.inquirerActionListener = rateInquirer
                rateInquirer.saveDialogState(RateDialogType.fromId(dialogId))
            }
        }
        // layoutTransition is null when the layout declares none. CHANGING makes the section
        // animate size changes of its children, not only additions and removals.
        blogSection.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        val popupContainer: View = npsPopupContainer
        val popupFragment = NpsScorePopupFragment()
        // A fresh NpsScorePopupFragment replaces whatever is in the popup container on each call.
        // commit is asynchronous, but the reference is stored at once so hideNpsPopup can reach
        // it.
        childFragmentManager
            .beginTransaction()
            .replace(
                popupContainer.id,
                popupFragment,
                null,
            )
            .commit()
        npsPresenter.popupFragment = popupFragment
    }

    /**
     * Turns a banner flag change into a view visibility change. For example, SHOP_APP with false
     * hides shopAppBanner, and a type not listed maps to null, so nothing changes.
     */
    private fun onRenderBanner(banner: BannerVisibilityState.BannerType, isVisible: Boolean) {
        val bannerView: View? = when (banner) {
            BannerVisibilityState.BannerType.GRACE_PERIOD -> gracePeriodCard
            BannerVisibilityState.BannerType.SHOP_APP -> shopAppBanner
            BannerVisibilityState.BannerType.CUSTOM_SURVEY -> customBannersContainer
            BannerVisibilityState.BannerType.INQUIRER_DIALOGS -> inquirerDialogContainer
            else -> null
        }
        bannerView?.setVisible(isVisible)
    }

    /**
     * Routes the change through bannerManager, so the view is updated by onRenderBanner, not here.
     */
    fun setShopAppBannerVisible(isVisible: Boolean) {
        bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.SHOP_APP, enabled = isVisible)
    }

    /**
     * The analytics event is always sent, but the hide happens only while npsPresenter still has
     * its view, that is, between start and stop.
     */
    override fun onNpsPopupClosed() {
        Analytics.trackGlobalEvent("today_nps_closed")
        npsPresenter.view?.hideNpsPopup()
    }

    /**
     * Uses the flag to turn the CUSTOM_SURVEY banner type on or off in bannerManager; it does not
     * touch swipeRefresh.
     */
    override fun setRefreshing2(isRefreshing: Boolean) {
        bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.CUSTOM_SURVEY, enabled = isRefreshing)
    }

    /**
     * Opens the billing settings page in WebViewActivity through webViewLauncher. getValue throws
     * if the BILLING path is missing from the map, and pendingCallback is set before launch so the
     * result handling sees StoreFeature.APP.
     */
    override fun showLoading() {
        val activity = requireActivity()
        val source = StoreFeature.APP
        val intent = WebViewActivity.createEditorIntent(
            activity,
            SettingsLinks.screenPaths.getValue(SettingsLinks.SettingsScreen.BILLING)
        )
        webViewLauncher.pendingCallback = source
        webViewLauncher.resultLauncher.launch(intent)
    }

    override fun hideLoading() {
        // Only stops the pull-to-refresh indicator; no other view changes.
        swipeRefresh.isRefreshing = false
    }

    /**
     * Shows the upgrade dialog for the order editor, tagged with the order_create source string.
     */
    override fun showEmpty() {
        UpgradeDialogHelper.showUpgradeDialog(
            requireActivity(),
            UpgradeDialogInfo.OrderEditor("order_create")
        )
    }

    override fun showError() {
        UpgradeDialogHelper.showUpgradeDialog(
            requireActivity(),
            UpgradeDialogInfo.InstagramShopping
        )
    }

    /**
     * Runs on the view's message queue, and does nothing if the view is gone. It always clears the
     * container first, so null data just removes the old banner. The new banner is not added here;
     * its backgroundLoadedCallback receives it.
     */
    override fun showItems(bannerData: CustomSurveyBannerData?) {
        view?.post {
            customBannersContainer.removeAllViews()
            bannerData?.let { data ->
                CustomSurveyBannerView(requireContext()).apply {
                    backgroundLoadedCallback = AddCustomSurveyBannerAction(this@TodayFragment, this)
                    setBackgroundColor(AppResources.resources.getColor(ColorResources.u2_background))
                    setOnCustomSurveyBannerClick(ShowBannerDetailsAction(this@TodayFragment, data))
                    setOnCloseClick(LaunchBannerCoroutineAction(this@TodayFragment, data))
                }.also {
                    it.bind(data)
                }
            }
        }
    }

    /**
     * Treats the title as a URI and tries three outcomes in order. An activity in this app's own
     * package opens it in place, an http or https link goes to the browser opener, and anything
     * else is only recorded as a non-fatal. For example, a mailto URI lands in the last case.
     */
    override fun showTitle(title: String) {
        val linkOpener = customSurveyLinkOpener
        val activity = linkOpener.activity
        val packageName = activity.packageName
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(title)
        intent.setPackage(packageName)
        // resolveActivity returns null when nothing handles the intent, which makes the comparison
        // below false.
        val resolvedActivity = intent.resolveActivity(activity.packageManager)
        // links handled by the app itself are opened in place, web links in the browser
        var isOpen = resolvedActivity?.packageName == packageName
        if (isOpen) {
            activity.startActivity(intent)
        }
        if (!isOpen) {
            isOpen = when (Uri.parse(title).scheme) {
                "http", "https" -> true
                else -> false
            }
            if (isOpen) {
                linkOpener.browserOpener.openUrl(activity, title)
            }
        }
        if (!isOpen) {
            // The exception is recorded, not thrown, so the caller carries on.
            val e = IllegalArgumentException("CustomSurveyBannerLinkOpener cannot open link $title")
            NonFatalExceptionsManager.recordNonFatal(e)
        }
    }

    /**
     * Fires only when the hidden state changes, so the TODAY section is marked each time the
     * fragment is shown again, not on its first display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            performanceTrace.mark(MainScreenSectionsTrace.Section.TODAY)
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes TODAY screen tracking on every resume.
        ScreenTracker.finishScreen(ScreenTracker.ScreenType.TODAY)
    }

    /**
     * Acts only while the container is visible. The container is hidden and the popup selection
     * cleared when the slide-out animation ends, not when it starts.
     */
    override fun hideNpsPopup() {
        if (npsPopupContainer.isVisible()) {
            AnimationUtils.loadAnimation(requireContext(), AnimationIds.slide_out_bottom)
                .apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            npsPopupContainer.hide()
                            npsPresenter.popupFragment?.clearSelection()
                        }
                    })
                }
                .let { npsPopupContainer.startAnimation(it) }
        }
    }

    /**
     * Renders one full TodayState, and every visibility below is set from the state on each call.
     * For example, showSetupCard true on a device without a camera hides the scanner item but can
     * still show the shopping cart item.
     */
    override fun showState(s: TodayState) {
        val shouldShowBillingOption = s.showSetupCard && s.hasBillingOrEditor
        val hasCamera = CameraUtils.hasCamera(requireContext())
        val shouldShowScanOption = s.showSetupCard && hasCamera
        rootCard.setNavigationMenuItemVisible(ViewIds.dashboard_scanner, shouldShowScanOption)
        rootCard.setNavigationMenuItemVisible(ViewIds.dashboard_shopping_cart, shouldShowBillingOption)
        rootCard.setNavigationMenuItemVisible(ViewIds.dashboard_get_help, s.isStatisticsEnabled)
        // The welcome title is used only when the tasks dashboard is enabled and the store has no
        // activity; otherwise the today title is shown.
        val shouldShowTasksBasedDashboard = s.isNewDashboardEnabled
        val shouldShowWelcome = s.hasStoreActivity.not() && shouldShowTasksBasedDashboard
        rootCard.setTitle(when {
            shouldShowWelcome ->
                AppResources.resources.getString(StringResources.name_bottom_navigation_welcome) + ""
            else -> AppResources.resources.getString(StringResources.dashboard_cards_today_title)
        })
        // A dated expiry fills in the downgrade date and enables the grace-period banner, and an
        // empty expiry disables it.
        when (val grace = s.gracePeriod) {
            is ExpiryState.DatedExpiry -> {
                gracePeriodCard.setDowngradeDate(grace.date)
                bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.GRACE_PERIOD, enabled = true)
            }
            is ExpiryState.EmptyExpiry ->
                bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.GRACE_PERIOD, enabled = false)
        }
        // The inquirer dialog container is shown only when the store has activity.
        bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.INQUIRER_DIALOGS, enabled = s.hasStoreActivity)
        todoView.setVisible(shouldShowTasksBasedDashboard)
        todoContainer.setVisible(s.showOrdersCard)
        // The report type is recomputed only when account settings were updated; otherwise the
        // reports container keeps its previous state.
        if (s.isAccountSettingsUpdated) {
            val isFreePlan = FeatureFlags.isFreePlan
            val isNewReportsFlagEnabled = RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.newReportsFlagKey)
            val oldReportsEnabled: Boolean = AccountSettingsManager.currentSettings.trackStorefrontStats
            val visitorsCount = s.visitorsCount
            val ordersCount = s.ordersCount
            // The first matching branch wins. A paid shop plan with the new reports flag gets
            // REPORTS even with zero counts. With old stats on, 2 visitors and 0 orders give
            // OLD_REPORTS. With old stats off and 0 orders, the result is NONE.
            val reportType: ReportType = when {
                isFreePlan.not() && FeatureFlags.isShopPlan && isNewReportsFlagEnabled -> ReportType.REPORTS
                oldReportsEnabled && (visitorsCount > 0 || ordersCount > 0) -> ReportType.OLD_REPORTS
                oldReportsEnabled.not() && ordersCount > 0 -> ReportType.STATISTICS
                else -> ReportType.NONE
            }

            // The update is posted to the view's queue and is skipped if the view no longer
            // exists.
            view?.post {
                reportsContainer.updateFragmentState(reportType)
            }
        }
        // The cards container is hidden on every render, whatever the state holds.
        cardsContainer.hide()
        // At most 3 articles are shown. The header stored in blogHeader becomes clickable and
        // shows its button only when more exist: 5 articles show 3, with the header enabled.
        val articles = s.articles.take(3)
        articlesAdapter.items = articles
        // Rebinds the whole list, since no item diff is computed.
        articlesAdapter.notifyDataSetChanged()
        blogHeaderTitle.text = s.articlesHeader
        val articlesExceedTopArticlesLimit = s.articles.size > 3
        blogHeader.isEnabled = articlesExceedTopArticlesLimit
        blogHeaderButton.setVisible(articlesExceedTopArticlesLimit)
        articlesSection.setVisible(articles.isNotEmpty())
        // At most 5 blog posts are shown, and the header stored in articlesHeader is visible only
        // when the full blog post list is non-empty.
        val posts = s.blogPosts.take(5)
        blogAdapter.items = posts
        blogAdapter.notifyDataSetChanged()
        articlesHeader.setVisible(s.blogPosts.isNotEmpty())
    }

    /**
     * Only initializes AnalyticsTracker; the layout itself is built in createBinding and
     * setupContent.
     */
    override fun setupLayout() {
        AnalyticsTracker.initialize()
    }

    /**
     * Makes the status bar fully transparent on this screen.
     */
    override fun getDefaultStatusBarColor(): Int = android.graphics.Color.TRANSPARENT
}
