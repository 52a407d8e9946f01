package app.resources

import com.ionos.ecommerce.R

// The view ids that aapt makes, under the name the key/value list imports.
typealias IdResourceIds = R.id
