/*
 * Lets this package refer to the colour resource ids as ColorIds.
 */
package core

typealias ColorIds = R.color
