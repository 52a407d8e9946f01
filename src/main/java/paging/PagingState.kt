package paging

import android.os.Handler
import android.os.Looper
import app.paging.list.PagingObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The loaded window of a paged list (PagedListController) and its loading state: the items sit in a ring of
 * [RingBuffer.CAPACITY] slots, [storage]; reading an item near either end of the window asks for the next page.
 */
class PagingState<T>(val dataClass: Class<T>) {

    /** A ring of slots holding the items from list position [offset]: [head] is the first slot, [tail] the last (-1: empty). */
    class RingBuffer<T> {
        @JvmField
        val array = arrayOfNulls<Any?>(CAPACITY)
        var offset = 0
        var head = 0
        var tail = -1

        /** The slots, under the name some readers use. */
        val items: Array<Any?> get() = array

        fun count(): Int = if (tail == -1) 0 else (tail - head + CAPACITY) % CAPACITY + 1

        /** The slot of list position [position], which must lie in the window. */
        fun index(position: Int): Int = (head + position - offset) % CAPACITY

        /** Adds [item] after the last one; a full ring drops its first item. */
        fun append(item: T?) {
            if (tail == -1) {
                array[head] = item
                tail = head
                return
            }
            val next = (tail + 1) % CAPACITY
            if (next == head) {
                head = (head + 1) % CAPACITY
                offset++
            }
            array[next] = item
            tail = next
        }

        @Suppress("UNCHECKED_CAST")
        operator fun get(position: Int): T? =
            if (position < offset || position >= offset + count()) null else array[index(position)] as T?

        companion object {
            const val CAPACITY = 200
        }
    }

    /** Held while a load runs, so that one load runs at a time. */
    class LoadingGuard {
        @JvmField
        val flag = AtomicBoolean(true)
    }

    val storage = RingBuffer<T>()

    /** The window, under the name some readers use. */
    val buffer: RingBuffer<T> get() = storage

    var pageSize = 20
    var scheduleRunnable: Runnable? = null
    var pendingRunnable: Runnable? = null
    val loadingGuard = LoadingGuard()
    var request: PagingRequest? = null
    var reachedEnd = false
    var resultApplied = false
    var observer: PagingObserver? = null

    fun canLoad(): Boolean = scheduleRunnable != null && !loadingGuard.flag.get()

    /** Starts [runnable] as a load of the first page; while a load runs, it waits until that one is merged. */
    fun schedule(runnable: Runnable?) {
        if (runnable == null) return
        if (!loadingGuard.flag.compareAndSet(false, true)) {
            pendingRunnable = runnable
            return
        }
        reachedEnd = false
        request = PagingRequest(PagingRequest.RequestType.RESET, 0, pageSize)
        post(request, runnable)
    }

    /** The item at list position [index], or null outside the window; near the window's ends the next page is asked for. */
    operator fun get(index: Int): T? {
        val first = storage.offset
        val end = first + storage.count()
        if (index >= end - pageSize / 2 && !reachedEnd) {
            load(PagingRequest.RequestType.APPEND, end, pageSize)
        } else if (index < first + pageSize / 2 && first > 0) {
            val from = maxOf(0, first - pageSize)
            load(PagingRequest.RequestType.PREPEND, from, first - from)
        }
        return storage[index]
    }

    private fun load(type: PagingRequest.RequestType, offset: Int, count: Int) {
        val runnable = scheduleRunnable ?: return
        if (!resultApplied || !loadingGuard.flag.compareAndSet(false, true)) return
        request = PagingRequest(type, offset, count)
        post(request, runnable)
    }

    fun getItem(index: Int): T? = get(index)

    /** How many items the list shows: the window's end. */
    fun size(): Int = storage.offset + storage.count()

    fun getSize(): Int = size()

    fun getItemCount(): Int = size()

    fun count(): Int = size()

    val count: Int get() = size()

    fun isEmpty(): Boolean = size() == 0

    /** The loaders hand a failed load to no pager (only pages reach it), so none holds an error. */
    fun hasError(): Boolean = false

    /** True once a load was merged and left the list empty. */
    val isEmptyList: Boolean get() = resultApplied && isEmpty()

    /** True while a load runs. */
    fun isActive(): Boolean = loadingGuard.flag.get()

    /** True while the first load runs and its page is not merged yet, under the name the list screens read. */
    val isLoading: Boolean get() = isActive() && !resultApplied

    /** True once the list has a loader to run: only then can it load pages. */
    val isEnabled: Boolean get() = scheduleRunnable != null

    /** True while the window holds no items: the category picker shows its list only once this is false. */
    fun reset(): Boolean = isEmpty()

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Runs the load of [request] (which [runnable] reads from the state) on the main thread. */
        @JvmStatic
        fun post(request: PagingRequest?, runnable: Runnable?) {
            if (request != null && runnable != null) mainHandler.post(runnable)
        }
    }
}
