package gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.ui.product.gallery.ProductGalleryItem
import com.ionos.ecommerce.R
import media.ProductImage
import media.ProductVideo

/** The product's images on its sharing screen: a tap on an image hands its position to [imageClickListener]. */
class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageHolder>() {

    val images = ArrayList<ProductImage>()
    /** The product's videos: the images that are their covers show the play button. */
    var combination: List<ProductVideo> = emptyList()
    var selectedIds: Set<String> = emptySet()
    var imageClickListener: ((Int) -> Unit)? = null

    class ImageHolder(val item: ProductGalleryItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(ProductGalleryItem(parent.context))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = images[position]
        val url = image.url.orEmpty()
        val size = holder.item.resources.getDimensionPixelSize(R.dimen.gallery_image_size)
        val isVideo = combination.any { it.videoCoverId != null && it.videoCoverId == image.id }
        holder.item.bindImage(url, size, false, isVideo, url)
        holder.item.isSelectable(image.id in selectedIds)
        holder.item.setOnClickListener { imageClickListener?.invoke(holder.bindingAdapterPosition) }
    }
}
