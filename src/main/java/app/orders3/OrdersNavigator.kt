/*
 * Turns order-related user actions into navigation: each method builds a screen or route object
 * and hands it to the main router, the modal router or AppRouter.open. The class keeps no
 * navigation state. Its only collaborator is the analytics sink, which defaults to the shared
 * Analytics2 object. openStartSellingBlog is the one method with logic: it adds a conditional
 * analytics event and an article choice that falls back to a default source.
 */
package app.orders3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Analytics2
import app.analytics.Screen
import app.analytics.ScreenType
import app.async.BlogArticles
import article.Article
import alerts.TodoCardKind as FastFilterType
import app.modal2.NavigatorType
import app.navigation.WebPageRoute
import app.order.editor.OrderEditorScreen
import app.orders.list2.OrdersFilterType
import app.orders.model.PageRequest
import app.preferences.PreferenceStore
import app.routing.AppRouter
import app.scanner.ViewNotFound
import app.screens.FilteredOrdersScreen
import app.screens.NotificationsSettingsScreen
import app.screens.OrderDetailsScreen
import app.screens.SectionScreenFactory
import app.selectorders.di.SelectOrdersListScreen
import app.orderssort.OrdersSortScreen
import app.orderfilter.FilterOrdersScreen
import sort.DetailsParams
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import app.profile3.AccountSettingsManager

class OrdersNavigator internal constructor(
    private val analytics: Analytics2 = Analytics2,
) {

    /**
     * JvmOverloads generates Java overloads that drop the trailing flags, so Java callers get
     * false for isOutstanding and isFromFilter.
     */
    @JvmOverloads
    fun openOrderDetails(
        orderId: String?,
        ordersListType: OrdersFilterType?,
        source: String?,
        isOutstanding: Boolean = false,
        isFromFilter: Boolean = false,
    ) {
        // Order details go on the main stack, not on the modal stack that the list-selection
        // screens use.
        AppRouter.mainRouter().push(
            OrderDetailsScreen(
                orderId,
                ordersListType,
                source,
                isOutstanding,
                isFromFilter,
            )
        )
    }

    /**
     * searchParams is forwarded as the screen's searchString and is null when omitted.
     */
    fun openSelectOrdersListFragment(title: String?, type: OrdersFilterType?, source: String?, searchParams: String? = null) {
        AppRouter.router(NavigatorType.MODAL).push(
            SelectOrdersListScreen(
                title = title,
                selectedTab = type,
                analyticsSource = source,
                searchString = searchParams,
            ),
        )
    }

    fun backToOrdersListFragment() {
        // Goes back to the root of the modal navigator, so only that stack is popped.
        AppRouter.router(NavigatorType.MODAL).backTo(null)
    }

    fun close() {
        AppRouter.close()
    }

    /**
     * Fast-filtered lists open on the main stack, whereas openFilterOrdersFragment pushes onto the
     * modal stack.
     */
    fun openFastFilteredOrders(type: FastFilterType) {
        AppRouter.mainRouter().push(
            SectionScreenFactory(
                type,
                false,
            ),
        )
    }

    fun openFilterOrdersFragment(filterStoreSettings: FilterStoreOrdersSettings?) {
        AppRouter.router(NavigatorType.MODAL).push(FilterOrdersScreen(filterStoreSettings = filterStoreSettings))
    }

    fun openFilteredOrdersList() {
        AppRouter.router(NavigatorType.MODAL).push(FilteredOrdersScreen())
    }

    fun openNotificationSettings() {
        AppRouter.mainRouter().push(NotificationsSettingsScreen())
    }

    fun openOrderCreationScreen() {
        // The editor is opened with a null orderId, the only argument this creation entry point
        // passes.
        AppRouter.router(NavigatorType.MODAL).push(OrderEditorScreen(orderId = null))
    }

    fun openOrdersSort(sortSetting: PageRequest?, screenSort: DetailsParams?) {
        // Uses AppRouter.open instead of a named router, so AppRouter decides where the sort
        // screen appears.
        AppRouter.open(OrdersSortScreen(sortSetting = sortSetting, arguments = screenSort))
    }

    fun openScanner() {
        AppRouter.router(NavigatorType.MODAL).push(
            ViewNotFound(type = ScreenType.ORDER_LIST)
        )
    }

    fun openStartSellingBlog() {
        // The event is tracked only when the callback delivers zero, and the article selection
        // below does not depend on this callback.
        AccountSettingsManager.launchWithCallback { storeCount ->
            if (storeCount == 0L) {
                analytics.trackGlobalEvent(
                    eventName = AnalyticsEvent.TAP_BLOG_POST.eventName,
                    properties = arrayOf(
                        AnalyticsProperty.SCREEN_NAME.propertyName to Screen.ORDERS.screenName,
                    ),
                )
            }
        }
        BlogArticles.let { blogArticles ->
            val currentSource = blogArticles.findCurrentSource()
            val articleType = Article.ArticleType.START_SELLING
            // Tries the current source first and retries with defaultSource only when that yields
            // null; if both fail, nothing opens.
            val article = blogArticles.pickRandomArticle(currentSource, articleType)
                ?: blogArticles.pickRandomArticle(blogArticles.defaultSource, articleType)

            // A missing article or link skips navigation silently; otherwise the link is resolved
            // through PreferenceStore and opened as a web page on the modal stack.
            article?.link?.let(PreferenceStore::resolveUrl)?.let { url ->
                AppRouter.router(NavigatorType.MODAL).push(WebPageRoute(url, null))
            }
        }
    }
}
