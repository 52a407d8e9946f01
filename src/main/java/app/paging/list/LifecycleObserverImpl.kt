package app.paging.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Drops a paged list's listener [key] once its owner is destroyed. */
class LifecycleObserverImpl(
    private val controller: PagedListController<*, *>,
    private val key: String,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        controller.listeners.remove(key)
        this.owner.lifecycle.removeObserver(this)
    }
}
