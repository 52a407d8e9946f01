/*
 * Wraps local review storage and server calls in suspend functions that return Result, so a thrown
 * exception becomes a failed Result instead of propagating. Reads hand a query object over dao to
 * AppDispatchers.runOn and map stored entities to ProductReview through mapper. Writes call the
 * server first through CallExecutor.executeCatching, then apply the same change to dao at USER
 * priority, so a throwing server step skips the local write.
 */
package reviews

import app.actions2.FileUploadLambda
import app.actions2.ReviewsCountLambda
import app.core2.CallExecutor
import app.realm2.AppDispatchers
import app.reviews.storage.ApiServiceFactory
import app.reviews.storage.ModeratedReviewIdsQuery
import app.reviews.storage.ModeratedReviewsQuery
import app.reviews.storage.ReviewCountQuery
import app.reviews.storage.ReviewDeleteCall
import app.reviews.storage.ReviewEntityMapper
import app.reviews.storage.ReviewRemovalAction
import app.reviews.storage.ReviewStatusUpdater
import app.reviews.storage.ReviewUpdateLambda
import app.reviews.storage.ReviewsMassUpdateLambda
import app.reviews.storage.ReviewsRealmStorage
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import com.ecwid.android.features.productreviews.api.ReviewUpdateBody

class ReviewRepository(
    private val api: ApiServiceFactory,
    private val dao: ReviewsRealmStorage,
    private val mapper: ReviewEntityMapper
) {
    suspend fun getTotalCount(): Result<Int> = runCatching {
        AppDispatchers.runOn(
            dispatcherLambda = ReviewCountQuery(dao)
        )
    }
    /**
     * The runOn result is cast to a list of ReviewRealmEntity; a value of another type fails the
     * cast and comes back as a failed Result.
     */
    suspend fun getCachedReviews(): Result<List<ProductReview>> = runCatching {
        (AppDispatchers.runOn(
            dispatcherLambda = FileUploadLambda(1, dao)
        ) as List<ReviewRealmEntity>).map { mapper.map(it) }
    }
    suspend fun getReviewsPage(): Result<List<ProductReview>> = runCatching {
        AppDispatchers.runOn(
            dispatcherLambda = ModeratedReviewsQuery(dao)
        ).map {
            mapper.map(it)
        }
    }
    /**
     * The untyped runOn result is cast to Int, so a mismatched value surfaces as a failed Result.
     */
    suspend fun getReviewCount(): Result<Int> = runCatching {
        AppDispatchers.runOn(
            dispatcherLambda = ReviewsCountLambda(1, dao)
        ) as Int
    }
    suspend fun removeReview(reviewId: Long): Result<Unit> = runCatching {
        // Deletion on the server comes before local removal; the local action gets a one-element
        // list holding reviewId.
        CallExecutor.executeCatching(ReviewDeleteCall(api, reviewId))
        AppDispatchers.runWithPriority(
            block = ReviewRemovalAction(dao, listOf(reviewId)),
            priority = AppDispatchers.Priority.USER
        )

    }

    /**
     * An exception from the local id query is returned as a failed Result. The same ids go to the
     * server and to the local update, so both touch one set.
     */
    suspend fun syncReviews(): Result<Unit> {
        /* выборка из ЛОКАЛЬНОЙ дб */
        val ids = runCatching {
            AppDispatchers.runOn(
                dispatcherLambda = ModeratedReviewIdsQuery(dao)
            )
        }.getOrElse { return Result.failure(it) }
        val finalStatus = mapper.statusToString(ProductReview.ReviewStatus.PUBLISHED)

        /*  сеть  */
        return runCatching {
            // Every fetched id is sent with the published status in one call, and the list goes
            // out even when empty.
            CallExecutor.executeCatching(ReviewsMassUpdateLambda(ids, finalStatus, api))

            /* запись в лок дб */
            AppDispatchers.runWithPriority(
                priority =
                    AppDispatchers.Priority.USER,
                block = ReviewStatusUpdater(dao, ids)
            )
        }
    }

    /**
     * Publishes one review in the same server-then-local order as syncReviews, wrapping the status
     * in a ReviewUpdateBody.
     */
    suspend fun updateReview(reviewId: Long): Result<Unit> = runCatching {
        val finalStatus = mapper.statusToString(ProductReview.ReviewStatus.PUBLISHED)
        val body = ReviewUpdateBody(finalStatus)
        CallExecutor.executeCatching(ReviewUpdateLambda(api, reviewId, body))
        AppDispatchers.runWithPriority(
            block = ReviewStatusUpdater(dao, listOf(reviewId)),
            priority = AppDispatchers.Priority.USER
        )
    }

}
