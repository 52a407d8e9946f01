package app.variation.events

import app.combinations.VariationDetails
import app.combinations.VariationEditedData

/** The variation [variationId] of product [productId] was loaded as [details]. */
data class VariationLoadedEvent(val productId: Long, val variationId: Long, val details: VariationDetails)

/** Loading the variation [variationId] of product [productId] failed with [error]. */
data class VariationLoadFailedEvent(val productId: Long, val variationId: Long, val error: Throwable)

/** The variation was saved with [data]; [details] is what the server now holds. */
data class VariationUpdatedEvent(
    val productId: Long,
    val variationId: Long,
    val details: VariationDetails,
    val data: VariationEditedData,
)

/** Saving the variation with [data] failed with [error]. */
data class VariationUpdateFailedEvent(
    val productId: Long,
    val variationId: Long,
    val error: Throwable,
    val data: VariationEditedData,
)

/** [progress] of the file being imported for the variation has been downloaded. */
data class ImportProgressEvent(val productId: Long, val variationId: Long, val progress: Long)
