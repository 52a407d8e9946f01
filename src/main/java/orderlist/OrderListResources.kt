package orderlist

import com.ionos.ecommerce.R

// The order list's view ids and layouts under the names that its users import: the R that aapt makes.
typealias IdResourceIds = R.id
typealias LayoutResourceIds = R.layout
