/*
 * Lets code name the imported R.drawable ids as DrawableIds.
 */
package drawables

import com.ionos.ecommerce.R

typealias DrawableIds = R.drawable
