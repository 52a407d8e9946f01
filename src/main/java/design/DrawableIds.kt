/*
 * Lets code name the R.drawable resource ids as DrawableIds.
 */
package design

typealias DrawableIds = R.drawable
