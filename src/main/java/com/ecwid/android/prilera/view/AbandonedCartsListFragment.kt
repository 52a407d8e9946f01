/*
 * Lists abandoned carts with a settings header, a search toolbar and pull-to-refresh, and leaves
 * loading and state to the injected AbandonedCartsController. The presenter's state is restored in
 * onCreate and saved in onSaveInstanceState. onStart attaches the fragment as the presenter's
 * view, registers it on the event bus, loads once, binds the paged list and the sync page loader,
 * and starts sync. The settings header is rebuilt in initViews, wired in onStart, unbound in
 * onStop and dropped in onDestroyView. A screen entry is pushed onto the history in onViewCreated
 * and popped in setupLayout.
 */
package com.ecwid.android.prilera.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AnalyticsTracker
import app.prilera.AbandonedCart
import app.taldalin.AbandonedCartsAdapter
import app.taldalin.FragmentRef
import app.taldalin.PresenterRef
import app.taldalin.RefreshCartsAction
import app.taldalin.RefreshListener
import app.taldalin.ReloadCartsAction
import app.taldalin.UpgradeDialogAction
import com.ecwid.android.ui.prilera.AbandonedCartsSettingsView
import com.ecwid.android.ui.component.WorkaroundLinearLayoutManager
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import app.cartslist.AbandonedCartsController
import controller.RetryHandler
import databinding.FragmentAbandonedCartsListBinding
import delegates.LazyViewProperty
import org.greenrobot.eventbus.EventBus as EventHub
import app.history.Screen
import app.history.ScreenHistory
import app.views.ViewInsetsHelper
import app.core2.KeyboardVisibility
import org.koin.android.ext.android.inject
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.ListUpdater
import app.search.OrdersListView
import strings.R

open class AbandonedCartsListFragment : BaseViewBindingFragmentTemplate<FragmentAbandonedCartsListBinding>(), OrdersListView {

    /**
     * Public so other code can reach it; onStart sets this fragment as its view, and later calls
     * go through presenter.view.
     */
    val presenter: AbandonedCartsController by inject()
    /**
     * Screen history stack, pushed in onViewCreated and popped in setupLayout.
     */
    private val analyticsTracker: ScreenHistory by inject()

    /**
     * Created once per fragment and reused across view rebuilds; bindList attaches it to each new
     * RecyclerView.
     */
    private val adapter = AbandonedCartsAdapter()

    /**
     * Resolved from the current binding, so these are null whenever no view exists.
     */
    val cardListWidget: CardListWidget? by LazyViewProperty { binding: FragmentAbandonedCartsListBinding -> binding.fragmentPrileRaListCardlistwidget }
    private val abandonedCartsList: RecyclerView? by LazyViewProperty { binding: FragmentAbandonedCartsListBinding -> binding.prileRaList }
    private val swipeRefreshLayout: SwipeRefreshLayout? by LazyViewProperty { binding: FragmentAbandonedCartsListBinding -> binding.swipeRefreshContainer }
    private val emptyPlaceholder: ListPlaceholder? by LazyViewProperty { binding: FragmentAbandonedCartsListBinding -> binding.prileRaPlaceholder }
    private val loadingPlaceholder: ListPlaceholder? by LazyViewProperty { binding: FragmentAbandonedCartsListBinding -> binding.prileRaLoadingPlaceholder }

    private val searchBinder =

        ListUpdater(this) { text: String -> presenter.view?.cardListWidget?.search(text, true) }
    /**
     * Non-null only between initViews and onDestroyView; onStart and onStop skip the settings
     * steps while it is null.
     */
    private var settingsView: AbandonedCartsSettingsView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onStart, so the restored state, including loadFlags, is in place before the
        // load decision.
        presenter.stateSaver.restore(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.view = this
        EventHub.getDefault().register(presenter)
        presenter.stateSaver.start()
        val loadFlags = presenter.loadFlags
        // The flag is set right after the call, so any later onStart that sees the same flags only
        // rebinds and resyncs without loading again.
        if (!loadFlags.loaded) {
            presenter.load()
            loadFlags.loaded = true
        }
        // Both calls overwrite adapter.items, so after onStart the adapter's items are the sync
        // page loader, not the paged list.
        presenter.view?.bindList(presenter.pagedList)
        presenter.pagedList.onRetry = RetryHandler(presenter, 0)
        presenter.view?.bindList(presenter.sync.pageLoader)
        presenter.sync.startSync()
        val settings = settingsView
        // The stateHelper is pointed at the new view and registered on the bus before the loader
        // shows and the sync starts. accountSettings is then filled from the store's current
        // settings.
        if (settings != null) {
            val stateHelper = settings.stateHelper
            stateHelper.view = settings
            EventHub.getDefault().register(stateHelper)
            settings.setLoaderVisible(true)
            stateHelper.syncManager
                .syncLatest()
            stateHelper.accountSettings = stateHelper.settingsStore.currentSettings
        }
    }

