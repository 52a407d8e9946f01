package app.resources

import com.ionos.ecommerce.R

/** The style ids that aapt makes, under the name the reports' dialogs import. */
typealias AppStyles = R.style
