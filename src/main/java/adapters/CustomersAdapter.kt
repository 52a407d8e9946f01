package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contacts.Customer
import app.paging.list.PagedListController
import com.ecwid.android.features.customers.common.view.CustomerListItem

/**
 * The rows of the customer list: one [CustomerListItem] a customer of [controller]'s loaded window, in its order.
 * Without the sort option ([sortEnabled] false) the list runs by name, and each new first letter heads its group.
 */
class CustomersAdapter(private val sortEnabled: Boolean) : RecyclerView.Adapter<CustomersAdapter.CustomerViewHolder>() {

    var controller: PagedListController<*, *>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onCustomerClick: ((Customer) -> Unit)? = null

    // A reload keeps each row's view attached (a view taken off the list drops the click that a tap left pending).
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = (controller?.pager?.storage?.get(position) as? Customer)?.customerId ?: RecyclerView.NO_ID

    override fun getItemCount(): Int = controller?.pager?.size() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val item = CustomerListItem(parent.context, null)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CustomerViewHolder(item)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val pager = controller?.pager ?: return
        val customer = pager[position] as? Customer ?: return
        holder.item.onCustomerClick = onCustomerClick
        if (sortEnabled) {
            holder.item.setCustomer(customer)
        } else {
            holder.item.bind(customer, if (position > 0) pager[position - 1] as? Customer else null)
        }
        holder.item.setBottomDividerVisibility(position < itemCount - 1)
    }

    class CustomerViewHolder(val item: CustomerListItem) : RecyclerView.ViewHolder(item)
}
