/*
 * Lets strings-package code reach the app's generated plural resource ids.
 */
package strings

import com.ionos.ecommerce.R

typealias PluralsResources = R.plurals
