/*
 * Lets the user pick the sort field and direction for the customers list in a bottom sheet.
 * createBinding inflates the layout and fails fast if any of the five sort cells is absent.
 * onBindingReady maps each SortField to its cell, and both click setup and render walk that map,
 * so it must be filled first or the lateinit access throws. Initial options come from the
 * arguments, falling back to the default sort, and go into the view model. A SendResult command
 * publishes the chosen options to an activity-scoped store.
 */
package com.ecwid.android.customers.list.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.contacts.LoadingState as CustomersSortOptions
import app.contacts.LoadingState.SortField
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import com.ecwid.android.uikit.widgets.SortSelectionCell
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import core.R
import databinding.CustomersSortBinding
import io.sentry.hints.o_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import persistence.ItemStore
import persistence.SortArguments
import persistence.SortClickListener
import customers2.CustomersSortState
import customers2.DefaultSortState
import customers2.SendResults

class CustomersSortBottomSheet : BaseMvvmBottomSheetFragment<CustomersSortState, SendResults, DefaultSortState, CustomersSortBinding>() {

    /**
     * Public field supplying the argument key prefix, the key builder and the default sort that
     * onBindingCreated reads.
     */
    @JvmField
    val loadingStateDelegate = SortArguments()

    // cells
    private lateinit var sortCells: Map<SortField, SortSelectionCell>
    /**
     * Kept as fields after binding; the name cell is reached only through sortCells.
     */
    private lateinit var totalCell: SortSelectionCell
    private lateinit var ordersCountCell: SortSelectionCell
    private lateinit var lastOrderCell: SortSelectionCell
    private lateinit var firstOrderCell: SortSelectionCell

    private val sortViewModel: DefaultSortState by viewModel()

    // Shared with the activity so the chosen sort options reach the customers list
    private val actionViewModel: ItemStore by lazy {
        // requireActivity throws if the fragment is detached, so the first access must happen
        // while attached; after that the lazy value is reused.
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ItemStore::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomersSortBinding {
        val root = inflater.inflate(R.layout.fragment_customers_sort, container, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent cell. For example, with the first-order cell present and the last-order
        // cell absent, the message names the last-order id.
        var missingId = R.id.fragment_customers_sort_first_order
        val firstOrder = o_2.a(missingId, root) as SortSelectionCell?
        if (firstOrder != null) {
            missingId = R.id.fragment_customers_sort_last_order
            val lastOrder = o_2.a(missingId, root) as SortSelectionCell?
            if (lastOrder != null) {
                missingId = R.id.fragment_customers_sort_name
                val name = o_2.a(missingId, root) as SortSelectionCell?
                if (name != null) {
                    missingId = R.id.fragment_customers_sort_orders_count
                    val ordersCount = o_2.a(missingId, root) as SortSelectionCell?
                    if (ordersCount != null) {
                        missingId = R.id.fragment_customers_sort_total
                        val total = o_2.a(missingId, root) as SortSelectionCell?
                        if (total != null) {
                            // The root cast fails with ClassCastException if the layout root is
                            // not a LinearLayout.
                            return CustomersSortBinding(
                                root as LinearLayout,
                                firstOrder,
                                lastOrder,
                                name,
                                ordersCount,
                                total
                            )
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady(viewBinding: CustomersSortBinding) {
        val nameCell = viewBinding.name
        totalCell = viewBinding.total
        ordersCountCell = viewBinding.ordersCount
        lastOrderCell = viewBinding.lastOrder
        firstOrderCell = viewBinding.firstOrder

        // Five entries, one per cell; mapOf keeps insertion order, which is the order listeners
        // are set and cells are rendered.
        sortCells = mapOf(
            Pair(SortField.NAME, nameCell),
            Pair(SortField.TOTAL, totalCell),
            Pair(SortField.ORDERS_COUNT, ordersCountCell),
            Pair(SortField.LAST_ORDER, lastOrderCell),
            Pair(SortField.FIRST_ORDER, firstOrderCell)
        )
    }

    override fun onBindingStateRestored(viewBinding: CustomersSortBinding) {
        sortCells.forEach { (sortField: SortField, cell: SortSelectionCell) ->
            val listener = SortClickListener(this, sortField)
            cell.setOnClickListener(listener)
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: CustomersSortBinding) {
        val prefix = loadingStateDelegate.keyPrefix
        // Both keys share the delegate's prefix, so whoever fills the arguments has to use the
        // same prefix.
        val keyForField = loadingStateDelegate.keyFor("field_name", prefix)
        val keyForAscending = loadingStateDelegate.keyFor("is_ascending", prefix)
        val fieldName = arguments?.getString(keyForField)
        val field: SortField? = if (fieldName != null) {
            // Matching ignores case, so "total" selects TOTAL; an unmatched name is recorded as a
            // non-fatal error and then treated like a missing one.
            val found = SortField.entries.find { it.name.equals(fieldName, ignoreCase = true) }
            if (found == null) {
                NonFatalExceptionsManager.recordNonFatal(
                    SafeEnumUtils.UnknownEnumValueException(SortField::class.java, fieldName)
                )
            }
            found
        } else {
            null
        }
        // Bundle.getBoolean returns false for an absent key, so this is null only when arguments
        // is null; a known field without the ascending key sorts descending.
        val ascending = arguments?.getBoolean(keyForAscending)
        // A partial or unreadable pair falls back to defaultSort as a whole rather than mixing
        // argument and default values.
        val sortOptions = if (field != null && ascending != null) {
            CustomersSortOptions(field, ascending)
        } else {
            loadingStateDelegate.defaultSort
        }

        sortViewModel.updateState { copy(selectedSortOptions = sortOptions) }
    }

    override val viewModel: DefaultSortState get() = sortViewModel

    /**
     * Commands other than SendResult are ignored.
     */
    override fun handleCommand(command: SendResults) {
        val cmd: SendResults? = command
        if (cmd is SendResults.SendResult) {
            val options: CustomersSortOptions = cmd.sortOptions
            // The store lives in the activity's ViewModelStore, so it survives this sheet being
            // dismissed.
            actionViewModel.publish(options)
        }
    }

    /**
     * Every cell's selection and direction are set on each state, so no cell keeps a stale
     * highlight from an earlier state.
     */
    override fun render(state: CustomersSortState) {
        val viewState: CustomersSortState = state
        val sortOptions = viewState.selectedSortOptions
        // update sort cells
        sortCells.forEach { (sortField: SortField, cell: SortSelectionCell) ->
            val selected = sortField == sortOptions.sortField
            cell.isSelected = selected
            // Only the selected cell shows the chosen direction; the others show their own field's
            // default. With LAST_ORDER descending, for example, the total cell shows TOTAL's
            // default direction.
            val ascending = if (selected) {
                sortOptions.ascending
            } else {
                sortField.isAscendingByDefault()
            }
            cell.setAscendingSort(ascending)
            cell.animationEnabled = true
        }
    }

    companion object
}
