package icons

import com.ionos.ecommerce.R

/** The app's drawables under the name that the review screens import. */
typealias Drawables = R.drawable
