package orderviews

import com.ionos.ecommerce.R

// The R nested classes that aapt makes, under the names the order address view imports.
typealias IdResourceIds = R.id
typealias StyleableResourceIds = R.styleable
typealias LayoutResourceIds = R.layout
