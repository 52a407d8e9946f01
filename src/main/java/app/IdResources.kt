package app

import com.ionos.ecommerce.R

// The id resources that aapt makes, under the name the products filter imports.
typealias IdResources = R.id
typealias LayoutResources = R.layout
typealias MenuResources = R.menu
