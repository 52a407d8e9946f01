/*
 * Lets this package refer to the layout resource ids as LayoutIds.
 */
package core

typealias LayoutIds = R.layout
