package app.orders.mapping

import java.io.Serializable
import java.util.Date

/** A downloadable file that an order line sells. */
data class OrderItemFile(
    val productFileId: Long?,
    val maxDownloads: Long?,
    val remainingDownloads: Long?,
    val expire: Date?,
    val name: String?,
    val description: String?,
    val size: Long?,
    val adminUrl: String?,
    val customerUrl: String?,
) : Serializable

/** The files of an order line, in the order the order gives them. */
data class OrderItemFiles(val items: List<OrderItemFile>)

/** A file that the customer attached to an option of an order line. */
data class OrderItemOptionFile(
    val id: Long?,
    val name: String?,
    val size: Long?,
    val url: String?,
) : Serializable

/** The files attached to one option. */
data class OrderItemOptionFiles(val items: List<OrderItemOptionFile>)

/** The taxes of an order line. */
data class OrderItemTaxes(val items: List<ItemTax>)
