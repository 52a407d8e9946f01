/*
 * Hosts the bottom navigation bar and swaps one child fragment per SectionType into a container
 * through a lazily built SectionSwitcher that reads the active section from ActiveSectionStore. On
 * first content setup, while no child fragments exist, it shows the stored section, reports it to
 * ScreenTracker and selects the matching tab through sectionTabIds; toSectionType maps a tapped
 * menu item back to a SectionType. onPause caps every non-active child at CREATED and clears
 * pendingSwitch, while onResume sets it again and launches a tab sync job. The fragment itself is
 * registered with EventBus in onCreate and unregistered in onDestroy, and eventReceiver is bound
 * in onStart and unbound in onStop.
 */
package com.ecwid.android.mainscreen.sections

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.history.ScreenHistory
import app.api.AnalyticsTracker
import app.api.NavigationRouter
import app.account.AccountActivatedEvent
import bindings.FragmentSectionsNavigationBinding
import app.modal2.NavigatorType
import app.di10.DrawableIds
import di.FeatureFlags
import di.LayoutIds
import app.di10.RemoteFlags
import app.di10.ViewIds
import app.perf.ScreenTracker
import app.secure.GlobalCallbacksHolder
import app.sections.ActiveSectionStore
import app.sections.BadgeLifecycleJob
import app.sections.LatestStatsHolder
import app.sections.SectionFactory
import app.sections.SectionSwitcher
import app.sections.SectionTabsSyncJob
import app.sections.SectionType
import app.sections.SectionsEventReceiver
import app.sections.SectionsItemReselectedListener
import app.sections.SectionsItemSelectedListener
import app.sections.SelectedSectionName
import app.sections.ShowNavigationBarRunnable
import app.session3.StoreBadgesViewModel
import app.transition2.AndroidResources
import app.update.AppUpdateHelper
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import keyboard.KeyboardLayoutListener
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.LabeledBottomNavigationView
import edgetoedge.ChristmasTreeDrawable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.EnumMap

/**
 * Container for bottom-tab sections. Owns the bottom navigation bar, section fragment switching,
 * keyboard visibility handling and the dashboard icon chosen by a remote flag.
 */
class SectionsNavigationFragment : BaseViewBindingFragmentTemplate<FragmentSectionsNavigationBinding>() {

    /**
     * The child FrameLayout that SectionSwitcher fills; createBinding checks that the same ID
     * exists in the inflated layout.
     */
    private val containerId: Int = ViewIds.fragment_sections_container

    override fun getDefaultStatusBarColor(): Int = 0

    /**
     * Assigned in initViews; reading it earlier throws, which is why the keyboard callback checks
     * isInitialized first.
     */
    lateinit var navigation: LabeledBottomNavigationView

    internal var pendingSelection: Int = 0

    init {
        // Loads the latest stats holder before the event receiver is created.
        LatestStatsHolder.api
    }

    /**
     * Built during construction with two Koin lookups, so Koin must already be started when this
     * fragment is instantiated.
     */
    private val eventReceiver: SectionsEventReceiver = SectionsEventReceiver(get(), get())

