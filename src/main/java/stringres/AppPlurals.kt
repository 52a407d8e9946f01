/*
 * Gives the app's generated plural resource ids a name in stringres.
 */
package stringres

import com.ionos.ecommerce.R

typealias AppPlurals = R.plurals
