/*
 * Shows a swipeable pager of per-entity child fragments, using a PagerSource that subclasses
 * supply. initViews finds the pager and an optional placeholder. setupContent then picks a
 * starting page from saved state or the initial entity id argument, builds or reuses the paging
 * adapter in a view-lifecycle coroutine, and attaches it to the pager. Page selections write the
 * shared currentPosition, which the adapter reads to trim its cached fragments and which
 * currentFragment uses for lookup. newInstance stores the initial entity id in the fragment
 * arguments.
 */
package com.ecwid.android.features.pager.fragment

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter as n0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import arguments.ArgumentProperty as FragmentArgumentDelegate
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.core2.toIntOrZero
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.order.address.ListenerRegistry
import app.order.address.SwipeRefreshDelegate
import com.ionos.ecommerce.R.id as PagerIds
import app.paging2.EntityRepository
import app.paging2.PagerSource
import app.views.ViewUtils

abstract class PagerFragment<Entity, EntityId, VB : ViewBinding> : BaseViewBindingFragmentTemplate<VB>() {
    /**
     * Keeps the initial entity id in the fragment arguments under "initial_entity_id". CachePolicy
     * decides which value types can be written.
     */
    private val argumentDelegate = CachePolicy("initial_entity_id")
    private var argInitialEntityId: EntityId by argumentDelegate

    protected lateinit var viewPager: ViewPager
    private var pagingAdapter: OrdersPagingCoordinator? = null
    protected var placeholderView: View? = null

    /**
     * -1 means no page has been selected yet. onPageSelected writes it, onSaveInstanceState saves
     * it, and setupContent restores it.
     */
    private var currentPosition: Int = -1

    private val pageChangeListener by lazy { PageChangeListener() }

    open fun findViewPager(binding: VB): ViewPager = binding.root.findViewById(PagerIds.fragment_pager_view_pager)
    open fun createPlaceholderView(binding: VB): View? = null

    abstract fun pagerSource(): PagerSource<Entity, EntityId>?
    open fun onPagerScrolled() = Unit
    open fun onEntitySelected(entity: Entity?) = Unit

    /**
     * Saves the selected page so a recreated view reopens that page instead of the argument
     * entity.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentPosition", currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStateRestored(binding: VB) = Unit
    final override fun initViews(binding: VB) {
        viewPager = findViewPager(binding)
        placeholderView = createPlaceholderView(binding)
    }

    override fun setupContent(savedState: Bundle?, binding: VB) {
        currentPosition = savedState?.getInt("currentPosition") ?: currentPosition

        val pagerSource = pagerSource() ?: return
        val sourceByEntityId = pagerSource.sourceByEntityId

        // This local shadows the field. A known position wins; otherwise it uses the index of the
        // initial entity id in the source, and a -1 (not found) result gives null.
        val currentPosition = this.currentPosition.takeIf { it != -1 }
            ?: initialEntityId()?.let(sourceByEntityId::indexOf)?.takeIf { it != -1 }
        viewLifecycleOwner.lifecycleScope.launch {

            (sourceByEntityId as? PagerSource.Pager.StateProvider)?.createState()
            // A repository with no cache stops here. Only setupLayout runs, so the pager gets no
            // adapter and the placeholder stays visible.
            if (sourceByEntityId is EntityRepository<*, *>) {
                if (sourceByEntityId.cache == null) {
                    setupLayout()
                    return@launch
                }
            }

            // When the adapter already exists, only a new data observer is attached, bound to the
            // current view lifecycle.
            pagingAdapter?.also { adapter ->
                adapter.source.sourceByEntityId.attach(viewLifecycleOwner) {
                    adapter.notifyDataSetChanged()

                    val count = adapter.source.sourceByEntityId.getCount()
                    // pendingInitialScroll makes the jump to initialPosition happen once, on the
                    // first update that has items. For example, if data arrives after the adapter
                    // is set, the pager still lands on page 5 rather than page 0.
                    if (adapter.pendingInitialScroll && count > 0) {
                        adapter.pendingInitialScroll = false
                        adapter.initialPosition?.let {
                            viewPager.setCurrentItem(it, false)
                        }
                    }
                }
            } ?: run {
                val pagingAdapter = OrdersPagingCoordinator(
                    source = pagerSource,
                    initialPosition = currentPosition,
                )
                pagingAdapter.source.sourceByEntityId.attach(viewLifecycleOwner) {
                    pagingAdapter.notifyDataSetChanged()

                    val count = pagingAdapter.source.sourceByEntityId.getCount()
                    if (pagingAdapter.pendingInitialScroll && count > 0) {
                        pagingAdapter.pendingInitialScroll = false
                        pagingAdapter.initialPosition?.let {
                            viewPager.setCurrentItem(it, false)
                        }
                    }
                }
                this@PagerFragment.pagingAdapter = pagingAdapter
                // Waits 300 ms before a new adapter is attached to the pager.
                delay(300)
            }

            placeholderView?.let { ViewUtils.setVisibility(View.GONE, it) }
            this@PagerFragment.viewPager.run {
                // The parent does not restore the pager's own state; the starting page comes from
                // currentPosition instead.
                setSaveFromParentEnabled(false)
                offscreenPageLimit = 1
                adapter = pagingAdapter
                addOnPageChangeListener(pageChangeListener)
                currentPosition?.let {
                    setCurrentItem(it)
                    // Called directly so that currentPosition and onEntitySelected reflect the
                    // starting page without relying on a pager callback.
                    pageChangeListener.onPageSelected(it)
                }
            }
        }
    }

    /**
     * This is the path taken when a repository has no cache, and it only records an analytics
     * event.
     */
    final override fun setupLayout() {
        AnalyticsTracker.track()
    }