    // Lazy dependencies
    val storeBadgesViewModel: StoreBadgesViewModel by viewModel()
    private val screenHistoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ScreenHistory>() }
    /**
     * Synchronized lazy, so the lookup runs once; the first read of sectionSwitcher also triggers
     * it.
     */
    private val activeSectionStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ActiveSectionStore>() }
    /**
     * requireContext throws when the fragment is detached, so the first read must come after
     * attach; onStart is where it is read.
     */
    private val androidResourcesLazy = lazy { AndroidResources(requireContext()) }
    /**
     * Bound to childFragmentManager, so the section fragments belong to this fragment's own
     * fragment manager.
     */
    private val switcherLazy = lazy {
        SectionSwitcher(
        childFragmentManager,
        containerId,
        activeSectionStoreLazy.value
    )
    }
    /**
     * Every read returns the single instance created by switcherLazy.
     */
    val sectionSwitcher: SectionSwitcher get() = switcherLazy.value

    private var job: Job? = null
    private var useNewIcon: Boolean = false
    private var keyboardListener: KeyboardLayoutListener? = null

    // Tab item IDs mapped to SectionType.
    val sectionTabIds = EnumMap<SectionType, Int>(SectionType::class.java).apply {
        // setupContent reads this map with getValue, which throws NoSuchElementException for any
        // SectionType that has no tab ID here.
        putAll(
            arrayOf(
                SectionType.TODAY to ViewIds.item_dashboard,
                SectionType.ORDERS to ViewIds.item_orders,
                SectionType.PRODUCTS to ViewIds.item_products,
                SectionType.DISCOUNT_COUPONS to ViewIds.item_discount_coupons,
                SectionType.STORE to ViewIds.item_store
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSectionsNavigationBinding {
        val rootView = inflater.inflate(LayoutIds.fragment_navigation_sections, container, false)
        
        // resourceId tracks which lookup is pending, so the exception below names the view that
        // was missing; for example, if the container exists but the bar does not, the message
        // names the bottom navigation bar ID.
        var resourceId = ViewIds.fragment_sections_container
        
        if ((io.sentry.hints.o_2.a(resourceId, rootView) as FrameLayout?) != null) {
            resourceId = ViewIds.fragment_sections_navigation_bottom_navigation_bar
            val navigationBar = io.sentry.hints.o_2.a(resourceId, rootView) as LabeledBottomNavigationView?
            if (navigationBar != null) {
                // Casts the root to LinearLayout, which throws ClassCastException if the layout's
                // root is another type.
                return FragmentSectionsNavigationBinding(rootView as LinearLayout, navigationBar)
            }
        }
        
        val resourceName = rootView.resources.getResourceName(resourceId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(binding: FragmentSectionsNavigationBinding) {
        navigation = binding.fragmentSectionsNavigationBottomNavigationBar
    }

    override fun onStateRestored(binding: FragmentSectionsNavigationBinding) {
        navigation.setOnItemSelectedListener(SectionsItemSelectedListener(this))
        navigation.setOnItemReselectedListener(SectionsItemReselectedListener(this))
        // Runs on the view lifecycle scope, so the badge job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { BadgeLifecycleJob(this@SectionsNavigationFragment).run() }
    }

    override fun setupContent(savedState: Bundle?, binding: FragmentSectionsNavigationBinding) {
        // Runs only when the fragment manager holds no children; when it already has them, this
        // block is skipped and the existing section is left in place.
        if (childFragmentManager.fragments.isEmpty()) {
            val switcher = sectionSwitcher
            // Cleared back to null in onDestroy.
            AnalyticsTracker.selectedSection = SelectedSectionName(switcher)

            val activeSection = switcher.activeSectionStore.getActiveSection()
            // Used as an expression with no else branch, so a new SectionType constant will not
            // compile until it is mapped here.
            ScreenTracker.currentScreen = when (activeSection) {
                SectionType.TODAY -> ScreenTracker.ScreenType.TODAY
                SectionType.ORDERS -> ScreenTracker.ScreenType.ORDERS
                SectionType.PRODUCTS -> ScreenTracker.ScreenType.PRODUCTS
                SectionType.DISCOUNT_COUPONS -> ScreenTracker.ScreenType.DISCOUNTS
                SectionType.STORE -> ScreenTracker.ScreenType.STORE
            }
            switcher.showSection(activeSection)

            // Selecting the tab after showSection keeps the bar in step with the section just
            // shown.
            navigation.setSelectedItemId(sectionTabIds.getValue(sectionSwitcher.activeSectionStore.getActiveSection()))
            ViewInsetsHelper.applyBottomPadding(navigation)
        }
    }

    /**
     * Delivered on the main thread. Each section's stack is reset to its root screen on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountActivated(event: AccountActivatedEvent) {
        val switcher = sectionSwitcher
        // Passes a fresh root screen for every SectionType entry to the navigator returned for a
        // PUSH.
        SectionType.entries.forEach { sectionType ->
            val screen = SectionFactory.create(sectionType)
            AnalyticsTracker.navigator(NavigatorType.PUSH, sectionType.name).newRootScreen(screen)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedState: Bundle?) {
        super.onActivityCreated(savedState)
        val rootView = requireActivity().window.decorView.rootView
        // Removes any earlier listener before adding a new one, so repeated calls do not stack
        // listeners on the decor view.
        keyboardListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener =
            KeyboardLayoutListener(rootView) { isVisible ->
                if (!::navigation.isInitialized) return@KeyboardLayoutListener
                val nav = navigation
                // Hides the bar as soon as the keyboard appears but shows it again only after a
                // delay.
                if (isVisible) {
                    ViewUtils.setVisibility(View.GONE, nav)
                } else {
                    // Posted on the bar itself, so the runnable runs on the main thread 100 ms
                    // after the keyboard closes.
                    nav.postDelayed(ShowNavigationBarRunnable(this@SectionsNavigationFragment), 100)
                }
            }
        keyboardListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Registered in onCreate rather than onStart, so account events are still received while
        // the fragment is stopped.
        EventBus.getDefault().register(this)
        GlobalCallbacksHolder.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.selectedSection = null
        EventBus.getDefault().unregister(this)
        // The ?. chain skips the removal when the activity or its window is already gone.
        keyboardListener?.let {
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardListener = null
    }

    override fun onPause() {
        super.onPause()
        val switcher = sectionSwitcher
        // Stays false while paused; onResume sets it to true again.
        switcher.pendingSwitch = false
        val activeTag = switcher.activeSectionStore.getActiveSection().name
        val fm = switcher.fragmentManager
        val activeFragment = fm.findFragmentByTag(activeTag)
        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        // Each child except the one tagged with the active section's name is capped at CREATED;
        // for example, with ORDERS active, only the "ORDERS" fragment may reach RESUMED. If no
        // fragment has that tag, every child is capped at CREATED.
        fm.fragments.forEach { fragment ->
            if (fragment != activeFragment) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            } else {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
        }
        // commit is asynchronous, so the new lifecycle caps apply once the fragment manager runs
        // the transaction.
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        val switcher = sectionSwitcher
        val scope = viewLifecycleOwner.lifecycleScope
        switcher.pendingSwitch = true
        // Launched on the view lifecycle scope, so the sync job stops when the view is destroyed.
        scope.launch { SectionTabsSyncJob(switcher).run() }
    }

    override fun onStart() {
        super.onStart()
        eventReceiver.fragment = this
        EventBus.getDefault().register(eventReceiver)
        eventReceiver.repository
        // Read again on every start, so a changed remote flag takes effect the next time the
        // fragment starts.
        useNewIcon = RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.newYearScreenFlagKey)
        val icon: Drawable? = if (useNewIcon) {
            ChristmasTreeDrawable()
        } else {
            z4.a_2.a_3.b(androidResourcesLazy.value.context, DrawableIds.vec_today_accent_fg)
        }
        // setIcon is called directly on findItem's result, so the menu must contain item_dashboard
        // or this throws.
        navigation.menu.findItem(ViewIds.item_dashboard).setIcon(icon)
        AppUpdateHelper().checkForUpdate(requireContext())
    }

    override fun onStop() {
        // Unbinds before calling super, mirroring the binding done after super in onStart.
        eventReceiver.unbind()
        super.onStop()
    }

    override fun setupLayout() {
        // Delegates to the last visible child when it is a BaseFragment; if no child is visible or
        // it has another type, only trackEmptyLayout is called.
        val activeFragment = childFragmentManager.fragments
            .lastOrNull { it.isVisible }
            as? BaseFragment
        if (activeFragment != null) {
            activeFragment.setupLayout()
        } else {
            AnalyticsTracker.trackEmptyLayout()
        }
    }

    companion object {
        /**
         * Any unknown item ID falls back to TODAY instead of failing.
         */
        fun toSectionType(item: MenuItem): SectionType {
            return when (item.itemId) {
                ViewIds.item_dashboard -> SectionType.TODAY
                ViewIds.item_orders -> SectionType.ORDERS
                ViewIds.item_products -> SectionType.PRODUCTS
                ViewIds.item_discount_coupons -> SectionType.DISCOUNT_COUPONS
                ViewIds.item_store -> SectionType.STORE
                else -> SectionType.TODAY
            }
        }
    }
}
