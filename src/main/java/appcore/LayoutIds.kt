package appcore

import com.ionos.ecommerce.R

// The app's layout resources under the name that their users import: the R that aapt makes.
typealias LayoutIds = R.layout
