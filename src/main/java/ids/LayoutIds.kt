package ids

import com.ionos.ecommerce.R

/** The layouts that aapt makes, under the name the code uses for them. */
typealias LayoutIds = R.layout
