package q10

import com.ionos.ecommerce.R

// The id resources that aapt makes, under the name the single-item select screen imports.
typealias SelectViewIds = R.id
typealias SelectLayoutIds = R.layout
