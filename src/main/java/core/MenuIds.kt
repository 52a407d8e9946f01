/*
 * Lets this package refer to the menu resource ids as MenuIds.
 */
package core

typealias MenuIds = R.menu
