package app.upload.events

import android.net.Uri
import com.ecwid.android.data.products.objects.Product

/** Posted on the event bus when loading a file starts; [label] names it, or is null. */
class LoadStartEvent(@JvmField val label: String?)

/** Posted when a file load or upload fails; [label] names it, or is null. */
class ErrorEvent(@JvmField val label: String?)

/** Posted when an upload failed and its error is not shown in detail. */
class IgnoredEvent

/** Posted with the images that a download brought. */
class ImagesDownloadedEvent(@JvmField val images: List<Any>)

/** Posted when the upload of a file to the item with this id starts. */
class LongEvent(@JvmField val value: Long)

/** Posted with the file that the user picked for [label]. */
class UriSelectedEvent(@JvmField val uri: Uri, @JvmField val label: String)

/** Posted with a file to upload for [label]. */
class UriEvent(@JvmField val uri: Uri, @JvmField val label: String)

/** Posted when a file was uploaded to [product]; the product as the server returned it. */
class ProductFileUploadedEvent(@JvmField val product: Product)
