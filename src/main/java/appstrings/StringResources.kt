package appstrings

import com.ionos.ecommerce.R

/** The string ids that aapt makes, under the name the code uses for them. */
typealias StringResources = R.string
