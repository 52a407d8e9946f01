/*
 * Hosts the app's main screen and turns launch intents into navigation. Companion factory methods
 * build intents that carry a DeepLink name plus optional ids. When fragments resume or a new
 * intent arrives, dispatchDeepLink reads that name and DeepLinkRouter maps it to an EventBus
 * navigation event, a section switch with a fresh MainScreen, a browser tab or the scanner
 * activity. The deepLinkHandled flag is kept across recreation in the saved state, so one intent
 * is routed only once. Back presses and dialog navigation go through the modal navigation fragment
 * and a ModalNavigator that the command dispatcher attaches only between onResumeFragments and
 * onPause.
 */
package com.ecwid.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.status2.BillingConfigProvider
import app.profile3.AccountSettingsManager
import com.ecwid.android.commands.ControlPanelEvent
import com.ecwid.android.commands.SupportChatEvent
import com.ecwid.android.core.blog.repository.local.BlogRepository
import com.ecwid.android.core.orders.repository.local.OrdersRepository
import app.plan.PlanType
import com.ecwid.android.core.products.repository.local.ProductsRepository
import com.ecwid.android.core.signup.SignUpWorker
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.ui.main.modal.ModalNavigationFragment
import com.ecwid.android.ui.main.navigation.EventBus
import app.modal2.ModalNavigator
import app.modal2.NavigatorType
import com.ecwid.android.ui.main.screens.BillingScreen
import com.ecwid.android.ui.main.screens.BlogPostScreen
import com.ecwid.android.ui.main.screens.CustomersScreen
import com.ecwid.android.ui.main.screens.FilteredListScreen
import com.ecwid.android.ui.main.screens.ForceSyncScreen
import com.ecwid.android.ui.main.screens.MainScreen
import com.ecwid.android.ui.main.screens.OrderSelectedEvent
import com.ecwid.android.ui.main.screens.ProductCreationScreen
import com.ecwid.android.ui.main.screens.ProductDetailsFragment
import com.ecwid.android.ui.main.screens.StoreProfileScreen
import app.sections.SectionType as SafeMode
import alerts.TodoCardKind as ShortcutType
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.navigation.CommandDispatcher
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity
import com.ecwid.android.ui.common.screen.EdgeToEdge
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import com.ionos.ecommerce.R
import sso.links.SettingsLinks

class EcwidActivity : BaseActivity() {

    private val deepLinkRouter: DeepLinkRouter = DeepLinkRouter()

    /**
     * Holds the ModalNavigator registered in onCreate under DIALOG_NAVIGATOR_NAME. It is attached
     * in onResumeFragments and detached in onPause.
     */
    private val fragmentRegistry = CommandDispatcher()

    /**
     * Assigned in onCreate before any back press can reach onBackPressed.
     */
    private lateinit var modalNavigationFragment: ModalNavigationFragment

    // Set once the deep link of the current intent has been posted for handling.
    private var deepLinkHandled: Boolean = false

