/*
 * Shows the dropdown items in a bottom sheet and reports the tapped position. The items come from
 * a fragment argument read through itemsArg. The binding callbacks first keep the RecyclerView,
 * then build the adapter, then attach a click handler that calls selectionListener and closes the
 * sheet.
 */
package com.ecwid.android.uikit.widgets.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.drawables.DropdownMenuItemsAdapter
import arguments.ArgumentDelegate
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import databinding.DropdownMenuItemsBinding

class DropdownMenuItemsFragment : BottomSheetViewBindingFragment<DropdownMenuItemsBinding>() {

    companion object {

        private const val KEY_ITEMS = "items"
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): DropdownMenuItemsBinding =
        DropdownMenuItemsBinding.inflate(inflater, root)

    override fun onBindingReady(binding: DropdownMenuItemsBinding) {
        recyclerView = binding.recyclerView
    }

    override fun onBindingStateRestored(binding: DropdownMenuItemsBinding) {
        // Needs adapter to be built already in onBindingCreated, because reading the lateinit
        // field before that throws.
        adapter.itemClickListener = {
            selectionListener?.invoke(it)
            dismiss()
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: DropdownMenuItemsBinding) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A missing argument gives an empty list, so the sheet shows no rows instead of failing.
        adapter = DropdownMenuItemsAdapter(argItems ?: emptyList())
        recyclerView.adapter = adapter
    }

    var selectionListener: ((selectedPosition: Int) -> Unit)? = null

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: DropdownMenuItemsAdapter

    @JvmField
    val itemsArg = ArgumentDelegate<List<DropdownWidget.Item>?>(KEY_ITEMS)

    private val argItems: List<DropdownWidget.Item>? by itemsArg
}
