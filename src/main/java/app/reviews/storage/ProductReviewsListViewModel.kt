/*
 * Drives the product reviews screen by turning repository counts and pages into a ReviewsState and
 * exposing that state as a flow. The state starts as ReviewsLoading. It is rebuilt at once in
 * init, again on each sync emission, and once more when the sync ends. Edits to single reviews go
 * through updateState2, which changes the state only while content is shown. Update, delete and
 * publish-all work is handed to helper coroutines that receive this view model.
 */
package app.reviews.storage

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics2
import app.format.OrderDateFormatter
import app.mvi.StateViewModel
import app.resources.ColorResources
import app.resources.StringResources
import app.transition2.ResourceResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import reviews.ProductReview
import reviews.ReviewRepository
import reviews.ReviewsDependencies
import reviews.ReviewsSyncHelper
import sn0.c_2

class ProductReviewsListViewModel(
    val repository: ReviewRepository,
    private val syncState: ReviewsSyncHelper,
    private val resources: ResourceResolver,
    val navigator: ReviewsDependencies,
    private val dateFormatter: OrderDateFormatter,
    val dataHolder: DataHolder
) : StateViewModel<ReviewsState, ReviewsMarker>() {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val logger = c_2.c("ProductReviewsListViewModel")

    override fun createInitialState(): ReviewsState = ReviewsLoading

    /**
     * The sync is collected in its own coroutine, so the direct reloadData call below does not
     * wait for the sync to finish.
     */
    init {
        viewModelScope.launch {
            syncState.logger.info("sync started")
            (syncState.updateState?.invoke() ?: emptyFlow())
                .onCompletion {
                    reloadData() // reload data after sync completes
                }
                .catch {
                    // Errors are only logged and do not reach the launching coroutine. By this
                    // point the completion reload has already been started.
                    logger.error("Got error while syncing: $it")
                }
                .collect {
                    // The emitted value is ignored. Any emission only means that the stored
                    // reviews may have changed.
                    reloadData()
                }
        }

        reloadData()
        Analytics2.trackGlobalEvent("product_reviews_section_opened")
    }

    /**
     * Builds one list row from a domain review. The status picks both the label text and its
     * color.
     */
    private fun toReviewItem(review: ProductReview): ReviewListItemState {
        // Neither when has an else branch, so together the cases must cover every ReviewStatus.
        // Adding a status fails to compile until both are extended.
        val statusText = when (review.status) {
            ProductReview.ReviewStatus.MODERATED ->
                resources.getString(StringResources.ProductReviews_Editor_Status_Unpublished)
            ProductReview.ReviewStatus.PUBLISHED ->
                resources.getString(StringResources.ProductReviews_Editor_Status_Published)
        }

        val statusColor = when (review.status) {
            ProductReview.ReviewStatus.MODERATED ->
                resources.getColor(ColorResources.u2_orange)
            ProductReview.ReviewStatus.PUBLISHED ->
                resources.getColor(ColorResources.u2_label_secondary)
        }

        // Only moderated reviews get a publish button. Every row starts with isPublishing false,
        // and replaceReview is what sets it.
        return ReviewListItemState(
            reviewId = review.id,
            productName = review.productName,
            rating = review.rating,
            status = statusText,
            statusColor = statusColor,
            creationDate = dateFormatter.formatOrderDateTime(review.createDate),
            reviewerName = review.reviewerInfo.name,
            reviewText = review.review,
            showPublishButton = review.status == ProductReview.ReviewStatus.MODERATED,
            isPublishing = false,
            orderId = review.orderPublicUid,
            productId = review.productId,
            customerId = review.customerId
        )
    }

    /**
     * Copies the row with the new publishing flag and passes both the new and the old row to
     * ReplaceReviewState as the transform. This has no effect while the state is loading or empty.
     */
    fun replaceReview(review: ReviewListItemState, isInProgress: Boolean) {
        val newReview = review.copy(isPublishing = isInProgress)
        updateState2(ReplaceReviewState(newReview, review))
    }

    /**
     * Applies transform only to the current ReviewsContent. Any other state is returned unchanged.
     */
    fun updateState2(transform: (ReviewsContent) -> ReviewsState) {
        updateState {
            if (this is ReviewsContent) transform(this) else this
        }
    }

    fun reviewsState(): Flow<ReviewsState> = stateFlow

    /** Called once the screen has shown a command, so that the next one waiting can follow. */
    fun syncState() = dispatchNextCommand()

    suspend fun updateReview(review: ReviewListItemState) = UpdateReviewCoroutine(this, review).run()

    suspend fun deleteReview(review: ReviewListItemState) = ReviewSyncCoroutine(this, review).run()

    suspend fun publishAllReviews() = ClearReviewsCoroutine(this).run()

    /**
     * Each call launches a separate coroutine, so several reloads can overlap when sync emissions
     * arrive close together.
     */
    fun reloadData() {
        viewModelScope.launch {
            // Read counts with safe defaults
            val moderatedTotalCount = repository.getTotalCount().getOrDefault(0)
            val allTotalCount = repository.getReviewCount().getOrDefault(0)

            // Load reviews with safe defaults
            val moderatedReviewsList = repository.getReviewsPage().getOrDefault(emptyList())
            val allReviewsList = repository.getCachedReviews().getOrDefault(emptyList())

            // Only allTotalCount picks the branch. With 5 reviews, 2 of them moderated, the result
            // is content whose tab titles get Count 2 and CountAll 5. With 0, or a failed count
            // read, the result is ReviewsEmpty, even if the moderated list has items.
            updateState {
                // Only show content if there are reviews
                if (allTotalCount != 0) {
                    // Use successfully loaded lists (populated or empty)
                    val moderatedReviewItems = moderatedReviewsList.map { toReviewItem(it) }
                    val allReviewItems = allReviewsList.map { toReviewItem(it) }

                    ReviewsContent(
                        moderatedTotalCount = moderatedTotalCount,
                        allTotalCount = allTotalCount,
                        moderatedReviews = moderatedReviewItems,
                        allReviews = allReviewItems,
                        moderatedTabTitle = resources.getStringWithArgs(
                            StringResources.ProductReviews_Editor_Tabs_Unpublished,
                            "Count" to moderatedTotalCount
                        ),
                        allTabTitle = resources.getStringWithArgs(
                            StringResources.ProductReviews_Editor_Tabs_All,
                            "CountAll" to allTotalCount
                        ),
                        isPublishingAll = false
                    )
                } else {
                    // Show empty state when there are no reviews
                    ReviewsEmpty
                }
            }
        }
    }
}
