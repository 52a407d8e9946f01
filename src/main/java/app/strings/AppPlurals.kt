package app.strings

import com.ionos.ecommerce.R

/** The plurals ids that aapt makes, under the name the code uses for them. */
typealias AppPlurals = R.plurals
