/*
 * Wraps a total-count response as a single-item Page that always starts at offset 0 and is never
 * empty.
 */
package reviews

import com.ecwid.android.features.productreviews.impl.models.ReviewsTotalCountResponse
import paging.Page

data class TotalCountSyncPage(
	val totalCount: ReviewsTotalCountResponse,
) : Page {

	override val offset: Int
		get() = 0

	override val pageSize: Int
		get() = 1

	override val totalSize: Int
		get() = 1

	override fun isEmpty(): Boolean {
		return false
	}
}
