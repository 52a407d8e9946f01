package paging

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController

/** Follows this list's pages for as long as [lifecycleOwner] lives; [refreshListener] runs after each update. */
fun PagedListController<*, *>.bind(
    lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView?,
    refreshListener: () -> Unit,
) = PagedListBinder.bind(this, lifecycleOwner, recyclerView, refreshListener)