    override fun onStop() {
        // Stops the presenter and unbinds the settings helper before the base onStop runs.
        presenter.stop()
        settingsView?.stateHelper?.unbind()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dropped with the view and rebuilt in initViews, so onStart skips settings
        // setup until a new view exists.
        settingsView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the presenter state that onCreate restores.
        presenter.stateSaver.save(outState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAbandonedCartsListBinding {
        return FragmentAbandonedCartsListBinding.inflate(inflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?, binding: FragmentAbandonedCartsListBinding) {
        // Becomes the adapter's header, so the settings appear above the cart rows.
        settingsView = AbandonedCartsSettingsView(requireContext())
        cardListWidget?.setSearchToolbarHint(R.string.search_hint_orders)
        adapter.setHeader(settingsView)
        val recyclerView = abandonedCartsList
        if (recyclerView != null) {
            recyclerView.setLayoutManager(WorkaroundLinearLayoutManager(requireContext()))
            // Touches KeyboardVisibility so it is initialized before its listener is used
            KeyboardVisibility.approximateKeyboardHeight
            recyclerView.setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener)
            ViewInsetsHelper.applyBottomPadding(recyclerView)
        }
    }

    override fun setupListeners(binding: FragmentAbandonedCartsListBinding) {
        // The details-open and delete hooks receive wrappers around this fragment and the
        // presenter, not the objects themselves.
        settingsView?.onUpgradeRequired = UpgradeDialogAction(this)

        adapter.actions.openDetails = FragmentRef(this)
        adapter.actions.deleteHandler = PresenterRef(presenter)

        swipeRefreshLayout?.setOnRefreshListener(RefreshListener(presenter))

        val widget = cardListWidget
        if (widget != null) {
            // Back and search clicks get actions holding this fragment. The three search-toolbar
            // callbacks go straight to presenter methods.
            widget.setOnBackClickListener(ReloadCartsAction(this))
            widget.setOnSearchClickListener(RefreshCartsAction(this))
            widget.setSearchToolbarVoiceInputListener(presenter::voiceRecognitionButtonClick)
            widget.setSearchToolbarCloseListener(presenter::closeSearchButtonClick)
            widget.setSearchToolbarTextListener(presenter::searchTextChanged)
        }
    }

    fun bindList(list: PagedListController<AbandonedCart, *>) {
        // Binding is tied to viewLifecycleOwner, so it follows the current view and not the
        // fragment.
        PagedListBinder.bindWithAdapter(list, viewLifecycleOwner, abandonedCartsList, adapter)
        adapter.items = list
        // The adapter is attached only once per RecyclerView, so repeated calls swap items without
        // resetting the adapter.
        if (abandonedCartsList?.adapter == null) {
            abandonedCartsList?.adapter = adapter
        }
    }


    fun clearSearch() {
        cardListWidget?.clearSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the pop in setupLayout.
        analyticsTracker.push(Screen.ScreenName.ABANDONED_CARTS)
    }

    override fun setupLayout() {
        AnalyticsTracker.trackScreen()
        analyticsTracker.pop()
    }

    fun hideRefreshing() {
        // Stops the pull-to-refresh spinner; this does nothing when there is no view.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun renderState(event: FeedbackEvent) {
        val widget = cardListWidget
        // Without the widget, the feedback event is dropped.
        if (widget != null) {
            ButtonBinder.bind(widget, event)
        }
    }

}
