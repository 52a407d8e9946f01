/*
 * Moves product reviews and their status counts from the API into Realm storage. loadUpdates and
 * loadTotalCount fetch pages through CallExecutor, while saveReviews and saveTotalCount turn those
 * pages into Realm entities and write them through AppDispatchers. runFullSync only runs a cleanup
 * transaction on the repository, so callers choose the offsets and pair each load with its save.
 */
package reviews

import dates.DateValue
import app.actions2.CustomerActionLambda
import app.core2.CallExecutor
import app.core2.toIntOrZero
import app.core2.toLongOrZero
import app.realm2.AppDispatchers
import app.reviews.storage.ApiServiceFactory
import app.reviews.storage.ReviewBatchWriter
import app.reviews.storage.ReviewEntityMapper
import app.reviews.storage.ReviewsQueryLambda
import app.reviews.storage.ReviewsRealmStorage
import app.reviews.storage.ReviewsTotalCountLookup
import app.reviews.storage.SyncedReviewIdsCleanup
import app.sync2.FlowSyncProductReviewsAction
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import com.ecwid.android.data.productreviews.entities.SyncedReviewIdRealmEntity
import com.ecwid.android.features.productreviews.impl.models.ReviewsResponse
import com.ecwid.android.features.productreviews.impl.models.ReviewsTotalCountResponse
import java.io.IOException
import java.util.Date
import logging.LoggerFactory
import util.DateConverter
import io.realm.kotlin.ext.toRealmList

class ReviewsSyncHelper(
	private val api: ApiServiceFactory,
	private val repository: ReviewsRealmStorage,
	private val mapper: ReviewEntityMapper,
) {

	internal val logger = LoggerFactory.getLogger("ReviewsSyncHelper")

	var updateState: FlowSyncProductReviewsAction? = null

	/**
	 * Null text fields become empty strings and missing dates fall back to
	 * DateConverter.defaultInstant(), so every stored row has non-null values; numeric fields go
	 * through toIntOrZero or toLongOrZero.
	 */
	suspend fun saveReviews(cache: ReviewSyncPage) {
		val reviews = cache.items.map { item ->
			ReviewRealmEntity().apply {
				id = item.id
				createDate = item.createDate?.let { DateConverter.toRealmInstant(it) } ?: DateConverter.defaultInstant()
				updateDate = item.updateDate?.let { DateConverter.toRealmInstant(it) } ?: DateConverter.defaultInstant()
				customerId = item.customerId.toLongOrZero()
				orderId = item.orderId.toIntOrZero()
				orderItemId = item.orderItemId.toIntOrZero()
				orderNumber = item.orderNumber ?: ""
				productId = item.productId.toLongOrZero()
				productName = item.productName ?: ""
				productOptions = item.productOptions.toRealmList()
				rating = item.rating.toIntOrZero()
				review = item.review ?: ""
				reviewerCity = item.reviewerInfo?.city ?: ""
				reviewerCountry = item.reviewerInfo?.country ?: ""
				reviewerEmail = item.reviewerInfo?.email ?: ""
				reviewerName = item.reviewerInfo?.name ?: ""
				reviewerOrdersCount = item.reviewerInfo?.ordersCount.toIntOrZero()
				status = item.status ?: ""
			}
		}

		// The same mapped list supplies the review rows and one SyncedReviewIdRealmEntity per
		// review id, so both lists have the same size; that size is also the batch count passed
		// in.
		AppDispatchers.writeBatch("ProductReview", reviews.size, ReviewBatchWriter(reviews, repository, reviews.map { review -> SyncedReviewIdRealmEntity().apply { reviewId = review.id } }))
		logger.info(cache.items.size, "inserted {} items")
	}

	/**
	 * Stores the three counts as one entity in a single USER-priority transaction run by
	 * ReviewsTotalCountLookup.
	 */
	suspend fun saveTotalCount(cache: TotalCountSyncPage) {
		val response = cache.totalCount
		val entity = ReviewsTotalCountRealmEntity().apply {
			allCount = response.allCount.toIntOrZero()
			moderatedCount = response.moderatedCount.toIntOrZero()
			publishedCount = response.publishedCount.toIntOrZero()
		}
		AppDispatchers.runRealmTransaction(
			priority = AppDispatchers.Priority.USER,
			ReviewsTotalCountLookup(entity)
		)

		logger.info(response, "inserted total count = {}")
	}

	@Throws(IOException::class)
	suspend fun loadTotalCount(): TotalCountSyncPage {
		logger.info("loading total count")
		// The result is cast to ReviewsTotalCountResponse, so any other returned type throws
		// ClassCastException here instead of reaching the caller.
		val response = CallExecutor.executeCatching(CustomerActionLambda(1, api)) as ReviewsTotalCountResponse
		logger.info(response, "loaded total count = {}")
		return TotalCountSyncPage(response)
	}

	@Throws(IOException::class)
	suspend fun loadUpdates(offset: Int, pageSize: Int): ReviewSyncPage {
		logger.info(offset, pageSize, "loading updates offset = {}, size = {}")
		// The window runs from the epoch to the moment of the call, so every review created up to
		// now falls inside it and only offset and pageSize narrow the result.
		val createdFrom = Date(0)
		val createdTo = Date()
		val page = CallExecutor.executeCatching(
			ReviewsQueryLambda(api, DateValue.of(createdFrom), DateValue.of(createdTo), offset, pageSize)
		)
		logger.info(offset, page.items.size, "loaded updates offset = {}, size = {}")
		// Paging values come from the response, not the arguments: a call with offset 40 and
		// pageSize 20 reports whatever offset, limit and total the server returned.
		return ReviewSyncPage(
			offset = page.offset.toIntOrZero(),
			pageSize = page.limit.toIntOrZero(),
			totalSize = page.total.toIntOrZero(),
			items = page.items
		)
	}

	/**
	 * No pages are loaded or saved here; only the cleanup transaction on the repository runs
	 * before the completion log.
	 */
	suspend fun runFullSync() {
		AppDispatchers.runRealmTransaction(
			priority = AppDispatchers.Priority.USER,
			SyncedReviewIdsCleanup(repository)
		)
		logger.info("sync complete")
	}
}
