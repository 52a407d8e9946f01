/*
 * Forwards each loaded abandoned-cart page to its receiver's setLoadedPage, acting as a page
 * callback function.
 */
package ralrelio

import app.prilera.AbandonedCart
import app.paging.list.PageReceiver
import pagination.Page

class LoadedPageRef(private val receiver: PageReceiver<*>): (Page<AbandonedCart>) -> Unit {

    override fun invoke(page: Page<AbandonedCart>) {
        receiver.setLoadedPage(page)
    }

}
