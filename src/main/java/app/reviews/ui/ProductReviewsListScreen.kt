/*
 * Shows the product reviews screen from a ReviewsState: a top bar with a back button, then a
 * loading spinner, an empty message, or two tabs of review cards. Every user action is passed to
 * the caller's lambdas, so the screen holds no state beyond the chosen tab. The moderation tab
 * also shows a publish-all button below its list.
 */
package app.reviews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flags.ReviewCard
import app.reviews.storage.DataHolder
import app.reviews.storage.ReviewListItemState
import app.reviews.storage.ReviewsContent
import app.reviews.storage.ReviewsEmpty
import app.reviews.storage.ReviewsLoading
import app.reviews.storage.ReviewsState
import buttons.PrimaryButton
import com.ionos.ecommerce.R
import theme.AppStyles
import theme.LocalColorPalette

/**
 * The store's product reviews: a tab of the reviews awaiting moderation, with a button that publishes them all,
 * and a tab of every review. Each review card offers its own actions; [analytics] is the screen's analytics holder,
 * whose events the fragment sends from these callbacks.
 */
@Composable
fun ProductReviewsListScreen(
    uiState: ReviewsState,
    analytics: DataHolder,
    onPublishClick: (ReviewListItemState) -> Unit,
    onBackClick: () -> Unit,
    onPublishAllClick: () -> Unit,
    onProductClick: (ReviewListItemState) -> Unit,
    onOrderClick: (ReviewListItemState) -> Unit,
    onCustomerClick: (ReviewListItemState) -> Unit,
    onDeleteClick: (ReviewListItemState) -> Unit,
) {
    val palette = LocalColorPalette.current
    // The Column stacks the bar above the content and paints the whole screen in the surface
    // colour.
    Column(modifier = Modifier.fillMaxSize().background(palette.surface)) {
        TopAppBar(
            title = { Text(stringResource(R.string.store_reviews), style = AppStyles.typography.title) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // Draws the back arrow in the palette's back icon tint.
                    Icon(
                        painterResource(R.drawable.vec_arrow_back_label_high_emphasis),
                        contentDescription = null,
                        tint = palette.backIconTint,
                    )
                }
            },
            backgroundColor = palette.surface,
            elevation = 0.dp,
        )
        when (uiState) {
            // Centres the spinner in the space below the bar.
            ReviewsLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = palette.progressIndicator)
            }

            // The same message as an empty tab.
            ReviewsEmpty -> EmptyReviews()

            is ReviewsContent -> {
                // The moderation tab comes first; the choice survives recreation.
                var selectedTab by rememberSaveable { mutableIntStateOf(0) }
                // selectedTab is created inside this branch. When the state changes to loading or
                // empty, the value is lost, and the moderation tab is chosen again once content
                // returns.
                TabRow(selectedTabIndex = selectedTab, backgroundColor = palette.surface, contentColor = palette.accent) {
                    // The order of this list sets the tab indexes: 0 is the moderation tab and 1
                    // is all reviews. That order must match the choice of list below.
                    listOf(uiState.moderatedTabTitle, uiState.allTabTitle).forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab == index,
                            onClick = { selectedTab = index },
                            text = { Text(title) },
                            selectedContentColor = palette.selectedText,
                            unselectedContentColor = palette.unselectedText,
                        )
                    }
                }
                // Index 0 reads the moderated reviews, and any other index reads all reviews.
                val reviews = if (selectedTab == 0) uiState.moderatedReviews else uiState.allReviews
                // An empty tab keeps the tab row above it, so the user can still switch to the
                // other tab.
                if (reviews.isEmpty()) {
                    EmptyReviews()
                } else {
                    // weight(1f) lets the list take only the height left after the bar and tabs,
                    // so the button below stays on screen however long the list is.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // Keying by reviewId keeps each card's state with its own review when
                        // items are removed or reordered. Compose throws if two items share a key.
                        items(reviews, key = { it.reviewId }) { review ->
                            ReviewCard(review, onPublishClick, onProductClick, onOrderClick, onCustomerClick, onDeleteClick)
                            // A divider follows every card, the last one included.
                            Divider(color = palette.divider)
                        }
                    }
                    // The button is inside the non-empty branch, so it appears only when the
                    // moderation tab has reviews.
                    if (selectedTab == 0) {
                        // The state's isPublishingAll sets the button's loading look.
                        PrimaryButton(
                            onClick = onPublishAllClick,
                            text = stringResource(R.string.ProductReviews_Editor_PublishAll_Button),
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            isLoading = uiState.isPublishingAll,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Used both when there are no reviews at all and when the selected tab is empty.
 */
@Composable
private fun EmptyReviews() {
    // Fills the available space and centres the message with 32dp of padding.
    Box(modifier = Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(
            stringResource(R.string.product_reviews_empty),
            color = AppStyles.colors.secondary,
            style = AppStyles.typography.body,
        )
    }
}
