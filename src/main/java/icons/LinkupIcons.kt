package icons

import com.ionos.ecommerce.R

/** The app's drawables under the name that the linkup onboarding screen imports. */
typealias LinkupIcons = R.drawable
