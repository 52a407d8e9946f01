package app.linkup.res

import com.ionos.ecommerce.R

/** The app's drawables under the name that the linkup screens import. */
typealias LinkupIcons = R.drawable
