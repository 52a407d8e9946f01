package ralrelio

import app.prilera.RalreLio
import app.paging.list.PageReceiver
import pagination.Page

/**
 * Passes each loaded page of carts to the receiver unchanged.
 */
class LoadedPageRef(private val receiver: PageReceiver<*>): (Page<RalreLio>) -> Unit {

    override fun invoke(page: Page<RalreLio>) {
        receiver.setLoadedPage(page)
    }

}
