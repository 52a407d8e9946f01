/*
 * Shows a bottom sheet with a vertical list of buttons, one for each item in the fragment's
 * arguments, and reports the tapped item to onItemClick. createBinding inflates a layout whose
 * root is the RecyclerView, and onBindingReady stores it in recyclerView. onBindingCreated then
 * reads that field, so recyclerView must be set before onBindingCreated runs. It attaches a layout
 * manager and an ItemAdapter over the items. Each row's label is chosen by which ChoosableItem
 * subtype the item implements.
 */
package com.ecwid.android.ui.helper.chooseitem

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import arguments.ArgumentDelegate
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import helper.R
import helperbinding.ChooseItemFromBottomSheetBinding
import helperbinding.ChooseItemFromBottomSheetItemBinding
import io.sentry.hints.o_2
import org.koin.java.KoinJavaComponent
import app.transition2.ResourceResolver

class ChooseItemFromBottomSheet<Item : ChooseItemFromBottomSheet.ChoosableItem> :
    BottomSheetViewBindingFragment<ViewBinding>(true, false) {

    /**
     * An item that implements neither FromString nor FromRes is shown as a button with a null
     * label.
     */
    interface ChoosableItem : Parcelable {

        interface FromString : ChoosableItem {
            val text: String
        }

        interface FromRes : ChoosableItem {
            val textResId: Int
        }
    }

    /**
     * Read and written through ArgumentDelegate under ItemsKey.
     */
    var items: List<Item>? by ArgumentDelegate<List<Item>?>(ItemsKey)
    @JvmField var onItemClick: ((Item) -> Unit)? = null

    private val stringProvider: ResourceResolver by KoinJavaComponent.inject(ResourceResolver::class.java)

    private lateinit var recyclerView: RecyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.choose_item_from_bottom_sheet, container, false)
            ?: throw NullPointerException("rootView")
        // The root of the layout is the list itself
        val rootRecyclerView = view as RecyclerView
        // The same view is passed twice, as the binding's root and as its list.
        return ChooseItemFromBottomSheetBinding(rootRecyclerView, rootRecyclerView)
    }

    override fun onBindingReady(binding: ViewBinding) {
        recyclerView = (binding as ChooseItemFromBottomSheetBinding).chooseItemFromBottomSheetRecyclerView
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: ViewBinding) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // With no items set, the adapter gets an empty list and the sheet shows no rows.
        val items: List<Item> = this.items ?: emptyList()
        recyclerView.adapter = ItemAdapter(items)
    }

    inner class ItemAdapter(val items: List<Item>) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.choose_item_from_bottom_sheet_item, parent, false)
            val buttonId = R.id.choose_item_from_bottom_sheet_item
            // If the button is missing, this throws and names the missing ID's resource.
            val button: Button = o_2.a(buttonId, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(buttonId)
                )
            val binding = ChooseItemFromBottomSheetItemBinding(view as FrameLayout, button)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A position outside the list returns early and leaves the holder's item and text as
            // they were.
            val item = items.getOrNull(position) ?: return

            holder.item = item
            // An item implementing both subtypes takes the resource text, because FromRes is
            // checked first.
            holder.button.text = when (item) {
                is ChoosableItem.FromRes -> stringProvider.getString(item.textResId)
                is ChoosableItem.FromString -> item.text
                else -> null
            }
        }
    }

    inner class ItemViewHolder(
        vb: ChooseItemFromBottomSheetItemBinding
    ) : RecyclerView.ViewHolder(vb.root) {

        var item: Item? = null
        val button = vb.chooseItemFromBottomSheetItemButton.apply {
            setOnClickListener {
                // Before the first bind the item is null, so a tap does nothing.
                val clickedItem = this@ItemViewHolder.item ?: return@setOnClickListener
                // The sheet is dismissed before the callback runs.
                dismiss()
                onItemClick?.invoke(clickedItem)
            }
        }
    }

    companion object {
        private const val ItemsKey = "items"
    }
}
