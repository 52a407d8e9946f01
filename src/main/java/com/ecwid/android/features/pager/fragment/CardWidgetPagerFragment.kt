/*
 * Base pager fragment whose layout pairs a view pager of child pages with a shared card widget, a
 * floating action button and a progress bar used as the placeholder. createBinding builds the
 * binding. onStateRestored wires the widget and button listeners and lets the current child page
 * resume. The host callbacks take effect only for currentFragment. onViewCreated starts a keyboard
 * watcher coroutine kept in scrollHelper, and onDestroyView cancels it, so those two must stay
 * paired.
 */
package com.ecwid.android.features.pager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import bindings.CardWidgetPagerBinding
import app.order.address.CardWidgetClickListener
import app.order.address.CardWidgetHost
import app.order.address.PageSelectedCallback
import app.order.address.PagerDetachCallback
import app.order.address.RefreshCallbacks
import app.order.address.ScrollAccess
import com.ecwid.android.general.base.views.CardWidget
import com.google.android.material.floatingactionbutton.FloatingActionButton
import delegates.LazyViewProperty
import io.sentry.hints.o_2
import app.ui.window.KeyboardUtils
import kotlinx.coroutines.launch
import pager.R
import app.core2.KeyboardWatcher
import app.core2.ScopedViewHolder
import views.setVisible

/**
 * Every override here is final, so subclasses change behaviour only through onChildPageChanged.
 */
internal abstract class CardWidgetPagerFragment<Entity, EntityId> : PagerFragment<Entity, EntityId, CardWidgetPagerBinding>(), CardWidgetHost {

    /**
     * Holds the root view, scope and job used by the keyboard watcher, and wraps a
     * ScrollChildByYReference for this fragment.
     */
    private val scrollHelper = ScopedViewHolder(ScrollChildByYReference(this))

    /**
     * Read through CardWidgetAccessor and nullable, so every use below goes through a safe call.
     */
    val cardWidget2: CardWidget? by LazyViewProperty(CardWidgetAccessor)

    internal val actionButton2: FloatingActionButton? by LazyViewProperty(FabAccessor)

    /**
     * Null when there is no current page or it does not implement RefreshCallbacks; the refresh
     * calls are then skipped.
     */
    val childCallback: RefreshCallbacks?
        get() = currentFragment as? RefreshCallbacks

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardWidgetPagerBinding {
        val view = inflater.inflate(R.layout.fragment_card_widget_pager, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.fragment_card_widget_pager_card_widget
        val widget = o_2.a(id, view) as CardWidget?
        if (widget != null) {
            id = R.id.fragment_card_widget_pager_fab
            val button = o_2.a(id, view) as FloatingActionButton?
            if (button != null) {
                id = R.id.fragment_card_widget_pager_progress_bar
                val bar = o_2.a(id, view) as ProgressBar?
                if (bar != null) {
                    id = R.id.fragment_card_widget_pager_view_pager
                    val pager = o_2.a(id, view) as ViewPager?
                    if (pager != null) {
                        // The cast requires the layout root to be a FrameLayout.
                        return CardWidgetPagerBinding(view as FrameLayout, widget, button, bar, pager)
                    }
                }
            }
        }
        // Each null result leaves that view's id in id, so the message names the first missing
        // view: with the widget and FAB present but no progress bar, it names the progress bar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onStateRestored(binding: CardWidgetPagerBinding) {
        binding as CardWidgetPagerBinding
        cardWidget2?.run {
            setOnBackClickListener(::onBackPressed)
            setNavigationToolbarMenuItemClickListener(PageSelectedCallback(this@CardWidgetPagerFragment))
            // Pressing done in the editor starts a refresh on the current page, and
            // focusCardWidget later reports that it completed.
            setOnEditorDoneClickListener { childCallback?.handleRefreshStarted() }
            setOnEditorCancelClickListener(PagerDetachCallback(this@CardWidgetPagerFragment))
        }
        actionButton2?.setOnClickListener(CardWidgetClickListener(this))
        // Only the current child page is lifted to RESUMED, through a transaction on the child
        // fragment manager.
        currentFragment?.run {
            with(this@CardWidgetPagerFragment.childFragmentManager.beginTransaction()) {
                setMaxLifecycle(this@run, Lifecycle.State.RESUMED)
                commit()
            }
        }
    }

    final override fun createPlaceholderView(binding: CardWidgetPagerBinding): View =
        binding.progressBar

    final override fun findViewPager(binding: CardWidgetPagerBinding): ViewPager =
        binding.viewPager

    /**
     * Does nothing unless the editor is showing; otherwise it moves focus to the widget, hides the
     * keyboard and the editor, then ends the page's refresh.
     */
    fun focusCardWidget() {
        val widget = cardWidget2 ?: return
        if (widget.isEditorVisible) {
            widget.requestFocus()
            KeyboardUtils.hideKeyboard(this)
            widget.hideEditor()
            childCallback?.handleRefreshCompleted()
        }
    }

    /**
     * Pages other than currentFragment get null, so they cannot reach the shared widget.
     */
    final override fun findCardWidget(fragment: Fragment?): CardWidget? =
        if (fragment == currentFragment) cardWidget2 else null

    fun notifyChildPage() {
        (currentFragment as? ScrollAccess)?.run {
            onChildPageChanged(scrollOffset)
        }
    }

    final override fun setFragmentIndex(fragment: Fragment?, index: Int) {
        if (fragment == currentFragment) {
            onChildPageChanged(index)
        }
    }

    /**
     * Empty by default; it runs when setFragmentIndex reports an index for the current page.
     */
    open fun onChildPageChanged(index: Int) {}

    /**
     * Cancels and clears the watcher job before the view is torn down, so no watcher outlives its
     * root view.
     */
    final override fun onDestroyView() {
        scrollHelper.job?.cancel()
        scrollHelper.job = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireView()
        scrollHelper.view = root
        // The watcher runs in the holder's scope until onDestroyView cancels the job stored here.
        scrollHelper.job = scrollHelper.scope.launch { KeyboardWatcher(root, scrollHelper).watch() }
    }

    final override fun setFragmentEnabled(fragment: Fragment?, enabled: Boolean) {
        if (fragment == currentFragment) {
            // Only the current page toggles the FAB visibility; calls for other pages are ignored.
            actionButton2?.setVisible(enabled)
        }
    }

}
