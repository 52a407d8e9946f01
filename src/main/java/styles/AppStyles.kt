/*
 * Lets styles-package code reach the app's generated style resource ids.
 */
package styles

import com.ionos.ecommerce.R

typealias AppStyles = R.style
