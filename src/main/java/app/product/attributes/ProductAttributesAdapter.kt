/*
 * RecyclerView adapter that shows product attributes as rows, where editMode picks which of two
 * views each row shows. Each holder's text, focus and editor handlers, and its value-view click
 * listener, write back into items and call the adapter's nullable callbacks, so callers set those
 * callbacks before input arrives. Stable ids come from attributeId, and the diff callback matches
 * rows by that id and compares only values.
 */
package app.product.attributes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.OneLineEditBinding
import app.descriptioneditor.callbacks.MenuActionHandler
import app.di10.LayoutIds
import app.di10.ViewIds
import app.views.ViewUtils
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.general.base.views.OneLineTitleEditView
import com.ecwid.android.general.base.views.OneLineView
import diff.BaseDiffCallback
import io.sentry.hints.o_2

internal class ProductAttributesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the updated copy after a row's text changes; the list entry has already been
     * replaced when it runs.
     */
    var onItemChanged: ((ProductAttribute) -> Unit)? = null
    /**
     * Receives the row's name edit view when that view gains focus.
     */
    var onItemClicked: ((OneLineTitleEditView) -> Unit)? = null
    var onEditorAction: (() -> Unit)? = null
    var onAttributeSelected: MenuActionHandler? = null

    /**
     * Shared mutable list: callers fill it, and the text-change handler replaces entries by
     * attributeId.
     */
    val items = ArrayList<ProductAttribute>()
    /**
     * Passed to each bind: true shows the value view, false shows the name edit view.
     */
    var editMode = true

    init {
        // Stable ids let RecyclerView keep row views matched to attributes across updates;
        // getItemId supplies them.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // An out-of-range position gives NO_ID instead of throwing.
        return items.getOrNull(position)?.attributeId ?: RecyclerView.NO_ID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates AttributeViewHolder.
        val vh = holder as AttributeViewHolder

        // An out-of-range position binds nothing and leaves the holder's old content.
        items.getOrNull(position)?.let { attr ->
            vh.bindAttribute(attr, editMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            LayoutIds.view_product_attributes_list_item, parent, false
        )

        // Look up the required child views; the id of the first missing one is reported
        var missingId = ViewIds.view_product_attribute_edit_attribute
        val titleEditView = o_2.a(missingId, v) as OneLineTitleEditView?
        if (titleEditView != null) {
            // missingId moves to the next id only after the previous lookup was non-null, so the
            // error names the first view that was not found.
            missingId = ViewIds.view_product_attribute_view_attribute
            val infoView = o_2.a(missingId, v) as OneLineView?
            if (infoView != null) {
                // The root is cast to FrameLayout, so a layout with a different root type throws
                // ClassCastException.
                val binding = OneLineEditBinding(v as FrameLayout, titleEditView, infoView)
                return AttributeViewHolder(binding)
            }
        }
        // Reached only when a lookup gave null; missingId then holds that view's id.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Inner so that the handlers can reach the adapter's callbacks and items through adapter.
     */
    inner class AttributeViewHolder(binding: OneLineEditBinding) : RecyclerView.ViewHolder(binding.root) {

        val nameEditView = binding.accountNameWidget
        val valueView = binding.accessDeniedWarningView

        /**
         * Holds the last attribute bound, or the copy the text handler stored; bindAttribute
         * compares against it.
         */
        var boundAttribute: ProductAttribute? = null

        val adapter: ProductAttributesAdapter
            get() = this@ProductAttributesAdapter

        init {
            // Handlers are attached once per holder and read boundAttribute when they run, so they
            // follow whatever the recycled holder shows.
            nameEditView.onTextChangedListener = AttributeTextChangeHandler(this)
            nameEditView.onFocusGain = AttributeFocusGainHandler(this)
            nameEditView.onEditorActionListener = AttributeEditorActionHandler(this)
            valueView.setOnClickListener(OptionValueClickListener(this))
        }

        fun bindAttribute(item: ProductAttribute, editable: Boolean) {
            // Skips when the item equals the one already bound, such as the typed copy, so the
            // views are not rewritten. A change of editMode alone, with an equal item, does not
            // redraw.
            if (boundAttribute != item) {
                boundAttribute = item

                val value = item.value
                val name = item.name

                if (editable) {
                    valueView.setTitleText(name, null)
                    valueView.setValueText(value, null)
                } else {
                    nameEditView.title = name
                    nameEditView.value = value
                }

                // Exactly one of the two views is visible for each row.
                ViewUtils.setVisible(valueView, editable)
                ViewUtils.setVisible(nameEditView, !editable)
            }
        }
    }

    /**
     * Rows with the same attributeId count as the same item, and only value is compared for
     * contents, so a change to the name alone counts as unchanged.
     */
    class AttributesDiffCallback(
        oldItems: List<ProductAttribute?>?,
        newItems: List<ProductAttribute?>?,
        detectMoves: Boolean,
    ) : BaseDiffCallback<Any?>(oldItems, newItems, detectMoves) {

        /**
         * Both items are cast to non-null, so a null element in either list throws.
         */
        override fun areContentsTheSame(oldItem: Any?, newItem: Any?) = (oldItem as ProductAttribute).value == (newItem as ProductAttribute).value

        override fun areItemsTheSame(oldItem: Any?, newItem: Any?) = (oldItem as ProductAttribute).attributeId == (newItem as ProductAttribute).attributeId
    }
}
