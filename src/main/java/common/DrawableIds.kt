package common

import com.ionos.ecommerce.R

// The drawable resources that aapt makes, under the name the passcode keyboard imports.
typealias DrawableIds = R.drawable
