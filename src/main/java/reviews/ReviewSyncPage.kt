/*
 * Carries one page of review response items along with its paging offsets.
 */
package reviews

import com.ecwid.android.features.productreviews.impl.models.ReviewResponseItem
import paging.Page

data class ReviewSyncPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    val items: List<ReviewResponseItem>
) : Page {

    /**
     * Emptiness follows pageSize, not items, so pageSize 0 is empty.
     */
    override fun isEmpty(): Boolean = pageSize == 0
}
