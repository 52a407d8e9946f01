/*
 * Adapts a PagedListController to the PagerSource.Pager interface: count and item lookups read the
 * controller's pager, and indexOf searches the pager's buffer. attach wires everything up: it ties
 * the controller to the owner's lifecycle, registers a RegionSource under this class's simple name
 * (the same name handed to the lifecycle observer), then installs and starts a PagingObserver on
 * the pager.
 */
package app.paging

import androidx.lifecycle.LifecycleOwner
import app.paging.list.LifecycleObserverImpl
import app.paging.list.PagedListController
import app.paging.list.PagingObserver
import app.paging2.PagerSource
import com.ecwid.android.features.pager.fragment.InitialPageScroller

open class CachedEntityList<Entity, EntityId, SearchParams>(
    private val cache: PagedListController<Entity, SearchParams>,
    private val idSelector: (Entity) -> EntityId
) : PagerSource.Pager<Entity, EntityId> {

    override fun getCount(): Int {
        return cache.pager.count
    }

    override fun indexOf(id: EntityId): Int {
        val buffer = cache.pager.buffer
        // Scan the 200-slot ring buffer and map the matching slot back to a list position
        for (slot in 0 until 200) {
            @Suppress("UNCHECKED_CAST")
            val entity = buffer.items[slot] as Entity?
            if (entity != null && idSelector(entity) == id) {
                // Converts the slot to a position relative to head, wrapping around; e.g. slot 5,
                // head 10, offset 400 gives (5-10+200)%200 = 195, then 595.
                return (slot - buffer.head + 200) % 200 + buffer.offset
            }
        }
        // Returned when no loaded slot holds the id.
        return -1
    }

    override fun getItem(index: Int): Entity {
        @Suppress("UNCHECKED_CAST")
        return cache.pager[index] as Entity
    }

    override fun attach(owner: LifecycleOwner, initialPageScroller: InitialPageScroller) {
        val listener = javaClass.simpleName
        val regionSource = RegionSource(initialPageScroller)
        owner.lifecycle.addObserver(
            LifecycleObserverImpl(
                cache,
                listener,
                owner,
            )
        )

        cache.listeners[listener] = regionSource

        val receiver = PagingObserver(cache)
        cache.pager.observer = receiver
        receiver.start()
    }

}
