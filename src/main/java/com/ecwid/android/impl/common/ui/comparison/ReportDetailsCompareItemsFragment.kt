/*
 * Shows the items from the "items" argument in a bottom sheet list. Tapping a row passes its
 * adapter position to selectionListener and then dismisses the sheet. The adapter is lateinit and
 * created in onBindingCreated, so onBindingStateRestored must run after it; onBindingReady must
 * also run first to supply recyclerView.
 */
package com.ecwid.android.impl.common.ui.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentDelegate
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget.ReportsDropdownItem
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import databinding.ReportDetailsCompareItemsBinding

class ReportDetailsCompareItemsFragment : BottomSheetViewBindingFragment<ReportDetailsCompareItemsBinding>() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReportDetailsCompareAdapter

    /**
     * This is a plain field and is not stored in the arguments, so it holds only what a caller
     * assigns to this instance.
     */
    @JvmField
    internal var selectionListener: ((Int) -> Unit)? = null

    @JvmField
    val argItemsDelegate = ArgumentDelegate<List<ReportsDropdownItem>?>("items")
    private val argItems by argItemsDelegate

    override fun onBindingReady(binding: ReportDetailsCompareItemsBinding) {
        recyclerView = binding.recyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportDetailsCompareItemsBinding {
        return ReportDetailsCompareItemsBinding.inflate(inflater, container)
    }

    override fun onBindingStateRestored(binding: ReportDetailsCompareItemsBinding) {
        // The sheet is dismissed even when selectionListener is null.
        adapter.listener = { position ->
            selectionListener?.invoke(position)
            dismiss()
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: ReportDetailsCompareItemsBinding) {
        recyclerView.layoutManager = LinearLayoutManager(context)

        // A missing or null argument gives an empty list, so the sheet shows no rows.
        val items = argItems.orEmpty()
        adapter = ReportDetailsCompareAdapter(items)
        recyclerView.adapter = adapter
    }

    companion object
}
