/*
 * Shows the product reviews list in Compose and turns its clicks into view-model work, navigation
 * and analytics. renderContent collects reviewsState and passes it on with callbacks. Publish,
 * publish-all and delete run as coroutines in the view model's scope, while product, order and
 * customer clicks open screens on the modal navigator. The fragment pushes PRODUCT_REVIEWS onto
 * the shared ScreenHistory in onCreate and pops it in onDestroy. Once its view exists, it watches
 * commandFlow to report a missing network and resync state.
 */
package com.ecwid.android.features.productreviews.impl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.history.Screen
import app.history.ScreenHistory
import app.modal2.NavigatorType
import app.mvi.NonNullFlow
import app.reviews.storage.DataHolder
import app.reviews.storage.NetworkAbsentMarker
import app.reviews.storage.ProductReviewsListViewModel
import app.reviews.storage.ReviewsLoading
import app.reviews.ui.ProductReviewsListScreen
import app.screens.OrderDetailsPagerScreenFactory as OrderDetailsPager
import app.strings.StringResources
import app.ui.window.UiMessages
import app.views.applyBottomPadding
import views.applyTopMargin
import com.ecwid.android.uicompose.BaseComposeFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ProductReviewsListFragment : BaseComposeFragment() {
    private val viewModel: ProductReviewsListViewModel by viewModel()
    private val productReviewsScope: ScreenHistory by inject()
    private val analytics: DataHolder by inject()

    @Composable
    override fun renderContent() {
        // ReviewsLoading is what the screen shows until reviewsState emits its first value.
        val reviewsState by viewModel.reviewsState().collectAsState(ReviewsLoading)

        ProductReviewsListScreen(
            uiState = reviewsState,
            analytics = analytics,
            onPublishClick = { review ->
                viewModel.logger.info("Publish clicked: ${review.reviewId}")
                viewModel.dataHolder.analytics.logEvent("publish_review_tapped", "screen_name" to "product_reviews_list")
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope rather than a view scope, so the update continues
                    // through recomposition or view recreation and is cancelled only when the view
                    // model is cleared.
                    viewModel.updateReview(review)
                }
            },
            onBackClick = {
                viewModel.navigator.repo.logScreenView()
            },
            onPublishAllClick = {
                viewModel.logger.info("Publish all clicked")
                viewModel.viewModelScope.launch {
                    // Publish-all logs no analytics event, unlike single publish.
                    viewModel.publishAllReviews()
                }
            },
            onProductClick = { review ->
                viewModel.logger.info("View product clicked: ${review.reviewId}")
                val screenNavigator = viewModel.navigator.repo.navigatorFor(NavigatorType.MODAL)
                screenNavigator.open(viewModel.navigator.fetcher(review.productId))
                viewModel.dataHolder.analytics.logEvent("product_details_opened", "screen_name" to "product_reviews_list")
            },
            onOrderClick = { review ->
                viewModel.logger.info("View order clicked: ${review.reviewId}")
                val screenNavigator = viewModel.navigator.repo.navigatorFor(NavigatorType.MODAL)
                screenNavigator.open(OrderDetailsPager(review.orderId, "product_reviews_list"))
            },
            onCustomerClick = { review ->
                viewModel.logger.info("View customer clicked: ${review.reviewId}")
                val screenNavigator = viewModel.navigator.repo.navigatorFor(NavigatorType.MODAL)
                screenNavigator.open(viewModel.navigator.store(review.customerId))
                viewModel.dataHolder.analytics.logEvent("customer_details_opened", "screen_name" to "product_reviews_list")
            },
            onDeleteClick = { review ->
                viewModel.logger.info("Delete review clicked: ${review.reviewId}")
                viewModel.dataHolder.analytics.logEvent("review_deleted", "screen_name" to "product_reviews_list")
                viewModel.viewModelScope.launch {
                    // The review_deleted event above is logged before this coroutine starts, so
                    // the event is recorded even if the deletion later fails.
                    viewModel.deleteReview(review)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed here and popped in onDestroy, so the history holds PRODUCT_REVIEWS for the
        // fragment's whole life, not only while its view exists.
        productReviewsScope.push(Screen.ScreenName.PRODUCT_REVIEWS)
    }

    override fun onDestroy() {
        productReviewsScope.pop()
        super.onDestroy()
    }

    override fun onViewCreated(
        bindingView: View,
        savedInstanceState: Bundle?,
    ) {
        // The root view gets its bottom padding and top margin before the base class handles the
        // view.
        bindingView.applyBottomPadding()
        bindingView.applyTopMargin()
        super.onViewCreated(bindingView, savedInstanceState)

        // Collection stops below STARTED and restarts on return, so messages are never shown on a
        // stopped screen; it ends with this view, so a view made again collects once.
        NonNullFlow(viewModel.commandFlow).flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { error ->
            if (error == NetworkAbsentMarker) {
                UiMessages.showMessage(StringResources.error_network_absent)
            }
            viewModel.syncState()
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    override fun setupLayout() {
        // Logs the screen view through the navigator repo each time the base class calls
        // setupLayout.
        viewModel.navigator.repo.logScreenView()
    }
}
