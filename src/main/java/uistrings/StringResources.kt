package uistrings

import com.ionos.ecommerce.R

// The app's string resources under the name that their users import: the R that aapt makes.
typealias StringResources = R.string
