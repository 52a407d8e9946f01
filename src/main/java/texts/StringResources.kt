/*
 * Makes the app's string resource ids reachable under the name StringResources.
 */
package texts

import com.ionos.ecommerce.R

typealias StringResources = R.string
