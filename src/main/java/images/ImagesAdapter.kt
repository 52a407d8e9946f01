package images

import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.recycler.PositionChangeListener
import app.upload.ProductUploadingDetails
import app.upload.ProductUploadingImage
import com.ecwid.android.ui.product.gallery.ProductGalleryItem
import com.ionos.ecommerce.R
import media.ProductImage
import java.util.Collections

/**
 * The product gallery's thumbnail list: the product's images, then the images still uploading.
 * A tap opens an image; a long press enters selection mode, where taps tick images; in sort mode
 * a long press drags an image to a new place.
 */
class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageHolder>(), PositionChangeListener {

    val items = ArrayList<ProductImage>()
    var uploadingDetails: ProductUploadingDetails? = null
    /** The ids of the images that are video covers. */
    var selectedIds: Set<String> = emptySet()

    var onRetryUpload: ((ProductUploadingImage) -> Unit)? = null
    var onRemoveUpload: ((ProductUploadingImage) -> Unit)? = null
    var onSelectPosition: ((Number) -> Unit)? = null
    var onSelectionReset: (() -> Unit)? = null
    var onItemSelectionToggle: ((Any?) -> Any?)? = null
    /** Answers whether an image is ticked. */
    var selectionChecker: ((Any?) -> Any?)? = null
    var itemTouchHelper: ItemTouchHelper? = null

    var sortEnabled = false
    var isSelectionEnabled = false
    /** False until the first images are shown: until then tiles shimmer while they load. */
    var isLoaded = false

    private val uploads: List<ProductUploadingImage>
        get() = if (sortEnabled || isSelectionEnabled) emptyList() else uploadingDetails?.images.orEmpty()

    class ImageHolder(val item: ProductGalleryItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount(): Int = items.size + uploads.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(ProductGalleryItem(parent.context))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = holder.item
        item.setOnClickListener(null)
        item.setOnLongClickListener(null)
        if (position >= items.size) {
            val upload = uploads[position - items.size]
            item.loadingId = upload.uploadId
            item.shouldRegisterEventBus = true
            item.setLoadingIcon(upload.imageFile)
            item.setOnRetryClickListener { onRetryUpload?.invoke(upload) }
            item.setOnClearClickListener { onRemoveUpload?.invoke(upload) }
            return
        }
        val image = items[position]
        val size = item.resources.getDimensionPixelSize(R.dimen.gallery_image_size)
        item.shouldRegisterEventBus = false
        item.setIsLoaded(true)
        item.bindImage(image.url.orEmpty(), size, !isLoaded, image.id in selectedIds, image.url.orEmpty())
        item.isSelectable(isSelectionEnabled && selectionChecker?.invoke(image) == true)
        item.setCheckboxListener { onItemSelectionToggle?.invoke(image) }
        when {
            sortEnabled -> item.setOnLongClickListener { itemTouchHelper?.startDrag(holder); true }
            isSelectionEnabled -> item.setOnClickListener {
                onItemSelectionToggle?.invoke(image)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            else -> {
                item.setOnClickListener { onSelectPosition?.invoke(holder.bindingAdapterPosition) }
                item.setOnLongClickListener { onSelectionReset?.invoke(); true }
            }
        }
    }

    /** A dragged image moves to the place of the one it is over. */
    override fun onPositionsChanged(toPosition: Int, fromPosition: Int) {
        if (fromPosition !in items.indices || toPosition !in items.indices) return
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
}
