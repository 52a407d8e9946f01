/*
 * Makes the app's plural resource ids reachable under the name AppPlurals.
 */
package texts

import com.ionos.ecommerce.R

typealias AppPlurals = R.plurals
