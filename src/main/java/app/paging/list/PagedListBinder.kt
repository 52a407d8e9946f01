/*
 * Wires a PagedListController to a screen: paging callbacks are stored under a key built from the
 * lifecycle owner and the RecyclerView id, a lifecycle observer is attached, and a new
 * PagingObserver is installed and started.
 */
package app.paging.list

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import paging.PagingCallbacks

object PagedListBinder {
	fun bind(
		c: PagedListController<*, *>,
		lifecycleOwner: LifecycleOwner,
		recyclerView: RecyclerView?,
		onFinished: (() -> Unit)?
	) {
		val id = recyclerView?.id
		val key = "${lifecycleOwner}_$id"

		val listener = object : PagingCallbacks {
			override fun onReset() {
				recyclerView?.scrollToPosition(0)
				// After a reset the list scrolls to the top, then the finish callback runs.
				this.onFinished()
			}

			override fun onFinished() {
				onFinished?.invoke()
			}
		}

		lifecycleOwner.lifecycle.addObserver(LifecycleObserverImpl(c, key, lifecycleOwner))
		c.listeners[key] = listener

		val observer = PagingObserver(c)
		c.pager.observer = observer
		observer.start()
	}

	fun bindWithAdapter(
		c: PagedListController<*, *>,
		lifecycleOwner: LifecycleOwner,
		recyclerView: RecyclerView?,
		adapter: RecyclerView.Adapter<*>
	) {
		// Redraws the whole adapter whenever paging finishes or resets.
		bind(c, lifecycleOwner, recyclerView) { adapter.notifyDataSetChanged() }
	}
}
