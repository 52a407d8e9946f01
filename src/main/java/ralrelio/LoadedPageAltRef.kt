/*
 * Adapts a page receiver to a function, so each loaded page of abandoned carts goes to
 * setLoadedPage.
 */
package ralrelio

import app.prilera.AbandonedCart
import app.paging.list.PageReceiver
import pagination.Page

class LoadedPageAltRef(private val receiver: PageReceiver<*>): (Page<AbandonedCart>) -> Unit {

    override fun invoke(page: Page<AbandonedCart>) {
        receiver.setLoadedPage(page)
    }

}
