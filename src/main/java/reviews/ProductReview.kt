package reviews

import java.util.Date
import listmodels.ProductOptionList

/**
 * One Product Review entity.
 *
 * @property id review unique identifier.
 * @property status current review status: "moderated" or "published".
 * @property createDate date and time when the review was created.
 * @property updateDate date and time when the review was last updated.
 * @property rating product rating.
 * @property review text review.
 * @property orderId the order identifier where the product was bought.
 * @property orderPublicUid the order public UID where the product was bought.
 * @property orderItemId the order item id in the order.
 * @property productId product identifier related to the review.
 * @property productName the product name.
 * @property customerId customer identifier who left a review.
 * @property reviewerInfo customer information object.
 */
data class ProductReview(
	val id: Long,
	val status: ReviewStatus,
	val createDate: Date,
	val updateDate: Date,
	val rating: Int,
	val review: String,
	val orderId: Int,
	val orderPublicUid: String,
	val orderItemId: Int,
	val productId: Long,
	val productName: String,
	val productOptions: ProductOptionList,
	val customerId: Long,
	val reviewerInfo: ReviewerInfo,
) {

	/**
	 * The sync stores status as raw text. Here only these two values are modelled.
	 */
	enum class ReviewStatus {
		MODERATED,
		PUBLISHED
	}

	/**
	 * Groups the reviewer fields that the stored entity keeps flat as reviewerCity,
	 * reviewerCountry, reviewerEmail, reviewerName and reviewerOrdersCount. Here all are non-null.
	 */
	data class ReviewerInfo(
		val city: String,
		val country: String,
		val email: String,
		val name: String,
		val ordersCount: Int,
	)
}
