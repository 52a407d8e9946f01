/*
 * Renders the product file list in a RecyclerView and keeps the user's unsaved description edits.
 * Rows come from files, which reads as empty when null. Each bind fills in the extension, a scaled
 * size with its unit label, the name and the description. Callback fields are read when each event
 * fires, not when a holder is built, so they can be assigned after rows exist; a null callback
 * makes that event do nothing.
 */
package app.product.files

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.ProductFileItemBinding
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.ViewIds
import app.product.model.ProductFile
import app.product.model.ProductFileEditedData
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget

class ProductFilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A plain setter: assigning a new list does not by itself redraw the RecyclerView.
     */
    var files: List<ProductFile>? = null
    val currentFiles: List<ProductFile>
        get() = files ?: listOf()
    var onMenuRequest: FileMenuShower? = null
    var onEditorDone: PresenterResumeRef? = null
    var onFocusGained: FragmentDismissAction? = null
    var onItemAction: PresenterItemRef? = null
    /**
     * Edits are keyed by file id and survive rebinding and recycling. Nothing here clears them, so
     * an edit outlives a list replacement that keeps the same id.
     */
    val descriptions = HashMap<Long, ProductFileEditedData>()

    override fun getItemCount(): Int = currentFiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ProductFileViewHolder
        val productFile = currentFiles[position]
        // Takes the text after the last dot, uppercased. A name without a dot yields the whole
        // name, e.g. "readme" gives "README".
        vh.extensionView.text = productFile.name.split(".").last().uppercase()
        val fileSizes = AppResources.androidResources.resources.getStringArray(com.ionos.ecommerce.R.array.file_sizes)
        var fileSize = productFile.size
        var index = 0
        // Divides by 1024 while the value is at least 1024 and a larger label remains. For
        // example, 3,145,728 becomes 3072, then 3, ending at index 2 when there are three or more
        // labels. Sizes past the last label stay large numbers in that unit.
        while (index < fileSizes.size - 1) {
            if (fileSize < 1024) break
            fileSize /= 1024
            index += 1
        }
        vh.sizeView.text = ("%s " + fileSizes[index]).format(fileSize.toString())
        vh.nameView.text = productFile.name
        // A pending edit wins over the stored description, so a recycled row shows what the user
        // typed.
        vh.descriptionWidget.setText(descriptions[productFile.id]?.description ?: productFile.description)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                LayoutIds.item_product_file, parent,
                false
            )
        // Look up each required child view; the first one missing is reported.
        var missingId = ViewIds.items_divider
        // The divider is only checked for presence, not kept; the binding has no slot for it.
        if (ViewBindings.findChildViewById<HorizontalDivider>(v, missingId) != null) {
            missingId = ViewIds.product_file_container_constraint_layout
            val containerLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, missingId)
            if (containerLayout != null) {
                missingId = ViewIds.product_file_description
                val descriptionWidget = ViewBindings.findChildViewById<EditTextWidget>(v, missingId)
                if (descriptionWidget != null) {
                    missingId = ViewIds.product_file_extension
                    val extensionView = ViewBindings.findChildViewById<TextView>(v, missingId)
                    if (extensionView != null) {
                        missingId = ViewIds.product_file_menu_button
                        val menuButton = ViewBindings.findChildViewById<ImageView>(v, missingId)
                        if (menuButton != null) {
                            missingId = ViewIds.product_file_name
                            val nameView = ViewBindings.findChildViewById<TextView>(v, missingId)
                            if (nameView != null) {
                                missingId = ViewIds.product_file_size
                                val sizeView = ViewBindings.findChildViewById<TextView>(v, missingId)
                                if (sizeView != null) {
                                    // The root is cast to LinearLayout; a layout with a different
                                    // root type fails here with ClassCastException.
                                    val vb = ProductFileItemBinding(
                                        v as LinearLayout,
                                        containerLayout,
                                        descriptionWidget,
                                        extensionView,
                                        menuButton,
                                        nameView,
                                        sizeView
                                    )
                                    return ProductFileViewHolder(vb)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId still holds the id being checked at that point,
        // so the message names that view.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ProductFileViewHolder(vb: ProductFileItemBinding) :
        RecyclerView.ViewHolder(vb.root) {
        val extensionView: TextView = vb.productFileExtension
        val sizeView: TextView = vb.productFileSize
        val nameView: TextView = vb.productFileName
        /**
         * Calls onFocusGained when focus arrives, reading the field at that moment.
         */
        val descriptionWidget: EditTextWidget = vb.productFileDescription
            .also { it.setFocusGainListener { onFocusGained?.invoke() } }
        /**
         * Property initializers run top to bottom, so descriptionWidget is already set when the
         * second also block attaches its editor-action listener.
         */
        val menuButton: ImageView = vb.productFileMenuButton
            .also { it.setOnClickListener(FileMenuClickListener(this@ProductFilesAdapter, this)) }
            .also {
                descriptionWidget.setOnEditorActionListener { _, _ ->
                    onEditorDone?.invoke()
                }
            }
        init {
            // Each change records an edit under the row's current file. getOrNull skips the write
            // when adapterPosition is NO_POSITION (-1) or past the end, e.g. while the holder is
            // detached.
            descriptionWidget.setValueChangeListener { value ->
                currentFiles.getOrNull(adapterPosition)?.let {
                    descriptions[it.id] = ProductFileEditedData(it.id, value)
                }
            }
            // A tap anywhere on the row container goes to FileRowClickListener with this adapter
            // and holder.
            vb.productFileContainerConstraintLayout.setOnClickListener(
                FileRowClickListener(this@ProductFilesAdapter, this)
            )
        }
    }
}