    /**
     * Back handling goes entirely to the modal fragment. super is not called, so the activity
     * never finishes here on its own.
     */
    override fun onBackPressed() {
        modalNavigationFragment.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag after rotation stops the still-current intent from being routed a
        // second time by onResumeFragments.
        deepLinkHandled = savedInstanceState?.getBoolean(STATE_DEEP_LINK_HANDLED, false) ?: false
        setContentView(R.layout.activity_ecwid_main)
        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // rather than added twice.
        modalNavigationFragment = supportFragmentManager.findOrAddFragment(
            R.id.activity_ecwid_main_container,
            MODAL_NAVIGATION_FRAGMENT_TAG
        ) { ModalNavigationFragment() }
        // Only a fresh start pushes the root screen. A restored activity keeps the navigation
        // state it already had.
        if (savedInstanceState == null) {
            EventBus.getInstance().newRootScreen(MainScreen())
        }
        val modalNavigator = ModalNavigator(R.id.activity_ecwid_main_container, this, supportFragmentManager)
        fragmentRegistry.register(DIALOG_NAVIGATOR_NAME, modalNavigator)
        SignUpWorker.schedule(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because onResumeFragments later reads `intent`.
        // Without this it would see the old launch intent.
        setIntent(intent)
        // A reset request ignores any deep link in the intent and returns to the TODAY section
        // with a new root MainScreen.
        if (readResetToDashboard(intent)) {
            SafeModePersistence.select(SafeMode.TODAY)
            EventBus.getInstance().newRootScreen(MainScreen())
        } else {
            // Clearing the flag lets this new intent through the once-only guard in
            // dispatchDeepLink.
            deepLinkHandled = false
            dispatchDeepLink(intent = intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_DEEP_LINK_HANDLED, deepLinkHandled)
    }

    override fun onPause() {
        // Detached before super.onPause so the navigator stops receiving commands while fragments
        // are not resumed.
        fragmentRegistry.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showFreePlanBanner()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        fragmentRegistry.attach()
        // This runs on every resume, but the flag turns later calls into no-ops until a new intent
        // clears it.
        dispatchDeepLink(intent = intent)
    }

    private fun dispatchDeepLink(intent: Intent?) {
        // The flag is set at once, before the posted work runs, so a second call in the same frame
        // cannot queue a duplicate route.
        if (!deepLinkHandled) {
            deepLinkHandled = true
            // Posting to the decor view defers routing until after the current resume pass has
            // finished.
            window.decorView.post {
                if (intent != null) {
                    val deepLink = readDeepLink(intent = intent)
                    // A missing or unknown DEEP_LINK extra makes readDeepLink return null, and
                    // nothing is routed.
                    deepLink?.let { deepLinkRouter.route(it, intent) }
                }
            }
        }
    }

    private fun showFreePlanBanner() {
        // Checked on every onResume, so the banner reflects the current plan each time the
        // activity returns to the foreground.
        val plan = BillingConfigProvider().loadPlanType()
        if (plan == PlanType.FREE) {
            EdgeToEdge.getInstance().show()
        }
    }

    private inner class DeepLinkRouter {

        /**
         * Sections and their fallbacks reset the root to MainScreen, while most other links push a
         * screen on top of the current stack.
         */
        fun route(deepLink: DeepLink, intent: Intent) = when (deepLink) {
            DeepLink.TODAY -> openSection(section = SafeMode.TODAY)
            DeepLink.ORDERS -> openSection(section = SafeMode.ORDERS)
            DeepLink.PRODUCTS -> openSection(section = SafeMode.PRODUCTS)
            DeepLink.COUPONS -> openSection(section = SafeMode.DISCOUNT_COUPONS)
            DeepLink.STORE -> openSection(section = SafeMode.STORE)
            DeepLink.CUSTOMERS -> EventBus.getInstance().navigateTo(CustomersScreen())
            DeepLink.PRODUCT_CREATION -> EventBus.getInstance().navigateTo(ProductCreationScreen())
            // The id comes from the intent extra. If it is absent, openOrder falls back to the
            // ORDERS section.
            DeepLink.ORDER_DETAILS -> openOrder(orderId = readOrderId(intent))
            DeepLink.PRODUCT_DETAILS -> openProduct(productId = readProductId(intent))
            // Uses the first order the repository returns rather than an id from the intent.
            DeepLink.SINGLE_ORDER -> openOrder(orderId = latestOrderId)
            DeepLink.SINGLE_PRODUCT -> openProduct(productId = latestProductId)
            DeepLink.BILLING -> EventBus.getInstance().navigateTo(BillingScreen())
            DeepLink.SUPPORT_CHAT -> EventBus.getInstance().navigateTo(SupportChatEvent())
            // Nothing happens without a blog id. buildBlogItem returns null when the post is not
            // found or has no imageUrl.
            DeepLink.BLOG -> blogIdFrom(intent = intent)?.let {
                EventBus.getInstance().navigateTo(buildBlogItem(blogId = it))
            }
            DeepLink.LOW_STOCK_PRODUCTS -> EventBus.getInstance().navigateTo(
                FilteredListScreen(ShortcutType.PRODUCTS_LOW_STOCK)
            )
            DeepLink.PAID_NOT_SHIPPED_ORDERS -> EventBus.getInstance().navigateTo(
                FilteredListScreen(ShortcutType.ORDERS_PAID_NOT_SHIPPED)
            )
            DeepLink.NOT_PAID_NOT_SHIPPED_ORDERS -> EventBus.getInstance().navigateTo(
                FilteredListScreen(ShortcutType.ORDERS_NOT_PAID_NOT_SHIPPED)
            )
            DeepLink.ABANDONED_CARTS -> EventBus.getInstance().navigateTo(
                FilteredListScreen(ShortcutType.ABANDONED_CARTS)
            )
            // Opens the store's edit page for the starter site in a browser tab, outside the app's
            // own navigation.
            DeepLink.STOREFRONT -> {
                val accountSettings = AccountSettingsManager.getSettings()
                ChromeTabEcwidAdminHelper.openEditPage(
                    this@EcwidActivity,
                    accountSettings.storeUrl,
                    SettingsLinks.SettingsScreen.EDIT_STARTER_SITE
                )
            }
            DeepLink.FORCE_SYNC -> EventBus.getInstance().navigateTo(ForceSyncScreen())
            DeepLink.STORE_PROFILE -> EventBus.getInstance().navigateTo(StoreProfileScreen())
            DeepLink.SCANNER -> BarCodeScannerActivity.startForActivity(this@EcwidActivity)
            DeepLink.CONTROL_PANEL -> openControlPanel(intent = intent)
        }

        private fun openControlPanel(intent: Intent) {
            // An intent without a place extra opens nothing.
            controlPanelPlaceFrom(intent)?.let {
                EventBus.getInstance().navigateTo(ControlPanelEvent(it))
            }
        }

        private fun openOrder(orderId: String?) {
            if (orderId == null) {
                openSection(section = SafeMode.ORDERS)
            } else {
                // withHighlighter is always true for orders opened from a deep link.
                EventBus.getInstance().navigateTo(OrderSelectedEvent(orderId = orderId, withHighlighter = true))
            }
        }

        private fun openProduct(productId: Long?) {
            if (productId == null) {
                openSection(section = SafeMode.PRODUCTS)
            } else {
                EventBus.getInstance().navigateTo(ProductDetailsFragment(productId = productId))
            }
        }

        /**
         * Computed on each read with getOrders(0, 1). An empty result gives null, which openOrder
         * turns into the ORDERS section.
         */
        private val latestOrderId: String?
            get() = OrdersRepository()
                .getOrders(0, 1)
                .data
                .firstOrNull()
                ?.orderId

        private val latestProductId: Long?
            get() = ProductsRepository()
                .getProducts(0, 1)
                .data
                .firstOrNull()
                ?.productId

        /**
         * The section is selected before the new root MainScreen is posted.
         */
        private fun openSection(section: SafeMode) {
            SafeModePersistence.select(section)
            EventBus.getInstance().newRootScreen(MainScreen())
        }

        private fun buildBlogItem(blogId: Long): BlogPostScreen? {
            val blog = BlogRepository()
                .findById(blogId.toString())

            return blog?.let {
                val url = it.link
                val image = it.imageUrl
                // The post needs an image to be shown. For example, a found post with imageUrl
                // null yields null, just like a missing post.
                image?.let { image -> BlogPostScreen(image, url) }
            }
        }
    }

    companion object {

        private const val MODAL_NAVIGATION_FRAGMENT_TAG = "modal_navigation_fragment"
        private const val STATE_DEEP_LINK_HANDLED = "state_deep_link_handled"
        /**
         * Keys below name the Intent extras written by the factory methods and read back by the
         * read helpers.
         */
        private const val DEEP_LINK = "deep_link"
        private const val DEEP_LINK_BLOG_ID = "deep_link_blog_id"
        private const val DEEP_LINK_CONTROL_PANEL_PLACE = "deep_link_control_panel_place"
        private const val DEEP_LINK_ORDER_ID = "deep_link_order_id"
        private const val DEEP_LINK_PRODUCT_ID = "deep_link_product_id"
        private const val EXTRA_RESET_TO_DASHBOARD = "extra_reset_to_dashboard"

        private val DIALOG_NAVIGATOR_NAME = NavigatorType.DIALOG.getName()

        /**
         * Matching is by exact enum name. For example, "BLOG" gives DeepLink.BLOG, while "blog" or
         * a missing extra gives null.
         */
        private fun readDeepLink(intent: Intent): DeepLink? = DeepLink.values()
            .firstOrNull { it.name == intent.getStringExtra(DEEP_LINK) }

        private fun readResetToDashboard(intent: Intent): Boolean =
            intent.getBooleanExtra(EXTRA_RESET_TO_DASHBOARD, false)

        /**
         * Every factory builds on newIntent, so these intents also carry EXTRA_RESET_TO_DASHBOARD
         * set to false and reach the deep link branch of onNewIntent.
         */
        fun newDeepLinkIntent(context: Context, deepLink: DeepLink): Intent =
            newIntent(context).putExtras(bundleOf(DEEP_LINK to deepLink.name))

        fun newOrderIntent(context: Context, orderId: String): Intent =
            newIntent(context).putExtras(
                bundleOf(DEEP_LINK to DeepLink.ORDER_DETAILS.name, DEEP_LINK_ORDER_ID to orderId)
            )

        fun newProductIntent(context: Context, productId: Long): Intent =
            newIntent(context).putExtras(
                bundleOf(DEEP_LINK to DeepLink.PRODUCT_DETAILS.name, DEEP_LINK_PRODUCT_ID to productId)
            )

        fun newBlogIntent(context: Context, blogId: Long): Intent =
            newIntent(context).putExtras(bundleOf(DEEP_LINK to DeepLink.BLOG.name, DEEP_LINK_BLOG_ID to blogId))

        fun newControlPanelIntent(context: Context, place: String): Intent = newIntent(context).putExtras(
            bundleOf(DEEP_LINK to DeepLink.CONTROL_PANEL.name, DEEP_LINK_CONTROL_PANEL_PLACE to place)
        )

        private fun readOrderId(intent: Intent): String? = readStringExtra(intent, DEEP_LINK_ORDER_ID)

        private fun readProductId(intent: Intent): Long? = readLongExtra(intent, DEEP_LINK_PRODUCT_ID)

        private fun blogIdFrom(intent: Intent): Long? = readLongExtra(intent, DEEP_LINK_BLOG_ID)

        private fun controlPanelPlaceFrom(intent: Intent): String? =
            readStringExtra(intent, DEEP_LINK_CONTROL_PANEL_PLACE)

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
         * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this
         * one.
         */
        fun newIntent(context: Context, resetToDashboard: Boolean = false): Intent = Intent(
            context,
            EcwidActivity::class.java
        ).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra(EXTRA_RESET_TO_DASHBOARD, resetToDashboard)

        /**
         * hasExtra separates a missing key (null) from a present one, so callers can fall back to
         * a section view.
         */
        private fun readStringExtra(intent: Intent, key: String): String? =
            if (intent.hasExtra(key)) intent.getStringExtra(key) else null

        private fun readLongExtra(intent: Intent, key: String): Long? =
            if (intent.hasExtra(key)) intent.getLongExtra(key, -1) else null
    }
}
