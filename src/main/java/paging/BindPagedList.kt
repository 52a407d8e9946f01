package paging

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.paging.list.PagedListBinder
import app.paging.list.PagedListController

/** Follows the controller's pages for as long as [lifecycleOwner] lives; [onFinished] runs after each update. */
fun bindPagedList(
    controller: PagedListController<*, *>,
    lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView?,
    onFinished: (() -> Unit)?
) = PagedListBinder.bind(controller, lifecycleOwner, recyclerView, onFinished)
