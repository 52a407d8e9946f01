package common

import com.ionos.ecommerce.R

// The color resources that aapt makes, under the name the gradient widget imports.
typealias ColorIds = R.color
