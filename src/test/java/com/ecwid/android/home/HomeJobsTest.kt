/*
 * Drives the whole app under Robolectric through AppDriver, giving each test a fresh TestStore
 * that is seeded through the store server replacement's HTTP calls with orders, products,
 * customers, profile settings or blog posts before launch. Each test then waits for views, texts,
 * notifications, web view URLs or work states, because loading runs asynchronously and an
 * assertion made too early would fail. The private helpers either build inputs (orders, blog
 * posts, pushes, view intents) or read outputs (text trees, web views, toolbars, the scanner
 * fragment, traced requests, the Parse installation). Some tests change process-wide state, such
 * as AppState.testingUi, the Parse schema permissions, System.err and a system property, and put
 * it back in finally blocks.
 */
package com.ecwid.android.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.RectF
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.barcode.Code
import app.biometric.LocationChecker
import app.notifications2.NotificationPreferences
import barcode.DetectedCode
import com.ecwid.android.AppTestRunner
import com.ecwid.android.customers.CustomersTest
import com.ecwid.android.products.ProductsSupport
import com.ecwid.android.pushmessaging.EcwidFirebaseMessagingService
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView
import com.ecwid.android.passcode.view.lockscreen.LockScreenActivity
import com.ecwid.android.testing.AppDriver
import com.ecwid.android.testing.TestStore
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView
import com.ecwid.android.ui.scanner.finder.FinderScannerFragment
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.ionos.ecommerce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Today, the app settings, the passcode lock, deep links and pushes, from the launcher with a store signed in. */
@RunWith(AppTestRunner::class)
class HomeJobsTest {

    /**
     * Waits until the store section item is shown before clicking it, then picks the settings
     * entry by its visible text; the passcode, notification and privacy tests all start from the
     * screen this reaches.
     */
    private fun openAppSettings(store: TestStore) {
        AppDriver.launch(store)
        AppDriver.waitFor("the sections") { AppDriver.find<View>(R.id.item_store).isShown }
        AppDriver.click(R.id.item_store)
        AppDriver.clickText("App settings")
    }

