/*
 * Lets this package name the imported R.layout ids as LayoutIds.
 */
package di

import com.ionos.ecommerce.R

typealias LayoutIds = R.layout
