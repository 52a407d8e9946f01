/*
 * Single-choice list screen built on SelectDialogFragment. setupContent finds the card list, list,
 * refresh layout and placeholder in the inflated layout, wires a list adapter and shows the empty
 * placeholder. onStateRestored then routes back, search, voice, close and text events from the
 * card list to the search controller. Subclasses give the controller, the title and item captions,
 * and push results through submitItems.
 */
package com.ecwid.android.ui.selection2.view.accountsettings

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ecwid.android.ui.selection2.view.SelectDialogFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import hg.StringResources
import app.orders.actions.ErrorOrSelectionConsumer
import app.selection.callbacks.ItemSelectHandler
import app.selection.callbacks.NoOpFunction
import la0.SelectionPresenter
import app.ui.list.ObjectListAdapter
import q10.SelectLayoutIds
import q10.SelectViewIds
import app.views.applyBottomPadding

abstract class SingleItemSelectFragment<SearchParams : Any, T : Any> :
    SelectDialogFragment<SearchParams, T>() {

    abstract fun getSearchController(): SelectionPresenter<SearchParams, T>

    abstract fun getItemCaption(item: T?): String

    abstract val titleResId: Int

    // Secondary line under each item; none by default
    open fun getItemDescription(item: T): String? = null

    lateinit var cardList: CardListWidget
    lateinit var itemsList: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var placeholder: ListPlaceholder
    lateinit var itemsAdapter: ObjectListAdapter<T>

    @LayoutRes
    final override fun getLayoutResId(): Int = SelectLayoutIds.f_single_item_select

    /**
     * If view is null, the lateinit fields stay unset and cardList.showSearchIcon throws
     * UninitializedPropertyAccessException.
     */
    final override fun setupContent(savedInstanceState: Bundle?) {
        view?.run {
            cardList = findViewById(SelectViewIds.single_select_card_list)
            itemsList = findViewById(SelectViewIds.items_list)
            refreshLayout = findViewById(SelectViewIds.swipe_refresh_container)
            placeholder = findViewById(SelectViewIds.search_placeholder)
        }

        cardList.showSearchIcon()

        // Erasure makes this cast always succeed at runtime; it only lets the fragment be passed
        // to handlers typed on Any.
        @Suppress("UNCHECKED_CAST")
        val self = this.let { it as SingleItemSelectFragment<Any, Any> }
        itemsAdapter = ObjectListAdapter<T>().apply {
            labelFunction = ItemSelectHandler(self)
        }
        itemsAdapter.clickHandler = NoOpFunction(self)

        // Pull-to-refresh is switched off, so the layout serves only as a container here.
        refreshLayout.isEnabled = false
        itemsList.layoutManager = LinearLayoutManager(context)
        itemsList.adapter = itemsAdapter

        cardList.setTitle(titleResId)

        // Until submitItems fills the list, the placeholder shows the empty-search texts.
        showEmptyPlaceholder()

        itemsList.applyBottomPadding()
    }

    open fun showEmptyPlaceholder() {
        placeholder.apply {
            setTitleText(StringResources.search_empty_list_title)
            setDescriptionText(StringResources.search_empty_list)
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing between the old and new
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<T>) {
        itemsAdapter.items = items
        itemsAdapter.notifyDataSetChanged()
    }

    /**
     * Uses cardList and itemsAdapter, so it must run after setupContent has set them.
     */
    final override fun onStateRestored() {
        cardList.setOnBackClickListener { getSearchController().close() }
        cardList.setOnSearchClickListener(getSearchController()::searchButtonClick)
        cardList.setSearchToolbarVoiceInputListener(getSearchController()::voiceRecognitionButtonClick)
        cardList.setSearchToolbarCloseListener(getSearchController()::closeSearchButtonClick)
        // Done on the search toolbar is handled the same way as closing the search.
        cardList.setSearchToolbarOnDoneClickAction(getSearchController()::closeSearchButtonClick)
        cardList.setSearchToolbarTextListener(getSearchController()::searchQueryChanged)

        itemsAdapter.resourceProvider = ErrorOrSelectionConsumer(1, this)
    }

    final override fun initViews() {
    }

    /**
     * Matches the card list's back button: both call close on the search controller.
     */
    fun closeScreen() {
        getSearchController().close()
    }
}
