package styles

import com.ionos.ecommerce.R

// The style resources that aapt makes, under the name the animated text view imports.
typealias ColorIds = R.style
