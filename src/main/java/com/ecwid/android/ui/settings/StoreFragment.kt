/*
 * Drives the store settings screen as StorePresenter's StoreView. onViewCreated binds each row and
 * wires its tap either to a shared click listener, which receives the fragment, or to a modal
 * navigation. The presenter then pushes texts, visibility and trial info back through the
 * StoreView methods. It is attached and registered on the default EventBus in onStart and detached
 * in onStop, so it drives this view only between the two. Two coroutines are launched: one on the
 * view lifecycle, and one in the presenter's view scope on each start.
 */
package com.ecwid.android.ui.settings

import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AnalyticsTracker
import app.bindings.TitledTextBinding
import app.billing.BillingStates
import app.billing.di.InAppsScreen
import app.billing.resolution.AvailabilityChannel
import app.features.StoreFeature
import app.modal2.NavigatorType
import app.orders.filter.CouponFilterClickListener
import app.orders.filter.CouponResetClickListener
import app.screens.AppSettingsScreenFactory
import app.screens.HelpCenterScreen
import app.screens.PaymentsWebScreen
import app.screens.WebViewScreen
import app.di18.ChromeTabCallback
import app.session3.StoreBadgesViewModel
import app.settings.store.BadgeClickListener
import app.settings.store.BillingClickListener
import app.settings.store.BusinessInfoClickListener
import app.settings.store.InfoClickListener
import app.settings.store.MessengerClickListener
import app.settings.store.Navigator
import app.settings.store.OnlineStoreClickListener
import app.settings.store.SalesChannelsClickListener
import app.settings.store.StoreFragmentCollector
import app.settings.store.StorePresenter
import app.settings.store.StoreStateCollector
import app.settings.store.StoreView
import app.settings.store.WebsitesClickListener
import app.ui.window.UiMessages
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import com.ionos.ecommerce.R
import java.io.Serializable
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sso.links.SettingsLinks

/**
 * The store settings screen: the store's status, address, payments and shipping, its sales channels, billing and
 * plan, and the sections they open. StorePresenter fills it while it is started; the badges (help center, app
 * settings, billing) follow the sections' badge view model, which this screen shares with its activity.
 */
class StoreFragment : BaseFragment(), StoreView {

    /** Where the screen goes once it is shown, when it is opened for one of its sections. */
    fun interface StoreNavigationTarget : Serializable {
        /**
         * Runs after every row is bound and every listener is set, so an implementation may use
         * them. It must stay Serializable, since it travels in the fragment's arguments.
         */
        fun navigate(fragment: StoreFragment)
    }

    /**
     * Created with the fragment, so it outlives each view; a view is attached to it only from
     * onStart to onStop.
     */
    @JvmField
    val presenter = StorePresenter(Navigator())

    /**
     * Refers to the same instance as presenter, so whatever is set through one is seen through the
     * other.
     */
    @JvmField
    val storePresenter = presenter

    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model. It
     * is created on the first read of value, which needs the fragment attached.
     */
    @JvmField
    val badgesViewModel: Lazy<StoreBadgesViewModel> = activityViewModel()

    /**
     * Returns the same Lazy as badgesViewModel, not a second view model.
     */
    val mainViewModel: Lazy<StoreBadgesViewModel>
        get() = badgesViewModel

    /**
     * Bound in onViewCreated; reading one earlier throws UninitializedPropertyAccessException, and
     * each new view rebinds them.
     */
    lateinit var helpCenterNewMessageCounter: TextView
    lateinit var appSettingsItem: TitledTextBinding
    lateinit var billingBadge: View
    lateinit var inAppPurchaseBadge: View