    /**
     * Turns each character into a key id by its offset from '0': for example '3' minus '0' is 3,
     * which picks R.id.key3. Any character that is not a digit gives an index outside the
     * ten-entry list and throws, so callers pass digits only.
     */
    private fun enter(code: String) = code.forEach {
        AppDriver.click(listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)[it - '0'])
    }

    /**
     * Posts an unpaid, unprocessed order billed to Ann Buyer and returns the id from the response
     * as a string. Tests later wait for that name to know that the order's own screen opened.
     */
    private fun order(store: TestStore) = JsonParser.parseString(store.post("orders", """{"email":"buyer@example.com",
        "paymentStatus":"AWAITING_PAYMENT","fulfillmentStatus":"AWAITING_PROCESSING","billingPerson":{"name":"Ann Buyer"},
        "items":[{"name":"Mug","price":7,"quantity":1}]}""")).asJsonObject["id"].asString

    /** Puts a post, the newest, into the blog feed through the server replacement's own call; gives its id. */
    private fun blogPost(title: String, link: String): String {
        // The post goes to the shared blog feed under the server base URL, not to any one store,
        // so every store that launches afterwards sees it.
        val connection = java.net.URI.create(TestStore.baseUrl() + "blog/feed").toURL().openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The publication time is now, which makes this post the newest in the feed. Truncating to
        // milliseconds keeps the printed ISO-8601 instant to at most three fraction digits.
        connection.outputStream.use { it.write("""{"title":"$title","link":"$link","category":"Tips","pubDate":"${java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS)}"}""".toByteArray()) }
        // Any status other than 200 throws IllegalStateException here, before the response body is
        // parsed.
        check(connection.responseCode == 200)
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["post_id"].asString
    }

    /** Hands a push's data to the app's messaging service as the push service does. */
    private fun push(data: String) {
        // The push id comes from the data's hash, so two different payloads get different ids
        // while identical payloads share one. The time is fixed.
        val message = Bundle().apply { putString("data", data); putString("push_id", "p${data.hashCode()}"); putString("time", "2026-12-15T10:00:00.000Z") }
        // create() runs the service's onCreate before onMessageReceived is called with the bundle
        // wrapped as a RemoteMessage.
        Robolectric.buildService(EcwidFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
    }

    /** The requests that the store server replacement answers while [block] runs, as its trace prints them. */
    private fun requests(block: () -> Unit): List<String> {
        // Captures everything written to System.err while the block runs, with the trace property
        // switched on so that the server replacement prints its requests there.
        val out = java.io.ByteArrayOutputStream()
        val err = System.err
        val trace = System.getProperty("storeserver.trace")
        // The earlier value of the property is kept first so that the finally block can put it
        // back, or clear the property if it was unset.
        System.setProperty("storeserver.trace", "on")
        // The stream flushes on each line, so the buffer already holds every line when it is read
        // below.
        System.setErr(java.io.PrintStream(out, true))
        try {
            block()
        } finally {
            // Restoring System.err in finally keeps later tests' output out of the buffer even
            // when the block throws.
            System.setErr(err)
            if (trace == null) System.clearProperty("storeserver.trace") else System.setProperty("storeserver.trace", trace)
        }
        // Only the lines with the trace prefix count; other error output from the same period is
        // dropped.
        return out.toString().lines().filter { it.startsWith("storeserver: ") }
    }

    /**
     * Collects text depth-first, in child index order, including views that are not visible; any
     * other kind of leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first WebView found depth-first, or null when the tree has none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * Returns the view itself if it is a Toolbar, plus every nested toolbar; because a Toolbar is
     * a ViewGroup, its children are searched as well.
     */
    private fun toolbars(view: View): List<Toolbar> = listOfNotNull(view as? Toolbar) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } } ?: emptyList())

    /** The shown barcode scanner, if one is. */
    private fun finder(): FinderScannerFragment? {
        // Searches each fragment, and then its child fragments, depth-first, and returns the first
        // scanner fragment found.
        fun find(fragments: List<Fragment>): FinderScannerFragment? =
            fragments.firstNotNullOfOrNull { it as? FinderScannerFragment ?: find(it.childFragmentManager.fragments) }
        // Throws ClassCastException if the top activity is not a FragmentActivity.
        return find((AppDriver.topActivity() as FragmentActivity).supportFragmentManager.fragments)
    }

    /** Opens [link] as another app or the browser does: a view intent that the system resolves. */
    private fun openLink(link: String) {
        // The intent is started from the application rather than an activity, so it needs the
        // new-task flag, as Android requires for that case.
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Idling lets the resolved activity be created before the caller looks for its views.
        AppDriver.idle()
    }

    @Test
    fun todayShowsTheStoresToDoAndOpensItsList() {
        val store = TestStore.create()
        val id = order(store)
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // The store's one open order is counted on one of the order rows of the to-do card.
        val rows = listOf(R.id.view_dashboard_todo_card_item_awaiting_payment_and_shipment, R.id.view_dashboard_todo_card_item_paid_awaiting_shipment,
            R.id.view_dashboard_todo_card_item_shipped_awaiting_payment, R.id.view_dashboard_todo_card_item_processing)
        // find throws when a view is absent, and runCatching turns that into a failure, so the
        // wait ends as soon as any one of the four rows exists.
        AppDriver.waitFor("the to-do row") { rows.any { runCatching { AppDriver.find<View>(it) }.isSuccess } }
        // Which row holds the order depends on its statuses, so the first row that can be found as
        // a DashboardTodoItemView is the one checked.
        val row = rows.firstNotNullOf { runCatching { AppDriver.find<DashboardTodoItemView>(it) }.getOrNull() }
        assertEquals("1", row.countView.text.toString())
        AppDriver.clickText(row.titleView.text.toString())
        // The filtered list shows order ids prefixed with '#', so the wait looks for "#id" inside
        // any of its texts.
        AppDriver.waitFor("the order in the filtered list") { texts(AppDriver.find(R.id.fragment_fast_filter_orders_list)).any { "#$id" in it } }
    }

    @Test
    fun todayShowsTheStoresSalesFromItsOrders() {
        val store = TestStore.create()
        // One paid order with a total of 12 is what Today's sales block reports as "$12.00".
        store.post("orders", """{"email":"buyer@example.com","paymentStatus":"PAID","fulfillmentStatus":"AWAITING_PROCESSING","total":12,
            "items":[{"name":"Mug","price":12,"quantity":1}]}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("the sales block") { "$12.00" in texts(AppDriver.find<View>(R.id.fragment_today_reports_container)) }
    }

    @Test
    fun pullToRefreshOnTodayCountsTheServersNewOrders() {
        val store = TestStore.create()
        store.post("orders", """{"email":"buyer@example.com","paymentStatus":"PAID","total":12,"items":[{"name":"Mug","price":12,"quantity":1}]}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("the sales block") { "$12.00" in texts(AppDriver.find<View>(R.id.fragment_today_reports_container)) }
        // This second order is added only after the first total shows, so the new total proves
        // that the refresh fetched again.
        store.post("orders", """{"email":"buyer@example.com","paymentStatus":"PAID","total":30,"items":[{"name":"Teapot","price":30,"quantity":1}]}""")
        // The layout hands a pull to its listener when its spinner's animation ends, which only a drawn screen reaches.
        val swipe = AppDriver.find<SwipeRefreshLayout>(R.id.fragment_today_swipe_refresh_container)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 12 from the first order plus 30 from the second gives the expected 42.
        AppDriver.waitFor("the new total") { "$42.00" in texts(AppDriver.find<View>(R.id.fragment_today_reports_container)) }
    }

    @Test
    fun idleTodayAsksTheServerNothingMore() {
        val store = TestStore.create()
        order(store)
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // The store's one open order gives Today a to-do card, which marks the screen as loaded.
        AppDriver.waitFor("the to-do card") { AppDriver.find<View>(R.id.fragment_today_container_to_do_list).isShown }
        // The first 3000 ms let start-up loading settle, so only the next 2000 ms are traced.
        AppDriver.idle(3000)
        val asked = requests { AppDriver.idle(2000) }
        // At most one latest-stats request may fall inside the traced period. The whole request
        // list is the failure message.
        assertTrue(asked.toString(), asked.count { "latest-stats" in it } <= 1)
    }

    /** The owner of [store] declined the survey service's survey before: Today's score popup doesn't show (the survey's own tests show it). */
    private fun surveyDeclined(store: TestStore) {
        quatevan.SurveyServiceStandIn.users["declined-${store.storeId}"] = quatevan.SurveyServiceStandIn.EndUser("declined-${store.storeId}", store.email, java.util.Date()).apply { declined = true }
    }

    @Test
    fun graceCardShowsTheDowngradeDateOnlyToAStoreInGrace() {
        // The grace card is for a store on the platform's own domain; Today takes the domain from the settings before.
        val settled = TestStore.create().also { it.put("profile", """{"generalInfo":{"storeUrl":"https://cups.company.site"}}""") }
        // The first store is on the platform domain and has no grace data, so it must not show the
        // card.
        AppDriver.launch(settled)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("Today") { AppDriver.find<View>(R.id.fragment_today_root).isShown }
        // Its settings reach Today before the next store starts: a profile load still running would answer that store's
        // request with these settings.
        AppDriver.waitFor("the store's settings on Today") {
            // Waits until Today's state holds this store's URL before the next store launches.
            app.dashboard.today.TodayStateHolder.stateHolder.reference.get()?.storeUrl?.contains("cups.company.site") == true
        }
        // No grace card for a store that is not in its grace period.
        assertFalse(AppDriver.hasText("Update payment details"))

        val store = TestStore.create().also(::surveyDeclined)
        // The second store is in its grace period and carries a downgrade time.
        store.put("profile", """{"generalInfo":{"storeUrl":"https://mugs.company.site"},
            "accountBilling":{"inGracePeriod":true,"willDowngradeAt":"2027-01-20 12:00:00 +0000"}}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitForText("Update payment details")
        val description = AppDriver.find<TextView>(R.id.card_grace_period_description).text.toString()
        // The description must name the downgrade's year and must not contain "00:00". The
        // description itself is the failure message.
        assertTrue(description, "2027" in description && "00:00" !in description)
    }

    @Test
    fun shopAppBannerOpensItsLandingAndCloses() = CustomersTest.withRemoteFlag("android_shopapp_landing_available") {
        val store = TestStore.create()
        // One paid order with a total of 600, shown as "$600.00" once synced.
        store.post("orders", """{"email":"buyer@example.com","paymentStatus":"PAID","total":600,"items":[{"name":"Teapot","price":600,"quantity":1}]}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // The banner's rules read the store's orders as the app holds them: the next start, once they are synced, shows it.
        AppDriver.waitFor("the sales block") { "$600.00" in texts(AppDriver.find<View>(R.id.fragment_today_reports_container)) }
        // Both the paid plan and a stored order must be held before the relaunch; otherwise the
        // second start would decide the banner without them.
        AppDriver.waitFor("the paid plan and the order kept") {
            app.core2.PlanManager.planPreferenceHolder.loadPlanType() == app.plan.PlanType.PAID &&
                app.orders4.OrdersModel.ordersRepository.orderStore.size() > 0
        }
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // Every banner's state comes in (the promo's checks read the store's plan, orders and sales) before one shows.
        AppDriver.waitFor("the shop app banner", 30_000) { AppDriver.find<TextView>(R.id.view_shop_app_banner_title).text.isNotBlank() }
        AppDriver.clickText(AppDriver.find<TextView>(R.id.view_shop_app_banner_button).text.toString())
        AppDriver.waitFor("the landing's button") { AppDriver.find<TextView>(R.id.fragment_shop_app_landing_button).text.isNotBlank() }
        AppDriver.click(R.id.fragment_shop_app_landing_button)
        // The close icon's drawable being set marks Today as shown again after the landing's
        // button.
        AppDriver.waitFor("Today again") { AppDriver.find<ImageView>(R.id.view_shop_app_banner_close).drawable != null }
        AppDriver.click(R.id.view_shop_app_banner_close)
        // Passes once the banner's container can no longer be found.
        AppDriver.waitFor("the banner hidden") { runCatching { AppDriver.find<View>(R.id.fragment_today_shop_app_banner) }.isFailure }
    }

    @Test
    fun theBlogFeedListsItsPostsOnTodayAndOpensThem() {
        // nanoTime makes the title unique, because the feed is shared and keeps posts from earlier
        // tests.
        val title = "Selling more mugs ${System.nanoTime()}"
        blogPost(title, "https://blog.example.com/mugs")
        val store = TestStore.create()
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitForText(title)
        AppDriver.clickText(title)
        // The post opens in a web view whose last loaded URL starts with the post's link.
        AppDriver.waitFor("the post") { webView(AppDriver.topActivity().window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.startsWith("https://blog.example.com/mugs") == true }
        AppDriver.pressBack()
        AppDriver.waitFor("Today") { AppDriver.find<View>(R.id.fragment_today_root).isShown }
        // The blog deep link opens the list under the "From the blog" header, where the same post
        // appears.
        openLink("storeadmin://blog")
        AppDriver.waitForText("From the blog")
        assertTrue(AppDriver.hasText(title))
    }

    @Test
    fun todayLoadsTheBlogFeedWhenItOpens() {
        val store = TestStore.create()
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("Today") { AppDriver.find<View>(R.id.fragment_today_root).isShown }
        // A post that the feed gets while Today shows: Today, loaded, does not ask the feed again.
        val title = "Pricing mugs ${System.nanoTime()}"
        // Posted after Today has loaded. The 2000 ms idle gives Today time to show it, and the
        // post must stay absent because Today does not ask the feed again.
        blogPost(title, "https://blog.example.com/pricing")
        AppDriver.idle(2000)
        assertFalse(AppDriver.hasText(title))
        // A fresh launch loads the feed again and shows the post.
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitForText(title)
    }

    @Test
    fun theCreateButtonOpensProductCreation() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_dashboard)
        AppDriver.click(R.id.fragment_today_button_create)
        // The create button opens a chooser, and "Add product" in it leads to the product creation
        // screen.
        AppDriver.clickText("Add product")
        AppDriver.waitForText("Create product")
    }

    @Test
    fun createOrderOnTodayOpensTheOrderEditor() {
        val store = TestStore.create()
        // The profile's features list includes ORDER_EDITOR, and the create chooser then offers
        // the create-order item clicked below.
        store.put("profile", """{"account":{"availableFeatures":["ORDER_EDITOR"]}}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.click(R.id.fragment_today_button_create)
        AppDriver.click(R.id.fragment_dialog_dashboard_creating_textwidget_create_order)
        AppDriver.waitFor("the new order's editor") { AppDriver.find<View>(R.id.fragment_order_editor_add_products_button).isShown }
    }

    @Test
    fun todaysScannerOpensTheScannedOrder() {
        val store = TestStore.create()
        val orderId = order(store)
        // A device with a camera, so that Today offers the scanner; the camera library can't drive a camera here, so the
        // camera is gone again before the scanner starts, and the scan below is what the scanner would hand on.
        val cameras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
        // With one camera present, Today's toolbar offers the scanner menu item.
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // The item can sit in any toolbar of the window, so each toolbar's menu is searched for
        // it.
        AppDriver.waitFor("the scanner item") {
            toolbars(AppDriver.topActivity().window.decorView).any { it.menu.findItem(R.id.dashboard_scanner)?.isVisible == true }
        }
        // The camera is removed after the item shows and before the scanner starts.
        cameras.removeCamera("0")
        AppDriver.clickMenu(R.id.dashboard_scanner)
        AppDriver.waitFor("the scanner") { finder() != null }
        // Hands the scanner a detection whose box spans 0.3 to 0.7 across and 0.4 to 0.6 down,
        // carrying the order id as a CODE_128 value. The order's screen then shows its billing
        // name.
        finder()!!.handleValidVisionScan(DetectedCode(RectF(0.3f, 0.4f, 0.7f, 0.6f), Code(orderId, Code.BarcodeFormat.CODE_128)))
        AppDriver.waitForText("Ann Buyer")
    }

    @Test
    fun theSurveyPopupAsksTheSurveyServiceAndTakesTheFeedback() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_dashboard)
        // The survey service (its stand-in) knows no such user yet: the store's owner may be asked.
        AppDriver.waitFor("the survey popup") { AppDriver.find<View>(R.id.satisfaction_nps_popup_score).isShown }
        // The popup's question text must start with this phrase.
        assertTrue(AppDriver.find<TextView>(R.id.satisfaction_nps_popup_text).text.startsWith("How likely are you to recommend"))
        // Taps the tenth score button (index 9) of the popup's score row.
        AppDriver.tap(AppDriver.find<ScoreView>(R.id.satisfaction_nps_popup_score).buttons[9])
        AppDriver.waitFor("the survey's score step") { AppDriver.find<TextView>(R.id.fragment_satisfaction_score_question).text.startsWith("How likely") }
        // The feedback step: another score and a text; the thanks screen follows.
        AppDriver.tap(AppDriver.waitForView<ScoreView>(R.id.fragment_satisfaction_score_mark).buttons[8])
        AppDriver.clickText("Continue")
        AppDriver.type(R.id.fragment_satisfaction_feedback_text, "More charts please")
        AppDriver.click(R.id.fragment_satisfaction_feedback_continue_bottom)
        AppDriver.waitForText("Thank you, we will work on it.")
        // The survey upload, queued work, hands the answer to the survey service.
        AppDriver.waitFor("the answer at the survey service") {
            // A response matches when its second element equals the typed feedback, whichever user
            // holds it.
            quatevan.SurveyServiceStandIn.users.values.any { user -> user.responses.any { it.second == "More charts please" } }
        }
    }

    @Test
    fun theSurveyPopupClosesWithItsCloseIcon() {
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("the survey popup") { AppDriver.find<View>(R.id.satisfaction_nps_popup_score).isShown }
        AppDriver.click(R.id.satisfaction_nps_popup_close)
        // The popup counts as closed once its score view can no longer be found.
        AppDriver.waitFor("the popup closed") { runCatching { AppDriver.find<View>(R.id.satisfaction_nps_popup_score) }.isFailure }
    }

    @Test
    fun theRatingCardShowsOnlyWhenDueAndItsButtonsAnswer() {
        val store = TestStore.create().also(::surveyDeclined)
        order(store) // a store with activity: Today's banner rules give the card its place
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitFor("the to-do card") { AppDriver.find<View>(R.id.fragment_today_container_to_do_list).isShown }
        // Without the testing switch, Today shows no rating card for this store.
        assertFalse(AppDriver.hasText("Do you enjoy"))
        com.ecwid.android.AppState.testingUi.set(true) // the app's own switch under which the rating dialog is due
        try {
            AppDriver.launch(store)
            AppDriver.click(R.id.item_dashboard)
            AppDriver.waitFor("the rating card") { AppDriver.find<View>(R.id.fragment_today_view_inquirer_dialog).isShown }
            // Scrolls Today to the card container's top before the card's texts are checked.
            AppDriver.find<androidx.core.widget.NestedScrollView>(R.id.fragment_today_scroll_view)
                .scrollTo(0, AppDriver.find<View>(R.id.fragment_today_view_inquirer_dialog_container).top)
            assertTrue(AppDriver.hasText("Do you enjoy"))
            // The negative button reads "No" on the card's first question.
            assertEquals("No", AppDriver.find<TextView>(R.id.view_trialinquirer_buttonwidget_actionnegative).text.toString())
            AppDriver.click(R.id.view_trialinquirer_buttonwidget_actionpositive) // "Yes": the card asks for a rating
            AppDriver.waitForText("Would you rate us")
            // After "Yes", the positive button turns into "Rate".
            assertEquals("Rate", AppDriver.find<TextView>(R.id.view_trialinquirer_buttonwidget_actionpositive).text.toString())
            AppDriver.click(R.id.view_inquirer_dialog_button_close)
            AppDriver.waitFor("the card closed") { runCatching { AppDriver.find<View>(R.id.fragment_today_view_inquirer_dialog) }.isFailure }
        } finally {
            // Resetting the switch in finally keeps later tests from seeing the rating card even
            // when this one fails.
            com.ecwid.android.AppState.testingUi.set(false)
        }
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        val store = TestStore.create()
        val orderId = order(store)
        // Product ids are read as numbers, unlike the order ids that order() returns as strings.
        val productId = JsonParser.parseString(store.post("products", """{"name":"Blue jug","price":5}""")).asJsonObject["id"].asLong
        AppDriver.launch(store)
        openLink("storeadmin://orders/$orderId")
        // The order deep link reaches the order's screen, which shows the billing name.
        AppDriver.waitForText("Ann Buyer")
        openLink("storeadmin://products/$productId")
        AppDriver.waitForText("Blue jug")
        // The control panel link opens a web view; the wait below needs "place=payments" in its
        // last loaded URL.
        openLink("storeadmin://cp/payments")
        AppDriver.waitFor("the control panel page") {
            webView(AppDriver.topActivity().window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.contains("place=payments") == true
        }
    }

    @Test
    fun customerOrdersLinkListsTheCustomersOrders() {
        val store = TestStore.create()
        val customer = JsonParser.parseString(store.post("customers", """{"email":"ann@example.com","billingPerson":{"name":"Ann Customer"}}""")).asJsonObject["id"].asLong
        // This order carries the customer's id; the order from order() below has none and must not
        // be listed.
        val hers = JsonParser.parseString(store.post("orders", """{"customerId":$customer,"email":"ann@example.com",
            "items":[{"name":"Mug","price":3,"quantity":1}],"billingPerson":{"name":"Ann Customer"}}""")).asJsonObject["id"].asString
        val other = order(store)
        AppDriver.launch(store)
        openLink("storeadmin://customer_orders/$customer")
        // Re-reads the list's texts on every call, so the wait and the assertion each see the
        // current rows.
        fun listed() = texts(AppDriver.find(R.id.fragment_entity_orders_list_recycler_view))
        AppDriver.waitFor("the customer's order") { listed().any { "#$hers" in it } }
        assertFalse(listed().any { "#$other" in it })
    }

    @Test
    fun orderAndBlogPushesShowTheirNotificationsAndATapOpensTheirScreen() {
        val store = TestStore.create()
        val orderId = order(store)
        AppDriver.launch(store)
        // An order-created push for this store, whose alert key and arguments give the title "New
        // order #" followed by the id.
        push("""{"types":["order.created"],"pushVersion":3,"storeId":"${store.storeId}","link":"ecwid-admin://orders/$orderId",
            "alert":{"loc-key":"ECWID_NEW_ORDER_NOTIFICATION_KEY","loc-args":["$orderId"]}}""")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppDriver.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        // single() also checks that exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("New order #$orderId", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Sending the notification's content intent opens the order, as a tap would.
        notification.contentIntent.send()
        AppDriver.waitForText("Ann Buyer")

        val title = "Packing mugs ${System.nanoTime()}"
        val postId = blogPost(title, "https://blog.example.com/packing")
        NotificationPreferences().blogNotificationEnabled = true // the user's choice in the notification settings
        // A blog push whose alert is the post's title and whose link names the post's id.
        push("""{"types":["blog"],"link":"https://blog.example.com/post/$postId","alert":"$title"}""")
        AppDriver.waitFor("the blog notification") { notifications.allNotifications.size == 2 }
        // The blog notification is told apart from the order notification by identity, and it must
        // carry the title as its text.
        val blog = notifications.allNotifications.single { it !== notification && it.extras.getCharSequence(Notification.EXTRA_TEXT) == title }
        assertEquals("New on the blog", blog.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        blog.contentIntent.send()
        // The tap leads to an intent that AppDriver reports next, carrying the post's link.
        assertEquals("https://blog.example.com/post/$postId", AppDriver.nextExternalIntent()?.dataString)
    }

    @Test
    fun orderPushFollowsTheOrderNotificationsSettingAndNamesTheStore() {
        val store = TestStore.create(name = "Mugs and more")
        val first = order(store)
        val second = order(store)
        AppDriver.launch(store)
        // Each call pushes an order-created message for one of this store's orders.
        fun pushOrder(id: String) = push("""{"types":["order.created"],"pushVersion":3,"storeId":"${store.storeId}",
            "link":"ecwid-admin://orders/$id","alert":{"loc-key":"ECWID_NEW_ORDER_NOTIFICATION_KEY","loc-args":["$id"]}}""")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        NotificationPreferences().ordersNotificationEnabled = false // the user's choice in the notification settings
        pushOrder(first)
        // Waits 3000 ms so that a notification for the first push would have time to appear; none
        // may.
        AppDriver.idle(3000)
        assertTrue(notifications.allNotifications.isEmpty())
        NotificationPreferences().ordersNotificationEnabled = true
        // The second order's push comes after the switch is back on, so only it may notify.
        pushOrder(second)
        AppDriver.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("New order #$second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The sub text names the store given at creation.
        assertEquals("Mugs and more", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
    }

    @Test
    fun theLauncherQueuesTheTextsDownloadAndTheCacheClearing() {
        AppDriver.launch(TestStore.create())
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The texts download waits only for the network, which is up: it runs; the cache clearing waits its 20 seconds.
        AppDriver.waitFor("the texts download done") { work.getWorkInfosForUniqueWork("LocalizationDownloadWorker").get().single().state == WorkInfo.State.SUCCEEDED }
        // The cache clearing is found by its class name as a tag and is still waiting.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag("com.ecwid.android.utils.files.ClearCacheWorker").get().single().state)
    }

    @Test
    fun passcodeIsSetAndUnlocksTheApp() {
        val store = TestStore.create()
        openAppSettings(store)
        AppDriver.clickText("Passcode")
        AppDriver.click(R.id.pass_code_switch)
        AppDriver.waitForText("Enter new passcode")
        // The setup screen must show both explanatory lines before the digits are entered.
        assertTrue(AppDriver.hasText("Choose four digits that you will remember."))
        assertTrue(AppDriver.hasText("The app asks for this passcode each time it opens."))
        enter("1234")
        AppDriver.waitForText("Re-enter passcode")
        enter("1234")
        // The change button turns enabled once the repeated code is accepted.
        AppDriver.waitFor("the passcode settings") { AppDriver.find<View>(R.id.change_passcode_button).isEnabled }
        // LocationChecker now reports the passcode as on.
        assertTrue(LocationChecker().isPassCodeEnabled())
        // The code kept is the one whose keys were tapped.
        assertTrue(kotlinx.coroutines.runBlocking { passcodes.PassCodeRepository().verifyPassCode("1234") })

        LocationChecker.timestamp.set(0L) // a new start of the app
        AppDriver.launch(store)
        // The launch must land on the lock screen, which is kept to check that it finishes.
        val lock = AppDriver.topActivity()
        assertTrue(lock is LockScreenActivity)
        // A slip, erased with the backspace, whose icon shows.
        assertTrue(AppDriver.find<ImageView>(R.id.backspace_icon).drawable != null)
        // A wrong first digit, erased by the backspace, so that only 1234 is left entered.
        enter("9")
        AppDriver.click(R.id.backspace_touch)
        enter("1234")
        // The unlock finishes the lock activity, and the top activity is then another one.
        AppDriver.waitFor("the unlock") { lock.isFinishing }
        assertFalse(AppDriver.topActivity() is LockScreenActivity)
    }

    @Test
    fun lockScreenSignsTheStoreOut() {
        // Sets the code directly, without the settings flow, before the app starts.
        kotlinx.coroutines.runBlocking { passcodes.PassCodeRepository().setPassCodeOnly("1234") }
        LocationChecker.timestamp.set(0L)
        AppDriver.launch(TestStore.create())
        AppDriver.waitFor("the lock screen") { AppDriver.topActivity() is LockScreenActivity }
        AppDriver.click(R.id.sign_out_key)
        AppDriver.waitForText("Sign up")
        // Signing out from the lock screen clears the stored store id.
        assertFalse(app.account2.StoreStateHolder.storeIdHolder.hasStoreId)
    }

    /** The lock guards a signed-in store: after the lock screen's Log out, the next launch shows the login alone. */
    @Test
    fun nextLaunchAfterTheLockScreensLogOutShowsTheLoginOnly() {
        kotlinx.coroutines.runBlocking { passcodes.PassCodeRepository().setPassCodeOnly("1234") }
        LocationChecker.timestamp.set(0L)
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.sign_out_key)
        AppDriver.waitForText("Sign up")
        // The timestamp is reset again, so a lock would be due if a store were still held.
        LocationChecker.timestamp.set(0L)
        // Launches with no store at all.
        AppDriver.launch(null)
        AppDriver.waitForText("Sign up")
        // Fails if either the lock activity or its sign-out key shows.
        assertFalse("the lock screen shows", AppDriver.topActivity() is LockScreenActivity || AppDriver.shows(R.id.sign_out_key))
    }

    /** The app's installation as the Parse server holds it, read with the master key as the push server reads it. */
    private fun serverInstallation(): com.google.gson.JsonObject? {
        val app = RuntimeEnvironment.getApplication()
        // The query filters by this device's installation id, encoded as JSON inside the URL.
        val where = java.net.URLEncoder.encode("""{"installationId":"${com.parse.ParseInstallation.getCurrentInstallation().installationId}"}""", "UTF-8")
        val connection = java.net.URI.create(app.getString(R.string.ecwid_parse_server_url) + "classes/_Installation?where=$where").toURL().openConnection()
        connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.ecwid_parse_app_key))
        connection.setRequestProperty("X-Parse-Master-Key", storeserver.StoreServer.PARSE_MASTER_KEY)
        // Returns the first result as an object, or null when the server has no such installation.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["results"].asJsonArray.firstOrNull()?.asJsonObject
    }

    /** A master-key call to the Parse server, as the banners' console makes it. */
    private fun parse(method: String, path: String, body: String) {
        val app = RuntimeEnvironment.getApplication()
        // Sends a JSON body with the given method to the Parse server path, using the app id and
        // master key headers.
        val connection = java.net.URI.create(app.getString(R.string.ecwid_parse_server_url) + path).toURL().openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.ecwid_parse_app_key))
        connection.setRequestProperty("X-Parse-Master-Key", storeserver.StoreServer.PARSE_MASTER_KEY)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Accepts only 200 or 201; otherwise it throws with the server's error body, or an empty
        // message when there is none.
        check(connection.responseCode in 200..201) { connection.errorStream?.reader()?.readText().orEmpty() }
    }

    @Test
    fun aFailedBannerQueryLeavesTheNextTodayShowingTheSurveyBanner() {
        val store = TestStore.create().also(::surveyDeclined)
        // Sets every class-level operation on the banner class to the same rule: "{}" allows no
        // one, and {"*":true} allows everyone.
        fun allowed(who: String) = parse("PUT", "schemas/CustomDashboardBanner", """{"classLevelPermissions":{"find":$who,"count":$who,"get":$who,
            "create":$who,"update":$who,"delete":$who,"addField":$who,"protectedFields":{"*":[]}}}""")
        allowed("{}") // the server refuses the banners' query
        try {
            AppDriver.launch(store)
            AppDriver.click(R.id.item_dashboard)
            // Fetches the app's banner API from Koin to read its private cache below.
            val banners = org.koin.java.KoinJavaComponent.get<Any>(survey.banner.CustomSurveyBannerApi::class.java)
            // A non-null cachedBanners field marks the refused query as done before permissions
            // are restored.
            AppDriver.waitFor("the refused banner query done") { banners.javaClass.getDeclaredField("cachedBanners").apply { isAccessible = true }.get(banners) != null }
        } finally {
            // Restored in finally so that the banner class stays open to later calls even if the
            // wait fails.
            allowed("""{"*":true}""")
        }
        // A banner that is switched on for this store only, first in position order.
        parse("POST", "classes/CustomDashboardBanner", """{"isBannerOn":true,"storeIds":"${store.storeId}","bannerName":"mugs","positionOrder":1,
            "title":"Tell us about mugs","subtitle":"Two questions","ctaText":"Answer","surveyLink":"https://survey.example.com/mugs"}""")
        AppDriver.launch(store)
        AppDriver.click(R.id.item_dashboard)
        // The relaunched Today must show the new banner despite the earlier refused query.
        AppDriver.waitForText("Tell us about mugs")
    }

    @Test
    fun notificationSwitchesSaveTheChoice() {
        val store = TestStore.create()
        openAppSettings(store)
        AppDriver.clickText("Notifications")
        AppDriver.click(R.id.orders_switch)
        // Switching orders off is saved at once in the preferences.
        assertFalse(NotificationPreferences().ordersNotificationEnabled)
        // The push server sends new orders to the installation's channels: the silent one in place of the one with sound.
        AppDriver.waitFor("the silent orders channel on the Parse server") {
            // The channels must include the silent channel for this store and must not include the
            // sounding one.
            serverInstallation()?.get("channels")?.asJsonArray?.map { it.asString }?.let { "NewOrderSilent${store.storeId}" in it && "NewOrder${store.storeId}" !in it } == true
        }
        // The blog is not offered: its section, with its switch, stays hidden.
        assertFalse(AppDriver.shows(R.id.blog_switch))
    }

    @Test
    fun privacyPolicyOpensItsPage() {
        openAppSettings(TestStore.create())
        AppDriver.clickText("Privacy policy")
        AppDriver.waitFor("the policy's page") {
            // The page's URL must equal this address exactly.
            webView(AppDriver.topActivity().window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/privacy-policy"
        }
    }

    @Test
    fun todaysBlogHeaderOpensTheBlogList() {
        val title = "Shipping mugs ${System.nanoTime()}"
        blogPost(title, "https://blog.example.com/shipping")
        AppDriver.launch(TestStore.create())
        AppDriver.click(R.id.item_dashboard)
        AppDriver.waitForText(title)
        AppDriver.clickText("From the blog")
        // The post's title must be found as a row of the blog articles list that the header opens.
        ProductsSupport.rowOf(R.id.fragment_blog_articles_list, title)
    }
}