    /**
     * Returns null until a page is selected. After that it returns whatever the adapter registered
     * for currentPosition, which may be a blank Fragment or may already have been evicted.
     */
    val currentFragment: Fragment? get() {
        return pagingAdapter?.takeIf { currentPosition.takeIf { position -> position != -1 } != null }
            ?.run { listenerRegistry.entries[currentPosition] } as? Fragment
    }

    protected fun initialEntityId(): EntityId? = argInitialEntityId

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPagerScrolled()
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position
            val source = pagerSource() ?: return
            onEntitySelected(source.sourceByEntityId.getItem(position))
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    /**
     * Behavior 1 means only the current page's fragment is resumed. The coordinator lives in the
     * pager's childFragmentManager and is owned by this fragment.
     */
    private inner class OrdersPagingCoordinator(
        val source: PagerSource<Entity, EntityId>,
        val initialPosition: Int?,
    ) : n0_2(childFragmentManager, 1) {
        val listenerRegistry = ListenerRegistry(SwipeRefreshDelegate(this@PagerFragment))

        override fun getItem(position: Int): Fragment {
            // Until the initial page is requested, pages more than one step away get a blank
            // Fragment. For example, with initialPosition 5, position 2 is blank, position 4 is
            // built, and position 5 clears skipDistant.
            val isFar = abs(position - initialPosition.toIntOrZero()) > 1
            when {
                isFar && skipDistant -> {
                    return Fragment()
                }

                initialPosition != null && position == initialPosition -> {
                    skipDistant = false
                }
            }

            val entity = source.sourceByEntityId.getItem(position)
            val item = entity?.let(source.fragmentFactory::createFragment) ?: Fragment()
            // Keeps at most three page fragments, dropping the one farthest from the current page.
            listenerRegistry.entries.run {
                put(position, item)
                if (size > 3) {
                    val current = currentPosition
                        .takeIf { it != -1 }
                        ?: return@run

                    // Eviction removes the key farthest from currentPosition. For example, with
                    // current 4 and keys 2, 3, 4, 5, key 2 is removed. Nothing is removed while
                    // currentPosition is -1.
                    keys.map { it to abs(current - it) }.maxByOrNull { it.second }
                        ?.let { remove(it.first) }
                }
            }

            return item
        }

        override fun getCount(): Int = source.sourceByEntityId.getCount()

        /**
         * Stays true until getItem is asked for initialPosition.
         */
        private var skipDistant = true
        /**
         * The data observer in setupContent clears this after the first non-empty update.
         */
        var pendingInitialScroll = true
    }

    private inner class CachePolicy(key: String) : FragmentArgumentDelegate<EntityId>(key) {
        override fun write(bundle: Bundle, key: String, value: EntityId) {
            // A null id removes the argument instead of storing it. Only String and Long are
            // written; any other type throws.
            if (value == null) {
                bundle.remove(key)
                return
            }

            when (value) {
                is String -> bundle.putString(key, value)
                is Long -> bundle.putLong(key, value)
                else -> throw IllegalArgumentException("Type of $value is unknown and not supported by FragmentArgumentsEntityIdDelegate. Add support manually")
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T, O, V : ViewBinding> newInstance(initialEntityId: Any?, factory: () -> PagerFragment<T, O, V>): PagerFragment<T, O, V> {
            // The cast is unchecked at runtime, so a wrong type is only caught when
            // CachePolicy.write rejects values that are not String, Long or null.
            return factory().apply { argInitialEntityId = initialEntityId as O }
        }
    }
}
