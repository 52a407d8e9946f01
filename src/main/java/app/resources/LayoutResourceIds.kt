package app.resources

import com.ionos.ecommerce.R

// The layouts that aapt makes, under the name the key/value list imports.
typealias LayoutResourceIds = R.layout
