/*
 * Gives R's layout resource ids the shorter name LayoutIds for callers.
 */
package common

typealias LayoutIds = R.layout
