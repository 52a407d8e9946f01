package uikit

import com.ionos.ecommerce.R

/** The drawable ids that aapt makes, under the name the code uses for them. */
typealias DrawableIds = R.drawable
