package app.paging.list

import app.process2.ScheduleRunnable
import kotlin.math.max
import app.paging.Page
import paging.PagingCallbacks
import paging.PagingRequest
import paging.PagingRequest.RequestType
import paging.PagingState

/**
 * Holds a window of loaded items and merges each loaded page into it according to the request
 * type.
 */
class PagedListController<DataType, SearchParams>(
    dataClass: Class<DataType>,
    val loader: (CouponListCallback<DataType>, SearchParams, Int, Int) -> Unit
) : CouponListCallback<DataType> {

	@JvmField var searchParams: SearchParams? = null
	@JvmField var onRetry: (() -> Unit)? = null

	@JvmField val pager = PagingState(dataClass)
	val listeners = LinkedHashMap<String, PagingCallbacks>()

	/** The loaded window, under the names some adapters read it by. */
	val data get() = pager
	val list get() = pager

	/**
	 * Asks the loader for [count] items from [offset] with the current search parameters. Its page is merged only while
	 * its request is still the list's own: a load that a [reset] left behind would otherwise fill the list anew.
	 */
	@Suppress("UNCHECKED_CAST")
	fun load(offset: Int, count: Int) {
		val request = pager.request
		val callback = object : CouponListCallback<DataType> {
			override fun applyResult(page: Page<DataType>) {
				if (pager.request === request) this@PagedListController.applyResult(page)
			}
		}
		loader(callback, searchParams as SearchParams, offset, count)
	}

	init {
		pager.scheduleRunnable = ScheduleRunnable(this)
		// Clears the loading guard so the first scheduled load can start.
		pager.loadingGuard.flag.set(false)

		if (pager.canLoad() && !pager.reachedEnd) {
			pager.schedule(pager.scheduleRunnable)
		}

		val observer = PagingObserver(this)
		pager.observer = observer
		observer.start()
	}

	override fun applyResult(page: Page<DataType>) {
		pager.resultApplied = true

		val originalRequest = pager.request ?: return
		// A page whose offset or count differs from the current request is stale and dropped,
		// though still marked as applied.
		if (page.offset() != originalRequest.offset || page.count() != originalRequest.count) {
			return
		}

		val data = page.data
		val storage = pager.storage

		when (originalRequest.requestType) {
			RequestType.RESET -> {
				storage.offset = 0
				storage.head = 0
				storage.tail = -1
				for (item in data) {
					storage.append(item)
				}
			}

			RequestType.UPDATE -> {
				for (i in data.indices) {
					val offset = page.offset() + i
					if (offset in storage.offset..(storage.offset + storage.count() - 1)) {
						storage.array[storage.index(offset)] = data[i]
					} else {
						storage.append(data[i])
					}
				}

				for (i in page.offset() + page.size() until storage.offset + storage.count()) {
					// Trim tail
					if (storage.count() > 1) {
						// Storage is a ring of 200 slots: adding 199 mod 200 steps the tail back
						// one, e.g. 0 becomes 199.
						storage.tail = (storage.tail + 199) % 200
					} else if (storage.count() == 1) {
						storage.tail = -1
					}
				}
			}

			RequestType.APPEND -> {
				for (item in data) {
					storage.append(item)
				}
			}

			RequestType.PREPEND -> {
				// Walks the page backwards so the prepended items keep page order ahead of the old
				// head.
				for (i in data.indices.reversed()) {
					if (storage.tail == -1) {
						val freeIndex = storage.head
						storage.array[freeIndex] = data[i]
						storage.tail = freeIndex
					} else {
						val prev = (storage.head + 199) % 200
						// When the ring is full, the new head takes the tail's slot, so the tail
						// moves back one.
						if (prev == storage.tail) {
							storage.tail = (storage.tail + 199) % 200
						}
						storage.offset--
						storage.array[prev] = data[i]
						storage.head = prev
					}
				}
			}
		}

		if (page.isLastPage()) {
			pager.reachedEnd = true
		}

		pager.observer?.let {
			// A RESET stops the observer; every other request type restarts it.
			if (originalRequest.requestType == RequestType.RESET) {
				it.stop()
			} else {
				it.start()
			}
		}

		pager.loadingGuard.flag.set(false)

		// A runnable queued during the load runs once the guard is released.
		pager.pendingRunnable?.let {
			pager.schedule(it)
			pager.pendingRunnable = null
		}
	}

	fun reset() {
		pager.storage.apply {
			offset = 0
			head = 0
			tail = -1
		}
		pager.observer?.start()
		pager.resultApplied = false
		pager.request = null
		pager.reachedEnd = false
		pager.loadingGuard.flag.set(false)
		searchParams = null
	}

	fun clearListeners() {
		onRetry = null
		listeners.clear()
		pager.observer = null
	}

	fun refresh() = pager.schedule(pager.scheduleRunnable)

	/** Sets the search (null: none), under the name the search screens use; a changed value reloads the list. */
	fun setQuery(query: SearchParams?) {
		if (searchParams != query) {
			searchParams = query
			refresh()
		}
	}

	/** The same for callers that hold the list without its search type. */
	@Suppress("UNCHECKED_CAST")
	fun setSearchParams(params: Any?) = setQuery(params as SearchParams?)

	fun updateSearchParams(newParams: SearchParams) {
		// Only a changed value triggers a refresh; equal params are ignored.
		if (searchParams != newParams) {
			searchParams = newParams
			refresh()
		}
	}

	fun scheduleUpdate() {
		// Returns when there is no runnable; while a load holds the guard, the update runs once that load is merged (it
		// may have read the data before this change): applyResult starts it through schedule, which takes the guard
		// again. compareAndSet claims the guard atomically.
		if (pager.scheduleRunnable == null) return
		if (!pager.loadingGuard.flag.compareAndSet(false, true)) {
			pager.pendingRunnable = pager.pendingRunnable ?: Runnable { pager.loadingGuard.flag.set(false); scheduleUpdate() }
			return
		}
		pager.reachedEnd = false

		val storage = pager.storage
		// Reloads at least one page, or the whole window if larger: pageSize 20 with 45 stored
		// gives 45.
		val count = max(pager.pageSize, storage.count())
		pager.request = PagingRequest(RequestType.UPDATE, storage.offset, count)
		PagingState.post(pager.request, pager.scheduleRunnable)
	}
}
