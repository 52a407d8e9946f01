/*
 * Renders one review as a vertical card. A top row holds the star rating and an overflow menu.
 * Below it come the product name, the coloured status, the date with the reviewer, and the review
 * text. A publish button is added only when the review calls for one. Every user action goes back
 * out through a callback that receives the same review the card shows, so the card keeps no state
 * of its own.
 */
package app.flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import localization.StringResources
import menu.MenuAction
import menu.OverflowMenu
import app.reviews.storage.ReviewListItemState
import theme.AppStyles
import theme.LocalColorPalette

/**
 * Fixed sample review built from positional arguments, so their order has to match the
 * ReviewListItemState constructor.
 */
private val previewReview = ReviewListItemState(
    2L,
    "Scandinavian Design Chair,:Scandinavian Design Chair,:",
    4,
    "Moderated",
    Color(0xFFFF834F).toArgb(),
    "10 June 15:15",
    "John Doe",
    "What a beautiful spot. We have stayed in Kamari during our holiday, but we went to Fira for the sunset and during our research came across The Vine. We are so glad we booked a table to eat during the sunset as it was the most beautiful view. The drinks were lovely, the food was incredible and the service was even better. Could not thank and recommend The Vine staff enough for a gorgeous evening.",
    true,
    false,
    "123",
    1L,
    1L,
)

/**
 * A card showing a single review with its star rating, an action menu and an optional publish button.
 */
@Composable
fun ReviewCard(
    review: ReviewListItemState,
    onPublish: (ReviewListItemState) -> Unit,
    onViewProduct: (ReviewListItemState) -> Unit,
    onViewOrder: (ReviewListItemState) -> Unit,
    onViewCustomer: (ReviewListItemState) -> Unit,
    onDelete: (ReviewListItemState) -> Unit,
) {
    // The content has 16dp of padding on each side, 12dp above and 16dp below.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp, bottom = 16.dp)
    ) {
        // SpaceEvenly splits the free width into equal gaps around the stars and the menu button.
        Row(
            modifier = Modifier.fillMaxWidth().padding(0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The height is fixed at 20dp, and rating is passed straight in as the number of
            // filled stars.
            StarRating(
                modifier = Modifier.height(20.dp),
                count = review.rating
            )
            // The list is rebuilt on each composition. Each action's lambda captures review, and
            // only Delete uses the palette's error colour.
            val menuActions = listOf(
                MenuAction(
                    stringResource(StringResources.ProductReviews_Editor_Menu_ViewProduct),
                    LocalColorPalette.current.accent,
                    { onViewProduct(review) }
                ),
                MenuAction(
                    stringResource(StringResources.ProductReviews_Editor_Menu_ViewOrder),
                    LocalColorPalette.current.accent,
                    { onViewOrder(review) }
                ),
                MenuAction(
                    stringResource(StringResources.ProductReviews_Editor_Menu_ViewCustomer),
                    LocalColorPalette.current.accent,
                    { onViewCustomer(review) }
                ),
                MenuAction(
                    stringResource(StringResources.ProductReviews_Editor_Menu_DeleteReview),
                    LocalColorPalette.current.error,
                    { onDelete(review) }
                ),
            )
            OverflowMenu(menuActions)
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = review.productName,
            modifier = Modifier,
            color = AppStyles.colors.primary,
            style = AppStyles.typography.title
        )
        Spacer(modifier = Modifier.height(8.dp))
        // statusColor is an ARGB Int, the form toArgb produces in the sample, and it is turned
        // back into a Color here.
        Text(
            text = review.status,
            color = Color(review.statusColor),
            style = AppStyles.typography.body
        )
        // The creation date and the reviewer name are joined on one line, separated by a comma and
        // a space.
        Text(
            text = "${review.creationDate}, ${review.reviewerName}",
            color = AppStyles.colors.secondary,
            style = AppStyles.typography.body
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = review.reviewText,
            color = AppStyles.colors.primary,
            style = AppStyles.typography.body
        )
        // When showPublishButton is false, both the spacer and the button are skipped, so no gap
        // is left at the bottom.
        if (review.showPublishButton) {
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping calls onPublish with this review, and isPublishing is passed through as the
            // button's last argument.
            PrimaryButton(
                {
                    onPublish(review)
                },
                stringResource(StringResources.ProductReviews_Editor_PublishOneReview_Button),
                Modifier.fillMaxWidth(),
                false,
                review.isPublishing,
            )
        }
    }
}
