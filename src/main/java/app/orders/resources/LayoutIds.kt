package app.orders.resources

import com.ionos.ecommerce.R

/** The layout ids that aapt makes, under the name the code uses for them. */
typealias LayoutIds = R.layout