    /**
     * The StoreView methods fill these rows or show and hide them, so those calls need a view
     * already bound.
     */
    private lateinit var statusText: TextView
    private lateinit var addressText: TextView
    private lateinit var shippingText: TextView
    private lateinit var paymentsText: TextView
    private lateinit var paymentsItem: View
    private lateinit var financeItem: View
    private lateinit var linkupItem: View
    private lateinit var websitesItem: View
    private lateinit var messengerItem: View
    private lateinit var reviewsItem: View
    private lateinit var abandonedCartsItem: View
    private lateinit var sogItem: View
    private lateinit var vkItem: View
    private lateinit var billingItem: View
    private lateinit var trialDaysText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpCenterNewMessageCounter = view.findViewById(R.id.fragment_store_help_center_counter)
        val appSettings = view.findViewById<ViewGroup>(R.id.fragment_store_app_settings)
        // The app settings container must be a LinearLayout in the layout, or this cast throws
        // ClassCastException.
        appSettingsItem = TitledTextBinding(
            appSettings as android.widget.LinearLayout,
            appSettings.findViewById(R.id.fragment_store_app_settings_title),
            appSettings.findViewById(R.id.fragment_store_app_settings_value),
        )
        billingBadge = view.findViewById(R.id.fragment_store_billing_badge)
        inAppPurchaseBadge = view.findViewById(R.id.fragment_store_in_app_purchase_badge)
        statusText = view.findViewById(R.id.fragment_store_status)
        addressText = view.findViewById(R.id.fragment_store_address)
        shippingText = view.findViewById(R.id.fragment_store_shipping)
        paymentsText = view.findViewById(R.id.fragment_store_payments)
        paymentsItem = view.findViewById(R.id.fragment_store_payments_item)
        financeItem = view.findViewById(R.id.fragment_store_finance)
        linkupItem = view.findViewById(R.id.fragment_store_linkup)
        websitesItem = view.findViewById(R.id.fragment_store_websites)
        messengerItem = view.findViewById(R.id.fragment_store_messenger)
        reviewsItem = view.findViewById(R.id.fragment_store_reviews)
        abandonedCartsItem = view.findViewById(R.id.fragment_store_abandoned_carts)
        sogItem = view.findViewById(R.id.fragment_store_sog)
        vkItem = view.findViewById(R.id.fragment_store_vk)
        billingItem = view.findViewById(R.id.fragment_store_billing)
        trialDaysText = view.findViewById(R.id.fragment_store_trial_days)

        view.findViewById<View>(R.id.fragment_store_online_store).setOnClickListener(OnlineStoreClickListener(this))
        view.findViewById<View>(R.id.fragment_store_business_info).setOnClickListener(BusinessInfoClickListener(this))
        sogItem.setOnClickListener(SalesChannelsClickListener(this))
        billingItem.setOnClickListener(BillingClickListener(this))
        messengerItem.setOnClickListener(MessengerClickListener(this))
        websitesItem.setOnClickListener(WebsitesClickListener(this))
        trialDaysText.setOnClickListener(InfoClickListener(this))
        appSettings.setOnClickListener { AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(AppSettingsScreenFactory()) }
        view.findViewById<View>(R.id.fragment_store_in_app_purchases).setOnClickListener(BadgeClickListener(this))
        // Abandoned carts and reviews go through the order filter listeners, which take this
        // screen as KIND_STORE.
        abandonedCartsItem.setOnClickListener(CouponResetClickListener(this, KIND_STORE))
        reviewsItem.setOnClickListener(CouponFilterClickListener(this, KIND_STORE))
        paymentsItem.setOnClickListener { AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(PaymentsWebScreen()) }
        financeItem.setOnClickListener {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(WebViewScreen(SettingsLinks.SettingsScreen.STORE_FINANCE))
        }
        // requireActivity throws if the fragment is detached when tapped; the callback is looked
        // up in Koin on each tap.
        linkupItem.setOnClickListener { get<ChromeTabCallback>().onSettingsRequested(requireActivity()) }
        vkItem.setOnClickListener {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(WebViewScreen(SettingsLinks.SettingsScreen.SALES_CHANNEL_VK))
        }
        view.findViewById<View>(R.id.fragment_store_help_center).setOnClickListener {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(HelpCenterScreen("store"))
        }

