package app.cartslist

import android.os.Bundle
import app.api.AnalyticsTracker
import app.cart2.AbandonedCartHiddenEvent
import app.cart2.AbandonedCartsSyncFailed
import app.cart2.AbandonedCartsUpdatedEvent
import app.di11.AnalyticsContext
import app.di11.BiometricManagerCompat
import app.paging.list.PagedListController
import app.prilera.AbandonedCart
import com.ecwid.android.prilera.view.AbandonedCartsListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ralrelio.AbandonedCartSync

/**
 * The abandoned carts list's presenter: the list shows the synced carts of [sync], searched by the text typed in
 * the list's search toolbar. The screen registers it with the event bus while it is started, so that a finished or
 * failed sync reloads the list and ends the pull-to-refresh.
 */
class AbandonedCartsController(
    @JvmField val sync: AbandonedCartSync,
    @JvmField val analytics: AnalyticsContext,
    @JvmField val tracker: BiometricManagerCompat,
) {
    /** Where the list's screens are opened. */
    @JvmField val navigationModel = AnalyticsTracker

    /** The screen, while it is started. */
    var view: AbandonedCartsListFragment? = null

    /** Set while a refresh that the merchant asked for runs. */
    var isRefreshing = false

    @JvmField val loadFlags = LoadFlags()

    @JvmField val stateSaver = StateSaver()

    /** The carts that the list shows. */
    val pagedList: PagedListController<AbandonedCart, String> get() = sync.pageLoader

    /** Loads the list's first page. */
    fun load() = pagedList.refresh()

    /** Syncs the carts again; the list reloads once the sync is done. */
    fun reload() = sync.startSync()

    fun stop() {
        EventBus.getDefault().unregister(this)
        view = null
    }

    fun searchTextChanged(query: String) = pagedList.setQuery(query.takeIf { it.isNotBlank() })

    fun closeSearchButtonClick() {
        pagedList.setQuery(null)
        view?.clearSearch()
    }

    /** Voice input starts a new search: the current one is cleared first. */
    fun voiceRecognitionButtonClick() = pagedList.setQuery(null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartsChanged(event: AbandonedCartsUpdatedEvent) {
        pagedList.scheduleUpdate()
        endRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartHidden(event: AbandonedCartHiddenEvent) = pagedList.scheduleUpdate()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncFailed(event: AbandonedCartsSyncFailed) = endRefresh()

    private fun endRefresh() {
        isRefreshing = false
        view?.hideRefreshing()
    }

    class LoadFlags {
        /** Set once the list was loaded, so that a later start does not load it again. */
        var loaded = false
    }

    /** Keeps the list's search across the screen's recreation. */
    inner class StateSaver {
        private var restoredQuery: String? = null

        fun restore(state: Bundle?) {
            restoredQuery = state?.getString(KEY_SEARCH)
        }

        /** Searches again for what was searched before the screen was recreated. */
        fun start() {
            restoredQuery?.let { pagedList.setQuery(it) }
            restoredQuery = null
        }

        fun save(state: Bundle) {
            state.putString(KEY_SEARCH, pagedList.searchParams)
        }
    }

    private companion object {
        const val KEY_SEARCH = "abandoned_carts_search"
    }
}
