/*
 * Lets stringres code reach the app's generated string resource ids.
 */
package stringres

import com.ionos.ecommerce.R

typealias StringIds = R.string
