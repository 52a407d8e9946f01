/*
 * Holds one page of customers converted from a search response. It exposes the offset, size and
 * total through the Page interface, and two pages compare equal when all four fields match.
 */
package customers.api

import com.ecwid.android.data.customers.api.network.objects.CustomerResponseMapper
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import app.contacts.Customer
import paging.Page

class CustomersPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    internal val customers: List<Customer>
) : Page {

    /**
     * Maps the response's count to pageSize and its total to totalSize, and converts each item to
     * a Customer.
     */
    constructor(page: CustomersResponse) : this(page.offset, page.count, page.total, page.items.map {
        CustomerResponseMapper.toCustomer(it)
    })

    override fun isEmptyPage(): Boolean {
        return super<Page>.isEmptyPage()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomersPage) return false

        if (offset != other.offset) return false
        if (pageSize != other.pageSize) return false
        if (totalSize != other.totalSize) return false
        if (customers != other.customers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + pageSize
        result = 31 * result + totalSize
        result = 31 * result + customers.hashCode()
        return result
    }

    override fun isEmpty(): Boolean {
        // Judged by pageSize alone, so a page whose count is 0 counts as empty even when totalSize
        // is, say, 250.
        return pageSize == 0
    }

    override fun toString(): String{
        return "CustomersPage(offset=$offset, pageSize=$pageSize, totalSize=$totalSize, customers=$customers)"
    }
}
