/*
 * Lets callers reach R's plural resources through this package's alias.
 */
package localization

typealias AppPlurals = R.plurals