        // Tied to the view lifecycle, so it is cancelled when the view is destroyed and launched
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { StoreFragmentCollector(this@StoreFragment) }
        // Runs only on first creation, so a recreation with saved state does not repeat the
        // navigation. A missing argument gives null and skips it; an argument of another type
        // throws ClassCastException.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(ARG_NAVIGATE_ACTION) as StoreNavigationTarget?)?.navigate(this)
        }
    }

    /** A tab's root: Back leaves the app, as on Today. */
    override fun setupLayout() = AnalyticsTracker.initialize()

    override fun onStart() {
        super.onStart()
        // Attaching before registering means any event the bus delivers already finds the
        // presenter holding this view. EventBus throws if the same presenter is registered twice,
        // so each onStart must be matched by the onStop that unregisters it.
        presenter.attach(this)
        EventBus.getDefault().register(presenter)
        // Launched anew on each start; when viewScope is null, nothing is launched.
        presenter.viewScope?.launch { StoreStateCollector(presenter) }
    }

    override fun onStop() {
        // Unregisters the presenter from the bus as well.
        presenter.detachView()
        // Detaching runs before super.onStop, while the fragment still counts as started.
        super.onStop()
    }

    // StoreView

    override fun setOnlineStatus() {
        statusText.setText(R.string.store_status_online)
    }

    override fun setOfflineStatus() {
        statusText.setText(R.string.store_status_offline)
    }

    override fun setAddress(address: String?) {
        // A null address leaves the text empty, as does a null description below.
        addressText.text = address
    }

    override fun setShippingDescription(description: String?) {
        shippingText.text = description
    }

    override fun setPaymentsDescription(description: String?) {
        paymentsText.text = description
    }

    override fun setPaymentsVisible(visible: Boolean) = paymentsItem.show(visible)

    override fun setFinanceVisible(visible: Boolean) = financeItem.show(visible)

    override fun setLinkupVisible(visible: Boolean) = linkupItem.show(visible)

    override fun setWebsitesVisible(visible: Boolean) = websitesItem.show(visible)

    override fun setMessengerVisible(visible: Boolean) = messengerItem.show(visible)

    override fun setReviewsVisible(visible: Boolean) = reviewsItem.show(visible)

    /** The screen holds no reports row; the abandoned carts row stays shown, its tap checks the plan (or offers the upgrade). */
    override fun setReportsVisible(visible: Boolean) = Unit

    override fun setSogVisible(visible: Boolean) = sogItem.show(visible)

    override fun setVkVisible(visible: Boolean) = vkItem.show(visible)

    /** Billing and plans are shown where some billing channel is available. */
    override fun updateStoreMode(mode: AvailabilityChannel) = billingItem.show(BillingStates.isAvailable(mode))

    override fun setTrialDaysVisible(visible: Boolean) = trialDaysText.show(visible)

    override fun setTrialExpirationDate(days: Int) {
        // days both picks the plural form and fills the number: 1 uses the one-form string and 5
        // the other-form, in locales that have both.
        trialDaysText.text = resources.getQuantityString(R.plurals.store_trial_days_left, days, days)
    }

    /** The trial ends today: its end time is shown. */
    override fun setTrialEndTime(endTime: Date) {
        // Only the time is shown, in the device locale's short style; the date is left out.
        trialDaysText.text = getString(
            R.string.store_trial_ends_at,
            DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime),
        )
    }

    /**
     * Both install checks go through isInstalled with the package constants.
     */
    override fun isVkInstalled(): Boolean = isInstalled(VK_PACKAGE)

    override fun isMessengerInstalled(): Boolean = isInstalled(MESSENGER_PACKAGE)

    /** Opens the Messenger app; false where it could not be opened. */
    override fun openMessenger(): Boolean {
        // Null when the package is absent or has no launch activity; the method then returns false
        // without starting anything.
        val intent = requireContext().packageManager.getLaunchIntentForPackage(MESSENGER_PACKAGE) ?: return false
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // An intent that no activity can handle at start time also yields false rather than
            // crashing the screen.
            false
        }
    }

    override fun openAdminUrl(url: String) = ChromeTabEcwidAdminHelper.openUrl(requireActivity(), url)

    /** Instagram shopping needs another plan: the plans screen opens for it. */
    override fun showInstagramUpgrade() {
        // Opens the plans screen from the store source with the feature that needs the upgrade;
        // the abandoned carts variant below differs only in its feature.
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigate(InAppsScreen("store", StoreFeature.INSTAGRAM_SHOPPING, null, false))
    }

    /** Abandoned carts need another plan: the plans screen opens for them. */
    override fun showAbandonedCartsUpgrade() {
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigate(InAppsScreen("store", StoreFeature.ABANDONED_CARTS, null, false))
    }

    override fun showSalesChannelUnavailable() = UiMessages.showMessage(R.string.store_sales_channel_unavailable)

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find. Only that
     * exception maps to false.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        requireContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row gives up its space in the layout.
     */
    private fun View.show(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The key that onViewCreated reads; its value must be a StoreNavigationTarget.
         */
        const val ARG_NAVIGATE_ACTION = "navigate_action_store"

        /** The kind under which the shared click listeners take this screen. */
        private const val KIND_STORE = 1

        /**
         * Package names that isInstalled looks up; MESSENGER_PACKAGE is also launched by
         * openMessenger.
         */
        private const val VK_PACKAGE = "com.vkontakte.android"
        private const val MESSENGER_PACKAGE = "com.facebook.orca"
    }
}
