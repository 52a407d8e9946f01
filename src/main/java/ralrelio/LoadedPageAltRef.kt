package ralrelio

import app.prilera.RalreLio
import app.paging.list.PageReceiver
import pagination.Page

/**
 * Used for token loads; passes each page to the receiver unchanged.
 */
class LoadedPageAltRef(private val receiver: PageReceiver<*>): (Page<RalreLio>) -> Unit {

    override fun invoke(page: Page<RalreLio>) {
        receiver.setLoadedPage(page)
    }

}
