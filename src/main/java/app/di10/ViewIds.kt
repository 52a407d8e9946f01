package app.di10

import com.ionos.ecommerce.R

/** The view ids that aapt makes, under the name the code uses for them. */
typealias ViewIds = R.id
